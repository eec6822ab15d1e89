/*
 * Lets the user pick, from fixed address lists, which server host the app uses for each of three
 * URL families. onCreate reads the current hosts from ApplicationEx, and initRadioGroup builds one
 * radio button per address. Each button gets a generated view id that is recorded in the shared
 * map, and the buttons whose address equals a current host start checked. Change listeners keep
 * the checked id of each group in hostKey, qmallKey and qmallH5Key. saveSetting stores the chosen
 * addresses in AppConfig, rewrites matching URL strings in URLs by reflection, refreshes the host
 * helper and closes the screen.
 */
package com.callelia.fitness.ui.my.setting;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.HostHelper;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HostSettingActivity extends BaseActivity {

    @BindView(R.id.host_radio_group)
    RadioGroup hostRadioGroup;
    @BindView(R.id.qmall_radio_group)
    RadioGroup qmalRadioGroup;
    @BindView(R.id.qmall_H5_radio_group)
    RadioGroup qmalH5RadioGroup;

    private String     mHostAddress;
    private String     mQmallAddress;
    private String     mQmallH5Address;

    /**
     * Maps each generated radio button id to its address text; ids come from one generator, so a
     * single map serves all three groups.
     */
    private Map<Integer, String> map = new HashMap<Integer, String>();
    /**
     * Hold the id of the checked button in each group; they are looked up in map when saving.
     */
    private int hostKey;
    private int qmallKey;
    private int qmallH5Key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These current hosts serve two purposes: choosing the default checks and giving the text
        // replaced in URLs when saving.
        mHostAddress = ApplicationEx.getInstance().getHost();
        mQmallAddress = ApplicationEx.getInstance().getQmallHost();
        mQmallH5Address = ApplicationEx.getInstance().getQmallH5Host();
        LogUtil.i("devuser", "current server \n HOST : " + mHostAddress + " \n mQmall :" + mQmallAddress
                + " \n mQmallH5 : " + mQmallH5Address);

        initRadioGroup();

    }

    @OnClick({ R.id.save_text, R.id.title_left })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.save_text:
            saveSetting();
            break;
        case R.id.title_left:
            finish();
            break;

        default:
            break;
        }
    }

    private void saveSetting() {

        try {

            // Each saved value is the address text behind the checked button id.
            AppConfig.getAppConfig(this).set("config_url_host", map.get(hostKey));
            AppConfig.getAppConfig(this).set("config_url_qmall_host", map.get(qmallKey));
            AppConfig.getAppConfig(this).set("config_url_qmall_H5_host", map.get(qmallH5Key));

            // Rewrite every static String URL in URLs to point at the newly selected hosts
            Object urlsObj = URLs.class.newInstance();
            Field[] fields = URLs.class.getFields();
            for (Field field : fields) {
                // For a String field, getGenericType().toString() yields exactly this text, so
                // only String fields are rewritten.
                if (field.getGenericType().toString().equals("class java.lang.String")) {
                    field.setAccessible(true);
                    // A null target reads the field as a static field.
                    String tmp = (String) field.get(null);
                    if (StringUtils.isEmpty(tmp)) {
                        continue;
                    }
                    if (tmp.contains(mHostAddress)) {
                        field.set(urlsObj, tmp.replaceAll(mHostAddress, map.get(hostKey)));
                    } else if (tmp.contains(mQmallAddress)) {
                        field.set(urlsObj, tmp.replaceAll(mQmallAddress, map.get(qmallKey)));
                    } else if (tmp.contains(mQmallH5Address)) {
                        field.set(urlsObj, tmp.replaceAll(mQmallH5Address, map.get(qmallH5Key)));
                    }
                }
            }
        } catch (Exception e) {

            // Any reflection or config failure shows the exception text and closes without
            // refreshing the host helper; AppConfig values already set stay stored.
            e.printStackTrace();
            ToastUtil.show(e.toString());
            finish();
            return;
        }

        // Runs only after every field has been processed, so the helper is refreshed from the
        // newly saved config.
        ApplicationEx.getInstance().refreshtHostHelper();
        ToastUtil.show("保存成功");
        finish();
    }

    private void initRadioGroup() {
        generateRadioButtonAtRadioGroup(hostRadioGroup, HostHelper.HOST_ADDR);
        generateRadioButtonAtRadioGroup(qmalRadioGroup, HostHelper.QMALL_ADDR);
        generateRadioButtonAtRadioGroup(qmalH5RadioGroup, HostHelper.QMALL_H5_ADDR);

        hostRadioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup, i) -> hostKey = i);
        qmalRadioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup, i) -> qmallKey = i);
        qmalH5RadioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup, i) -> qmallH5Key = i);

        // Runs after the listeners are attached, so each default check also fills in the matching
        // key field.
        setDefaultCheck();
    }

    private void setDefaultCheck() {

        Set<Integer> set = map.keySet();

        Iterator<Integer> iter = set.iterator();
        while (iter.hasNext()) {
            int check = iter.next();
            String address = map.get(check);
            // If one address equals more than one current host, only the first matching group in
            // this chain gets it checked.
            if (address.equals(mHostAddress)) {
                hostRadioGroup.check(check);
            } else if (address.equals(mQmallAddress)) {
                qmalRadioGroup.check(check);
            } else if (address.equals(mQmallH5Address)) {
                qmalH5RadioGroup.check(check);
            }

        }

    }

    private void generateRadioButtonAtRadioGroup(RadioGroup radioGroup, String[] address) {
        for (int i = 0; i < address.length; i++) {
            // Inflated without a parent; addView below attaches it to the group.
            RadioButton rb = (RadioButton) LayoutInflater.from(HostSettingActivity.this).inflate(
                    R.layout.layout_host_setting_address_radiobutton, null);
            rb.setText(address[i]);
            int id;
            // View.generateViewId exists only from API 17, so older devices use
            // Utils.generateViewId instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                id = Utils.generateViewId();
            } else {
                id = View.generateViewId();
            }
            rb.setId(id);
            map.put(id, address[i]);
            radioGroup.addView(rb);
        }
        // This empty listener is replaced when initRadioGroup attaches its own, because a
        // RadioGroup holds only one checked-change listener.
        radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup1, i) -> {

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_setting;
    }

    /**
     * 跳转至该页面
     */
    public static void launchActivity(Context activity) {
        // Starts this screen from any Context through the app's jump helper.
        Utils.jumpUI(activity, HostSettingActivity.class);
    }
}
