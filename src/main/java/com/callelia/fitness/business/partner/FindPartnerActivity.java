/*
 * Screen for finding partners, filtered by three drop-down choices: gender, body type and city.
 * Tapping one of the three rows shows a popup list under it, and picking an item writes that label
 * into the row's TextView. findPartner then reads all three labels back, maps them to request
 * values and hands them as a JSON object to the single result fragment, refreshing it when
 * attached. An optional group link from the launch bundle adds a title-bar button that opens the
 * link in a web view.
 */
package com.callelia.fitness.business.partner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPartnerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index 0 of each array is the "no filter" label that findPartner turns into an empty string;
     * the other labels are matched by their text, so renaming one changes what is sent.
     */
    private static final String[] SEX_ITEMS = {"性别不限", "女性", "男性"};
    private static final String[] CITY_ITEMS = {"城市不限", "同城"};
    private static final String[] WEIGHT_ITEMS = {"体型不限", "偏瘦", "标准", "超重", "肥胖"};
    TextView sexText;
    LinearLayout sexLayout;
    TextView bodyText;
    LinearLayout bodyLayout;
    TextView cityText;
    LinearLayout cityLayout;
    private PartnerFindFragment1 mPartnerFindFragment;

    private PopupWindow mSexPWindow;
    private PopupWindow mWeightPWindow;
    private PopupWindow mCityPopupWindow;
    private String groupUrl;

    /**
     * The URL travels under the "groupUrl" key, which init reads back.
     */
    public static void launchActivity(Context context, String groupUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("groupUrl", groupUrl);
        Utils.jumpUI(context, FindPartnerActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("找拍档");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_partner;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The three popups are created once here and reused; initPopWindow reconfigures one on
        // every tap.
        mCityPopupWindow = new PopupWindow(this);
        mWeightPWindow = new PopupWindow(this);
        mSexPWindow = new PopupWindow(this);
        cityLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        bodyLayout.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupUrl = bundle.getString("groupUrl");
            // With no extras or an empty URL, the title bar gets no right-hand button.
            if (!StringUtils.isEmpty(groupUrl)) {
                mTitleBar.setRightText("加入打卡群");
                mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.launchActivity(FindPartnerActivity.this, groupUrl);
                    }
                });
            }
        }

        // Creates and attaches the result fragment up front, so it already exists before the first
        // filter is picked.
        getPartnerFindFragment();
    }

    //初始化下拉列表
    private void initPopWindow(PopupWindow popupWindow, String[] datas, TextView textView, View linear) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
        ListView listView = (ListView) layout.findViewById(R.id.courseConditon_listview);
        CourseSpinnerAdapter courseSpinnerAdapter = new CourseSpinnerAdapter(datas, this, true);
        listView.setAdapter(courseSpinnerAdapter);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup takes the anchor row's current width, so it lines up under the tapped row.
        popupWindow.setWidth(linear.getWidth());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(linear);

        // Picking an item updates the shown label and immediately runs a new search with all three
        // current labels.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            textView.setText(datas[position]);
            popupWindow.dismiss();
            findPartner();
        });
    }

    private void findPartner() {
        // "同城", or any label other than "城市不限", sends the current user's city; "城市不限" sends an
        // empty id.
        String cityid = "城市不限".equals(cityText.getText().toString()) ? "" : applicationEx.getCurrentUser().getCity();
        String size = sexText.getText().toString();
        // For example, "男性" becomes "男", "女性" becomes "女", "性别不限" becomes an empty string, and any
        // other text is passed through unchanged.
        size = "性别不限".equals(size) ? "" : "男性".equals(size) ? "男" : "女性".equals(size) ? "女" : size;
        String sex = bodyText.getText().toString();
        sex = "体型不限".equals(sex) ? "" : sex;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityid", cityid);
            // The "size" key receives the body-type label held in sex, and the "sex" key receives
            // the mapped gender held in size.
            jsonObject.put("size", sex);
            jsonObject.put("sex", size);
            getPartnerFindFragment().setParams(jsonObject);
            // The parameters are set either way; the refresh only runs once the fragment is
            // attached.
            if (mPartnerFindFragment.isAdded()) {
                mPartnerFindFragment.onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private PartnerFindFragment1 getPartnerFindFragment() {
        if (mPartnerFindFragment == null) {
            mPartnerFindFragment = PartnerFindFragment1.newInstance();
            replaceFragment(mPartnerFindFragment, 0, false);
        }
        return mPartnerFindFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_layout:
                initPopWindow(mWeightPWindow, SEX_ITEMS, sexText, sexLayout);
                break;
            case R.id.body_layout:
                initPopWindow(mSexPWindow, WEIGHT_ITEMS, bodyText, bodyLayout);
                break;
            case R.id.city_layout:
                initPopWindow(mCityPopupWindow, CITY_ITEMS, cityText, cityLayout);
                break;

        }
    }


}
