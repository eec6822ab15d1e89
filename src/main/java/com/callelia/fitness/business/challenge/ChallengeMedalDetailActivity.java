/*
 * Shows one challenge medal passed in through the launch bundle and lets the user share a picture
 * of it. launchActivity stores the ChallengeMedalDTO under the key challengeMedalDTO, and init
 * reads it back under that key to fill the medal image and text views, after loading the current
 * user's avatar. Tapping share hides the share and back controls and waits 500 ms. It then draws
 * the share layout into a bitmap, stacks a strip made from the handbook_code image beneath it and
 * opens a share dialog, then shows the controls again.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ScreenShotShareDialog;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class ChallengeMedalDetailActivity extends BaseActivity {

    /**
     * These view fields are assigned by ChallengeMedalDetailActivity_ViewBinding by id; init and
     * onClick rely on that binding having run first.
     */
    RelativeLayout medal_detail_bg_layout;
    LinearLayout medal_detail_share_layout;
    ImageView medal_detail_share_iv;
    TextView medal_detail_back_tv;
    ProfileImageView medal_detail_useravatar_iv;
    ImageView medal_detail_icon_iv;
    TextView medal_detail_isget_tv;
    TextView medal_detail_type_tv;
    TextView medal_detail_name_tv;
    TextView medal_detail_get_num_tv;

    private ChallengeMedalDTO challengeMedalDTO;

    public static void launchActivity(Activity activity, ChallengeMedalDTO challengeMedalDTO) {
        Bundle bundle = new Bundle();
        // The key must match the one read in init, or the detail page opens with its medal views
        // unfilled.
        bundle.putParcelable("challengeMedalDTO", challengeMedalDTO);
        ActivityUtils.startActivity(bundle, activity, ChallengeMedalDetailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_medal_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        UserModel currentUser = applicationEx.getCurrentUser();
        medal_detail_useravatar_iv.loadProfileImaage(currentUser.getAvatarUrl(), currentUser.getGender());

        Bundle bundle = getIntent().getExtras();
        // With no extras or no DTO the medal views keep their layout defaults, while the avatar is
        // still loaded.
        if (bundle != null) {
            challengeMedalDTO = bundle.getParcelable("challengeMedalDTO");
            if (challengeMedalDTO != null) {
                StImageUtils.loadCommonImage(this,challengeMedalDTO.getBigMedalPic(),0,medal_detail_icon_iv);

                String isGet = "已获得";
                // Only challengeState 0 shows the obtained label; any other value, such as 1,
                // shows the not-obtained label.
                if (!(challengeMedalDTO.getChallengeState() == 0)) {
                    isGet = "未获得";
                }
                medal_detail_isget_tv.setText(isGet);
                medal_detail_type_tv.setText(challengeMedalDTO.getActivityTypeName());
                // The explanation gets the literal suffix x2 appended, so an explanation of Run 5
                // km is shown as Run 5 km x2.
                medal_detail_name_tv.setText(challengeMedalDTO.getMedalExplain() + "x2");
                medal_detail_get_num_tv.setText(challengeMedalDTO.getOtherGains());
            }
        }
    }

    /**
     * Handles taps on the back and share views, wired by the view binding class; any other id
     * falls through the switch with no effect.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.medal_detail_back_tv:
                finish();
                break;
            case R.id.medal_detail_share_iv:
                // The share and back controls are hidden first so they do not appear in the
                // captured picture.
                medal_detail_share_iv.setVisibility(View.GONE);
                medal_detail_back_tv.setVisibility(View.GONE);
                // Posting with a 500 ms delay on the main looper lets the hidden controls be laid
                // out as gone before the layout is drawn into a bitmap.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        // The share image comes from the filled-in views on screen.
                        Bitmap bitmap = QJShareUtils.loadBitmapFromView((LinearLayout) findViewById(R.id.medal_detail_share_layout));
                        Bitmap bottomCode = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);

                        // The captured layout goes on top and the strip made from handbook_code at
                        // screen width goes below it, in one combined bitmap handed to the dialog.
                        Bitmap shareBitMap = QJShareUtils.add2BitmapVertical(bitmap, QJShareUtils.getBottomQrcodeBitMap(ScreenUtils.getScreenWidth(), bottomCode));
                        ScreenShotShareDialog dialog = ScreenShotShareDialog.create(shareBitMap);
                        dialog.show(getSupportFragmentManager(), "ScreenShotShareDialog");
                    } catch (Exception e) {
                        medal_detail_share_iv.setVisibility(View.VISIBLE);
                        medal_detail_back_tv.setVisibility(View.VISIBLE);
                        ToastUtil.show("获取分享图片失败，请退出后重新进入分享");
                    }
                    // These run after both the success and the failure path, so the controls
                    // become visible again whatever happened.
                    medal_detail_share_iv.setVisibility(View.VISIBLE);
                    medal_detail_back_tv.setVisibility(View.VISIBLE);
                },500);
                break;
        }
    }

}
