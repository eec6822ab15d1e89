package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds three views. Back and my-order get debounced click handlers, and the list gets an
 * item-click handler.
 */
public class PackageListFragment$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment>
    implements ButterKnife.ViewBinder<T>
{

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.package_list_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = ((TextView)finder.castView(view, R.id.package_list_back, "field 'mBackTextView'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.back();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.package_list_back_myorder, "field 'mMyOrderTextView' and method 'showMyOrder'");
    target.mMyOrderTextView = ((TextView)finder.castView(view, R.id.package_list_back_myorder, "field 'mMyOrderTextView'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.showMyOrder();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.package_listview, "field 'mPackageListView' and method 'courseClick'");
    target.mPackageListView = ((ListView)finder.castView(view, R.id.package_listview, "field 'mPackageListView'"));
    ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      // Only the position p2 is passed on. The clicked view and row id are dropped.
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
      {
        target.courseClick(p2);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay attached to the views.
   */
  public void unbind(T target)
  {
    target.mBackTextView = null;
    target.mMyOrderTextView = null;
    target.mPackageListView = null;
  }
}
