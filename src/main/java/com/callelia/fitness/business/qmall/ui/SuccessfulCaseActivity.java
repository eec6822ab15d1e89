/*
 * Shows success cases grouped by case type. It fetches the type list from the QMall service, adds
 * one radio button per enabled type, and then hosts a SuccessfulCaseListFragment for the chosen
 * type. The casetype extra from launchActivity picks the starting button. Each later change of
 * button is posted on RxBus under SuccessfulCaseListFragment.TAG_EVENT_CASE_CHECK so the fragment
 * reloads. The map field links each runtime view id to its type value and is shared by the button
 * loop, the change listener and the preselect loop.
 */
package com.callelia.fitness.business.qmall.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.ServiceHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.List;

public class SuccessfulCaseActivity extends BaseActivity {

    @BindView(R.id.successful_case_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Filled from the server response in getCaseTypeList and null until that response arrives.
     */
    List<SuccessfulCaseTypeVO> types;
    /**
     * Keys are the runtime view ids of the radio buttons and values are the type codes.
     * SparseIntArray.get returns 0 for an id it does not hold.
     */
    SparseIntArray map = new SparseIntArray();
    /**
     * Starting case type taken from the intent; stays 0 when the activity was started without
     * extras.
     */
    int caseType;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("精选案例");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            caseType = extras.getInt("casetype");
        }
        // The radio group and the list fragment are built only inside this request's onComplete
        // callback.
        getCaseTypeList();
    }

    /**
     * Returns false when types is null or empty, so the caller keeps the empty layout and adds no
     * fragment. Otherwise it adds a button for each enabled type, skips disabled ones, and returns
     * true even if no type was enabled.
     */
    private boolean initRadioGroup() {

        if (Utils.isListEmpty(types)) {
            return false;
        }

        int id;
        for (SuccessfulCaseTypeVO typeVO : types) {
            if (!typeVO.isEnable()) {
                continue;
            }
            // With a null parent the layout's own root params are not applied, so the
            // RadioGroup.LayoutParams built below set the size and margin.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_slim_camp_case_type_radiobutton, null);
            radioButton.setText(typeVO.getName());

            // 55dp high, converted to pixels for the device density.
            RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 55));
            // View.generateViewId exists only from API 17, so older devices use
            // Utils.generateViewId.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                id = Utils.generateViewId();
            } else {
                id = View.generateViewId();
            }
            radioButton.setId(id);
            // This entry lets the listener and the preselect loop turn a checked id back into a
            // type.
            map.put(id, typeVO.getType());

            radioButtonParams.gravity = Gravity.CENTER;
            radioButtonParams.leftMargin = DisplayUtils.dip2px(this, 10);

            radioGroup.addView(radioButton, radioButtonParams);
        }

        // Each change posts the new type as an Integer, which
        // SuccessfulCaseListFragment.refreshCaseList receives by its tag.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtils.i("jdoe", "check : " + map.get(checkedId));
            RxBus.getDefault().post(map.get(checkedId), SuccessfulCaseListFragment.TAG_EVENT_CASE_CHECK);
        });

        return true;
    }

    private void getCaseTypeList() {
        ServiceHelper.getInstance(applicationEx)
                .getQMallService()
                .getCampSuccessfulCaseTypeList(new ValidationHttpResponseHandler() {

                    @Override
                    public void onComplete(Result jrs) {
                        super.onComplete(jrs);
                        // An empty payload returns early, so the empty layout stays visible and no
                        // fragment is added.
                        if (StringUtils.isEmpty(jrs.getData())) {
                            return;
                        }
                        types = JSON.parseArray(jrs.getData(), SuccessfulCaseTypeVO.class);
                        if (initRadioGroup()) {

                            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            mEmptyLayout.setVisibility(View.GONE);

                            // Linear search for the button whose type equals caseType. With map {5
                            // → 1, 6 → 3} and caseType 3, button 6 is checked. If nothing matches,
                            // no button is checked, but the fragment still loads caseType.
                            int size = map.size();
                            for (int i = 0; i < size; i++) {
                                int key = map.keyAt(i);
                                if (map.get(key) == caseType) {
                                    radioGroup.check(key);
                                    break;
                                }
                            }

                            // The fragment receives caseType through its arguments, so its first
                            // load uses the same type as the preselected button.
                            addFragment(R.id.successful_case_content_layout, SuccessfulCaseListFragment.newInstance(caseType), SuccessfulCaseListFragment.class.getSimpleName());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg, String rawJsonData) {
                        super.onFailure(statusCode, error_msg, rawJsonData);

                    }
                });
    }

    /**
     * Stores caseType under the same casetype key that init reads.
     */
    public static void launchActivity(Context context, int caseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", caseType);
        Utils.jumpUI(context, SuccessfulCaseActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successful_case;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
