/*
 * Shows one food or menu entry in a list and keeps its checkbox in step with the owning activity's
 * selection. The model passes activity, item and edit mode to DietPlanMenuHolder.bindData.
 * bindData fills the image, name and calorie text, and shows the checkbox only in edit mode. Check
 * changes are written into activity.chooseMap and the activity's select-all checkbox. Outside edit
 * mode, a tap on the row opens the item's diet URL in WebViewActivity when that URL is not empty.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Map;

public class DietPlanTotalMenuModel extends EpoxyModelWithHolder<DietPlanTotalMenuModel.DietPlanMenuHolder> {


    /**
     * Set through the builder. The holder reads and writes this activity's chooseMap, isChooseAll
     * and allChooseCheckBox.
     */
    MyAddDietMenuActivity activity;
    FitNutrientV4VO item;
    boolean isEditMode;

    /**
     * Returning true asks the list to save and restore this row's view state, such as the
     * checkbox.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    protected DietPlanMenuHolder createNewHolder() {
        return new DietPlanMenuHolder();
    }

    @Override
    public void bind(DietPlanMenuHolder holder) {
        holder.bindData(activity,item,isEditMode);
    }

    @Override
    public void unbind(DietPlanMenuHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_diet_my_add_menu_item;
    }

    /**
     * Holds the row's views, which the view binding fills, plus the values passed to the last
     * bindData call.
     */
    static class DietPlanMenuHolder extends BaseEpoxyHolder implements View.OnClickListener {

        ImageView mImage;
        TextView mNameTv;
        TextView textMenu;
        TextView mCalsTv;
        CheckBox mCheckBox;
        RelativeLayout mItemLayout;

        FitNutrientV4VO item;
        MyAddDietMenuActivity activity;
        boolean isEditMode;

        @Override
        protected void setListener() {

        }


        public void bindData(final MyAddDietMenuActivity activity, final FitNutrientV4VO item, final boolean isEditMode) {
            this.activity = activity;
            this.item = item;
            this.isEditMode = isEditMode;

            // bindData needs a non-null item and activity.chooseMap, because both are dereferenced
            // without checks.
            StImageUtils.loadDefault(activity,item.getPic(),mImage);

            mNameTv.setText(item.getFoodname());
            // Type 0 shows the extra menu label and adds a kilocalorie suffix to desc, so desc
            // "250" shows as 250千卡. Any other type shows desc unchanged and hides the label.
            if(item.getType() == 0){
                textMenu.setVisibility(View.VISIBLE);
                mCalsTv.setText(item.getDesc()+"千卡");
            }else {
                textMenu.setVisibility(View.GONE);
                mCalsTv.setText(item.getDesc());
            }
            if(isEditMode){
                this.mCheckBox.setVisibility(View.VISIBLE);
            }else{
                this.mCheckBox.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled row does not keep acting on
            // the previous item.
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The isPressed check skips changes made in code, such as the posted setChecked
                // below, so only the user's own taps change the selection.
                if(!buttonView.isPressed()){
                    return;
                }
                if(isChecked){
                    item.setChecked(true);
                    // Checking or unchecking stores the item in chooseMap under its foodId, so the
                    // map holds the latest state of each item touched.
                    activity.chooseMap.put(item.getFoodId(),item);
                    // Select-all is set only when every non-null entry is checked. For example,
                    // with A checked and B unchecked, checking C leaves it false. This branch
                    // never clears it.
                    boolean isSelectAll = true;
                    for(Map.Entry<String,FitNutrientV4VO> entry:activity.chooseMap.entrySet()){
                        if(entry.getValue() != null){
                            if(!entry.getValue().isChecked()){
                                isSelectAll = false;
                            }
                        }
                    }

                    if(isSelectAll){
                        activity.isChooseAll = true;
                        activity.allChooseCheckBox.setChecked(true);
                    }

                } else {
                    item.setChecked(false);
                    activity.chooseMap.put(item.getFoodId(),item);
                    // Any uncheck clears both the select-all checkbox and the flag.
                    activity.allChooseCheckBox.setChecked(false);
                    activity.isChooseAll = false;
                }
            });
            mItemLayout.setOnClickListener(v -> {
                // isEditMode is the value captured when this bind ran, so a tap opens the URL only
                // if the row was bound outside edit mode.
                if(!isEditMode){
                    if(!StringUtils.isEmpty(item.getDietUrl())){
                        WebViewActivity.launchActivity(activity, item.getDietUrl());
                    }
                }
            });

            // Restores the checkbox from the chooseMap entry with the same foodId. setChecked is
            // posted to run later, and since the view is not pressed then, the listener above
            // ignores it.
            for(Map.Entry entry:activity.chooseMap.entrySet()){
                if(entry.getValue()!=null){
                    if(((FitNutrientV4VO)entry.getValue()).getFoodId().equals(item.getFoodId())){
                        mCheckBox.post(new Runnable(){
                            public void run(){
                                mCheckBox.setChecked(((FitNutrientV4VO)entry.getValue()).isChecked());
                            }
                        });
                    }
                }

            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){

            }
        }

    }
}
