/*
 * Lists equipment in a scrolling list: init builds an empty list, lets
 * EquipmentDialog.fillEquipment add the entries, then hands it to EquipmentListAdapter, so this
 * screen changes whenever that shared method does.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.EquipmentListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.views.EquipmentDialog;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.EquipmentDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;

/**
 * 我的器材: 与器材弹窗相同的按性别列出的器材.
 */
public class MyEquipmentActivity extends BaseActivity {

    ScrollListView mClassListView;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_equipment;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的器材");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The list is created here and filled before the adapter is built, so the adapter has
        // every entry on its first draw.
        ArrayList<EquipmentDto> dataList = new ArrayList<>();
        EquipmentDialog.fillEquipment(dataList);
        mClassListView.setAdapter(new EquipmentListAdapter(this, dataList, 1));
    }
}
