/*
 * Collects a recipient name, phone and address, prefilled from a per-user local cache. On confirm,
 * all three fields must be non-empty. The values are then cached as JSON and either sent for one
 * prize, when the screen was opened with isSubmit true and a "dto" prize, or just saved before the
 * screen closes. The server reply reaches mHandler, which on success shows a confirmation popup
 * whose dismiss buttons also close the screen. Page-view analytics are started in onResume and
 * ended in onPause.
 */
package com.callelia.fitness.ui.my.prize;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.prize.vo.MyGrantPrizeVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/***
 * 填写收货信息
 *
 */
public class ReceivingInfoActivity extends BaseActivity implements View.OnClickListener{

    private TextView receiving_info_back_button;
    private TextView receiving_info_ok_text;

    private EditText receiving_info_name_edit;
    private EditText receiving_info_tel_edit;
    private EditText receiving_info_address_edit;

    private PopupWindow myPrizePopWindow;

    private MyGrantPrizeVO myGrantPrizeDto;

    /***判断是否是提交收货信息的*/
    private boolean isSubmit = false;

    /**
     * Cache key prefix. The current user's id is appended, so each user keeps a separate saved
     * address.
     */
    private static String receivingInfoCache = "ws_callelia_com_myprize_receiving_info_";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_prize_receiving_info);

        initView();
        setListener();
        initData();
    }

    private void initView(){
        this.receiving_info_back_button = (TextView) findViewById(R.id.receiving_info_back_button);
        this.receiving_info_ok_text = (TextView) findViewById(R.id.receiving_info_ok_text);
        this.receiving_info_name_edit = (EditText) findViewById(R.id.receiving_info_name_edit);
        this.receiving_info_tel_edit = (EditText) findViewById(R.id.receiving_info_tel_edit);
        this.receiving_info_address_edit = (EditText) findViewById(R.id.receiving_info_address_edit);

    }

    private void setListener(){
        this.receiving_info_back_button.setOnClickListener(this);
        this.receiving_info_ok_text.setOnClickListener(this);
    }

    /**
     * The prize object is read only when isSubmit is true, so save-only launches never carry one.
     */
    private void initData(){
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            isSubmit = bundle.getBoolean("isSubmit");
            if(isSubmit){
                this.myGrantPrizeDto = (MyGrantPrizeVO)bundle.getSerializable("dto");
            }
        }

        String key = receivingInfoCache + applicationEx.getCurrentUser().getId();
        try {

            // Any failure while reading or parsing, such as a missing JSON key, is caught and
            // printed. Fields set before the failure keep their cached values, and the rest stay
            // empty.
            if(this.applicationEx.isReadDataCache(key)){

                String infoCache = (String) applicationEx.readObject(key);

                JSONObject infoCacheObj = new JSONObject(infoCache);

                receiving_info_name_edit.setText(infoCacheObj.getString("name"));
                receiving_info_tel_edit.setText(infoCacheObj.getString("phone"));
                receiving_info_address_edit.setText(infoCacheObj.getString("address"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_btn:
            case R.id.dismiss_img:
                // Closing the confirmation popup also ends the screen, because submission has
                // already succeeded.
                myPrizePopWindow.dismiss();
                finish();
                break;
            case R.id.receiving_info_back_button:
                finish();
                break;
            case R.id.receiving_info_ok_text:
                submit();
                break;
            default:
                break;
        }
    }

    /***
     * 显示收货地址提示窗
     */
    private void showReceivingInfoPopWindow(){

        String nowdate = DateUtils.getCurrentDate();

        String alertInfo = getResources().getString(R.string.receiving_info_alert_info);

        nowdate = DateUtils.convertStr2Str(nowdate, "yyyy年MM月dd日");
        // Every "=" in the alert text is replaced with today's date in the year-month-day pattern.
        alertInfo = alertInfo.replaceAll("=", nowdate);

        // The popup, with the date text computed on this first call, is built once; later calls
        // show the same text.
        if(myPrizePopWindow == null){
            myPrizePopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(this,alertInfo,null,this);
        }

        myPrizePopWindow.showAtLocation(receiving_info_back_button, Gravity.CENTER, 0, 0);
    }

    private void submit(){
        String name = receiving_info_name_edit.getText().toString();
        String phone = receiving_info_tel_edit.getText().toString();
        String address = receiving_info_address_edit.getText().toString();

        // Fields are checked in order, and only the first empty one gets an error. Whitespace-only
        // input counts as filled, since TextUtils.isEmpty checks only for null or zero length.
        if(TextUtils.isEmpty(name)){
            setEditError(receiving_info_name_edit, "亲，您还没填姓名哦～");
        }else if(TextUtils.isEmpty(phone)){
            setEditError(receiving_info_tel_edit, "亲，您还没填电话哦～");
        }else if(TextUtils.isEmpty(address)){
            setEditError(receiving_info_address_edit, "亲，您还没填地址哦～");
        }else{
            try {
                JSONObject receivingInfo = new JSONObject();
                receivingInfo.put("name", name);
                receivingInfo.put("phone", phone);
                receivingInfo.put("address", address);

                // The details are cached before any network call, so they persist even if
                // submission later fails. A cache error is printed but does not stop the
                // submission.
                applicationEx.saveObject(receivingInfo.toString(), receivingInfoCache + applicationEx.getCurrentUser().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When isSubmit is true but no prize was passed, this falls back to the save-only
            // path.
            if(this.isSubmit && this.myGrantPrizeDto != null){
                showProgressDialog(this, "正在提交收货信息...");
                applicationEx.setrecipients(this,mHandler,name,phone,address,this.myGrantPrizeDto.getId()); //设置收货信息
            }else{
                showShortToast("收货信息已保存");
                finish();
            }
        }
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            try {
                // A null msg.obj or unparsable reply lands in the catch and shows the failure
                // toast. A parsed reply that is not OK shows nothing and leaves the screen open.
                Result result = Result.parse(msg.obj.toString());
                if(result.OK()){
                    showReceivingInfoPopWindow();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("收货信息提交失败");
            }
        }
    };

    @Override
    public void onResume() {
        // Page tracking is paired: onPageStart here is matched by onPageEnd with the same page
        // name in onPause.
        super.onResume();
        MobclickAgent.onPageStart("收货信息");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("收货信息");
        MobclickAgent.onPause(this);
    }
}
