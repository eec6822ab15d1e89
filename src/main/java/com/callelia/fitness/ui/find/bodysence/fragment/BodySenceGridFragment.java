/*
 * Shows body-sense models for one body part in a grid and opens a detail screen for the tapped
 * item. onCreate reads the part filter from the fragment arguments. init loads the models for that
 * part through the DAO and hands them to an inner adapter. The adapter reuses row views through a
 * holder kept in each view's tag. The click listener fetches the tapped model from the grid's
 * adapter and passes it to BodySenceSubActivity.launchActivity.
 */
package com.callelia.fitness.ui.find.bodysence.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.find.IBodySenceDao;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.ui.find.bodysence.BodySenceSubActivity;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class BodySenceGridFragment extends BaseFragment {
	
	private static final String TAG = "BodySenceGridFragment";
	
	/**
	 * Filter passed to findBodySenceByPart in init; stays null when the fragment has no argument
	 * bundle.
	 */
	private String partType;
	private String title;
	private String intro;
	private IBodySenceDao bodySenceDao;
	private  List<BodySenceModel> mSportModels;
	private GridView mGridView;
	public static BodySenceGridFragment newInstance() {
	
        return new BodySenceGridFragment();
    }
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bodysence_grid;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null) {
			partType = bundle.getString("partType");
			title = bundle.getString("title");
			intro = bundle.getString("intro");
		}
	}

	@Override
	public void findViewById() {
		// mGridView must be assigned here before setListener and init run, because both
		// dereference it.
		mGridView = (GridView) findViewById(R.id.bodysence_main_gridView);
	}

	@Override
	public void setListener() {
		
		mGridView.setOnItemClickListener(onShow);
		
	}
	
	@Override
	public void init() {
		bodySenceDao = applicationEx.getBodySenceDaoHelper().getBodySenceDao();
		// The returned list becomes the adapter's backing data, so grid positions map directly
		// onto its indexes.
		mSportModels = bodySenceDao.findBodySenceByPart(partType);
		mGridView.setAdapter(new BodysenceMainAdapter(getActivity(), mSportModels));

	}
	
	private AdapterView.OnItemClickListener onShow  = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			// Reads the adapter from the clicked parent rather than a field; the null check skips
			// the launch when no adapter is set.
			BodysenceMainAdapter adapter = (BodysenceMainAdapter) parent.getAdapter();
			if(adapter != null) {
				BodySenceSubActivity.launchActivity(getActivity(), adapter.getItem(position));
			}
			
		}
	};
	
	public class BodysenceMainAdapter extends SytBaseAdapter<BodySenceModel> {
		public BodysenceMainAdapter(Context ctx, List<BodySenceModel> data) {
			super(ctx, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			GridItemView gridItemView;
			// A null convertView means a fresh row: the two child views are looked up once and
			// cached in a holder on the tag. Recycled rows reuse that holder and skip the lookups.
			if(convertView == null) {
				convertView = mInflater.inflate(R.layout.adapter_bodysence_main_gridview_item, parent, false);
				gridItemView = new GridItemView();
				gridItemView.bodysence_item_image = (ImageView) convertView.findViewById(R.id.bodysence_item_image);
				gridItemView.bodysence_item_text = (TextView) convertView.findViewById(R.id.bodysence_item_text);
				
				convertView.setTag(gridItemView);
				
			} else {
				gridItemView = (GridItemView) convertView.getTag();
			}
			
			BodySenceModel sportModel = getItem(position);
			GlideUtil.loadRoundDefault(convertView.getContext(), sportModel.getMinimgpath(), gridItemView.bodysence_item_image);
			gridItemView.bodysence_item_text.setText(sportModel.getName());
			
			// Keeps the row's model on its text view so it can be read back from that view.
			gridItemView.bodysence_item_text.setTag(sportModel);
			
			return convertView;
		}
		
		class GridItemView {
			
			public ImageView bodysence_item_image;
			public TextView bodysence_item_text;
		}
	}
}
