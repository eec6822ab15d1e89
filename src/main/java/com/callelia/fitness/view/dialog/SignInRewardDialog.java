/*
 * Shows a daily sign-in reward dialog: seven circle views get each day's coin reward, the
 * connecting lines up to the last signed day turn green, and a button opens the feed editor with
 * the user's stored labels preselected. The constructor inflates the layout, then binds views,
 * fills data and loads animations in that order, because the data and listener steps need bound
 * views. Starting the dialog plays a modal-in animation. When isSign is set, the end of that
 * animation starts the cup rotation and completion animation, and the end of the rotation swaps
 * the hint for the completion text. dismiss only starts a modal-out animation; the real dismissal
 * and unbinding happen when that animation ends.
 */
package com.callelia.fitness.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.my.goldcenter.vo.SginInfoVO;
import com.callelia.fitness.ui.my.goldcenter.vo.SginVO;
import com.callelia.fitness.ui.slim.view.SignInCompleteView;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.SignInCircleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.listener.AnimationListenerAdapter;
import org.lasque.tusdk.impl.activity.TuFragment;

public class SignInRewardDialog extends Dialog implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {


    View convertView;

    private Unbinder unbinder;
    @BindView(R.id.hint_text)
    TextView dayTextView;

    @BindView(R.id.po_button)
    RelativeLayout poButton;

    @BindView(R.id.close_img)
    ImageView closeButton;

    @BindView(R.id.sign_complete_view)
    SignInCompleteView signInCompleteView;

    @BindView(R.id.cup_img)
    ImageView cupImage;

    @BindView(R.id.hint_layout)
    LinearLayout hintLayout;

    @BindView(R.id.sign_in_complete_hint_text)
    TextView completeHintView;

    @BindView(R.id.po_photo_complete_layout)
    RelativeLayout poPhotoCompleteLayout;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation rotateAnimation;
    private Animation translateAnimation;

    SginInfoVO sginInfoVO;
    boolean isSign;
    /**
     * One less than the number of signed entries, so -1 means none are signed; it doubles as the
     * count of lines to colour green.
     */
    private int index = -1;
    Activity context;
    /**
     * Coin count of the last signed entry in list order, shown as the "x" value in the hint; it
     * stays 0 when nothing is signed.
     */
    private int todaySbean;
    private List<SignInCircleView> views = new ArrayList<>();
    private List<ImageView> lineViews = new ArrayList<>();

    ApplicationEx applicationEx;

    /**
     * Circle ids in display order; entry i of the sign-in data is drawn in circle i, so the data
     * may hold at most seven entries.
     */
    int[] ids = {R.id.sign_in_circle_view_1,R.id.sign_in_circle_view_2
            ,R.id.sign_in_circle_view_3,R.id.sign_in_circle_view_4,R.id.sign_in_circle_view_5
            , R.id.sign_in_circle_view_6, R.id.sign_in_circle_view_7};

    /**
     * Six connector lines, one between each pair of adjacent circles; line i joins circle i and
     * circle i+1.
     */
    int[] lineIds = {R.id.line_view_1,R.id.line_view_2,R.id.line_view_3,R.id.line_view_4,R.id.line_view_5
            ,R.id.line_view_6};

    UserDayTaskModel userDayTaskModel;

    private ArrayList<String> imagePaths = new ArrayList<>();

    public SignInRewardDialog(Activity context, ApplicationEx applicationEx, SginInfoVO sginInfoVO, boolean isSign) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.context = context;
        this.applicationEx = applicationEx;
        this.sginInfoVO = sginInfoVO;
        this.isSign = isSign;
        // Loaded before initView, which reads getShowPhotoComplete from it to choose between the
        // photo button and the photo-complete layout.
        userDayTaskModel = applicationEx.getUserDaoHelper().getSlimDao().getUserDayTask(applicationEx);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = mInflater.inflate(R.layout.activity_sgin_in, null);
        setContentView(convertView);
        // Dialog.cancel ends in dismiss(), so outside taps and the back key also go through the
        // animated dismiss below.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
        initData();
        initAnimation();
    }

    private void initView() {
        // Binding must come first, because the click listeners and the visibility changes below
        // use the bound fields.
        unbinder = ButterKnife.bind(this, convertView);

        for (int i = 0; i < ids.length; i++) {
            SignInCircleView signInCircleView = (SignInCircleView)findViewById(ids[i]);
            views.add(signInCircleView);
        }

        for (int i = 0; i < lineIds.length; i++) {
            ImageView signInCircleView = (ImageView)findViewById(lineIds[i]);
            lineViews.add(signInCircleView);
        }

        // dismiss() here only starts the out animation, so the feed editor is launched while the
        // dialog is still animating away.
        poButton.setOnClickListener(v -> {
            dismiss();
            launchFeedEdit();
        });

        closeButton.setOnClickListener(v -> dismiss());

        // When this is not a fresh sign-in, the completed state and completion text are shown at
        // once, since the animation chain only runs when isSign is true.
        if (!isSign) {
            signInCompleteView.showWithoutAnimation();
            hintLayout.setVisibility(View.INVISIBLE);
            completeHintView.setVisibility(View.VISIBLE);
        }

        // A value of 0 replaces the photo button with the photo-complete layout.
        if (userDayTaskModel.getShowPhotoComplete() == 0) {
            poButton.setVisibility(View.GONE);
            poPhotoCompleteLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        if (sginInfoVO != null) {
            List<SginVO> signData = sginInfoVO.getData();
            for (int i = 0; i < signData.size(); i++){
                SginVO sginVO = signData.get(i);
                // views.get(i) throws if the data holds more than seven entries.
                SignInCircleView view = views.get(i);
                view.setSBeanCoins(sginVO.getNum());
                if (sginVO.isSgin()) {
                    index ++;
                    todaySbean = sginVO.getNum();
                    view.showRewardFlag();
                }
            }
            if (index > -1) {
                for (int i = 0; i < index; i++) {
                    lineViews.get(i).setImageResource(R.color.v5_secondary_green_color);
                }
            }
            dayTextView.setText("x" + todaySbean);
        }

    }

    private void launchFeedEdit() {
        CustomEventUtil.onEvent(getContext(), "签到PO照5_2");
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("po");

        // labelMap is a JSON object of label name to id; each key becomes a LabelVO name and its
        // string value the id, and the same list fills both label lists.
        if (userDayTaskModel != null && !StringUtils.isEmpty(userDayTaskModel.getLabelMap())) {
            try {
                List<LabelVO> chooseLableList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(userDayTaskModel.getLabelMap());
                Iterator<String> it = jsonObject.keys();

                while (it.hasNext()) {// 获得key
                    String key = it.next();
                    String value = jsonObject.getString(key);
                    LabelVO labelDto = new LabelVO();
                    labelDto.setName(key);
                    labelDto.setId(value);
                    chooseLableList.add(labelDto);
                }

                feedSendVO.setChooseLableList(chooseLableList);
                feedSendVO.setChooseSameLableList(chooseLableList);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        FeedEditActivity.launchActivity(getContext(), feedSendVO);
    }

    private void showImageSelector(Activity activity) {
        if(activity != null) {
            ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
            typeVO.setMaxSize(1);
            typeVO.setWaterType(2);
            DefineCameraUtils.showSingleImageSelector(activity, this, typeVO);
        }
    }

    /**
     * Closes the edit screen unless it shows a result preview, then keeps only the first result
     * path, replacing any earlier one; an empty or null result leaves the stored path unchanged.
     */
    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {

        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        if (resultList == null || resultList.size() == 0)
            return;

        imagePaths.clear();
        imagePaths.add(resultList.get(0));
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }


    @Override
    protected void onStart() {
        // Runs each time the dialog is shown; with isSign set, the end of this animation starts
        // the sign-in animation chain.
        convertView.startAnimation(mModalInAnim);
    }

    @Override
    public void dismiss() {
        // Starts only the exit animation; Dialog.dismiss itself is called from that animation's
        // end listener.
        convertView.startAnimation(mModalOutAnim);
    }

    private void initAnimation() {
        translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_sign_translate);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_sign_rotation);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Only when the user has just signed in is the hint hidden and the completion text slid in
        // after the cup stops rotating.
        rotateAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                if (isSign) {
                    hintLayout.setVisibility(View.INVISIBLE);
                    completeHintView.setVisibility(View.VISIBLE);
                    completeHintView.startAnimation(translateAnimation);
                }
            }
        });

        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
        mModalInAnim.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                if (isSign)
                    showSignSuccessAnimation();

            }
        });
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wait for animation to finish and then actually dismiss dialog
                convertView.post(() -> SignInRewardDialog.super.dismiss());
                // Runs before the posted super.dismiss; ButterKnife clears the bound view fields
                // to null, so nothing may touch them after dismissal.
                unbinder.unbind();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The cup rotation and the completion view's animation start together; the rotation's end
     * listener continues the chain.
     */
    private void showSignSuccessAnimation() {

        cupImage.startAnimation(rotateAnimation);
        signInCompleteView.startAnim();

    }
}
