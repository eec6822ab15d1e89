/*
 * Binds a list of user plan stages to list-view rows, one row per stage, and recycles row views
 * through a holder stored in each row's tag. getView inflates a row or reuses one and then hands
 * binding to the holder. The holder reads the stage at that position and looks up its name,
 * exercise text and diet text through the slim DAO. It then shows either an unopened placeholder
 * or the full detail block. The stage whose code matches the code passed at construction gets a
 * colored prefix, and the stage code also picks the row image.
 */
package com.callelia.fitness.ui.my.slimplan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

public class SlimSchemaAdapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater mInflater;
	/**
	 * May be null; getCount then reports zero rows, so getView is never asked to bind a position.
	 */
	private List<UserSchemaStageModel> data;
	/**
	 * Stage code of the row to mark as current; each item's stage code is compared with it during
	 * binding.
	 */
	private int currentStageCode;

    /**
     * Taken once from the application singleton at construction, then queried on every bind for
     * the stage's name and descriptions.
     */
    private ISlimDao slimDao;

	public SlimSchemaAdapter(Context ctx, List<UserSchemaStageModel> data,
			int currentStageCode) {
		this.ctx = ctx;
		this.data = data;
		this.currentStageCode = currentStageCode;

		mInflater = LayoutInflater.from(this.ctx);

        slimDao = ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public UserSchemaStageModel getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A null convertView means no recycled row is available. The layout is inflated, its child
		// views are looked up once, and they are cached in a holder set as the row's tag. Recycled
		// rows get that holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.layout_slim_plan_schema_item, null);
			holder.schema_img = (ImageView) convertView
					.findViewById(R.id.schema_img);
			holder.schema_name_text = (TextView) convertView
					.findViewById(R.id.schema_name_text);
			holder.schema_start_and_end_date_text = (TextView) convertView
					.findViewById(R.id.schema_start_and_end_date_text);
			holder.schema_exercise_desc_text = (TextView) convertView
					.findViewById(R.id.schema_exercise_desc_text);
			holder.schema_diet_desc_text = (TextView) convertView
					.findViewById(R.id.schema_diet_desc_text);
			holder.bottom_line = (ImageView) convertView
					.findViewById(R.id.bottom_line);
			holder.schema_unopened_text = (TextView) convertView
					.findViewById(R.id.schema_unopened_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Binding runs on both paths, so a recycled row is overwritten with this position's
		// content.
		holder.setData(position);

		return convertView;
	}

	/**
	 * Rows are recycled, so each bind must set every child's visibility itself; any view left
	 * unset keeps the state of the stage the row showed before.
	 */
	private class ViewHolder {
		private ImageView schema_img;
		private TextView schema_name_text;
		private TextView schema_start_and_end_date_text;
		private TextView schema_exercise_desc_text;
		private TextView schema_diet_desc_text;
		private ImageView bottom_line;
		private TextView schema_unopened_text;

		@SuppressLint("SetTextI18n")
		private void setData(int position) {
			UserSchemaStageModel item = getItem(position);
			// Stage code 0 shows only the unopened text and hides the detail views and the bottom
			// line.
			if (item.getStageCode() == 0) {
				schema_unopened_text.setVisibility(View.VISIBLE);
				schema_name_text.setVisibility(View.GONE);
				schema_start_and_end_date_text.setVisibility(View.GONE);
				schema_exercise_desc_text.setVisibility(View.GONE);
				schema_diet_desc_text.setVisibility(View.GONE);
				bottom_line.setVisibility(View.GONE);
			} else {
				bottom_line.setVisibility(View.VISIBLE);
				schema_name_text.setVisibility(View.VISIBLE);
				schema_start_and_end_date_text.setVisibility(View.VISIBLE);
				schema_exercise_desc_text.setVisibility(View.VISIBLE);
				schema_diet_desc_text.setVisibility(View.VISIBLE);
				schema_unopened_text.setVisibility(View.GONE);

                    // The name is set here first and replaced later by a highlighted version when
                    // this is the current stage.
                    SchemaStageModel stage = slimDao.getSchemaStageByCode(item.getStageCode());
                    schema_name_text.setText(stage.getStageName());
					
					String sd = DateUtils.convertDate(
							item.getFirstStageStartTime(),
							"yyyy.MM.dd");
					
					String ed = DateUtils.convertDate(
							item.getStageEndTime(),
							"yyyy.MM.dd");
					
					// Shows the first stage's start time and this stage's end time as
					// "yyyy.MM.dd-yyyy.MM.dd".
					schema_start_and_end_date_text.setText(sd + "-" + ed);
					
					schema_exercise_desc_text.setText("运动强度："
                            + stage.getExerciseDesc());
					schema_diet_desc_text.setText("饮食控制："
                            + stage.getDietDesc());

					// For the current stage the name becomes "现阶段：" plus the stage name. The span
					// end of 4 covers exactly the four characters of that prefix, colon included,
					// so only the prefix takes the main color.
					if (item.getStageCode() == currentStageCode) {
                        SpannableStringBuilder fontStyleBuilder = new SpannableStringBuilder("现阶段：" + stage.getStageName());
                        fontStyleBuilder.setSpan(
                                new ForegroundColorSpan(ctx.getResources().getColor(R.color.v4_main_color))
                                , 0
                                , 4
                                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        schema_name_text.setText(fontStyleBuilder);
					}
			}
			// Reset to visible because the code-0 branch hid it and a recycled row may still carry
			// a hidden state. Case 6 and the default hide it again, so the date range shows only
			// for codes 1 to 5.
			schema_start_and_end_date_text.setVisibility(View.VISIBLE);
			switch (item.getStageCode()) {
			case 1:
				schema_img.setBackgroundResource(R.drawable.schema_sy);
				break;
			case 2:
				schema_img.setBackgroundResource(R.drawable.schema_qh);
				break;
			case 3:
				schema_img.setBackgroundResource(R.drawable.schema_ss);
				break;
			case 4:
				schema_img.setBackgroundResource(R.drawable.schema_tp);
				break;
			case 5:
				schema_img.setBackgroundResource(R.drawable.schema_sx);
				break;
			case 6:
				schema_img.setBackgroundResource(R.drawable.schema_wc);
				schema_start_and_end_date_text.setVisibility(View.GONE);
				break;
			// Any code other than 1 to 6, including the unopened code 0, gets this fallback image.
			default:
				schema_img.setBackgroundResource(R.drawable.schema_sz);
				schema_start_and_end_date_text.setVisibility(View.GONE);
				break;
			}
		}
	}

}
