/*
 * Search screen for community users. It hosts either a recommendation fragment or a user-search
 * fragment, chosen once in init from the "form" extra. Users can filter by sex and city through
 * drop-down popups or search by a typed keyword. Every search path ends in searchUser, which reads
 * the keyword and the two filter labels, packs them into a JSON object and passes it to the search
 * fragment before refreshing it. The popups are built lazily and reused, and the city picker's
 * result comes back through onActivityResult with request code 20.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.business.community.fragment.SearchUserFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;

import org.json.JSONObject;

public class PlazaSearchActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText searchEdit;

    @BindView(R.id.sex_text)
    TextView sexText;

    @BindView(R.id.city_text)
    TextView cityText;

    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;

    @BindView(R.id.city_layout)
    LinearLayout cityLayout;

    @BindView(R.id.btn_clear_keyword)
    ImageButton btnClearKeyword;

    /**
     * Each fragment is created on first access by its getter and cached here. init places only one
     * of them, but searchUser always goes through getSearchUserFragment, so a search also brings
     * the search fragment in through replaceFragment.
     */
    private RecommendTarentoFragment mRecommendTarentoFragment;
    private SearchUserFragment mSearchUserFragment;

    /**
     * Null until the matching filter row is first tapped; the value createPopWindow returns is
     * kept here for reuse.
     */
    private PopupWindow mSexPopupWindow;
    private PopupWindow mCityPopupWindow;

    /**
     * The first entry of each array is the "no filter" label, which searchUser maps to an empty
     * string. The second city entry opens the city picker instead of filtering. searchUser matches
     * these labels by exact text, so changing them here means changing those comparisons too.
     */
    private static final String[] SEX_ITEMS = {"性别不限", "女性", "男性"};
    private static final String[] CITY_ITEMS = {"城市不限", "选择城市"};

    /**
     * Trimmed keyword, refreshed on every edit and read again in searchUser.
     */
    private String searchContent;

    /**
     * Values for the "form" extra passed to launchActivity; they are also the int argument given
     * to replaceFragment.
     */
    public final static int FORM_PLAZA = 0;
    public final static int FORM_OTHER = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plaza_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        searchEdit.setHint("输入用户ID号");
        searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        setListener();

        // With no extras, no fragment is placed until the first search. A bundle without "form"
        // yields 0 from getInt, which equals FORM_PLAZA, so the recommendation fragment is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int replace = bundle.getInt("form");
            if (replace == FORM_PLAZA)
                getRecommendTarentoFragment();
            else
                getSearchUserFragment();
        }
    }

    public void setListener() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for any other
                // action leaves it to the default handling.
                switch (actionId) {
                    //搜索
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Passing true resets both filter labels, so a typed search ignores any
                        // sex or city chosen earlier.
                        searchUser(true);
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only text count as empty, which hides the clear
                // button. Clearing through btn_clear_keyword also arrives here via setText.
                searchContent = editable.toString().trim();
                if (StringUtils.isEmpty(searchContent)) {
                    btnClearKeyword.setVisibility(View.GONE);
                } else {
                    btnClearKeyword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.sex_layout, R.id.city_layout, R.id.btn_cancle, R.id.btn_clear_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_layout:
                // The returned popup is stored so the next tap reuses it instead of building
                // another.
                mSexPopupWindow = createPopWindow(mSexPopupWindow, SEX_ITEMS, sexText, sexLayout);
                break;
            case R.id.city_layout:
                mCityPopupWindow = createPopWindow(mCityPopupWindow, CITY_ITEMS, cityText, cityLayout);
                break;
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_clear_keyword:
                // Only empties the field; the text watcher then hides this button, and no new
                // search runs.
                searchEdit.setText("");
                break;
            case R.id.search_btn:
                searchUser(true);
                break;
            default:
                break;
        }
    }

    /**
     * isResetData decides which half of the query survives. True keeps the keyword and resets city
     * and sex to their first labels; false clears the keyword and keeps the chosen filters. For
     * example, picking "男性" with no city chosen calls searchUser(false) and sends city "", sex "男"
     * and nickname "".
     */
    private void searchUser(boolean isResetData) {
        if (isResetData) {
            cityText.setText("城市不限");
            sexText.setText("性别不限");
        } else {
            searchEdit.setText("");
        }
        try {
            String cityStr = cityText.getText().toString().trim();
            // The label can also hold a city name returned by the picker, which is sent unchanged.
            if ("城市不限".equals(cityStr)) {
                cityStr = "";
            }
            String sexStr = sexText.getText().toString();
            if ("性别不限".equals(sexStr)) {
                sexStr = "";
            } else if("男性".equals(sexStr)){
                sexStr = "男";
            }else if ("女性".equals(sexStr)) {
                sexStr = "女";
            }
            searchContent = searchEdit.getText().toString().trim();

            JSONObject obj = new JSONObject();
            obj.put("city", cityStr);
            obj.put("sex", sexStr);
            obj.put("nickname",searchContent);
            // The getter creates and places the fragment if needed, so mSearchUserFragment is
            // non-null below.
            getSearchUserFragment().setParams(obj);
            if (mSearchUserFragment.isAdded()) {
                mSearchUserFragment.onRefresh();
            } else {
                // A fragment placed just now may not be attached yet, so its refresh is posted 500
                // ms later.
                new Handler().postDelayed(() -> mSearchUserFragment.onRefresh(), 500);
            }
        } catch (Exception e) {
            // Any exception, such as one from JSONObject.put, is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup on the first call for a given field and shows it below baseView on every
     * call. The click handler keeps the items and target from that first call, so each field must
     * always be passed the same array and label.
     */
    private PopupWindow createPopWindow(PopupWindow popupWindow, String[] items, TextView target, View baseView) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
            ListView listView = (ListView) layout.findViewById(R.id.courseConditon_listview);
            CourseSpinnerAdapter sexAdapter = new CourseSpinnerAdapter(items, this, true);
            listView.setAdapter(sexAdapter);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.v4_light_gray_bg_color));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(baseView.getWidth());
            // Outside-touchable plus focusable lets a tap outside the popup, or the back key,
            // dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setContentView(layout);

            listView.setOnItemClickListener((adapterView, view, pos, id) -> {
                // Any pick clears the keyword, so filter searches and keyword searches stay apart.
                searchEdit.setText("");
                // Choosing a city runs no search here; the search runs when the picked city
                // returns in onActivityResult.
                if (items[pos].equals("选择城市")) {
                    Intent intent = new Intent(PlazaSearchActivity.this, CitySelectActivity.class);
                    startActivityForResult(intent, 20);
                } else {
                    target.setText(items[pos]);
                    searchUser(false);
                }
                dismissPopWindow();
            });
        }
        popupWindow.showAsDropDown(baseView);
        return popupWindow;
    }

    /**
     * 隐藏PopWindow
     */
    private void dismissPopWindow() {
        // Either popup may still be null if its row was never tapped, so each one is checked
        // before dismissing.
        if ((mCityPopupWindow != null) && mCityPopupWindow.isShowing()) {
            mCityPopupWindow.dismiss();
        }

        if ((mSexPopupWindow != null) && mSexPopupWindow.isShowing()) {
            mSexPopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // A null intent leaves the city label and the results as they were. Otherwise the
                // returned "city" extra becomes the label, and a filter search runs that clears
                // the keyword.
                if (data != null) {
                    String city = data.getStringExtra("city");
                    cityText.setText(city);
                    searchUser(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the first call creates and places the fragment; later calls return the cached instance
     * without calling replaceFragment again.
     */
    private RecommendTarentoFragment getRecommendTarentoFragment() {
        if (mRecommendTarentoFragment == null) {
            mRecommendTarentoFragment = RecommendTarentoFragment.newInstance();
            replaceFragment(mRecommendTarentoFragment, FORM_PLAZA, false);
        }
        return mRecommendTarentoFragment;
    }

    private SearchUserFragment getSearchUserFragment() {
        if (mSearchUserFragment == null) {
            mSearchUserFragment = SearchUserFragment.newInstance();
            replaceFragment(mSearchUserFragment, FORM_OTHER, false);
        }
        return mSearchUserFragment;
    }

    /**
     * Entry point for other screens: form is stored under "form", which init reads back to pick
     * the fragment.
     */
    public static void launchActivity(Context context, int form) {
        Bundle bundle = new Bundle();
        bundle.putInt("form", form);
        Utils.jumpUI(context, PlazaSearchActivity.class, bundle);
    }
}
