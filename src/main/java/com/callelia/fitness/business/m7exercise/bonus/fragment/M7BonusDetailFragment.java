/*
 * Shows a paged list of bonus records, either account entries or prize entries, chosen by a type
 * held in the fragment arguments. BaseListFragment drives the flow: loadData asks the exercise
 * service for a page, parseData turns the response into BonusDetailDto items, and
 * BonusDetailItemHolder shows each item. Pages are counted from 1.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.vo.BonusDetailDto;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class M7BonusDetailFragment extends BaseListFragment<BonusDetailDto> {

    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * Defaults to 0, which equals TYPE_BONUS_ACCOUNT, so a fragment made with the no-argument
     * newInstance lists account records.
     */
    private int type;
    private static final String ARG_TYPE = "type";
    public final static int TYPE_BONUS_ACCOUNT = 0;
    public final static int TYPE_BONUS_PRIZE = 1;
    @Override
    public void init() {
        // Replaces whatever was injected into m7Exercise with the service from the application's
        // helper, and loadData uses this instance.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        if (getArguments() != null) {
            // The current field value is the fallback when the arguments lack the key.
            type = getArguments().getInt(ARG_TYPE, type);
        }

        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }

        emptyLayout.setNoDataContent("无任何收支记录");
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank3);

        // The base init runs last, after the empty-layout text and image are set.
        super.init();
    }

    public static M7BonusDetailFragment newInstance() {
        return new M7BonusDetailFragment();
    }

    public static M7BonusDetailFragment newInstance(int type) {
        M7BonusDetailFragment fragment = new M7BonusDetailFragment();
        // The type goes into both the field and the arguments. init reads it back from the
        // arguments, so it survives the fragment being recreated.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFirstPage() {
        return 1;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_bonus_detail;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new BonusDetailItemHolder(itemView);
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Both branches send the type itself (TYPE_BONUS_ACCOUNT in the first); any other type is
        // passed through unchanged.
        if (type == TYPE_BONUS_ACCOUNT) {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, TYPE_BONUS_ACCOUNT);
        }else {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, type);
        }
    }

    @Override
    public List<BonusDetailDto> parseData(String responseString) {
        return BonusDetailDto.parseArray(responseString);
    }

    class BonusDetailItemHolder extends BaseRecyclerViewHolder<BonusDetailDto> {

        @BindView(R.id.m7_bonus_detail_name_textview)
        TextView mNameTextView;
        @BindView(R.id.m7_bonus_detail_date_textview)
        TextView mDateTextView;
        @BindView(R.id.m7_bonus_detail_amount_textview)
        TextView mAmountTextview;

        public BonusDetailItemHolder(View view) {
            super(view);
        }

        @Override
        public void initData() {
            mDateTextView.setText(DateUtils.convertDate(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // Only a strictly positive amount gets the primary colour. Zero or a negative amount,
            // e.g. -5, uses the hint colour for both the name and the amount.
            if(item.getAmount()>0){
                mNameTextView.setTextColor(M7BonusDetailFragment.this.getResources().getColor(R.color.colorPrimary));
                mAmountTextview.setTextColor(M7BonusDetailFragment.this.getResources().getColor(R.color.colorPrimary));
            }else{
                mNameTextView.setTextColor(M7BonusDetailFragment.this.getResources().getColor(R.color.hint_text_color_black));
                mAmountTextview.setTextColor(M7BonusDetailFragment.this.getResources().getColor(R.color.hint_text_color_black));
            }
            mNameTextView.setText(item.getName());
            // The amount is shown as it is, with a fixed suffix appended.
            mAmountTextview.setText(item.getAmount() + "元");
        }
    }
}
