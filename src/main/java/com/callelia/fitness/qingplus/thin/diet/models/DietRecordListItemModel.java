/*
 * An Epoxy model that renders one meal slot of the diet list. Each slot shows an icon and label,
 * the total kilocalories of its logged items (or a suggested intake text when the total is 0), a
 * collapsible item list, and a button to log more. The model's bind copies suggestIntake into the
 * holder and then calls the holder's bind with type and items. That method sums kcal, chooses
 * which text view shows, and installs a new ListAdapter whenever the list is non-empty. Tapping
 * the header toggles the list through isOpenRecordList; the record button records an analytics
 * event and opens DietRecordPublishingActivity for the slot parsed from type.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.diet.DietRecordPublishingActivity;
import com.callelia.fitness.qingplus.thin.diet.dto.MealItemDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食记录列表项
 */
public class DietRecordListItemModel extends EpoxyModelWithHolder<DietRecordListItemModel.DietRecordListItemHolder> {

    /**
     * Epoxy attributes are set through the model class Epoxy generates and are handed to the
     * holder on each bind.
     */
    @EpoxyAttribute
    List<MealItemDto> mealItemList;

    /**
     * Must be a decimal string from "1" to "4", matching DietRecordDto's meal constants. bind and
     * onClick both parse it with Integer.valueOf, which throws NumberFormatException on
     * non-numeric text.
     */
    @EpoxyAttribute
    public String type;

    @EpoxyAttribute
    public String suggestIntake;

    @Override
    protected DietRecordListItemHolder createNewHolder() {
        return new DietRecordListItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_diet_record_list_item;
    }

    @Override
    public void bind(DietRecordListItemHolder holder) {
        // suggestIntake is not passed in. It is copied to the holder before binding.
        holder.suggestIntake = suggestIntake;
        // The suggestion must be in place before this call, because the holder reads its own
        // suggestIntake field whenever the summed calories come out as 0.
        holder.bind(type, mealItemList);
    }

    /**
     * Keeps the last bound type and item list so that its click handler acts on the values from
     * the latest bind.
     */
    class DietRecordListItemHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.meal_item_layout)
        RelativeLayout mMealItemLayout;
        @BindView(R.id.diet_type_imageview)
        ImageView mDietImageView;
        @BindView(R.id.diet_type_textview)
        TextView mDietTextView;
        @BindView(R.id.cals_textview)
        TextView mCalsTextView;
        @BindView(R.id.suggest_textview)
        TextView mSuggestTextView;
        @BindView(R.id.listView)
        ScrollListView mListView;
        @BindView(R.id.record_btn)
        ImageButton mRrecordBtn;

        /**
         * bind resets this flag when it makes a non-empty list visible.
         */
        boolean isOpenRecordList = true;

        String type;
        String suggestIntake;
        List<MealItemDto> mealItemList;

        public void bind(String type, List<MealItemDto> mealItemList) {
            this.type = type;
            this.mealItemList = mealItemList;

            // There is no default case, so a value outside 1 to 4 leaves the image and label
            // unchanged.
            switch (Integer.valueOf(type)) {
                case 1:
                    mDietImageView.setBackgroundResource(R.mipmap.diet_ic_bre);
                    mDietTextView.setText("早餐");
                    break;
                case 2:
                    mDietImageView.setBackgroundResource(R.mipmap.diet_ic_lun);
                    mDietTextView.setText("午餐");
                    break;
                case 3:
                    mDietImageView.setBackgroundResource(R.mipmap.diet_ic_sur);
                    mDietTextView.setText("晚餐");
                    break;
                case 4:
                    mDietImageView.setBackgroundResource(R.mipmap.diet_ic_fru);
                    mDietTextView.setText("加餐");
                    break;
            }

            // Stays 0 for an empty or null list. Example: items of 120 and 80 kcal give 200 and
            // show "已记录200千卡". If every item has 0 kcal, the list still shows but the count is
            // hidden and the suggestion appears.
            int totalCals = 0;
            if (mealItemList == null || mealItemList.size() == 0) {
                mMealItemLayout.setBackgroundResource(R.color.white);
                mCalsTextView.setText(null);
                mListView.setVisibility(View.GONE);
            } else {
                mMealItemLayout.setBackgroundResource(R.drawable.space_white_state);
                for (int i = 0; i < mealItemList.size(); i++) {
                    totalCals += mealItemList.get(i).getKcal();
                }
                mCalsTextView.setText("已记录" + totalCals + "千卡");
                mListView.setVisibility(View.VISIBLE);
                // Each bind with items starts expanded, undoing any collapse left on this holder
                // by an earlier bind.
                isOpenRecordList = true;
                // A new adapter is built on every bind, so rows always reflect the list just
                // passed in.
                ListAdapter adapter = new ListAdapter(mealItemList);
                mListView.setAdapter(adapter);
            }

            if (totalCals > 0) {
                mCalsTextView.setVisibility(View.VISIBLE);
                mSuggestTextView.setVisibility(View.GONE);
            } else {
                mCalsTextView.setVisibility(View.GONE);
                mSuggestTextView.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmpty(suggestIntake)) {
                    mSuggestTextView.setText(suggestIntake);
                } else {
                    // Clearing with null keeps text from an earlier bind of this holder from
                    // showing.
                    mSuggestTextView.setText(null);
                }
            }
        }

        @Override
        protected void setListener() {
            // Header and record button both route to onClick, which tells them apart by view id.
            mMealItemLayout.setOnClickListener(this);
            mRrecordBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.meal_item_layout:
                    // Toggling happens only when items exist; tapping an empty slot's header does
                    // nothing.
                    if (mealItemList != null && mealItemList.size() != 0) {
                        if (isOpenRecordList) {
                            mListView.setVisibility(View.GONE);
                            isOpenRecordList = false;
                        } else {
                            mListView.setVisibility(View.VISIBLE);
                            isOpenRecordList = true;
                        }
                    }
                    break;
                case R.id.record_btn:
                    AppAnalytics.sharedInstance().recordEvent("595236ee3ef8b0154c9b7b82");
                    // The parsed slot number, 1 to 4, tells the publishing screen which meal to
                    // record.
                    DietRecordPublishingActivity.launchActivity(v.getContext(), Integer.valueOf(type));
                    break;
            }
        }
    }


    /**
     * Supplies one row per meal item with name, amount and kcal. The holder only creates it for
     * non-empty lists.
     */
    class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        List<MealItemDto> mealItemList = new ArrayList<>();

        public ListAdapter(List<MealItemDto> mealItemList) {
            // Inflates with the application context, so the adapter holds no reference to an
            // Activity.
            this.inflater = LayoutInflater.from(ApplicationEx.getAppContext());
            this.mealItemList = mealItemList;
        }

        @Override
        public int getCount() {
            return mealItemList.size();
        }

        @Override
        public Object getItem(int i) {
            return mealItemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;

            // Reuses recycled rows; the tag carries the ViewHolder so a recycled row needs no new
            // holder object.
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_thin_diet_record_meal_datail, parent, false);
                holder = new ViewHolder();
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Child views are looked up on every call, reused rows included, so the holder is
            // refilled before use.
            holder.nameTextView = (TextView) view.findViewById(R.id.name_textview);
            holder.amountTextView = (TextView) view.findViewById(R.id.amount_textview);
            holder.calsTextView = (TextView) view.findViewById(R.id.cals_textview);

            MealItemDto vo = mealItemList.get(position);
            holder.nameTextView.setText(vo.getName());
            holder.amountTextView.setText(vo.getAmount());
            // Appending "" turns the int into text; passing the bare int would make setText treat
            // it as a string resource id.
            holder.calsTextView.setText(vo.getKcal() + "");

            return view;
        }

        private class ViewHolder {
            TextView nameTextView;
            TextView amountTextView;
            TextView calsTextView;
        }
    }
}
