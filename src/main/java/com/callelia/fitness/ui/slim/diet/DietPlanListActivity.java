/*
 * Shows a vertical recycler list backed by dietPlans, which init hands to the adapter and later
 * refills from the server. init gets the diet service, wires item clicks, attaches the adapter,
 * then starts getDietPlanList. On a successful reply the JSON array replaces the list's contents
 * and the adapter is told to redraw.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.ui.slim.diet.adapter.DietPlanListAdapter;
import com.callelia.fitness.ui.slim.diet.dietdetail.DietDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 瘦身-饮食模块-饮食方案列表: the server's diet plans, the joined ones marked; a tap opens a joined plan's detail, another's introduction to join it.
 */
public class DietPlanListActivity extends BaseActivity {

	IDietService dietService;

	RecyclerView recyclerView;

	/**
	 * final and shared with the adapter: it must be changed in place, because assigning a new list
	 * would not reach the adapter.
	 */
	private final List<DietPlanModel> dietPlans = new ArrayList<DietPlanModel>();

	public static void launchActivity(Context context) {
		context.startActivity(new Intent(context, DietPlanListActivity.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_slim_diet_plan_list;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		dietService = applicationEx.getServiceHelper().getDietService();
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		DietPlanListAdapter adapter = new DietPlanListAdapter(this, dietPlans);
		adapter.setOnItemClickListener((view, dietPlanModel) -> {
			if (dietPlanModel.isJoin()) {
				DietDetailActivity.launchActivity(this, dietPlanModel);
			} else {
				SlimIntroductionActivity.launchActivity(this, dietPlanModel);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		dietService.getDietPlanList(this, new ValidationHttpResponseHandler() {
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				// Once the activity is destroyed, or when the result is not OK, the list and
				// adapter are left as they were.
				if (isDestroy || !result.OK()) {
					return;
				}
				try {
					// If the data is not a JSON array this throws before clear, so the old plans
					// stay; if the third of five elements is not an object, clear has already run
					// and only the first two remain.
					JSONArray array = new JSONArray(result.getData());
					dietPlans.clear();
					for (int i = 0; i < array.length(); i++) {
						dietPlans.add(DietPlanModel.parse(array.getJSONObject(i)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs even after a parse error, so a partly filled list is still shown.
				recyclerView.getAdapter().notifyDataSetChanged();
			}
		});
	}
}
