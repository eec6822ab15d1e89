/*
 * Binds a list of nutrient items to rows that show a name with the search term highlighted,
 * rounded calories per unit and, in one mode, a picture. The first constructor leaves
 * applicationEx null, so rows only display; the second carries the search context, so tapping a
 * row opens CourseInfoActivity and tapping its add button opens a FoodInputDialog. On confirm,
 * recordRecipe builds a UserRecipeHistoryModel from the user's current day task and stage, and
 * recordRecipeOther sends it through the diet service. After a successful save it stores the
 * record locally, writes data-center and line-chart entries, and closes the recording activities.
 * The mBusy array is shared with the list's scroll handling, and pictures load only while it
 * reports idle.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.find.foodcalorie.CourseInfoActivity;
import com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.ui.slim.diet.SlimDietRecordActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.FoodInputDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListCourseAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read colours and start activities; the save path casts it to
     * CourseKeySearchActivity, so the second constructor takes that type.
     */
    private Context mContext;

    /**
     * Stored as passed in, not copied; getCount, getItem and getView all read this list directly.
     */
    private List<? extends FitNutrientV4VO> courseDtos;

    /**
     * One-element holder for the list's scroll state, written by the caller; only index 0 is read,
     * and pictures load only while it equals SCROLL_STATE_IDLE.
     */
    private int[] mBusy;

    /**
     * Text highlighted inside each name; the first constructor never sets it, so it stays null
     * there.
     */
    private String searchKey;
    /**
     * Date the record is for; recordRecipeOther reads it as yyyy-MM-dd, and when it is empty,
     * today is used instead.
     */
    private String chooseDate;
    /**
     * Source tag; the values "find", "recipe" and "record" decide the add button's visibility, the
     * dialog flag, which meal code is saved, the recipe type and whether a refresh event is
     * posted.
     */
    private String from;

    /**
     * Null from the first constructor; getView checks it to decide whether rows get click
     * listeners.
     */
    private ApplicationEx applicationEx;

    /**
     * Passed to the detail page and the dialog, and saved as the meal time when from is "record".
     */
    private int mealCode;

    /** Handed in by the course search alone, which shows each course's picture. */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Display-only mode with pictures; applicationEx stays null, so getView hides the add button
     * and returns early.
     */
    public ListCourseAdapter(List<? extends FitNutrientV4VO> courseDtos, Context mContext, ImageLoader imageLoader, DisplayImageOptions options, int[] mBusy) {
        this.courseDtos = courseDtos;
        this.mContext = mContext;
        this.imageLoader = imageLoader;
        this.options = options;
        this.mBusy = mBusy;
    }

    /**
     * Recording mode; mContext must be a CourseKeySearchActivity because recordRecipe and
     * recordRecipeOther call its progress-dialog and finish methods.
     */
    public ListCourseAdapter(List<FitNutrientV4VO> courseDtos, ApplicationEx applicationEx, CourseKeySearchActivity mContext, int[] mBusy, String searchKey, String chooseDate, String from, int mealCode) {
        super();
        this.courseDtos = courseDtos;
        this.mContext = mContext;
        this.mBusy = mBusy;
        this.searchKey = searchKey;

        this.chooseDate = chooseDate;
        this.from = from;
        this.applicationEx = applicationEx;

        this.mealCode = mealCode;
    }

    @Override
    public int getCount() {
        return courseDtos.size();
    }

    @Override
    public Object getItem(int position) {
        return courseDtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder h;

        // Inflates a row and caches its views in a Holder on the first call; recycled rows reuse
        // the cached Holder from the tag.
        if (convertView == null) {

            h = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_meal_list, parent, false);
            h.courseIv = (ImageView) convertView.findViewById(R.id.view_meal_list_icon_iv);
            h.courseName = (TextView) convertView.findViewById(R.id.view_meal_list_name_tv);
            h.calTv = (TextView) convertView.findViewById(R.id.view_meal_list_cal_tv);

            h.view_meal_list_add_layout = (LinearLayout) convertView.findViewById(R.id.view_meal_list_add_layout);
            h.contentLayout = (LinearLayout) convertView.findViewById(R.id.view_meal_list_content_layout);

            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }

        final FitNutrientV4VO course = courseDtos.get(position);

        // Reset first, so a recycled row never shows the previous item's picture while loading or
        // while the list scrolls.
        h.courseIv.setImageResource(R.drawable.empty_middle_logo_bg);
        if (mBusy[0] == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // the food search's items only show the placeholder image; the course search's show the picture
            if (imageLoader != null) {
                imageLoader.displayImage(course.getPic(), h.courseIv, options);
            }
        }

        // Logged-out users coming from "find" cannot record; INVISIBLE keeps the button's space,
        // so the row layout does not shift.
        if (!StringUtils.isEmpty(from) && from.equals("find") && !Utils.isLogin()) {
            h.view_meal_list_add_layout.setVisibility(View.INVISIBLE);
        }

        final String foodName = course.getFoodname();

        final String foodUnit = course.getUnit();

        final double foodCalorie = course.getCalories();

        final SpannableStringBuilder foodString = UIUtils.highlight(foodName, searchKey, mContext.getResources().getColor(R.color.v4_main_color));
        h.courseName.setText(foodString);
        // Calories are rounded to zero decimals before the unit is appended, e.g. 52.4 with unit
        // "个" shows as "52千卡/个".
        h.calTv.setText(DoubleUtil.round(foodCalorie, 0).intValue() + "千卡/" + course.getUnit());

        if (applicationEx == null) {
            // the course search's rows: its list opens the course on an item click, and records none
            h.view_meal_list_add_layout.setVisibility(View.GONE);
            return convertView;
        }

        // Opens the detail page with the item, date, meal code and source tag; the tag goes under
        // the key "tag".
        h.contentLayout.setOnClickListener(view -> {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            // Reads the list at click time through the captured position, not through the captured
            // course.
            bundle.putParcelable("FitNutrientV4VO", courseDtos.get(position));
            bundle.putString("chooseDate", chooseDate);
            bundle.putInt("mealCode", mealCode);
            bundle.putString("tag", from);
            intent.putExtras(bundle);
            intent.setClass(mContext, CourseInfoActivity.class);
            mContext.startActivity(intent);
        });

        h.view_meal_list_add_layout.setOnClickListener(view -> {

            CustomEventUtil.onEvent(view.getContext(), "食物热量记录5_2");

            // True exactly when from is "recipe" or "find"; the dialog gets this as its last
            // argument.
            boolean from_ = !StringUtils.isEmpty(from) && (from.equals("recipe") || (from.equals("find") && !from.equals("record")));
            final FoodInputDialog foodInputDialog = new FoodInputDialog(mContext, foodName, foodUnit, foodCalorie, mealCode, from_);
            foodInputDialog.setOnNegativeListener(view1 -> foodInputDialog.dismiss());
            foodInputDialog.setOnPositiveListener(view1 -> {
                // -1 means no meal was chosen; only a tip dialog is shown, and the input dialog
                // stays open so the user can pick one.
                if (foodInputDialog.getSelectedMealCode() == -1) {
                    final CommonTipsDialog commonTipsDialog = new CommonTipsDialog(mContext);
                    commonTipsDialog.setTitleMsg("温馨提示");
                    commonTipsDialog.hideTitle(false);
                    commonTipsDialog.setTipsContent("请选择餐次哦~");
                    commonTipsDialog.setOnPositiveListener(view11 -> commonTipsDialog.dismiss());
                    commonTipsDialog.setOnNegativeListener(view12 -> commonTipsDialog.dismiss());
                    commonTipsDialog.show();
                } else {
                    // Saving needs both a non-empty value and a non-empty weight; otherwise the
                    // click does nothing and the dialog stays open.
                    String value = foodInputDialog.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        String weight = foodInputDialog.getWeight();
                        if (!StringUtils.isEmpty(weight)) {

                            if (!"recipe".equals(from)) {
                                CustomEventUtil.onEvent(view1.getContext(), "食物热量保存5_2");
                            }

                            // The value must parse as a double. When from is "record", the
                            // adapter's meal code wins over the one chosen in the dialog.
                            recordRecipe(foodName, Double.parseDouble(value), weight, applicationEx, (CourseKeySearchActivity) mContext, "record".equals(from) ? mealCode : foodInputDialog.getSelectedMealCode());
                            foodInputDialog.dismiss();
                        }
                    }
                }
            });
            foodInputDialog.show();
        });
        return convertView;
    }

    /**
     * Builds one unsubmitted history record for the current user and hands it to
     * recordRecipeOther; the server call and local storage happen there.
     */
    private void recordRecipe(String foodName, double foodCal, String weight, ApplicationEx applicationEx, CourseKeySearchActivity mContext, int selectedMealCode) {
        ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        UserModel currentUser = applicationEx.getCurrentUser();

        // May be null; the stage id and stage code then become null and -1.
        UserSchemaStageModel userSchemaStage = slimDao.getCurrentUserSchemaStage();

        UserDayTaskModel userDayTask = slimDao.getUserDayTask(applicationEx);
        // Without a day task nothing is built or sent; the user only sees the failure toast.
        if (userDayTask == null) {
            ToastUtil.show("记录失败");
        } else {
            String typeAndDay = "" + userDayTask.getRecipeDay();

            UserRecipeHistoryModel userRecipeHistory = new UserRecipeHistoryModel();
            userRecipeHistory.setStageServerId(userSchemaStage != null ? userSchemaStage.getStageServerId() : null);
            userRecipeHistory.setUserId(currentUser.getServerId());
            // A chosen date whose task code differs from today's task overrides it; otherwise the
            // day task's own code is used.
            if (!StringUtils.isEmpty(chooseDate) && DateUtils.getDayTaskCode(chooseDate) != userDayTask.getTaskCode()) {
                userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(chooseDate));
            } else {
                userRecipeHistory.setTaskCode(userDayTask.getTaskCode());
            }
            userRecipeHistory.setSourceType("SS");
            userRecipeHistory.setStageCode(userSchemaStage != null ? userSchemaStage.getStageCode() : -1);
            userRecipeHistory.setRecipeDay(Integer.parseInt(typeAndDay));
            userRecipeHistory.setMealTimes(selectedMealCode);
            userRecipeHistory.setMealTimesStatus(1);
            userRecipeHistory.setFoodName(foodName);
            userRecipeHistory.setFoodCal(foodCal);
            userRecipeHistory.setFoodWeight(weight);
            userRecipeHistory.setFinishTime(DateUtils.getCurrentLong());
            userRecipeHistory.setFinishDate(DateUtils.getCurrentDate());
            // Starts at 0 and becomes 1 only after the server accepts the record.
            userRecipeHistory.setIsSubmit(0);

            // For example, from "recipe" keeps the selected meal time with recipe type 0, while a
            // null or other tag overwrites the meal time with 5 and sets type 1.
            if (!StringUtils.isEmpty(from) && (from.equals("recipe") || from.equals("find") || from.equals("record"))) {
                userRecipeHistory.setRecipeType(0);
            } else {
                userRecipeHistory.setMealTimes(5);
                userRecipeHistory.setRecipeType(1);
            }

            recordRecipeOther(userRecipeHistory, applicationEx, mContext);
        }
    }

    /**
     * Detaches the record from its stage when needed, posts it as a one-item list, and on success
     * updates local data and closes the recording screens.
     */
    private void recordRecipeOther(final UserRecipeHistoryModel userRecipeHistory, ApplicationEx applicationEx, final CourseKeySearchActivity context) {
        // Both onSuccess and onFailure dismiss this dialog, so it closes either way.
        context.showProgressDialog("保存中");
        IDietService dietService = applicationEx.getServiceHelper().getDietService();

        final ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        final IFindDao findDao = applicationEx.getUserDaoHelper().getFindDao();

        final UserSchemaStageModel userSchemaStage = slimDao.getCurrentUserSchemaStage();

        // Stage bounds become day task codes. A record whose task code lies outside the first
        // start and the end of the stage is kept but loses its stage id and code.
        if (userSchemaStage != null) {
            String stageStartTime = DateUtils.getDateByLong(userSchemaStage.getFirstStageStartTime());
            String stageEndTime = DateUtils.getDateByLong(userSchemaStage.getStageEndTime());
            int stageStartTimeCode = DateUtils.getDayTaskCode(stageStartTime);
            int stageEndTimeCode = DateUtils.getDayTaskCode(stageEndTime);

            if (!isBetweenDate(userRecipeHistory.getTaskCode(), stageStartTimeCode, stageEndTimeCode)) {
                userRecipeHistory.setStageServerId(null);
                userRecipeHistory.setStageCode(-1);
            }

        } else {
            userRecipeHistory.setStageServerId(null);
            userRecipeHistory.setStageCode(-1);
        }

        List<UserRecipeHistoryModel> userRecipeList = new ArrayList<>();
        userRecipeList.add(userRecipeHistory);
        dietService.saveDietRecord(context, new ValidationHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                context.dismissProgressDialog();

                Result result = Result.parse(responseString);
                // On a non-OK result the progress dialog is already gone, nothing is stored
                // locally and the screen stays open.
                if (result.OK()) {
                    // Only the "recipe" and "find" sources post the diet-record refresh event.
                    if (!StringUtils.isEmpty(from) && (from.equals("recipe") || from.equals("find"))) {
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.diet_record_refresh, null));
                    }

                    // Marked submitted before the local save, so the stored copy reflects the
                    // server's acceptance.
                    userRecipeHistory.setIsSubmit(1);
                    slimDao.saveUserRecipeHistory(userRecipeHistory);
                    DataCenterModel dataCenter = new DataCenterModel();
                    LineChartModel lineChartModel = new LineChartModel();
                    if (!StringUtils.isEmpty(chooseDate)) {
                        lineChartModel.setDate(chooseDate);
                        // For a yyyy-MM-dd value, characters 8–9 give the day and 0–6 the
                        // year-month; a shorter value falls back to today's day and month.
                        if (chooseDate.length() >= 10) {
                            int day = Integer.valueOf(chooseDate.substring(8, 10));
                            String date = chooseDate.substring(0, 7);
                            dataCenter.setDay(day);
                            dataCenter.setDataYearMonth(date);
                        } else {
                            dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                            dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                        }
                    } else {
                        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                        dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                    }

                    // The stage code is set only when a stage exists; otherwise the model keeps
                    // its default.
                    if (slimDao.getCurrentUserSchemaStage() != null) {
                        dataCenter.setStageCode(slimDao.getCurrentUserSchemaStage().getStageCode());
                    }
                    dataCenter.setIsMilestone(1);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);

                    findDao.saveDataCenterModel(dataCenter);
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    findDao.saveLineChartModel(lineChartModel, false);

                    Toast.makeText(context, "记录成功", Toast.LENGTH_SHORT).show();
                    // With no chosen date, the diet record screen opens at the saved meal time
                    // first. Both branches then finish every tracked recording activity, clear the
                    // list and finish this one.
                    if (StringUtils.isEmpty(chooseDate)) {
                        SlimDietRecordActivity.launchActivity(context, userRecipeHistory.getMealTimes());

                        for (int i = 0; i < applicationEx.mRecordCalActivityList.size(); i++) {
                            applicationEx.mRecordCalActivityList.get(i).finish();
                        }
                        applicationEx.mRecordCalActivityList.clear();

                        context.finish();
                    } else {
                        for (int i = 0; i < applicationEx.mRecordCalActivityList.size(); i++) {
                            applicationEx.mRecordCalActivityList.get(i).finish();
                        }
                        applicationEx.mRecordCalActivityList.clear();

                        context.finish();
                    }

                }
                // Called after the local handling, whether or not the result was OK.
                super.onSuccess(statusCode, responseString);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                context.dismissProgressDialog();
                // Shows the error message as a toast; the record is neither stored nor retried.
                context.toast("" + errorMessage);
            }
        }, userRecipeList);
    }

    /**
     * Inclusive on both ends, e.g. 5 with bounds 5 and 9 gives true, and 10 gives false.
     */
    private Boolean isBetweenDate(int curdateCode, int dateCode1, int dateCode2) {
        return curdateCode >= dateCode1 && curdateCode <= dateCode2;
    }

    /**
     * Views of one row, cached in the row's tag so recycled rows skip the findViewById lookups.
     */
    class Holder {
        ImageView courseIv;
        TextView courseName;
        TextView calTv;
        LinearLayout view_meal_list_add_layout;
        LinearLayout contentLayout;
    }

}
