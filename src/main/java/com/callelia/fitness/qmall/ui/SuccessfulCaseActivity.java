/*
 * Loads the camp's successful-case types from the mall service, then builds one radio button for
 * each enabled type and shows the case list for the type passed in at launch. Each button's
 * generated view id is mapped to its type in map, and that map serves both the check listener and
 * the preselection loop. Checking a button posts its type on the RxBus under the list fragment's
 * tag, so the fragment reloads for that type. The activity registers with the bus in onCreate and
 * unregisters in onDestroy; launchActivity writes the "casetype" extra that onCreate reads.
 */
package com.callelia.fitness.qmall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.ServiceHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 塑身营成功案例
 *
 */
public class SuccessfulCaseActivity extends BaseActivity {

    /**
     * Starts empty; buttons are added at runtime by initRadioGroup once the type list arrives.
     */
    @BindView(R.id.successful_case_radio_group)
    RadioGroup radioGroup;

    /**
     * Stays null until the type-list request completes with non-empty data.
     */
    List<SuccessfulCaseTypeVO> types;

    /**
     * Type to show first. It stays 0 when the activity starts without extras.
     */
    int caseType;

    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Generated view id to case type, filled only for enabled types.
     */
    Map<Integer, Integer> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxBus.getDefault().register(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the "casetype" key is absent.
            caseType = bundle.getInt("casetype");
        }
        getCaseTypeList();
    }


    /**
     * Returns false on a null or empty type list, leaving the group empty and the empty layout
     * untouched. Disabled types get no button, so they can never be checked.
     */
    private boolean initRadioGroup() {
        if (Utils.isListEmpty(types)) {
            return false;
        }

        for (SuccessfulCaseTypeVO caseTypeVO : types) {
            if (caseTypeVO.isEnable()) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this)
                        .inflate(R.layout.layout_slim_camp_case_type_radiobutton, null);
                radioButton.setText(caseTypeVO.getName());
                // Each button fills the group's width and is 55dp tall.
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 55));
                int id;
                // View.generateViewId only exists from API 17, so older devices use the Utils
                // fallback.
                if (Build.VERSION.SDK_INT < 17) {
                    id = Utils.generateViewId();
                } else {
                    id = View.generateViewId();
                }

                radioButton.setId(id);
                // Without this entry the listener and the preselection loop could not turn a
                // checked id back into a case type.
                map.put(id, caseTypeVO.getType());
                lp.gravity = Gravity.CENTER;
                lp.leftMargin = DisplayUtils.dip2px(this, 10);
                radioGroup.addView(radioButton, lp);
            }
        }
        radioGroup.setOnCheckedChangeListener((group,checkedId)-> {
            LogUtil.i("nieqi","check : " +  map.get(checkedId) );
            RxBus.getDefault().post(map.get(checkedId),SuccessfulCaseListFragment.TAG_EVENT_CASE_CHECK);
        });
        return true;
    }


    /**
     * Asynchronous request; all view setup happens in onComplete. If the data is empty, no buttons
     * are built and no fragment is added.
     */
    private void getCaseTypeList() {
        ServiceHelper.getInstance(applicationEx).getQMallService()
                .getCampSuccessfulCaseTypeList(new ValidationHttpResponseHandler(){
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (!StringUtils.isEmpty(result.getData())) {
                            types = JSON.parseArray(result.getData(), SuccessfulCaseTypeVO.class);

                            if (!initRadioGroup()) {
                                return;
                            } else {
                                // Hides the error/empty layout only after at least one pass
                                // through initRadioGroup succeeded.
                                mEmptyLayout.setErrorType(4);
                                mEmptyLayout.setVisibility(View.GONE);
                            }

                            // Finds the button for the launch type, e.g. caseType 3 with map
                            // {101→1, 102→3} checks id 102. If nothing matches, no button is
                            // checked but the fragment is still added for caseType.
                            Set<Integer> k = map.keySet();
                            for(Iterator it = k.iterator();it.hasNext();) {//遍历键迭代器
                                int checkid = (int) it.next();
                                int type = map.get(checkid);
                                if (type == caseType) {
                                    // Checking fires the listener, which posts this type on the
                                    // bus before the fragment below is added; the fragment takes
                                    // its starting type from its arguments.
                                    radioGroup.check(checkid);
                                    break;
                                }
                            }

                            addFragment(SuccessfulCaseListFragment.newInstance(caseType), SuccessfulCaseListFragment.class.getSimpleName(), R.id.successful_case_content_layout, false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage, String responseString) {
                        super.onFailure(statusCode, errorMessage, responseString);
                    }
                });
    }

    @OnClick(R.id.title_left)
    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_successful_case;
    }

    /**
     * Entry point that sets the "casetype" extra read in onCreate.
     */
    public static void launchActivity(Context context, int caseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", caseType);
        Utils.jumpUI(context, SuccessfulCaseActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate.
        RxBus.getDefault().unregister(this);
    }
}
