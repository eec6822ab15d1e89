/*
 * Binds an options row holder: it looks up the required options_text view, stores it as the
 * holder's TextView and routes its clicks through a debouncing listener to Onclick. unbind
 * releases the holder and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CommonMorePopWindow$OptionsHolder_ViewBinding implements Unbinder {
  private CommonMorePopWindow.OptionsHolder target;

  private View optionsTextView;

  @UiThread
  public CommonMorePopWindow$OptionsHolder_ViewBinding(CommonMorePopWindow.OptionsHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method if the row layout lacks options_text.
    view = Utils.findRequiredView(source, R.id.options_text, "field 'optionsText' and method 'Onclick'");
    target.optionsText = Utils.castView(view, R.id.options_text, "field 'optionsText'", TextView.class);
    optionsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMorePopWindow.OptionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsText = null;

    optionsTextView.setOnClickListener(null);
    optionsTextView = null;
  }
}
