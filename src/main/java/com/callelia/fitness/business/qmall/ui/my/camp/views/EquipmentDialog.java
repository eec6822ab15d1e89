/*
 * Shows a modal dialog listing equipment items for the current user, sized to 83% of the screen
 * width, with one button that closes it. The constructor inflates the layout, looks up the views,
 * loads the in and out animations and then fills the list. That order matters because the adapter
 * needs the list view, and the list needs the adapter in order to refresh. Closing never removes
 * the window at once: dismiss only starts the out animation, and the window goes away when that
 * animation ends. The static fillEquipment builds the gender-specific rows and can fill any
 * caller's list.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.EquipmentListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.EquipmentDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class EquipmentDialog extends Dialog {

    private Button mConfirmButton;
    private View alertView;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    EquipmentListAdapter mAdapter;
    ScrollListView mClassGridView;
    /**
     * fillEquipment fills this list in place after it has been handed to the adapter, and
     * notifyDataSetChanged follows; the field itself is never replaced.
     */
    ArrayList<EquipmentDto> dataList = new ArrayList<>();

    public EquipmentDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        LayoutInflater inflater = LayoutInflater.from(context);

        alertView = inflater.inflate(R.layout.view_dialog_qmall_equipment, null);
        setContentView(alertView);
        // initView must run before initAdapter, because initAdapter sets the adapter on the list
        // view that initView looks up.
        initView();
        initAdapter(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView(){
        // The dialog's width is 83% of the screen width, truncated to an int: on a 1080-pixel-wide
        // screen, 1080 × 0.83 = 896.4, so the width is 896.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        mConfirmButton = (Button) alertView.findViewById(R.id.confirm_button);
        mClassGridView = (ScrollListView) alertView.findViewById(R.id.equipment_listView);
        // By default the confirm button closes the dialog through the animated dismiss below;
        // setOnPositiveListener replaces this listener.
        mConfirmButton.setOnClickListener(view -> dismiss());
        initAnimation();
    }

    private void initAdapter(Context context){
        mAdapter = new EquipmentListAdapter(context, dataList, 1);
        mClassGridView.setAdapter(mAdapter);
        initData();
    }

    private void initData(){
        fillEquipment(dataList);
        // The refresh comes after filling, because the rows are added after the adapter was
        // already set on the list view.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the list for the current user's gender, in display order.
     */
    public static void fillEquipment(List<EquipmentDto> dataList){
        // Clearing first makes repeated calls replace the rows rather than append a second set.
        dataList.clear();
        // Only the two gender values compared here produce rows, and any other value leaves the
        // list empty. The first branch adds four items and the second adds five, each in the order
        // written.
        if(ApplicationEx.getInstance().getCurrentUser().getGender().equals("男")){
            EquipmentDto equipmentDto4 = new EquipmentDto();
            equipmentDto4.setImageResource(R.mipmap.icon_equipment4man);
            equipmentDto4.setName("专业哑铃（可拆卸）");
            equipmentDto4.setDesc("单个重量10kg");
            dataList.add(equipmentDto4);

            EquipmentDto equipmentDto2 = new EquipmentDto();
            equipmentDto2.setImageResource(R.mipmap.icon_equipment2);
            equipmentDto2.setName("防滑瑜伽垫");
            equipmentDto2.setDesc("厚度5mm-10mm");
            dataList.add(equipmentDto2);

            EquipmentDto equipmentDto1 = new EquipmentDto();
            equipmentDto1.setImageResource(R.mipmap.icon_equipment1);
            equipmentDto1.setName("加厚瑜伽球");
            equipmentDto1.setDesc("直径70cm");
            dataList.add(equipmentDto1);

            EquipmentDto equipmentDto3 = new EquipmentDto();
            equipmentDto3.setImageResource(R.mipmap.icon_equipment3);
            equipmentDto3.setName("按摩泡沫轴");
            equipmentDto3.setDesc("长60cm");
            dataList.add(equipmentDto3);
        }else if(ApplicationEx.getInstance().getCurrentUser().getGender().equals("女")){
            EquipmentDto equipmentDto4 = new EquipmentDto();
            equipmentDto4.setImageResource(R.mipmap.icon_equipment1);
            equipmentDto4.setName("加厚瑜伽球");
            equipmentDto4.setDesc("直径65cm");
            dataList.add(equipmentDto4);

            EquipmentDto equipmentDto2 = new EquipmentDto();
            equipmentDto2.setImageResource(R.mipmap.icon_equipment2);
            equipmentDto2.setName("防滑瑜伽垫");
            equipmentDto2.setDesc("厚度5mm-10mm");
            dataList.add(equipmentDto2);

            EquipmentDto equipmentDto1 = new EquipmentDto();
            equipmentDto1.setImageResource(R.mipmap.icon_equipment3);
            equipmentDto1.setName("按摩泡沫轴");
            equipmentDto1.setDesc("长60cm");
            dataList.add(equipmentDto1);
            
            EquipmentDto equipmentDto3 = new EquipmentDto();
            equipmentDto3.setImageResource(R.mipmap.icon_equipment4);
            equipmentDto3.setName("家用哑铃");
            equipmentDto3.setDesc("单个重量1-3kg");
            dataList.add(equipmentDto3);
            
            EquipmentDto equipmentDto5 = new EquipmentDto();
            equipmentDto5.setImageResource(R.mipmap.icon_equipment5);
            equipmentDto5.setName("健身弹力带 ");
            equipmentDto5.setDesc("拉力5-25磅");
            dataList.add(equipmentDto5);
        }
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils
                .loadAnimation(getContext(), R.anim.alert_dialog_modal_out);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // super.dismiss is called through the outer class because this dialog's own
                // dismiss only starts this animation again and would never close the window. It is
                // posted to the view so the window is removed after the animation callback has
                // returned.
                alertView.post(() -> EquipmentDialog.super.dismiss());
            }
        });
    }

    @Override
    protected void onStart(){
        // onStart runs on each show, so each show slides the content in again.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        // The content is made visible before super.show, so it is on screen when onStart starts
        // the in animation.
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
       // Only starts the out animation. The listener set in initAnimation removes the window when
       // it ends, so both callers and the confirm button close the dialog through this path.
       alertView.startAnimation(mModalOutAnim);
    }

    public void setOnPositiveListener(View.OnClickListener listener){
        // Replaces the default listener that closes the dialog, so a listener passed here must
        // call dismiss itself if the dialog should close.
        mConfirmButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener){

    }

}
