/*
 * Lists one day's personal exercise records as rows, each showing the exercise name, its calories
 * and a delete button. A delete tap picks a key for the server: the code of a stored sport with
 * the same name, or else the name itself. It then sends a delete request through the find service.
 * Only when the server reports success is the record removed from the local store and from the
 * list, after which the activity's exercise calorie total is refreshed. The adapter reads and
 * writes fields of the DataCenterActivity it is built with, so that activity's state must be set
 * up first.
 */
package com.callelia.fitness.ui.find.datacenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSportAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's own list rather than a copy, so rows removed
     * after a delete also disappear from the list the caller holds.
     */
    private List<UserExerciseHistoryModel> userExerciseHistoryModels = new ArrayList<>();
    public double allCals = 0;

    private DataCenterActivity activity;
    private LayoutInflater inflater;
    
    ApplicationEx applicationEx;
    private ISlimDao slimDao;
    private IFindDao findDao;
    private IFindService findService;

    public PersonalSportAdapter(DataCenterActivity activity,
                                List<UserExerciseHistoryModel> userExerciseHistoryModels) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.userExerciseHistoryModels = userExerciseHistoryModels;
        // The DAOs and the service all come from the activity's applicationEx, which must already
        // be set on the activity when the adapter is built.
        this.applicationEx = activity.applicationEx;
        this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        this.findDao = applicationEx.getUserDaoHelper().getFindDao();
        this.findService = applicationEx.getServiceHelper().getFindService();
        allCals = 0;
    }

    @Override
    public int getCount() {
        return userExerciseHistoryModels.size();
    }

    @Override
    public Object getItem(int position) {
        return userExerciseHistoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_data_center_personal_sport_day_data, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The three views are looked up on every call, whether the row was just inflated or
        // recycled.
        holder.mNameTx = (TextView) convertView.findViewById(R.id.personal_sport_name);
        holder.mCalorieTx = (TextView) convertView.findViewById(R.id.personal_sport_calorie);
        holder.mDeleteBtn = (ImageButton) convertView.findViewById(R.id.personal_sport_delete);

        final UserExerciseHistoryModel userExerciseHistoryModel = userExerciseHistoryModels.get(position);
        holder.mNameTx.setText(userExerciseHistoryModel.getExerciseName());
        // The calorie value passes through Double.valueOf, DoubleUtil.round with 0 and intValue
        // before the 千卡 unit is appended, so the row always shows a whole number.
        holder.mCalorieTx.setText(DoubleUtil.round(Double.valueOf(userExerciseHistoryModel.getExerciseCal()), 0).intValue() + "千卡");

        // The listener captures this row's record, so a recycled row gets a new listener bound to
        // its current record each time it is shown.
        holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sport stored under this name supplies its code as the delete key; with no such
                // sport the exercise name itself is sent, as the paramvalue doc of deleteOtherData
                // allows.
                PersonalSportModel model = findDao.getPersonalSportByName(userExerciseHistoryModel.getExerciseName());
                String code;
                if(model != null){
                    code = model.getCode();
                }else{
                    code = userExerciseHistoryModel.getExerciseName();
                }
                deleteOtherData(userExerciseHistoryModel, code);
            }
        });

        return convertView;
    }

    /**
     * 删除单条个人运动数据
     *
     * @param userExerciseHistoryModel
     * @param paramvalue               运动编码或名称
     */
    private void deleteOtherData(final UserExerciseHistoryModel userExerciseHistoryModel, String paramvalue) {
        // The request carries the session token, the user's server id, the record's task code as a
        // string, delete type "0" and the resolved key.
        JSONObject params = new JSONObject();
        try {
            params.put("tokenid", applicationEx.getToken());
            params.put("userid", applicationEx.getCurrentUser().getServerId());
            params.put("taskcode", String.valueOf(userExerciseHistoryModel.getTaskCode()));
            params.put("deletetype", "0");
            params.put("paramvalue", paramvalue);

            findService.deleteOtherData(activity, params, new ValidationHttpResponseHandler() {
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if (result.OK()) {
                        // Local deletion happens only in the success branch, so a failed request
                        // leaves the record both stored and listed.
                        slimDao.deleteUserExerciseHistoryModel(userExerciseHistoryModel);
                        userExerciseHistoryModels.remove(userExerciseHistoryModel);
                        notifyDataSetChanged();

                        // The personal sport sum is reloaded from the store for the chosen date's
                        // task code with type 3, and the shown total adds bodySenceCalsSum and
                        // pedCalsSum to it before cutting it to an int.
                        activity.personalSportCalsSum = slimDao.getUserExerciseHistoryCals(DateUtils.getDayTaskCode(activity.chooseDate), 3);
                        activity.mExerciseAllCalsTv.setText("" + DoubleUtil.round(Double.valueOf(activity.personalSportCalsSum + activity.bodySenceCalsSum + activity.pedCalsSum), 0).intValue());
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    // The response can arrive after the screen has closed, so the toast is skipped
                    // once the activity's isDestroy flag is set.
                    if (!activity.isDestroy) {
                        activity.toast("" + errorMessage);
                    }
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    private static class ViewHolder {
        private TextView mNameTx;
        private TextView mCalorieTx;
        private ImageButton mDeleteBtn;
    }

}
