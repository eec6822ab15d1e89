/*
 * Shows a paged list of bonus income and expense records of one record type, each row with a time,
 * a name and a signed amount. loadData asks IM7ExerciseService.getBonusDetail for the current
 * pageIndex and type, parseData turns the response string into BonusDetailDto items, and
 * createHolder binds each item through BonusDetailItemHolder. The type is fixed once by
 * newInstance and read on every load, and paging starts at page 1.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.BonusDetailDto;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class M7BonusDetailFragment extends BaseListFragment<BonusDetailDto> {
    /**
     * Type codes sent to getBonusDetail; 0 is also the default value of the type field.
     */
    public static final int TYPE_BONUS_ACCOUNT = 0;//余额记录
    public static final int TYPE_BONUS_PRIZE = 1;//奖金记录
    @Inject
    IM7ExerciseService m7Exercise;
    /**
     * Set only by newInstance(int); otherwise it stays 0, which is TYPE_BONUS_ACCOUNT.
     */
    private int type;

    /**
     * Leaves type at its default 0, so this instance lists TYPE_BONUS_ACCOUNT records.
     */
    public static M7BonusDetailFragment newInstance() {
        M7BonusDetailFragment fragment = new M7BonusDetailFragment();
        return fragment;
    }

    public static M7BonusDetailFragment newInstance(int type) {
        M7BonusDetailFragment fragment = new M7BonusDetailFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_bonus_detail;
    }

    @Override
    public void init() {
        // Takes the service from the application's service helper, replacing any value the members
        // injector stored in this field.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }
        // The empty layout's text and image are set before super.init() runs.
        emptyLayout.setNoDataContent("无任何收支记录");
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank3);
        super.init();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Both branches send the current type: for TYPE_BONUS_ACCOUNT the literal 0, for any other
        // value, such as 1, that value itself; the reply goes to the handler from
        // getValidationHttpResponseHandler.
        if (type == TYPE_BONUS_ACCOUNT) {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, 0);

        } else {
            m7Exercise.getBonusDetail(getValidationHttpResponseHandler(), pageIndex, type);
        }
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }

    @Override
    public List<BonusDetailDto> parseData(String result) {
        return BonusDetailDto.parseArray(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new BonusDetailItemHolder(itemView);
    }

    @Override
    public int getFirstPage() {
        // Paging for this list begins at page 1 rather than 0.
        return 1;
    }

    class BonusDetailItemHolder extends BaseRecyclerViewHolder<BonusDetailDto> {

        @BindView(R.id.m7_bonus_detail_name_textview)
        TextView mNameTextView;
        @BindView(R.id.m7_bonus_detail_date_textview)
        TextView mDateTextView;
        @BindView(R.id.m7_bonus_detail_amount_textview)
        TextView mAmountTextview;

        public BonusDetailItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            // Creation time is shown as year-month-day hours:minutes.
            mDateTextView.setText(DateUtils.convertDate(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

            // Only strictly positive amounts get the primary color, so an amount of 5 is drawn in
            // the primary color while 0 or -3 get the hint color, for both the name and the
            // amount.
            if (item.getAmount() > 0) {
                mNameTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                mAmountTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mNameTextView.setTextColor(getResources().getColor(R.color.hint_text_color_black));
                mAmountTextview.setTextColor(getResources().getColor(R.color.hint_text_color_black));
            }

            mNameTextView.setText(item.getName());
            mAmountTextview.setText(item.getAmount()+"元");
        }
    }
}
