/*
 * Binds a package-list fragment: a back text view that calls back(), a my-order text view that
 * calls showMyOrder(), and a ListView whose item taps call courseClick with the tapped position.
 * Fields are set in that order, and unbind() nulls all three once.
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class PackageListFragment_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment> implements Unbinder {
  protected T target;


  public PackageListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.package_list_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = Utils.castView(view, R.id.package_list_back, "field 'mBackTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.package_list_back_myorder, "field 'mMyOrderTextView' and method 'showMyOrder'");
    target.mMyOrderTextView = Utils.castView(view, R.id.package_list_back_myorder, "field 'mMyOrderTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.showMyOrder();
      }
    });
    // The ListView is cast to AdapterView for the item listener. Item taps use the plain
    // AdapterView listener, not the debouncing one used for the text views.
    view = Utils.findRequiredView(source, R.id.package_listview, "field 'mPackageListView' and method 'courseClick'");
    target.mPackageListView = Utils.castView(view, R.id.package_listview, "field 'mPackageListView'", ListView.class);
    ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      // Only the position reaches courseClick; the row view and id are dropped. ListView counts
      // header views in this position, so with one header, position 1 is the first data row.
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
      {
        target.courseClick(p2);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBackTextView = null;
    target.mMyOrderTextView = null;
    target.mPackageListView = null;
  }
}
