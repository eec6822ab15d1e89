/*
 * Displays the items of a service package as a read-only list. The items arrive as a serialized
 * ArrayList under the "ServicePackageItemVOList" intent extra and are handed to
 * PackageDetailListAdapter. The back button closes the screen.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter.PackageDetailListAdapter;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.main.BaseActivity;

import java.util.ArrayList;

public class PackageInventoryListActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.back_tv) TextView mBackTv;
	@BindView(R.id.beautyonline_packages_detail_listview) ListView mListView;
	
	private PackageDetailListAdapter adapter;
	private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<ServicePackageItemVO>();
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_beautyonline_packages_inventory_list;
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setListener();
		init();
	}
	
    private void init() {
    	// With no extra, the initial empty list is kept, so the adapter never receives null.
    	if ( getIntent().getSerializableExtra("ServicePackageItemVOList")!=null) {
    		// Only the ArrayList type is checked by this cast. Wrong element types would fail
    		// later, when the adapter reads them as ServicePackageItemVO.
    		packageItemList = (ArrayList<ServicePackageItemVO>) getIntent().getSerializableExtra("ServicePackageItemVOList");
		}
    	
    	adapter = new PackageDetailListAdapter(this, packageItemList);
    	mListView.setAdapter(adapter);
    	adapter.notifyDataSetChanged();
    	
    }

    private void setListener() {
    	mBackTv.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
             default:
                break;
        }
    }

    
}
