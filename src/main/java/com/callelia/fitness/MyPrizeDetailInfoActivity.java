/*
 * Shows one granted prize and lets the user copy its coupon code, read usage instructions or start
 * redeeming it. On each resume, onResume reads the prize from the intent extras and draws it with
 * initData. It then asks applicationEx for the prize's details by id, passing mHandler. mHandler
 * parses an OK reply into myGrantPrizeDto and calls initData again, so both passes share that
 * field. The isFirst flag means the image load and scroll to the bottom happen only from the
 * second initData call onward. Every click, including those from the instructions popup, goes
 * through onClick.
 */
package com.callelia.fitness;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.prize.MyGrantPrizeDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 我的奖品详情页
 */
public class MyPrizeDetailInfoActivity extends BaseActivity implements View.OnClickListener{

    private ScrollView myprize_scrollview;

    private Button myprize_detail_back_button;
    private ImageView myprize_detail_img;
    private TextView myprize_detail_name_text;
    private TextView myprize_detail_instructions_text;
    private TextView myprize_detail_date_text;
    private TextView myprize_detail_voucher_no_text;
    private Button myprize_detail_copy_btn;
    private Button myprize_detail_exchange_btn;
    private LinearLayout myprize_detail_no_layout;
    /**
     * Prize being shown. It is first taken from the extras in onResume and then replaced by the
     * parsed reply. initData dereferences it, so it must be set before initData runs.
     */
    private MyGrantPrizeDto myGrantPrizeDto;
    private PopupWindow myPrizeInstructionsPopWindow;

    /**
     * Output pattern passed to DateUtils.convertStr2Str for both the creation date and the
     * validity date.
     */
    private static final String formatStr = "yyyy年MM月dd日";

    /**
     * Set to false by the first initData call and never set back to true. Every later call loads
     * the image and scrolls.
     */
    private boolean isFirst = true;


    /**
     * 获取奖品信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                // Only a reply whose Result is OK replaces the prize. If parsing fails or the
                // "data" object is missing, the exception is caught and printed, and the screen
                // keeps what was drawn from the extras.
                Result result = Result.parse(msg.obj.toString());
                if (result.OK()) {
                    String data = msg.obj.toString();
                    // The whole message string is parsed a second time to pull out its "data"
                    // object for MyGrantPrizeDto.parse.
                    JSONObject dataObj = new JSONObject(data).getJSONObject("data");
                    myGrantPrizeDto = MyGrantPrizeDto.parse(dataObj);
                    initData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_prize_detail_info);
        initView();
        setListener();

    }

    private void initView() {
        myprize_scrollview = (ScrollView) findViewById(R.id.myprize_scrollview);
        myprize_detail_back_button = (Button) findViewById(R.id.myprize_detail_back_button);
        myprize_detail_img = (ImageView) findViewById(R.id.myprize_detail_img);
        myprize_detail_name_text = (TextView) findViewById(R.id.myprize_detail_name_text);
        myprize_detail_instructions_text = (TextView) findViewById(R.id.myprize_detail_instructions_text);
        myprize_detail_date_text = (TextView) findViewById(R.id.myprize_detail_date_text);
        myprize_detail_voucher_no_text = (TextView) findViewById(R.id.myprize_detail_voucher_no_text);
        myprize_detail_no_layout = (LinearLayout) findViewById(R.id.myprize_detail_no_layout);
        myprize_detail_copy_btn = (Button) findViewById(R.id.myprize_detail_copy_btn);
        myprize_detail_exchange_btn = (Button) findViewById(R.id.myprize_detail_exchange_btn);
    }

    private void setListener() {
        myprize_detail_back_button.setOnClickListener(this);
        myprize_detail_copy_btn.setOnClickListener(this);
        myprize_detail_exchange_btn.setOnClickListener(this);
        myprize_detail_instructions_text.setOnClickListener(this);
    }

    private void initData() {

        String prizeType = myGrantPrizeDto.getPrizeType();
        String prizeName = myGrantPrizeDto.getPrizeName();
        String createDate = DateUtils.convertStr2Str(myGrantPrizeDto.getCreateDate(), formatStr);
        String validityDate = DateUtils.convertStr2Str(myGrantPrizeDto.getValidityDate(), formatStr);


        // Timeout is tested before use, so a prize that is both expired and used shows the expired
        // label. Only the last branch enables the button, which keeps exchange() from running for
        // expired or used prizes.
        if(myGrantPrizeDto.isTimeOut()) {
            myprize_detail_exchange_btn.setText("已过期");
            myprize_detail_exchange_btn.setEnabled(false);
        }else if(myGrantPrizeDto.isUsed()) {
            myprize_detail_exchange_btn.setText("已兑换");
            myprize_detail_exchange_btn.setEnabled(false);
        }else{
            myprize_detail_exchange_btn.setText("兑换");
            myprize_detail_exchange_btn.setEnabled(true);
        }



        // Type "2" shows the instructions link and the voucher row, and type "3" hides both. Any
        // other type leaves their visibility as the layout or an earlier call set it.
        if ("2".equals(prizeType)) {
            myprize_detail_instructions_text.setVisibility(View.VISIBLE);
            myprize_detail_no_layout.setVisibility(View.VISIBLE);

        } else if ("3".equals(prizeType)) {
            myprize_detail_instructions_text.setVisibility(View.GONE);
            myprize_detail_no_layout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and "". So the copy button works only when there
        // is a code to copy.
        if(TextUtils.isEmpty(myGrantPrizeDto.getCouponCode())) {
            myprize_detail_copy_btn.setEnabled(false);
        }else{
            myprize_detail_copy_btn.setEnabled(true);
        }
        myprize_detail_voucher_no_text.setText(myGrantPrizeDto.getCouponCode());
        if (!TextUtils.isEmpty(prizeName))
            myprize_detail_name_text.setText(prizeName);
        // Both converted dates go into one text view, each after a label and a tab, separated by a
        // newline.
        myprize_detail_date_text.setText("获得日期:\t" + createDate + "\n有效期至:\t" + validityDate);
        // Example: onResume calls initData with the prize from the extras, which only flips
        // isFirst. When the reply arrives, the second initData call loads the image and schedules
        // the scroll.
        if (!isFirst) {
            imageLoader.displayImage(myGrantPrizeDto.getPrizeSimplepic(),
                    myprize_detail_img, bannerloadOptions);
            // The scroll is posted with a 300 ms delay rather than run at once, so it runs after
            // the text and image changes made in this pass.
            myprize_scrollview.postDelayed(new Runnable() {
                public void run() {
                    // 改变滚动条的位置
                    myprize_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
        } else {
            isFirst = false;
        }

    }

    /**
     * The popup is built once and then reused. This activity is passed as its click listener, so
     * its dismiss controls come back to onClick.
     */
    private void showReceivingInfoPopWindow() {
        if (myPrizeInstructionsPopWindow == null) {
            myPrizeInstructionsPopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(this, getResources().getString(R.string.myprize_detail_instructions_info),null,this);
        }
        myPrizeInstructionsPopWindow.showAtLocation(myprize_detail_back_button, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myprize_detail_back_button:
                finish();
                break;
            case R.id.myprize_detail_instructions_text:
                showReceivingInfoPopWindow();
                break;
            // These ids belong to the popup. They can only be clicked after
            // showReceivingInfoPopWindow has created it, so the field is non-null here.
            case R.id.dismiss_btn:
            case R.id.dismiss_img:
                myPrizeInstructionsPopWindow.dismiss();
                break;
            case R.id.myprize_detail_copy_btn:
            	//获取剪贴板管理器：   
            	ClipboardManager copy = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);   
                // Copies the displayed voucher text, which initData set from the coupon code.
                copy.setText(myprize_detail_voucher_no_text.getText().toString());
            	showShortToast("已复制到粘贴板");
            	break;
            case R.id.myprize_detail_exchange_btn:
            	exchange();
            	break;
        }
    }

    /**
     * 兑换
     */
    private void exchange() {
        // Type "2" opens SettingAnounceActivity with a url and a title. Type "3" opens
        // ReceivingInfoActivity with isSubmit set to true and the prize itself. Other types do
        // nothing.
        String type =  myGrantPrizeDto.getPrizeType();

        if ("2".equals(type)) {
        	Intent mIntent = new Intent(this, SettingAnounceActivity.class);
            mIntent.putExtra("url", "http://item.taobao.com/item.htm?id=40679006193");
            mIntent.putExtra("title", "体脂秤购买");
            startActivity(mIntent);

        }else if("3".equals(type)){
            Bundle bundle=new Bundle();
            bundle.putBoolean("isSubmit", true);
            bundle.putSerializable("dto", myGrantPrizeDto);
            Utils.jumpUI(this, ReceivingInfoActivity.class, false, false, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("奖品详情");
        MobclickAgent.onResume(this);
        // Extras are read again on every resume. Coming back from an exchange screen redraws the
        // prize from the original extra and then fetches it again by id. With no extras, nothing
        // is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            myGrantPrizeDto = (MyGrantPrizeDto) bundle.getSerializable("dto");
            initData();
            applicationEx.getgrantprizeinfo(this, mHandler,myGrantPrizeDto.getId());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page that onResume opened under the same name.
        MobclickAgent.onPageEnd("奖品详情");
        MobclickAgent.onPause(this);
    }


}
