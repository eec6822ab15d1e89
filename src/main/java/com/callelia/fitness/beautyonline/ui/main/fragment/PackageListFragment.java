/*
 * Shows the list of beauty packages and hands all data work to PackageListPresenter. init builds
 * the presenter and passes it the fragment arguments. The presenter parses them and calls back
 * setAdapter, which creates the adapter and attaches it to the ListView. A tap on an item forwards
 * its position to the presenter, which reads the item back through getAdapter and opens the
 * matching screen. The back button is hidden when the fragment was built for the main screen, and
 * the my-orders button logs an event before opening the orders activity.
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.adapter.BeautyPackageAdapter;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersActivity;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.CustomEventUtil;

import java.util.List;

public class PackageListFragment extends BaseFragment implements PackageListView {

    @BindView(R.id.package_list_back)
    TextView mBackTextView;

    @BindView(R.id.package_list_back_myorder)
    TextView mMyOrderTextView;

    @BindView(R.id.package_listview)
    ListView mPackageListView;

    /**
     * Created in init; the item-click handler depends on it, so it is used only after init has
     * run.
     */
    private PackageListPresenter packageListPresenter;
    private BeautyPackageAdapter beautyPackageAdapter;
    /**
     * Set only through newInstance(boolean) and not kept in the arguments Bundle; it defaults to
     * false.
     */
    boolean isFromMainFragment = false;

    public PackageListFragment() {
    }

    public static PackageListFragment newInstance() {
        return new PackageListFragment();
    }
    public static PackageListFragment newInstance(boolean isFromMainFragment) {
        PackageListFragment fragment = new PackageListFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_list;
    }

    @Override
    public void init() {
        // The presenter must exist before initPackageData because that call reaches back into
        // setAdapter synchronously; with null arguments no adapter is set and the list stays
        // empty.
        packageListPresenter = new PackageListPresenter(this);
        Bundle bundle = getArguments();
        packageListPresenter.initPackageData(bundle);
        if(isFromMainFragment){
            mBackTextView.setVisibility(View.GONE);
        }else {
            mBackTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.package_list_back)
    public void back() {
        getActivity().finish();
    }

    @OnClick(R.id.package_list_back_myorder)
    public void showMyOrder() {
        CustomEventUtil.onEvent(getActivity(), "进入我的订单");
        BeautyOnlineOrdersActivity.launcherActivity(getActivity());
    }

    @OnItemClick(R.id.package_listview)
    public void courseClick(int position) {
        // The ListView position is passed unchanged, and the presenter uses it as an index into
        // the adapter's list.
        packageListPresenter.showPackage(position);
    }


    @Override
    public void setAdapter(List<BeautyPackageVO> listItems) {
        // Each call builds a new adapter over the given list with a fixed row layout.
        beautyPackageAdapter = new BeautyPackageAdapter(getActivity(), listItems, R.layout.adapter_beauty_course_list_item);
        mPackageListView.setAdapter(beautyPackageAdapter);
    }

    @Override
    public BeautyPackageAdapter getAdapter() {
        // Returns null until setAdapter has been called.
        return beautyPackageAdapter;
    }

}
