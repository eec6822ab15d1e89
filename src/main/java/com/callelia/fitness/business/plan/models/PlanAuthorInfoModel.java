/*
 * Shows one author card in an Epoxy list (avatar, name, two text fields, a tag row and a follow
 * button), all filled from the bound author dto, and lets the user follow or unfollow that author.
 * bind copies the dto into the holder's views and keeps a reference to the follow button. Taps go
 * through onClick, which records an event and then opens the detail URL in a web view activity,
 * launches the personal info activity with the author id, or starts a follow request. The request
 * handlers change the dto's follow status in place and repaint the button through the kept
 * reference, which unbind clears.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.List;

/**
 * 瘦身->老师详细信息模块
 */

public class PlanAuthorInfoModel extends EpoxyModelWithHolder<PlanAuthorInfoModel.ViewHolder> implements View.OnClickListener{

    /**
     * Author data shown by this card; every view update and every follow request reads it, and the
     * follow handlers write its follow status back into it.
     */
    @EpoxyAttribute
    PlanAuthorInfoDto authorInfoDto;

    /**
     * Follow button of the currently bound holder, kept so the asynchronous follow handlers can
     * repaint it; while it is null, refreshFollowBtnStatus skips the repaint and the next bind
     * shows the updated status.
     */
    TextView textAddFollow;

    /**
     * Nickname of the current user, sent with each follow request.
     */
    String userName;

    @Override
    protected ViewHolder createNewHolder() {

        // Read when Epoxy creates a holder rather than on every bind, so the value is the one the
        // current user had at that moment.
        userName = ApplicationEx.getInstance().getDBService().getCurrentUser().getNickName();

        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_author_info;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);


        // With no dto, this bind changes none of the holder's views and sets no new click
        // listeners.
        if (authorInfoDto != null) {

            // Stored before refreshFollowBtnStatus runs, since that method does nothing while the
            // field is null.
            textAddFollow = holder.textAddFollow;
            
            refreshFollowBtnStatus();

            holder.imgAvatar.loadProfileImaage(authorInfoDto.getPic(), authorInfoDto.getSex(), authorInfoDto.getTarentoType());
            holder.textAuthorName.setText(authorInfoDto.getName());
            holder.textDeclaration.setText(authorInfoDto.getDesc());
            holder.textAuthorMessage.setText(authorInfoDto.getRecDesc());
            // All three clickable views share this model as listener; onClick tells them apart by
            // view id.
            holder.textViewDetail.setOnClickListener(this);
            holder.textAddFollow.setOnClickListener(this);
            holder.imgAvatar.setOnClickListener(this);

            // Holders are recycled, so without this clear the tags from an earlier bind would stay
            // in the row next to the new ones.
            holder.layoutPlanTag.removeAllViews();
            List<String> tags = authorInfoDto.getTags();
            // Each tag becomes one chip, added in list order.
            if (!Utils.isListEmpty(tags)) {
                for (String tag : tags) {
                    createHistoryKeyword(holder.getContext(), tag, holder.layoutPlanTag);
                }
            }

        }
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Dropped so a follow response that arrives after recycling cannot repaint a button now
        // showing another model; the dto status still changes and shows on the next bind.
        textAddFollow = null;
        super.unbind(holder);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three handled here fall through the switch with no effect.
        if (authorInfoDto != null) {
            switch (view.getId()) {
                // Records a custom event before opening the author's detail URL in the web view
                // activity.
                case R.id.text_view_detail: {
                    CustomEventUtil.onEvent(view.getContext(), "方案详情_方案简介6_0");
                    X5WebViewActivity.launchActivity(view.getContext(), authorInfoDto.getDetailUrl());
                    break;
                }
                case R.id.img_avatar: {

                    CustomEventUtil.onEvent(view.getContext(), "方案详情_查看作者6_0");
                    PersonalInfoActivity.launchActivity(view.getContext(), authorInfoDto.getId());
                    break;
                }
                case R.id.text_add_follow: {

                    clickFollowBtn();
                    break;
                }
            }
        }
    }

    // 0/1: not followed, 2/3: followed
    private void refreshFollowBtnStatus() {
        // Any status other than 0 to 3 leaves the button as it was; 0 and 1 get the same
        // primary-colored text on the red background, and 2 and 3 get the same gray look.
        if (textAddFollow != null) {
            switch (authorInfoDto.getFollowed()) {
                case 0: {
                    textAddFollow.setText("关注TA");
                    textAddFollow.setTextColor(textAddFollow.getResources().getColor(R.color.colorPrimary));
                    textAddFollow.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                    break;
                }
                case 1: {
                    textAddFollow.setText("关注TA");
                    textAddFollow.setTextColor(textAddFollow.getResources().getColor(R.color.colorPrimary));
                    textAddFollow.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                    break;
                }
                case 2: {
                    textAddFollow.setText("已关注");
                    textAddFollow.setTextColor(textAddFollow.getResources().getColor(R.color.text_annotation));
                    textAddFollow.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
                }
                case 3: {
                    textAddFollow.setText("已关注");
                    textAddFollow.setTextColor(textAddFollow.getResources().getColor(R.color.text_annotation));
                    textAddFollow.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
                }
            }
        }
    }

    private void clickFollowBtn() {
        // Without a connection only a toast is shown; no request is sent and the status is left
        // unchanged.
        if (!TDevice.hasInternet()) {
            ToastUtil.show("没有可用网络");
        } else {
            // 0 or 1 sends a follow request and 2 or 3 an unfollow request; any other value sends
            // nothing.
            switch (authorInfoDto.getFollowed()) {
                case 0: {
                    focusOn();
                    break;
                }
                case 1: {
                    focusOn();
                    break;
                }
                case 2: {
                    focusOff();
                    break;
                }
                case 3: {
                    focusOff();
                    break;
                }
            }
        }
    }

    /**
     * 加关注
     */
    private void focusOn() {
        // The result arrives in focusOnHandler, which updates the status only on success.
        ApplicationEx.getInstance().getServiceHelper().getMyService().addFollow(focusOnHandler, userName, authorInfoDto.getId());
    }

    /**
     * 移除关注
     */
    private void focusOff() {
        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(focusOffHandler, authorInfoDto.getId());
    }

    //关注请求执行回调
    private ValidationHttpResponseHandler focusOnHandler = new ValidationHttpResponseHandler() {

        // On failure the status and the button stay unchanged and the error message is shown as a
        // toast.
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
        }

        @Override
        public void onComplete(Result res) {
            super.onComplete(res);

            if (res.OK()) {
                // Success moves a not-followed code to its followed partner and keeps the pairing:
                // 0 becomes 2 and 1 becomes 3, so a later unfollow turns 3 back into 1. Any other
                // value is left as it is.
                switch (authorInfoDto.getFollowed()) {
                    case 0: {
                        authorInfoDto.setFollowed(2);
                        break;
                    }
                    case 1: {
                        authorInfoDto.setFollowed(3);
                        break;
                    }
                }
                // Repaints only while a holder is bound; otherwise the new status appears on the
                // next bind.
                refreshFollowBtnStatus();
            }
        }
    };

    //取消关注执行回调
    private ValidationHttpResponseHandler focusOffHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);

        }

        @Override
        public void onComplete(Result res) {
            super.onComplete(res);

            // Reverses the follow mapping: 2 becomes 0 and 3 becomes 1, and any other value is
            // left unchanged.
            if (res.OK()) {

                switch (authorInfoDto.getFollowed()) {
                    case 2: {
                        authorInfoDto.setFollowed(0);
                        break;
                    }
                    case 3: {
                        authorInfoDto.setFollowed(1);
                        break;
                    }
                }
                refreshFollowBtnStatus();
            }
        }
    };



    /**
     * Builds one tag chip and appends it to the flow layout. Sizes are given in dp and converted
     * to pixels; for example, on a 3x density screen the chip is 90px high with 45px of side
     * padding and 15px margins.
     */
    private void createHistoryKeyword(Context context, String keywords, FlowLayout flowLayout) {
        int height = SizeUtils.dp2px(30);
        int paddingH = SizeUtils.dp2px(15);
        int margin = SizeUtils.dp2px(5);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        // Only left and right margins are set, so neighbouring chips on a line sit 10dp apart and
        // the margins add no vertical gap.
        layoutParams.setMargins(margin, 0, margin, 0);

        TextView textView = new TextView(context);
        textView.setPadding(paddingH, 0, paddingH, 0);
        textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setText(keywords);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // One line, centered vertically inside the fixed 30dp height, so a long tag does not wrap
        // into a taller chip.
        textView.setLines(1);
        textView.setClickable(true);
        textView.setBackgroundColor(Color.parseColor("#FFEDF3"));

        flowLayout.addView(textView, layoutParams);

    }



    /**
     * Holder whose fields are marked for ButterKnife binding by view id; bind reads all seven of
     * them.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_avatar)
        ProfileImageView imgAvatar;
        @BindView(R.id.text_author_name)
        TextView textAuthorName;
        @BindView(R.id.text_declaration)
        TextView textDeclaration;
        @BindView(R.id.text_add_follow)
        TextView textAddFollow;
        @BindView(R.id.text_view_detail)
        TextView textViewDetail;
        @BindView(R.id.text_author_message)
        TextView textAuthorMessage;
        @BindView(R.id.layout_plan_tag)
        FlowLayout layoutPlanTag;
    }
}
