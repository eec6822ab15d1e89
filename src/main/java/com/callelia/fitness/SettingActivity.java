/*
 * Settings screen whose back button and five rows all route through one click handler. Two rows
 * open other screens; the others open the app's market page, run an update check, or open user
 * feedback. onCreate looks up the views before registering listeners, and analytics page tracking
 * is paired in onResume and onPause under one page name.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private Button setting_back_button;
    
    private RelativeLayout setting_general_layout;
    private RelativeLayout setting_share_layout;
    private RelativeLayout setting_checkversion_layout;
    private RelativeLayout setting_feedback_layout;
    private RelativeLayout setting_about_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views must be looked up before setListener, which calls a method on each field.
        findViewById();
        init();
        setListener();


    }
    @Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("系统设置页");
      MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("系统设置页");
      MobclickAgent.onPause(this);
    }
    /**
     * Takes no arguments, so the calls inside it that pass an id go to the Activity's own
     * findViewById rather than recursing.
     */
    private void findViewById() {
        setting_back_button = (Button) this.findViewById(R.id.setting_back_button);
        setting_general_layout = (RelativeLayout) this.findViewById(R.id.setting_general_layout);
        setting_share_layout = (RelativeLayout) this.findViewById(R.id.setting_share_layout);
        setting_checkversion_layout = (RelativeLayout) this.findViewById(R.id.setting_checkversion_layout);
        setting_feedback_layout = (RelativeLayout) this.findViewById(R.id.setting_feedback_layout);
        setting_about_layout = (RelativeLayout) this.findViewById(R.id.setting_about_layout);
    }
    
    private void init() {
    }
    
    private void setListener(){
        setting_back_button.setOnClickListener(this);
        setting_general_layout.setOnClickListener(this);
        setting_share_layout.setOnClickListener(this);
        setting_checkversion_layout.setOnClickListener(this);
        setting_feedback_layout.setOnClickListener(this);
        setting_about_layout.setOnClickListener(this);
        setting_general_layout.setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v) {
        // Each id here matches a view given this listener in setListener; the general and about
        // rows open screens through Utils.jumpUI.
        switch (v.getId()) {
        case R.id.setting_back_button:
            this.finish();
            break;
        case R.id.setting_general_layout:
            Utils.jumpUI(this, GeneralActivity.class, false, false);
            break;
        case R.id.setting_share_layout:
            //shareAPP
            shareToMarket();
            break;
        case R.id.setting_feedback_layout:
            //用户意见反馈
            feedback();
            break;
        case R.id.setting_checkversion_layout:
            //检测版本
            checkVersion();
            break;
        case R.id.setting_about_layout:
            Utils.jumpUI(this, SettingAboutActivity.class, false, false);
            break;
        default:
            break;
        }
    }
    
    private void shareToMarket() {
        try
        {
            // A market: URI built from this app's package name, so it opens the app's own listing
            // in whatever app handles that scheme.
            String str = "market://details?id="+getPackageName();
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // If no app handles it, startActivity throws ActivityNotFoundException, which the
            // catch turns into a long toast.
            startActivity(intent);
        }
        catch (Exception e)
        {
            // 跳转失败....
            Toast.makeText(this, "搜索不到应用市场,请安装后,再尝试", Toast.LENGTH_LONG).show();
            
        }

        
    }

    private void checkVersion() {
        toast("正在检测...");
        // The check is started first; then automatic popup is turned off and updates are allowed
        // off Wi-Fi, so the listener below decides what the user sees.
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                // Status 0 shows the update dialog with the returned info; 1 to 3 each show a
                // short toast, and any other code is ignored.
                case 0:

                    UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
                    break;
                case 1:
                    Toast.makeText(SettingActivity.this, "没有更新", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(SettingActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(SettingActivity.this, "超时", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
                }
            }
        });
    }
    
    private void feedback() {
        
        FeedbackAgent agent = new FeedbackAgent(this);
        HashMap<String, String> remark = new HashMap<String, String>(); 
        // Both values are read from the current user, which must be non-null when feedback is
        // opened.
        remark.put("用户昵称", applicationEx.getCurrentUser().getNickName());  
        remark.put("用户id", applicationEx.getCurrentUser().getServerCode());  
        UserInfo info = agent.getUserInfo();
        // The agent's stored UserInfo is reused when there is one; a new one is made only when it
        // returns null.
        if(info == null) {
            info = new UserInfo();
        }
        info.setRemark(remark);
        
        // The same map is set as both remark and contact.
        info.setContact(remark);
        agent.setUserInfo(info);
        
        // The info is stored on the agent before the feedback screen opens.
        agent.startFeedbackActivity();
    }

}
