/*
 * Shows a dialog listing diet records, each with a name, a calorie figure and a checkbox, so the
 * user can choose which records to confirm. The constructor taking the list inflates the layout,
 * copies every record into checkedDietList and puts that list on the confirm button as a tag, next
 * to the caller's click listener. RecordDietAdapter binds the rows and keeps checkedDietList in
 * step with checkbox changes, so the caller's listener can read the current selection from the tag
 * when confirm is clicked. Cancel and dismiss play an exit animation, and close removes the window
 * once it ends.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示记录饮食记录dialog 【选中记录的已推荐的饮食记录】
 */
public class RecordDietDialog extends Dialog {

    private Button confirm_btn;
    private Button cancle_btn;
    private ScrollListView dialg_record_diet_listview;
    /**
     * The selection handed to the caller; this same list object is the one stored in the confirm
     * button's tag.
     */
    private ArrayList<DailyDietModel> checkedDietList = new ArrayList<>();

    View alertView;
    private Context context;
    /**
     * Shared with the adapter rather than copied, so the rows show exactly this list.
     */
    private List<DailyDietModel> dailyDietList;
    private View.OnClickListener itemsOnClick;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public RecordDietDialog(Context context, int theme) {
        super(context, theme);
    }

    @SuppressLint("InflateParams")
    public RecordDietDialog(Context context, List<DailyDietModel> dailyDietList, View.OnClickListener itemsOnClick) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // Inflated with no parent; setContentView gives the root the layout params that initView
        // then resizes.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.dialog_record_diet, null);
        setContentView(alertView);
        this.dailyDietList = dailyDietList;
        this.context = context;
        this.itemsOnClick = itemsOnClick;
        initView();
    }

    protected RecordDietDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        alertView.getLayoutParams().width = (int) ((ApplicationEx.getInstance().getWidthPixels()) * 0.83);
        // Every record starts selected, so a confirm with no changes passes the whole list.
        checkedDietList.addAll(dailyDietList);
        dialg_record_diet_listview = (ScrollListView) findViewById(R.id.dialg_record_diet_listview);
        dialg_record_diet_listview.setAdapter(new RecordDietAdapter(context, dailyDietList, R.layout.adapter_diet_record_item));
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        cancle_btn = (Button) findViewById(R.id.cancle_btn);
        // The caller's listener receives the confirm button as its view and can read the selection
        // with getTag(R.id.tag_select_record_diet_list).
        confirm_btn.setTag(R.id.tag_select_record_diet_list, checkedDietList);
        confirm_btn.setOnClickListener(itemsOnClick);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so cancelling also plays the exit
                // animation.
                dismiss();
            }
        });
        initAnimation();
    }

    /**
     * 动画的设置
     */
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting runs close after this animation callback returns rather than inside it;
                // only then is the window removed.
                alertView.post(
                        () -> close()
                );

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onStart() {
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Only starts the exit animation; the window stays until its end listener calls close.
        alertView.startAnimation(mModalOutAnim);
    }

    /**
     * Removes the window at once without the exit animation.
     */
    public void close() {
        super.dismiss();
    }

    /**
     * Inflates rows from itemViewResource and keeps each row's views in a ListItemView stored as
     * the row's tag, so recycled rows skip findViewById.
     */
    class RecordDietAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater listContainer;
        private int itemViewResource;
        private List<DailyDietModel> listItems;

        public RecordDietAdapter(Context context, List<DailyDietModel> data, int resource) {
            this.mContext = context;
            this.listContainer = LayoutInflater.from(mContext);
            this.itemViewResource = resource;
            this.listItems = data;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView;
            if (convertView == null) {
                // A null convertView means a fresh row, so its views are looked up once and cached
                // in the tag.
                convertView = listContainer.inflate(this.itemViewResource, null);
                listItemView = new ListItemView();

                listItemView.diet_record_food_name = (TextView) convertView.findViewById(R.id.diet_record_food_name);
                listItemView.diet_record_food_calorie = (TextView) convertView.findViewById(R.id.diet_record_food_calorie);
                listItemView.diet_record_food_checkbox = (CheckBox) convertView.findViewById(R.id.diet_record_food_checkbox);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            final DailyDietModel dailyDietModel = listItems.get(position);
            listItemView.diet_record_food_name.setText(dailyDietModel.getFoodName());
            // The calorie value goes through Double.valueOf and DoubleUtil.round with 0, then
            // intValue drops any fraction, and the unit 千卡 is appended.
            listItemView.diet_record_food_calorie.setText(DoubleUtil.round(Double.valueOf(dailyDietModel.getCalorie()), 0).intValue() + "千卡");

            // Tapping anywhere on the row flips the checkbox, which fires the listener below, so
            // row taps and checkbox taps update the selection through one path.
            convertView.setOnClickListener(v -> {
                if (listItemView.diet_record_food_checkbox.isChecked()) {
                    listItemView.diet_record_food_checkbox.setChecked(false);
                } else {
                    listItemView.diet_record_food_checkbox.setChecked(true);
                }
            });

            // Set again on every bind so a recycled row's checkbox now acts on the record at this
            // position, not the one it showed before.
            listItemView.diet_record_food_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // add appends without checking for an existing entry, while remove drops
                        // only the first element equal to the record.
                        checkedDietList.add(dailyDietModel);
                    } else {
                        checkedDietList.remove(dailyDietModel);
                    }
                    // Puts the same list object back on the tag; the caller sees the change either
                    // way because it reads that list.
                    confirm_btn.setTag(R.id.tag_select_record_diet_list, checkedDietList);
                }
            });

            return convertView;
        }

        /**
         * Holder for one row's views, cached in the row's tag.
         */
        class ListItemView {
            public TextView diet_record_food_name;
            public TextView diet_record_food_calorie;
            public CheckBox diet_record_food_checkbox;
        }
    }
}
