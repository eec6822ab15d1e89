/*
 * Shows one profit record, passed in as a serialized extra under "vo", either as a single
 * deduction message or as a timeline of status rows. launchActivity packs the record, init reads
 * it back, attaches the avatar and name click listeners, then bindData fills the bound views. For
 * type 2, bindData overwrites the record's name, avatar and user id with the current user's before
 * showing them. For any other type, createLayout builds the timeline. Tapping the avatar or name
 * opens the profile for the record's user id.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.ProfitLogVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class MyProfitDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by MyProfitDetailActivity_ViewBinding from the layout ids, and
     * are set back to null when it unbinds.
     */
    TextView typeText;
    TextView moneyText;
    ImageView usericonImg;
    TextView usernameText;
    LinearLayout contentLayout;
    TextView successText;

    /**
     * Stays null when the intent carries no extras, in which case bindData returns early and the
     * views keep their layout defaults.
     */
    private QMallProfitVO vo;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("详情");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vo = (QMallProfitVO) extras.getSerializable("vo");
        }

        setListener();
        bindData();
    }

    private void setListener() {
        usericonImg.setOnClickListener(this);
        usernameText.setOnClickListener(this);
    }

    private void bindData() {

        if(vo == null){
            return;
        }

        // Only type 1 gets the dividend label; every other type, including 2, shows the expense
        // label.
        if(1 == vo.getType()){
            typeText.setText("分红金额");
        }else{
            typeText.setText("支出金额");
        }

        moneyText.setText(vo.getPrice()+"元");


        // Type 2 hides the log rows and shows a one-line deduction note instead.
        if(2 == vo.getType()){
            contentLayout.setVisibility(View.GONE);
            successText.setVisibility(View.VISIBLE);

            UserModel currentUser = applicationEx.getCurrentUser();
            // These setters change the record object itself, so the name, avatar and click target
            // further down all refer to the current user.
            vo.setName(currentUser.getNickName());
            vo.setPic(currentUser.getAvatarUrl());
            vo.setUserId(currentUser.getServerId());

            String buyTimeStr = vo.getBuyTime();
            // The buy time is reformatted to month-day before it goes into the note.
            buyTimeStr = DateUtils.convertStr2Str(buyTimeStr,"MM-dd");

            successText.setText(buyTimeStr+" 成功抵扣分红");

        }else{
            contentLayout.setVisibility(View.VISIBLE);
            successText.setVisibility(View.GONE);
            createLayout(vo.getProfitLogList());
        }

        // Runs for both branches, so for type 2 it shows the current-user values written above.
        usernameText.setText(vo.getName());
        StImageUtils.loadRoundUserAvatar(this, "", vo.getPic(), usericonImg);
    }

    private void createLayout(List<ProfitLogVO> list) {

        // A null or empty list returns before removeAllViews, so any rows already in the layout
        // stay.
        if(Utils.isListEmpty(list)){
            return ;
        }

        // Cleared before rebuilding so a second call does not add the rows twice.
        contentLayout.removeAllViews();
        for (int i=0;i<list.size();i++) {

            ProfitLogVO vo = list.get(i);
            // Looks one entry ahead so a status-2 row can colour its connector by the next row; it
            // is null for the last entry.
            ProfitLogVO nextVo = null;
            if (i+1 < list.size()) {
                nextVo = list.get(i + 1);
            }

            View view = LayoutInflater.from(MyProfitDetailActivity.this).inflate(R.layout.qm_view_my_profit_detail_item, null, false);
            View lineView = view.findViewById(R.id.line_view);
            ImageView statusImg = view.findViewById(R.id.status_img);
            TextView titleText = view.findViewById(R.id.title_text);
            TextView remarkText = view.findViewById(R.id.remark_text);

            contentLayout.addView(view);

            // Each row starts with a hidden connector and a green tick, and only statuses 1 and 2
            // make the connector visible.
            lineView.setVisibility(View.GONE);
            statusImg.setImageResource(R.mipmap.icon_yes_green);

            String statusStr = "";
            String remarkStr = "";

            // Example: status 2 followed by status 4 gives a green connector, while status 2
            // followed by 3, or as the last entry, gives a grey one. Status 3 switches to the grey
            // tick. Statuses 3 and 4 set no remark. An unknown status leaves the title as the date
            // followed by a space.
            int status = vo.getStatus();
            switch (status) {
                case 1:
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));
                    statusStr = "成功兑换";
                    remarkStr = "对方兑换你的优惠券码";
                    break;
                case 2:
                    lineView.setVisibility(View.VISIBLE);
                    if(nextVo!=null  && nextVo.getStatus() == 4) {
                        lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));

                    }else{
                        lineView.setBackgroundColor(getResources().getColor(R.color.v5_line_light_grey));
                    }
                    statusStr = "优惠券使用";
                    remarkStr = "对方使用你的优惠券码";
                    break;
                case 3:
                    statusImg.setImageResource(R.mipmap.icon_yes_gray);
                    statusStr = "预期分红到账";
                    break;
                case 4:
                    statusStr = "分红到账";
                    break;
            }

            String dateStr = vo.getDate();
            dateStr = DateUtils.convertStr2Str(dateStr,"MM-dd");

            titleText.setText(dateStr+ " "+statusStr);

            // The remark is hidden with INVISIBLE, not GONE, so rows without a remark keep their
            // height.
            if(!StringUtils.isEmpty(remarkStr)){
                remarkText.setText(remarkStr);
            }else {
                remarkText.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * The record travels as a Serializable under "vo", the same key init reads back.
     */
    public static void launchActivity(Context context, QMallProfitVO vo){
        Bundle bundle= new Bundle();
        bundle.putSerializable("vo",vo);
        Utils.jumpUI(context, MyProfitDetailActivity.class,bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_profit_detail;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The avatar and the name share one handler.
            case R.id.usericon_img:
            case R.id.username_text: {
                // With an empty user id the tap does nothing.
                if(!StringUtils.isEmpty(vo.getUserId())){
                    PersonalInfoActivity.launchActivity(MyProfitDetailActivity.this, vo.getUserId());
                }
            }
                break;

            default:
                break;


        }

    }

}
