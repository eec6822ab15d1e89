/*
 * Shows a searchable list of countries with their dialing codes and returns the one the user taps.
 * getCitys reads a JSON asset, sorts the entries by first key and puts China first, and initData
 * hands that list to CountrySelectAdapter. Typing in the search box rebuilds mCountryData from a
 * fresh read of the asset. The side letter bar scrolls to the first entry for the touched letter.
 * A tap ends the activity with RESULT_OK and the chosen CountryVO under the extra "country".
 */
package com.callelia.fitness.view.countryselector;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.LetterListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 选择国家Activity
 */
public class CountrySelectActivity extends BaseActivity implements LetterListView.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener,TextWatcher {

    public static final int REQUEST_CODE_GETCOUNTRY = 22;


    private EditText mCitySearch;

    private ListView mCityListView;
    private LetterListView mLetter;


    /**
     * The adapter holds this same list object, so clearing and refilling it and then calling
     * notifyDataSetChanged changes what is shown; reassigning the field alone would not reach the
     * adapter.
     */
    public ArrayList<CountryVO> mCountryData = new ArrayList<>();
    private CountrySelectAdapter mCitySelectorAdapter;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("选择国家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Views must be found before setListener registers on them, and initData needs
        // mCityListView to attach the adapter.
        initView();
        setListener();
        initData();
    }

    private void initView() {
        mCityListView = (ListView) findViewById(R.id.act_city_selector_display);
        mLetter = (LetterListView) findViewById(R.id.act_city_selector_letter);
        mCitySearch = (EditText) findViewById(R.id.act_city_selector_search);

        mCitySearch.setHint("输入您要查询的国家名或拼音");
    }

    private void setListener() {
        mCitySearch.addTextChangedListener(this);
        mLetter.setOnTouchingLetterChangedListener(this);
        mCityListView.setOnItemClickListener(this);
    }

    private void initData() {
        mCountryData = getCitys(this);
        mCitySelectorAdapter = new CountrySelectAdapter(this, mCountryData);
        mCityListView.setAdapter(mCitySelectorAdapter);
    }

    @Override
    public void onTouchingLetterChanged(String s) {

        if (!mCountryData.isEmpty()) {
            final int size = mCountryData.size();
            // A linear scan finds the first entry whose key equals the letter; because the list is
            // sorted by key, this is the start of that section. With keys A, A, B, touching B
            // selects index 2. Touching C lands on the prepended China entry at index 0, and no
            // match leaves the scroll position as it was.
            for (int i = 0; i < size; i++) {
                if (mCountryData.get(i).getFirstkey().equals(s)) {
                    mCityListView.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the view's adapter, so the position refers to the filtered list on
        // screen at tap time.
        CountryVO countryVO = (CountryVO) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("country", countryVO);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // A blank or whitespace-only query restores the full list by rereading the asset and
        // attaching a new adapter over the new list.
        if (TextUtils.isEmpty(s.toString().trim())){
                mCountryData = getCitys(CountrySelectActivity.this);
                mCitySelectorAdapter = new CountrySelectAdapter(CountrySelectActivity.this,mCountryData);
                mCityListView.setAdapter(mCitySelectorAdapter);
        }else {

            //如果包含英文字母
            mCountryData.clear();

            // A query whose first character is a Latin letter or a comma is matched on key and
            // pinyin; anything else is matched as a substring of the Chinese name.
            if (s.toString().matches("^[a-z,A-Z].*$")){    //字母

                final String cityName= mCitySearch.getText().toString().toUpperCase();
                for(CountryVO country: getCitys(this)){
                    // The uppercased query must equal the key, or its lowercase form must occur in
                    // the pinyin. Typing z matches entries with key Z, and also the China entry
                    // through zhongguo.
                    if ((country.getFirstkey().equals(cityName))
                            || (country.getPinyin().contains(cityName.toLowerCase()))){
                        mCountryData.add(country);
                    }
                }
            } else {  //汉字
                if (!s.toString().trim().equals("")) {
                    String CityName=mCitySearch.getText().toString();

                    for (CountryVO city : getCitys(this)) {
                        final String name = city.getName();
                        if (name.contains(CityName)) {
                            mCountryData.add(city);
                        }
                    }
                }
            }
            mCitySelectorAdapter.notifyDataSetChanged();
        }
    }

    //按首字母排序
    class SortClass implements Comparator {
        /**
         * Entries are ordered by first key only; Collections.sort is stable, so entries that share
         * a key keep their order from the JSON file.
         */
        public int compare(Object o1, Object o2) {
            CountryVO cn1 = (CountryVO) o1;
            CountryVO cn2 = (CountryVO) o2;

            return cn1.getFirstkey().compareTo(cn2.getFirstkey());
        }
    }

    /**
     * If opening or reading the asset throws, the exception is printed and the empty list created
     * first is returned.
     */
    private ArrayList<CountryVO> getCitys(Context context) {
        ArrayList<CountryVO> countrys = new ArrayList<>();
        try {
            // 获取assets资源管理器
            AssetManager assetManager = context.getAssets();

            StringBuffer stringBuffer = new StringBuffer();

            // 通过管理器打开文件并读取
            try (InputStream inputStream = assetManager.open("country_mobile_code.json");
                 BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;

                // Lines are appended with no separator, so the JSON text is rejoined into one
                // string before parsing.
                while ((line = bf.readLine()) != null) {
                    stringBuffer.append(line);
                }
            }

            countrys = (ArrayList<CountryVO>) JSON.parseArray(stringBuffer.toString(), CountryVO.class);
            Collections.sort(countrys,new SortClass());

            CountryVO countryVO = new CountryVO();
            countryVO.setName("中国");
            countryVO.setCode("86");
            countryVO.setFirstkey("C");
            countryVO.setPinyin("zhongguo");


            // China is inserted after sorting, so it stays at index 0 outside the alphabetical
            // order; the adapter recognises it by its pinyin zhongguo.
            countrys.add(0,countryVO);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return countrys;

    }

}
