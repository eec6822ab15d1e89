/*
 * Lists other food entries, each showing its name (with weight appended when non-empty) and its
 * calories rounded to whole kilocalories, and keeps allCals as their calorie sum. A row's delete
 * button sends a delete request through the find service. On success the entry is removed from the
 * local database and, while the activity is alive, from the list; allCals is then recomputed and
 * the activity's total label rewritten.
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
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherFoodAdapter extends BaseAdapter {
	
	/**
	 * Sum of getFoodCal over the list, computed in the constructor and rebuilt after each
	 * successful delete.
	 */
	public double allCals = 0;
	ApplicationEx applicationEx;
	private List<UserRecipeHistoryModel> userOtherRecipeHistorys = new ArrayList<UserRecipeHistoryModel>();

	private DataCenterActivity activity;
	
	private LayoutInflater inflater;
	
	private IFindService findService;
	

	public OtherFoodAdapter(DataCenterActivity activity, List<UserRecipeHistoryModel> userOtherRecipeHistorys) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		// Keeps the caller's list reference, so deletions below also remove entries from that
		// list.
		this.userOtherRecipeHistorys = userOtherRecipeHistorys;
		applicationEx = ((ApplicationEx) activity.getApplication());
		this.findService = ((ApplicationEx) activity.getApplication()).getServiceHelper().getFindService();
		allCals = 0;
		for(UserRecipeHistoryModel model:userOtherRecipeHistorys){
			allCals += model.getFoodCal();
		}
	}

	public int getCount() {
		return userOtherRecipeHistorys.size();
	}

	public Object getItem(int arg0) {
		return userOtherRecipeHistorys.get(arg0);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The holder is reused with a recycled view, but its three views are still looked up again
		// below on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_data_center_other_food_calorie_intakes_day_data, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mNameTx = (TextView) convertView.findViewById(R.id.food_name);
		holder.mCalorieTx = (TextView) convertView.findViewById(R.id.food_calorie);
		holder.mDeleteBtn = (ImageButton) convertView.findViewById(R.id.food_delete);

		final UserRecipeHistoryModel caloricIntake = userOtherRecipeHistorys.get(position);
		if (!StringUtils.isEmpty(caloricIntake.getFoodWeight())) {
			holder.mNameTx.setText(caloricIntake.getFoodName() + caloricIntake.getFoodWeight());
		} else {
			holder.mNameTx.setText(caloricIntake.getFoodName());
		}
		
		holder.mCalorieTx.setText(""+DoubleUtil.round(caloricIntake.getFoodCal(), 0).intValue() + "千卡");
		
		// A new listener is set on each bind and captures this row's model, so a recycled view
		// deletes the entry it currently shows.
		holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				deleteOtherData(caloricIntake);
			}
		});
		
		return convertView;
	}
	
	private void deleteOtherData(final UserRecipeHistoryModel caloricIntake){
		JSONObject params = new JSONObject();
		try {
			// The request names the entry by task code and food name, with deletetype fixed at 1.
			params.put("tokenid", applicationEx.getToken());
			params.put("userid", applicationEx.getCurrentUser().getServerId());
			params.put("taskcode", String.valueOf(caloricIntake.getTaskCode()));
			params.put("deletetype", "1");
			params.put("paramvalue", caloricIntake.getFoodName());
			findService.deleteOtherData(activity, params, new ValidationHttpResponseHandler() {
				public void onComplete(Result result) {
					super.onComplete(result);
					if(result.OK()){
						// Deletes from local storage even when the activity is gone; only the UI
						// updates below are skipped.
						applicationEx.getUserDaoHelper().getSlimDao().deleteUserRecipeHistoryModel(caloricIntake);//删除其它数据
						if(!activity.isDestroy){						
							userOtherRecipeHistorys.remove(caloricIntake);
							notifyDataSetChanged();
							// The total is rebuilt from scratch, then added to the activity's
							// bfCalorie, luCalorie and diCalorie and shown rounded to an integer.
							allCals = 0;
							for(UserRecipeHistoryModel model:userOtherRecipeHistorys){
								allCals += model.getFoodCal();
							}
							double mAllRecipeCals = activity.bfCalorie + activity.luCalorie + activity.diCalorie + allCals;
							activity.mAllRecipeCalsTv.setText(""+DoubleUtil.round(mAllRecipeCals, 0).intValue());
						}
					}
				}
				// Shows the server message only while the activity is alive; the list stays
				// unchanged on failure.
				public void onFailure(int statusCode, String errorMessage, String responseString) {
					super.onFailure(statusCode, errorMessage, responseString);
					if(!activity.isDestroy){
						activity.toast(errorMessage + "");
					}
				}
			});
		} catch (JSONException e) {
			// If building the parameters fails, no request is sent and the row stays.
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds the three row views, stored on each convertView as its tag.
	 */
	private static class ViewHolder{
		private TextView mNameTx;
		
		private TextView mCalorieTx;
		
		private ImageButton mDeleteBtn;
	}
}
