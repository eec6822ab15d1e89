/*
 * Epoxy list row for one detail entry: the model holds the item and its display flags, and bind
 * hands them to the holder, which fills the name, kcal, time and date views and picks an icon.
 * Setting the fields and adding the model to a controller goes through DataCenterDetailModel_,
 * which subclasses this model; bind then runs on the holder the Epoxy adapter provides. type
 * selects burn or intake text: 1 uses the step or sport icon and 2 uses one of four meal icons.
 */
package com.callelia.fitness.business.datacenter.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DateUtils;

import java.util.Date;

public class DataCenterDetailModel extends EpoxyModelWithHolder<DataCenterDetailModel.DataCenterDetailHolder> {

    DCDetailDataListItemModel item;

    /**
     * 1 means exercise (kcal burned), 2 means food (kcal taken in); any other value sets no kcal
     * text and no icon.
     */
    int type;

    /**
     * When this is 0, bindData leaves the date view's visibility unchanged.
     */
    int tabIndex;

    boolean isShowDate;

    @Override
    protected DataCenterDetailHolder createNewHolder() {
        return new DataCenterDetailHolder();
    }

    @Override
    public void bind(DataCenterDetailHolder holder) {
        holder.bindData(item, type, tabIndex, isShowDate);
    }

    @Override
    public void unbind(DataCenterDetailHolder holder) {
        // Unregisters this model from the default RxBus before the Epoxy superclass unbind runs.
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_datacenter_detail_item;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @SuppressWarnings("WeakerAccess")
    static class DataCenterDetailHolder extends BaseEpoxyHolder implements View.OnClickListener {

        TextView mDateTv;
        TextView mNameTv;
        TextView mTimeTv;
        TextView mCalsTv;
        ImageView mTypeImageView;

        DCDetailDataListItemModel dto;
        int type;
        int tabIndex;
        boolean isShowDate;

        /**
         * The name view is filled for every type.
         */
        public void bindData(DCDetailDataListItemModel dto, int type, int tab, boolean isShow) {
            this.dto = dto;
            this.type = type;
            this.tabIndex = tab;
            this.isShowDate = isShow;

            mNameTv.setText(dto.getName());
            // The icon background is reset before the branches below, so when no branch matches,
            // nothing sets a new background on it.
            CompatibleUtils.setBackgroundNull(mTypeImageView);
            if (type == 1) {
                mCalsTv.setText("消耗" + dto.getKcal() + "千卡");
                if (dto.getType() == 1) {
                    //步行
                    mTypeImageView.setBackgroundResource(R.mipmap.data_ic_step);
                } else {
                    //其他锻炼
                    mTypeImageView.setBackgroundResource(R.mipmap.data_ic_sport);
                }
            } else if (type == 2) {
                mCalsTv.setText("摄入" + dto.getKcal() + "千卡");
                // Food types 1 to 4 each pick a meal icon; there is no default case, so any other
                // value leaves the background as it was after the reset above.
                switch (dto.getType()) {
                    case 1:
                        //早餐
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_breakfast);
                        break;
                    case 2:
                        //中餐
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_lunch);
                        break;
                    case 3:
                        //晚餐
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_dinner);
                        break;
                    case 4:
                        //加餐
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_addfood);
                        break;
                }
            }
            mTimeTv.setText(dto.getDateCode() + " " + dto.getTime());
            Date date = DateUtils.parseDate(dto.getDateCode());
            // Concatenation runs left to right, so getMonth() + 1 is added as numbers before the
            // text is joined: March 15 gives getMonth() 2, then 3, and the label becomes 3月15日.
            mDateTv.setText(date.getMonth() + 1 + "月" + date.getDate() + "日");

            // Visibility is only set on non-zero tabs; with tab 0, a recycled holder keeps
            // whatever visibility it had last.
            if (tab != 0) {
                if (isShow) {
                    mDateTv.setVisibility(View.VISIBLE);
                } else {
                    mDateTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
