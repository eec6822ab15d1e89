/*
 * Lists the items of a service package, passed in the intent as a serializable ArrayList of
 * ServicePackageItemVO, in a ListView backed by QMallPackageInventoryListAdapter.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.adapter.QMallPackageInventoryListAdapter;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;

public class QMallPackageInventoryListActivity extends BaseActivity {

    @BindView(R.id.beautyonline_packages_detail_listview)
    ListView mListView;


    private QMallPackageInventoryListAdapter adapter;
    /**
     * Starts empty so the adapter still gets a list when the extra is absent.
     */
    private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<>();



    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("套餐清单");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Calls the private no-argument init after the base class setup.
        init();

    }
    private void init(){
        // The cast below requires the extra to have been stored as an ArrayList of
        // ServicePackageItemVO.
        if (null!=getIntent().getSerializableExtra("ServicePackageItemVOList")){
            packageItemList = (ArrayList<ServicePackageItemVO>) getIntent().getSerializableExtra("ServicePackageItemVOList");
        }
        adapter = new QMallPackageInventoryListAdapter(this,packageItemList);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_packages_inventory_list;
    }


}
