/*
 * Shows a searchable, letter-grouped list of cities loaded from a bundled JSON asset and returns
 * the chosen province and city to the caller through setResult. A header row shows the current
 * city. List taps, letter-bar touches and search-box edits all act on mCityData, which the adapter
 * shares by reference until the list is reloaded. The activity finishes as soon as a usable choice
 * is made.
 */
package com.callelia.fitness.view.cityseletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.LetterListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CitySelectActivity extends BaseActivity implements LetterListView.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener,TextWatcher {
	public static final int REQUEST_CODE_GETCITY = 20;
	private ListView mCityListView;
	private LetterListView mLetter;
	private View headerView;
	private EditText mCitySearch;
	/**
	 * Same list object the adapter holds, so clearing or filling it in place and then notifying
	 * the adapter updates the display.
	 */
	public ArrayList<CityVO> mCityData = new ArrayList<CityVO>();
	private TextView mCityTile, mCityName;
	private CitySelectAdapter mCitySelectorAdapter;

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("选择城市");
	}

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        setListener();
        initData();
    }

	private void initView() {
		mCityListView = (ListView) findViewById(R.id.act_city_selector_display);
		mLetter = (LetterListView) findViewById(R.id.act_city_selector_letter);
		mCitySearch = (EditText) findViewById(R.id.act_city_selector_search);
		initHeaderView();
	}

	private void initHeaderView() {
		headerView = LayoutInflater.from(this).inflate(R.layout.view_city_selector_item, null, false);
		mCityTile = (TextView) headerView.findViewById(R.id.city_selector_item_alpha);
		mCityName = (TextView) headerView.findViewById(R.id.city_selector_item_name);
		mCityTile.setText("当前城市");
		mCityName.setText("定位中...");
		// The header takes list position 0, so list positions are one higher than indexes into
		// mCityData.
		mCityListView.addHeaderView(headerView);

	}

	private void setListener() {
		mCitySearch.addTextChangedListener(this);
		mLetter.setOnTouchingLetterChangedListener(this);
		mCityListView.setOnItemClickListener(this);
	}

	private void initData() {
		mCityData = getCitys(this);
		mCitySelectorAdapter = new CitySelectAdapter(this, mCityData);
		mCityListView.setAdapter(mCitySelectorAdapter);
	}

	private void checkCurrentCity() {
		String currentCityName = mCityName.getText().toString().trim();
		if (StringUtils.isEmpty(currentCityName)) {
			return;
		}
		// While the header still shows the locating text, a tap only toasts that text, and the
		// failure text does nothing; any other name is returned as both province and city.
		if (currentCityName.equals("定位中...")) {
			ToastUtil.show(currentCityName);
		} else if (!currentCityName.equals("定位失败")) {
			Intent intent = new Intent();
			intent.putExtra("province",currentCityName);
			intent.putExtra("city", currentCityName);
			setResult(Activity.RESULT_OK, intent);
			this.finish();
		}
	}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (!mCityData.isEmpty()) {
        int length = mCityData.size();
        for (int i = 0; i < length; i++) {
            CityVO cityVO = mCityData.get(i);
            String fpy = cityVO.getFpy();
            if (fpy.equals(s)) {
                // The list is sorted by fpy, so the first match is the top of that letter's group;
                // the header count is added because ListView positions include the header.
                mCityListView.setSelection(i + mCityListView.getHeaderViewsCount());
                return;
            }
        }
    }

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header view added in initHeaderView.
		if (position == 0) {
			checkCurrentCity();
		} else {
			// Taken from the list's own adapter, which wraps the header, so the position maps
			// straight to the city.
			CityVO cityVO = (CityVO) parent.getAdapter().getItem(position);
			Intent intent = new Intent();
			intent.putExtra("province", cityVO.getPname());
			intent.putExtra("city",cityVO.getName());
			setResult(Activity.RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (TextUtils.isEmpty(editable.toString().trim())) {
			// Empty input restores the full list with a fresh adapter, which replaces the object
			// mCityData refers to.
			mCityData = getCitys(this);
			mCitySelectorAdapter = new CitySelectAdapter(this, mCityData);
			mCityListView.setAdapter(mCitySelectorAdapter);
		} else {
			mCityData.clear();
			// Input starting with a letter matches either an exact first letter or a pinyin
			// substring: "b" becomes "B" and matches every entry whose fpy is B, while "bei"
			// matches any py containing "bei".
			if (editable.toString().matches("^[a-z,A-Z].*$")) {
				ArrayList<CityVO> cityVOLists = getCitys(CitySelectActivity.this);
				String name = mCitySearch.getText().toString().toUpperCase();
				for (int i = 0; i < cityVOLists.size(); i++) {
					String letter = cityVOLists.get(i).getFpy();
					String py = cityVOLists.get(i).getPy();
					if (letter.equals(name) || py.contains(name.toLowerCase())) {
						mCityData.add(cityVOLists.get(i));
					}
				}
			} else if (!editable.toString().trim().equals("")) {
				ArrayList<CityVO> cityVOLists = getCitys(this);
				String name = mCitySearch.getText().toString();
				for (int i = 0; i < cityVOLists.size(); i++) {
					String cityName = cityVOLists.get(i).getName();
					// Any other input is matched as a substring of the city name.
					if (cityName.contains(name)) {
						mCityData.add(cityVOLists.get(i));
					}
				}
			}
			mCitySelectorAdapter.notifyDataSetChanged();
		}
	}

	public static ArrayList<CityVO> getCitys(Context context) {
		ArrayList<CityVO> allCityNameLists = new ArrayList<>();
		StringBuffer sb = new StringBuffer();
		try {
			// Any read or parse failure is caught below and printed, and the list is returned as
			// built so far, which is empty unless the failure comes after parsing.
			InputStream is = context.getAssets().open("area_v4.json");
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			allCityNameLists = (ArrayList<CityVO>) JSON.parseArray(sb.toString(), CityVO.class);
			// Sorting by first letter keeps entries of one letter together for the adapter's group
			// titles and the letter bar.
			Collections.sort(allCityNameLists, new Comparator<CityVO>() {

				@Override
				public int compare(CityVO lhs, CityVO rhs) {
					return lhs.getFpy().compareTo(rhs.getFpy());
				}
			});

            // 在这里添加一个国外的选项
            CityVO cityVO = new CityVO();
            cityVO.setName("国外");
            cityVO.setPy("guowai");
            cityVO.setFpy("#");
            cityVO.setPname("国外");
            // Inserted after sorting, so the overseas entry, with fpy "#", stays first in the
            // returned list.
            allCityNameLists.add(0, cityVO);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allCityNameLists;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
