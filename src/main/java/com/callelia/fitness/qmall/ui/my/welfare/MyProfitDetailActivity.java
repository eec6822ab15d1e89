/*
 * Shows one profit record passed in through launchActivity: the amount, a person's name and
 * avatar, and either a one-line expense notice or a vertical timeline of profit steps. init reads
 * the serialized record from the intent extras, wires the click handlers and then binds the data.
 * The timeline rows are inflated from the ProfitLogVO entries in list order. Tapping the avatar or
 * the name opens that user's profile when the record carries a user id.
 */
package com.callelia.fitness.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qmall.ui.my.welfare.vo.ProfitLogVO;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class MyProfitDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.success_text)
    TextView successText;
    /**
     * Null when the activity was started without extras; bindData then leaves the inflated layout
     * as it is.
     */
    private QMallProfitVO vo;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_profit_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key "vo" must match the one written by launchActivity.
            vo = (QMallProfitVO) bundle.getSerializable("vo");
        }

        setListener();
        bindData();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        usericonImg.setOnClickListener(this);
        usernameText.setOnClickListener(this);
    }



    private void bindData() {
        if (vo != null) {
            // type 1：分红，2：支出
            if (1 == vo.getType()) {
                typeText.setText("分红金额");
            } else {
                typeText.setText("支出金额");
            }
            moneyText.setText(vo.getPrice() + "元");

            if (2 == vo.getType()) {
                contentLayout.setVisibility(View.GONE);
                successText.setVisibility(View.VISIBLE);

                // For an expense the person shown is the current user, so their nickname, avatar
                // and server id are copied into the record; this also makes the profile click open
                // the current user's page.
                UserModel mUser = applicationEx.getCurrentUser();
                vo.setName(mUser.getNickName());
                vo.setPic(mUser.getAvatarUrl());
                vo.setUserId(mUser.getServerId());

                String sucDate = DateUtils.convertStr2Str(vo.getBuyTime(),"MM-dd");
                successText.setText(sucDate + " 成功抵扣分红");
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                successText.setVisibility(View.GONE);
                createLayout(vo.getProfitLogList());
            }
            usernameText.setText(vo.getName());
            // Runs after both branches, so for an expense the name and avatar show the
            // current-user values copied above.
            GlideUtil.loadRoundUserAvatar(this, "", vo.getPic(), usericonImg);
        }
    }

    /**
     * Builds one row per log entry. For status 2 the color of a row's connector line depends on
     * the entry that follows it. Nothing happens when Utils.isListEmpty reports the list empty,
     * and any rows already present stay in place.
     */
    private void createLayout(List<ProfitLogVO> profitLogList) {
        if (!Utils.isListEmpty(profitLogList)) {
            // Clears earlier rows so that binding again does not append a second copy of the
            // timeline.
            contentLayout.removeAllViews();
            for (int i = 0; i < profitLogList.size(); i++) {
                ProfitLogVO vo = profitLogList.get(i);
                ProfitLogVO nextVO = null;
                if ((i+1) < profitLogList.size()) {
                    nextVO = profitLogList.get(i+1);
                }
                View contentView = LayoutInflater.from(this).inflate(R.layout.qm_view_my_profit_detail_item, null, false);
                View lineView = contentView.findViewById(R.id.line_view);
                ImageView statusImg = (ImageView) contentView.findViewById(R.id.status_img);
                TextView titleText = (TextView) contentView.findViewById(R.id.title_text);
                TextView remarkText = (TextView) contentView.findViewById(R.id.remark_text);

                contentLayout.addView(contentView);
                // Hidden by default; only statuses 1 and 2 show a connector, so rows with status 3
                // or 4 end the line.
                lineView.setVisibility(View.GONE);
                // Green tick by default; only status 3 swaps in the gray icon.
                statusImg.setImageResource(R.mipmap.icon_yes_green);

                String stateStr = "";
                String remarkStr = "";
                switch (vo.getStatus()) {
                    case 1:
                        stateStr = "成功兑换";
                        remarkStr = "对方兑换你的优惠券码";
                        lineView.setVisibility(View.VISIBLE);
                        lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));
                        break;
                    case 2:
                        stateStr = "优惠券使用";
                        remarkStr = "对方使用你的优惠券码";
                        lineView.setVisibility(View.VISIBLE);
                        // 下一步已是分红到账时连线显示为绿色
                        if (nextVO != null && nextVO.getStatus() == 4) {
                            lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));
                        } else {
                            lineView.setBackgroundColor(getResources().getColor(R.color.v5_line_light_grey));
                        }
                        break;
                    case 3:
                        stateStr = "预期分红到账";
                        statusImg.setImageResource(R.mipmap.icon_yes_gray);
                        break;
                    case 4:
                        stateStr = "分红到账";
                        break;
                }
                // A status outside 1 to 4 matches no case, so its row gets only the date as title,
                // the green tick, no line and no remark.
                String sucDate = DateUtils.convertStr2Str(vo.getDate(),"MM-dd");

                titleText.setText(sucDate + " " + stateStr);
                if (!StringUtils.isEmpty(remarkStr)) {
                    remarkText.setText(remarkStr);
                } else {
                    // INVISIBLE rather than GONE keeps the row's height equal to that of rows that
                    // do have a remark.
                    remarkText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static void launchActivity(Context ctx, QMallProfitVO vo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo", vo);
        Utils.jumpUI(ctx, MyProfitDetailActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.usericon_img:
            case R.id.username_text:
                // Without a user id the tap does nothing.
                if (!StringUtils.isEmpty(vo.getUserId())) {
                    PersonalInfoActivity.launchActivity(this, vo.getUserId());
                }
                break;
        }
    }
}
