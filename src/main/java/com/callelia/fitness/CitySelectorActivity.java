/*
 * Shows a searchable list of Province entries and returns the one the user taps to the caller as
 * the "city" extra with RESULT_OK. onCreate must run initList before initView, because initView
 * picks its adapter by whether the copied mCityData is empty, falling back to the shared cache
 * lists. Typing swaps the adapter: text starting with a letter matches by first letter or full
 * pinyin, other non-blank text matches Chinese substrings, and empty text restores the cache
 * lists. The side letter bar and item clicks read whichever list is shown, using the same
 * emptiness test on mCityData.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.callelia.fitness.json.Province;
import com.callelia.fitness.view.LetterListView;
import com.callelia.fitness.view.wheel.widget.adapters.CitySelectorAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitySelectorActivity extends BaseActivity implements View.OnClickListener{

	public static final int REQUEST_CODE_GETCITY = 20;
	
	// 城市选择list
	private ListView mCityListView;
	
	// 城市名称类型的侧边栏
	private LetterListView mLetter;
	
	private EditText mCitySearch;
	
	/**
	 * Only mCityResults is created here. initList copies mCityData and points the other lists at
	 * the application's lists, so clearing those here also clears the shared data.
	 */
	private List<Province> mCityData, mCityResults = new ArrayList<Province>(), mCityDataCache;
	private List<String> mCityFirstCode, mCityFirstCodeCache;
	
	/**
	 * 返回button
	 */
	private ImageButton mBack;
	
	// Adapter
	private CitySelectorAdapter mCitySelectorAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_selector);
		
		initList();
		initView();
		registListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("城市选择页");
		MobclickAgent.onResume(this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("城市选择页");  
        MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Empties this screen's own copy of the city list.
		mCityData.clear();
	}

	/**
	 * Copies the application's results and city data into this screen's own lists. The other lists
	 * are shared by reference.
	 */
	private void initList() {
		mCityResults.addAll(applicationEx.mCityResults);
		mCityFirstCode = applicationEx.mCityFirstCode;
		mCityData = new ArrayList<Province>(applicationEx.mCityData);
		mCityDataCache = applicationEx.mCityDataCache;
		mCityFirstCodeCache = applicationEx.mCityFirstCodeCache;
	}
	
	/**
	 * Appends id and name pairs read from the area_v3.json asset when the application's result
	 * list is empty, and otherwise copies that list. The file is joined line by line before
	 * parsing. An I/O or JSON error is only printed, and any entries added before it are kept.
	 */
	private void initProvinces() {
		String JSON = "";
		if(applicationEx.mCityResults.isEmpty()){
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("area_v3.json")));
				String s;
				while ((s = br.readLine()) != null){
					JSON += s;
				}
				br.close();
				JSONArray result = new JSONArray(JSON);
				for(int i = 0; i < result.length(); i++){
					JSONObject province = result.getJSONObject(i);
					Province city = new Province();
					city.setId(province.getString("id"));
					city.setNames(province.getString("name"));
					mCityResults.add(city);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			mCityResults.addAll(applicationEx.mCityResults);
		}
		
		
	}
	
	/**
	 * Computes each result's pinyin and first letter, then rebuilds mCityData grouped by sorted
	 * first letter. Example: results 北京, 安徽 and 澳门 give codes B, A, A, which sort to A, A, B. The
	 * first A adds 安徽 and 澳门 in result order, the second A adds nothing because of the contains
	 * check, and B adds 北京.
	 */
	private void initData() {
		mCityFirstCode.clear();
		mCityData.clear();
		// 获取所有城市名称的拼音，并记录每个城市的拼音首字符
		for (int i = 0; i < mCityResults.size(); i++) {
			Province mCityModel = mCityResults.get(i);
			String mCityNamePingYing = getPinYin(mCityModel.getNames());
			// Every name must be non-empty, since substring(0, 1) throws on an empty pinyin.
			mCityModel.setmCityFirstCode(mCityNamePingYing.substring(0, 1));
			mCityModel.setmCityNamePingYing(mCityNamePingYing);
			mCityFirstCode.add(mCityNamePingYing.substring(0, 1).toUpperCase());
			mCityFirstCodeCache.add(mCityNamePingYing.substring(0, 1).toUpperCase());
			// Removing and reinserting the same object at i keeps the size and order unchanged, so
			// the loop index stays valid.
			mCityResults.remove(i);
			mCityResults.add(i, mCityModel);
		}
		// 进行排序
		Collections.sort(mCityFirstCode);
		// 按照排序的结果，组装新的城市数据.因为有很多首字符是一样的
		for(int i = 0; i < mCityFirstCode.size(); i++) {
			for(int j = 0; j < mCityResults.size(); j++) {
				if(mCityFirstCode.get(i).equals((mCityResults.get(j).getmCityFirstCode().toUpperCase()))) {
					if(!mCityData.contains(mCityResults.get(j))) {
						mCityData.add(mCityResults.get(j));
						mCityDataCache.add(mCityResults.get(j));
					}
				}
			}
		}
	}
	
	private void initView(){
		mCityListView = (ListView) findViewById(R.id.act_city_selector_display);
		mLetter = (LetterListView) findViewById(R.id.act_city_selector_letter);
		mCitySearch = (EditText) findViewById(R.id.act_city_selector_search);
		mBack = (ImageButton) findViewById(R.id.act_city_selector_index_back);
		mBack.setVisibility(View.VISIBLE);
		
		// mCityData is empty when the application's list was empty at initList; in that case the
		// shared cache lists are shown instead.
		if(mCityData.size() != 0){
			mCitySelectorAdapter = new CitySelectorAdapter(this, mCityData, mCityFirstCode);
		}else{
			mCitySelectorAdapter = new CitySelectorAdapter(this, mCityDataCache, mCityFirstCodeCache);
		}
		
		mCityListView.setAdapter(mCitySelectorAdapter);
		
	}
	
	private void registListener() {
		mCitySearch.addTextChangedListener(mTextWatcher);
		mLetter.setOnTouchingLetterChangedListener(mOnTouchingLetterChangedListener);
		mBack.setOnClickListener(this);
		mCityListView.setOnItemClickListener(onItemClick);
	}
	
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Province province;
			// Uses the same test as the adapter choice, so position indexes the list on screen.
			// After the search box is emptied, onTextChanged has cleared mCityData and set the
			// cache adapter, so this also reads the cache.
			if(mCityData.size() != 0){
				province = mCityData.get(position);
			}else{
				province = mCityDataCache.get(position);
			}
			Intent intent = new Intent();
			intent.putExtra("city", province);
			CitySelectorActivity.this.setResult(RESULT_OK, intent);
			CitySelectorActivity.this.finish();
		}
		
	};
	
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			mCityFirstCode.clear();
			mCityData.clear();
			// Letter search applies to text whose first character is a letter or a comma. A city
			// matches when the whole upper-cased text equals its first letter or the lower-cased
			// text equals its full pinyin. For example, "b" lists every city whose pinyin starts
			// with b, "beijing" lists only 北京, and "bei" lists nothing.
			if (s.toString().matches("^[a-z,A-Z].*$")) {
				String searchChar = mCitySearch.getText().toString().toUpperCase();
				for (int i = 0; i < mCityResults.size(); i++) {
					if(mCityResults.get(i).getmCityFirstCode().toUpperCase().equals(searchChar)
							||mCityResults.get(i).getmCityNamePingYing().equals(searchChar.toLowerCase())) {
						mCityData.add(mCityResults.get(i));
						mCityFirstCode.add(mCityResults.get(i).getmCityFirstCode().toUpperCase());
					}
				}
				mCitySelectorAdapter = new CitySelectorAdapter(CitySelectorActivity.this, mCityData, mCityFirstCode);
				mCityListView.setAdapter(mCitySelectorAdapter);
			}
			// Any other non-blank text matches names that contain it as a substring. Matches are
			// collected in a temporary list and then regrouped by sorted first letter as in
			// initData, with contains skipping repeats of the same letter.
			if(!s.toString().matches("^[a-z,A-Z].*$") && !s.toString().trim().equals("")) {
				List<Province> mCityDataTP = new ArrayList<Province>();
				for (int i = 0; i < mCityResults.size(); i++) {
					if(mCityResults.get(i).getNames().toString().contains(s)) {
						mCityDataTP.add(mCityResults.get(i));
						mCityFirstCode.add(mCityResults.get(i).getmCityFirstCode().toUpperCase());
					}
				}
				// 进行排序
				Collections.sort(mCityFirstCode);
				// 按照排序的结果，组装新的城市数据.因为有很多首字符是一样的
				for(int i = 0; i < mCityFirstCode.size(); i++) {
					for(int j = 0; j < mCityDataTP.size(); j++) {
						if(mCityFirstCode.get(i).equals((mCityDataTP.get(j).getmCityFirstCode().toUpperCase()))) {
							if(!mCityData.contains(mCityDataTP.get(j))) {
								mCityData.add(mCityDataTP.get(j));
							}
						}
					}
				}
				mCitySelectorAdapter = new CitySelectorAdapter(CitySelectorActivity.this, mCityData, mCityFirstCode);
				mCityListView.setAdapter(mCitySelectorAdapter);
			}
			// Checked after both branches: empty text matches neither, so mCityData stays cleared
			// and the cache lists are shown again. Whitespace-only text fits none of the three
			// cases and leaves the current adapter in place.
			if(mCitySearch.getText().toString().equals("")){
				mCitySelectorAdapter = new CitySelectorAdapter(CitySelectorActivity.this, mCityDataCache, mCityFirstCodeCache);
				mCityListView.setAdapter(mCitySelectorAdapter);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	};
	
	private LetterListView.OnTouchingLetterChangedListener mOnTouchingLetterChangedListener = new
			LetterListView.OnTouchingLetterChangedListener() {
						@Override
						public void onTouchingLetterChanged(String s) {
			 				// 根据触摸字符来进行跳转相应的城市数据显示
							if(mCityData.size() != 0){
								for(int i = 0; i < mCityData.size(); i++) {
									if(mCityData.get(i).getmCityFirstCode().toString().toUpperCase().equals(s))  {
										mCityListView.setSelection(i);
										break;
									}
								}
							}else{
								for(int i = 0; i < mCityDataCache.size(); i++) {
									if(mCityDataCache.get(i).getmCityFirstCode().toString().toUpperCase().equals(s))  {
										mCityListView.setSelection(i);
										break;
									}
								}
							}
							
						}
	};
	
	/**
	 * 将中文转换为拼音
	 * 
	 * @param src
	 * @return
	 */
	public static String getPinYin(String src) {
		// Converts each character in the basic CJK range U+4E00 to U+9FA5 to toneless lowercase
		// pinyin, taking the first reading of characters with several, and keeps all other
		// characters as they are. For example, 北京 gives "beijing", 北京2 gives "beijing2", and
		// because ü is written as v, 女 gives "nv".
		char[] t1 = null;
		t1 = src.toCharArray();
		String[] t2 = new String[t1.length];
		// 设置汉字拼音输出的格式
		HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
		t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		t3.setVCharType(HanyuPinyinVCharType.WITH_V);
		String t4 = "";
		int t0 = t1.length;
		try {
			for (int i = 0; i < t0; i++) {
				// 判断是否为汉字字符
				if (Character.toString(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
					t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);
					t4 += t2[0];
				} else
					t4 += Character.toString(t1[i]);
			}
			return t4;
		} catch (BadHanyuPinyinOutputFormatCombination e1) {
			e1.printStackTrace();
		}
		return t4;
	}
	
	/**
	 * 汉字转换为汉语拼音首字母，英文字符不变
	 * 
	 * @param text
	 *            汉字
	 * @return 拼音
	 */
	public static String getPinYinHeadChar(String text) {
		// Keeps the first letter of the first reading for each character pinyin4j knows, and the
		// character itself otherwise, so 北京a gives "bja".
		String convert = "";
		for (int j = 0; j < text.length(); j++) {
			char word = text.charAt(j);
			// 提取汉字的首字母
			String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
			if (pinyinArray != null) {
				convert += pinyinArray[0].charAt(0);
			} else {
				convert += word;
			}
		}
		return convert;
	}
	
	/**
	 * 将字符串转换为十六进制字节码
	 * 
	 * @param cnStr
	 * @return
	 */
	public static String getCnASCII(String cnStr) {
		// Encodes with the platform default charset and writes each byte as unpadded hex after
		// masking with 0xff to drop the sign. "A" gives "41", while a byte below 0x10 yields a
		// single digit.
		StringBuffer strBuf = new StringBuffer();
		// 将字符串转换成字节序列
		byte[] bGBK = cnStr.getBytes();
		for (int i = 0; i < bGBK.length; i++) {
			// 将每个字节转换成十六进制
			strBuf.append(Integer.toHexString(bGBK[i] & 0xff));
		}
		return strBuf.toString();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.act_city_selector_index_back:
			// Finishes without setResult, so the caller receives RESULT_CANCELED and no city.
			CitySelectorActivity.this.finish();
			break;
		}
	}
}
