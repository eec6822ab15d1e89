/*
 * Shows ideal body measurements computed from the current user's integer height. Users whose
 * gender is exactly "女" see a female figure and six girths. Each girth comes from
 * Utils.getNormOfWoman with its own pair of constants. Everyone else, including a null gender,
 * sees a male figure. Their bust, waist and hip come from Utils.getNormOfMan with one constant
 * each, and arm, thigh and calf show "无". Each text view shows a label line, then the value
 * followed by "cm".
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * Description：最美身材标准
 */
public class BeautyfulBodyActivity extends BaseActivity{



    //男身高参数
    public static final double MAN_BUST_PARAM = 0.48;
    /**
     * Each male constant is passed alone, with the height, to Utils.getNormOfMan.
     */
    public static final double MAN_HIP_PARAM = 0.51;
    public static final double MAN_WAIST_PARAM = 0.47;

    //女身高参数
    public static final double WOMAN_BUST_PARAM1 = 0.532;
    /**
     * Female constants work in pairs: the ...PARAM1 and ...PARAM2 values for one measurement go
     * together, in that order, as the second and third arguments of Utils.getNormOfWoman.
     */
    public static final double WOMAN_BUST_PARAM2 = 79.5;
    public static final double WOMAN_HIP_PARAM1 = 0.54;
    public static final double WOMAN_HIP_PARAM2 = 81;
    public static final double WOMAN_ARM_PARAM1 = 0.13;
    public static final double WOMAN_ARM_PARAM2 = 23.4;
    public static final double WOMAN_WAIST_PARAM1 = 0.372;
    public static final double WOMAN_WAIST_PARAM2 = 55.5;
    public static final double WOMAN_THIGH_PARAM1 = 0.26;
    public static final double WOMAN_THIGH_PARAM2 = 46.8;
    public static final double WOMAN_CALF_PARAM1= 0.156;
    public static final double WOMAN_CALF_PARAM2 = 28.1;




    /**
     * These fields are package-visible because BeautyfulBodyActivity_ViewBinding assigns them
     * directly by id. Making them private would stop that class from compiling.
     */
    @BindView(R.id.body_img)
    ImageView bodyImg;
    @BindView(R.id.act_physiology_bust)
    TextView actPhysiologyBust;
    @BindView(R.id.act_physiology_waistline)
    TextView actPhysiologyWaistline;
    @BindView(R.id.act_physiology_hip)
    TextView actPhysiologyHip;
    @BindView(R.id.act_physiology_arm)
    TextView actPhysiologyArm;
    @BindView(R.id.act_physiology_thigh)
    TextView actPhysiologyThigh;
    @BindView(R.id.act_physiology_crus)
    TextView actPhysiologyCrus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyful_body;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("最美身材标准");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first, then bindData, which writes to the bound views, so they must
        // already be assigned by this point.
        super.init(savedInstanceState);
        bindData();
    }

    private void bindData() {
        // Only height and gender are read. The comparison puts the literal first, so a null gender
        // takes the male branch instead of throwing.
        UserModel currentUser = applicationEx.getCurrentUser();
        int height = currentUser.getHeight();
        if("女".equals(currentUser.getGender())){

            bodyImg.setBackgroundResource(R.mipmap.img_beautyful_body_woman);
            // The label passes through Utils.getTextWithColor and Html.fromHtml and is then joined
            // with "\n", so the value always sits on a second line.
            actPhysiologyBust.setText(Html.fromHtml(Utils.getTextWithColor("#333333","胸围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_BUST_PARAM1,WOMAN_BUST_PARAM2)+"cm");
            actPhysiologyWaistline.setText(Html.fromHtml(Utils.getTextWithColor("#333333","腰围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_WAIST_PARAM1,WOMAN_WAIST_PARAM2)+"cm");
            actPhysiologyHip.setText(Html.fromHtml(Utils.getTextWithColor("#333333","臀围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_HIP_PARAM1,WOMAN_HIP_PARAM2)+"cm");
            actPhysiologyArm.setText(Html.fromHtml(Utils.getTextWithColor("#333333","臂围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_ARM_PARAM1,WOMAN_ARM_PARAM2)+"cm");
            actPhysiologyThigh.setText(Html.fromHtml(Utils.getTextWithColor("#333333","大腿围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_THIGH_PARAM1,WOMAN_THIGH_PARAM2)+"cm");
            actPhysiologyCrus.setText(Html.fromHtml(Utils.getTextWithColor("#333333","小腿围"))+"\n"
                    +Utils.getNormOfWoman(height,WOMAN_CALF_PARAM1,WOMAN_CALF_PARAM2)+"cm");


        }else {
            bodyImg.setBackgroundResource(R.mipmap.img_beautyful_body_man);
            actPhysiologyBust.setText(Html.fromHtml(Utils.getTextWithColor("#333333","胸围"))+"\n"
                    +Utils.getNormOfMan(height,MAN_BUST_PARAM)+"cm");
            actPhysiologyWaistline.setText(Html.fromHtml(Utils.getTextWithColor("#333333","腰围"))+"\n"
                    +Utils.getNormOfMan(height,MAN_WAIST_PARAM)+"cm");
            actPhysiologyHip.setText(Html.fromHtml(Utils.getTextWithColor("#333333","臀围"))+"\n"
                    +Utils.getNormOfMan(height,MAN_HIP_PARAM)+"cm");
            // The male branch has no formula for arm, thigh or calf, so these three show "无" with
            // no unit.
            actPhysiologyArm.setText(Html.fromHtml(Utils.getTextWithColor("#333333","臂围"))+"\n"
                    +"无");
            actPhysiologyThigh.setText(Html.fromHtml(Utils.getTextWithColor("#333333","大腿围"))+"\n"
                    +"无");
            actPhysiologyCrus.setText(Html.fromHtml(Utils.getTextWithColor("#333333","小腿围"))+"\n"
                    +"无");

        }

    }

    /**
     * Opens this screen through Utils.jumpUI with no extras; bindData reads only the stored
     * current user.
     */
    public static void launchActivity(Context context){
        Utils.jumpUI(context, BeautyfulBodyActivity.class);

    }
}
