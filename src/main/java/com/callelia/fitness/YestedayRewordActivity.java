/*
 * Shows the reward for a ranking message passed in as the "msgModel" intent extra and lets the
 * user share a screenshot of it. getExtra pulls the rank, calories and read flag from the message.
 * addReword picks gold and experience from the rank tier and, for an unread message, adds them to
 * the stored user. addData then fills the views, so addReword must run before it. Message type 16
 * gives the national PK picture and text, chosen by the user's gender; any other type gives the
 * partner ranking picture.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.UmengUtil;

/**
 * PK排名奖励页面
 */
public class YestedayRewordActivity extends BaseActivity implements View.OnClickListener {
    private TextView mCalComsume, mFatComsume;
    private TextView mGodeText, mExpText;
    private TextView mShowText;
    private Button mOK;
    private Button mShare;
    private Button mRank;
    private double mCal, mFat;
    /**
     * Parsed from the message's sender-sex field; drives the reward tier, the badge and the share
     * text.
     */
    private int mRewordRank;
    private String shareContent;
    private int mGold, mEXP;
    private int mType;
    private MessageCenterModel msgModel;
    private ImageView mBackPic;
    private UserModel mUserModel;
    /**
     * 0 means the reward has not yet been credited for this message.
     */
    private int isRead = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reword);
        mUserModel = applicationEx.getCurrentUser();
        getExtra();
        initView();
        registListener();
        addReword();
        addData();
    }

    private void getExtra() {
        msgModel = new MessageCenterModel();
        Intent mIntent = getIntent();
        msgModel = (MessageCenterModel) mIntent.getExtras().getSerializable("msgModel");
        mType = msgModel.getMsgType();
        // The rank and calories travel as text in the sender-sex and sender-nickname fields;
        // non-numeric text makes parseInt or parseDouble throw.
        mRewordRank = Integer.parseInt(msgModel.getSenderSex());
        mCal = Double.parseDouble(msgModel.getSenderNickname());
        // Fat is calories divided by 7.7, e.g. 77 calories gives 10.0.
        mFat = mCal / 7.7;
        isRead = msgModel.getIsRead();
    }

    private void initView() {
        mOK = (Button) findViewById(R.id.sport_finish_confirm);
        mShare = (Button) findViewById(R.id.sport_finish_share);
        mRank = (Button) findViewById(R.id.reword_rank);
        mCalComsume = (TextView) findViewById(R.id.sport_finish_cal);
        mFatComsume = (TextView) findViewById(R.id.sport_finish_fat);
        mGodeText = (TextView) findViewById(R.id.sport_finish_gold);
        mExpText = (TextView) findViewById(R.id.sport_finish_exp);
        mShowText = (TextView) findViewById(R.id.sport_finish_num);
        mBackPic = (ImageView) findViewById(R.id.sport_finish_image);
    }

    private void registListener() {
        mOK.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    private void addData() {
        if (mType == 16) {
            mShowText.setText("昨日全国PK排名");
            // Gender is compared with the literal "男"; any other value uses the women's picture
            // and text.
            if (mUserModel.getGender().equals("男")) {
                mBackPic.setBackgroundResource(R.drawable.reword_pk_man);
                shareContent = "吃得苦中苦，方为“瘦”中人。一不留神，“噌”的就变成了第" + mRewordRank + "名，" + "#超级减肥王#，不愧是减肥中的战斗机！";
            } else {
                mBackPic.setBackgroundResource(R.drawable.reword_pk_woman);
                shareContent = "#超级减肥王APP#PK全国，太不可思议了，在激烈的pk中，偶华丽丽的成为了第" + mRewordRank + "名，酷吧，赶紧来膜拜偶吧";
            }
        } else {
            mShowText.setText("拍档英雄榜排名");
            mBackPic.setBackgroundResource(R.drawable.reword_partner);
            shareContent = "酷毙了，我跟我的拍档在#超级减肥王#的pk中，获得了第" + mRewordRank + "名，霸气侧漏，快邀请你的小伙伴们一起来吧！";
        }

        // Ranks above 3 show the number on a plain badge, and ranks 1 to 3 show an empty label on
        // a medal drawable. A rank of 0 or below gets empty text and keeps the layout's
        // background.
        if (mRewordRank > 3) {
            mRank.setText(new StringBuilder(String.valueOf(mRewordRank)).toString());
            mRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_list_other_big));
        } else {
            mRank.setText("");
            if (mRewordRank == 1) {
                mRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_list_one_big));
            }
            if (mRewordRank == 2) {
                mRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_list_two_big));
            }
            if (mRewordRank == 3) {
                mRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_list_three_big));
            }
        }
        mGodeText.setText("" + mGold);
        mExpText.setText("" + mEXP);
        // Both values show one decimal, e.g. 77 calories displays "77.0" and fat "10.0".
        mCalComsume.setText(String.format("%.1f", mCal));
        mFatComsume.setText(String.format("%.1f", mFat));
    }

    private void addReword() {
        int mCurrentGode = mUserModel.getGold();
        int mCurrentExp = mUserModel.getExperience();
        // Ranks 1 to 10 give 500 gold and 300 experience, 11 to 30 give 300/200, 31 to 50 give
        // 200/100, and 51 to 100 give 100/50. Any other rank leaves both at 0. Rank 25, for
        // example, adds 300 gold and 200 experience.
        if ((mRewordRank > 0) && (mRewordRank <= 10)) {
            mGold = 500;
            mEXP = 300;
        }
        if ((mRewordRank > 10) && (mRewordRank <= 30)) {
            mGold = 300;
            mEXP = 200;
        }
        if ((mRewordRank > 30) && (mRewordRank <= 50)) {
            mGold = 200;
            mEXP = 100;
        }
        if ((mRewordRank > 50) && (mRewordRank <= 100)) {
            mGold = 100;
            mEXP = 50;
        }
        if (isRead == 0) {
            mUserModel.setGold(mGold + mCurrentGode);
            // The PK total gold grows by the same amount, whatever the message type.
            mUserModel.setPkTotalGold(mUserModel.getPkTotalGold() + mGold);
            mUserModel.setExperience(mEXP + mCurrentExp);
            applicationEx.getDBService().updateUser(mUserModel);
            // The message goes back into the intent as read, so a screen recreated from it (a
            // turned phone) shows the reward without adding it again.
            msgModel.setIsRead(1);
            getIntent().putExtra("msgModel", msgModel);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sport_finish_confirm:
                finish();
                break;
            case R.id.sport_finish_share:
                // The share image is a capture of the root layout, so it shows the rank, reward
                // and numbers filled in by addData.
                Bitmap shareBitmap = UmengUtil.printScreen(findViewById(R.id.yesteday_reword_root_linearLayout));
                UmengUtil.umengShare(this, shareBitmap, shareContent);
                break;
        }
    }
}
