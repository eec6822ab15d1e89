/*
 * Shows one meal-time row in an Epoxy list. The model copies its meal type, suggested intake and
 * meal items into a possibly reused holder. The holder shows the meal title, a kcal total and a
 * nested list of items. Each nested row has a delete button that calls DietService; on success it
 * posts three refresh events on RxBus, and on failure it shows a toast. The record button opens
 * the diet category screen, preset to the meal time for types 1 to 4.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DietRecordListItemModel extends EpoxyModelWithHolder<DietRecordListItemModel.DietRecordListItemHolder> {

    /**
     * Meal-time code as a decimal string. It is parsed on bind and on click, so it must be
     * non-null and numeric.
     */
    public String type;

    /**
     * Shown as the suggestion text; null or empty shows a blank.
     */
    public String suggestIntake;

    /**
     * Null or empty hides both the nested list and the total when bound.
     */
    List<MealItemDto> mealItemList;

    @Override
    protected DietRecordListItemHolder createNewHolder() {
        return new DietRecordListItemHolder();
    }


    /**
     * suggestIntake is copied to the holder before binding, since the holder may have been created
     * by another model.
     */
    @Override
    public void bind(DietRecordListItemHolder holder) {
        holder.suggestIntake = suggestIntake;
        // The holder's bind reads holder.suggestIntake, so the copy above has to happen first.
        holder.bind(type, mealItemList);
    }

    @Override
    protected int getDefaultLayout() {
        // Used unless a layout is set through layout(int).
        return R.layout.model_thin_diet_record_list_item;
    }

    /**
     * The view fields are filled by the matching ViewBinding. type and suggestIntake keep the last
     * bound values for onClick and for bind's suggestion step.
     */
    class DietRecordListItemHolder extends BaseEpoxyHolder implements View.OnClickListener{

        RelativeLayout mMealItemLayout;

        TextView mDietTextView;

        TextView mSuggestTextView;

        ImageButton mRrecordBtn;

        ScrollListView mListView;

        TextView tvTotal;

        String type;

        String suggestIntake;

        @Override
        protected void setListener() {
            // Only the record button is wired to this holder's onClick.
            mRrecordBtn.setOnClickListener(this);
        }

        public void bind(String type, List<MealItemDto> mealItems) {
            this.type = type;

            // Index is type minus 1, so "3" reads mealTimes[2]. A null or non-numeric type throws,
            // and "0" or a value past the array's length throws an index exception.
            mDietTextView.setText(DietRecordDto.mealTimes[Integer.valueOf(type) - 1]);

            // Empty case: plain white background, and both the list and the total are hidden so
            // nothing stale stays from an earlier bind.
            if(mealItems == null || mealItems.size() == 0){

                mMealItemLayout.setBackgroundResource(R.color.white);

                mListView.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);

            }else{

                mMealItemLayout.setBackgroundResource(R.drawable.space_white_state);
                // Items of 120, 80 and 0 kcal give a sum of 200, shown as "共计200千卡". A sum of zero
                // or below hides the total.
                int sum = 0;
                for (int i = 0; i < mealItems.size(); i++) {
                    sum += mealItems.get(i).getKcal();
                }
                if (sum > 0) {
                    tvTotal.setText("共计" + sum + "千卡");
                    tvTotal.setVisibility(View.VISIBLE);
                } else {
                    tvTotal.setVisibility(View.GONE);
                }
                mListView.setVisibility(View.VISIBLE);

                // A new adapter on every bind wraps this exact list without copying it.
                ListAdapter listAdapter = new ListAdapter(mealItems);
                mListView.setAdapter(listAdapter);

            }


            // Made visible on every bind. The else branch clears text left by a previous bind of a
            // reused holder.
            mSuggestTextView.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(suggestIntake)){
                mSuggestTextView.setText(suggestIntake);
            }else{
                mSuggestTextView.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.record_btn) {
                // The type is the one last bound to this holder.
                int type = Integer.valueOf(this.type);
                // Types 1..4 open the category screen preset to that meal time
                if (type >= 1 && type <= 4) {
                    DietCategoryActivity.launchActivityWithMealTime(itemView.getContext(), type);
                } else {
                    // Any type outside 1 to 4, e.g. 5, opens the category screen with no meal time
                    // preset.
                    DietCategoryActivity.launchActivity(itemView.getContext());
                }
            }
        }
    }

    /**
     * Backs the nested meal list. It is an inner class, so each instance holds a reference to the
     * enclosing model.
     */
    class ListAdapter extends BaseAdapter {

        /**
         * The empty list is replaced by the constructor's argument, so passing null makes getCount
         * throw.
         */
        List<MealItemDto> mealItemList = new ArrayList<>();
        /**
         * Inflates rows with the application context rather than the parent's context.
         */
        private LayoutInflater inflater = LayoutInflater.from(ApplicationEx.getAppContext());

        ListAdapter(List<MealItemDto> mealItemList) {
            this.mealItemList = mealItemList;
        }

        @Override
        public int getCount() {
            return mealItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return mealItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A recycled row already carries its ViewHolder as its tag, so only new rows create
            // one.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_thin_diet_record_meal_datail, parent, false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
            viewHolder.calsTextView = (TextView) convertView.findViewById(R.id.cals_textview);

            viewHolder.deleteImageView = (ImageView) convertView.findViewById(R.id.delete_diet_record);

            final MealItemDto mealItemDto = mealItemList.get(position);

            String name = mealItemDto.getName();

            viewHolder.nameTextView.setText(name);

            // Amount 100 and kcal 120 give "100 / 120千卡".
            String calsStr = mealItemDto.getAmount() + " / " + mealItemDto.getKcal() + "千卡";

            viewHolder.calsTextView.setText(calsStr);

            // The listener is set again on every getView. A recycled row therefore deletes the
            // item now at its position, which is captured as a final local for the lambda.
            viewHolder.deleteImageView.setOnClickListener(v -> {
                // The delete request identifies the item by its kcal, meal time and name, each
                // passed as a string.
                new RxManager()
                        .add(new DietService()
                                .deleteDietRecord(String.valueOf(mealItemDto.getKcal()), String.valueOf(mealItemDto.getMealTime()), mealItemDto.getName())
                                .subscribe(new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String o) {
                                        // This adapter's list is not changed here. The three
                                        // tagged events, each carrying true, leave any refresh to
                                        // their subscribers.
                                        RxBus.getDefault().post(true, "diet_record_delete_success");
                                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                                    }

                                    @Override
                                    protected void responseOnError(int code, String reason) {
                                        // On failure only the reason is shown as a long toast, and
                                        // the row stays.
                                        ToastUtils.showLong(reason);

                                    }
                                }));

            });

            return convertView;
        }


        /**
         * Caches a row's three views on its tag.
         */
        private class ViewHolder {
            TextView nameTextView;
            TextView calsTextView;
            ImageView deleteImageView;
        }
    }
}
