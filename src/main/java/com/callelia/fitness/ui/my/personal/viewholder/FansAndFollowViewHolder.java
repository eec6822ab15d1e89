/*
 * Binds one user entry of a followers or following list: avatar, nickname with a gender icon, city
 * and declaration. The follow button appears only when the constructor flag is true, and its look
 * follows the item's relation code, 0 to 3. Tapping the row opens that user's personal page.
 * Tapping the button sends a follow or unfollow request chosen by the relation. On success the
 * holder moves the relation code, posts an observer update and redraws the button.
 */
package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.my.personal.vo.DisplayUserVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;

public class FansAndFollowViewHolder extends BaseRecyclerViewHolder<DisplayUserVO> {

    @BindView(R.id.user_icon_img)
    ProfileImageView userIconImg;
    @BindView(R.id.name_and_sex_text)
    TextView        nameAndSexText;
    @BindView(R.id.city_text)
    TextView        cityText;
    @BindView(R.id.declaration_text)
    TextView        declarationText;
    @BindView(R.id.follow_text)
    TextView        followText;
    @BindView(R.id.follow_layout)
    LinearLayout    followLayout;

    public boolean isFans;

    /**
     * When false, initData hides the follow button and never redraws it.
     */
    boolean       isCurrentUser;

    public FansAndFollowViewHolder(View convertView, boolean isCurrentUser) {
        super(convertView);
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public void initData() {
        userIconImg.loadProfileImaage(item.getLogourl(), item.getSex(), item.getTarentoType());
        nameAndSexText.setText(item.getNickname());
        // Places the gender icon at the right end of the nickname.
        nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0,0, getSexIconRes(item.getSex()), 0);
        cityText.setText(item.getCity());
        declarationText.setText(item.getDeclaration());
        if (isCurrentUser) {
            refreshFollowBtnStatus();
        } else {
            followLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        // These lambdas read item when clicked, not when set, so they act on whichever user is
        // bound at that moment.
        convertView.setOnClickListener(view -> {
            PersonalInfoActivity.launchActivity(getContext(),item.getId());
        });
        followLayout.setOnClickListener(view -> {
            focus();
        });
    }

    private int getSexIconRes(String sex){
        // Only the exact value "男" gives the boy icon; null, empty or any other value keeps the
        // girl icon.
        int res = R.mipmap.me_ic_girl;
        if(!StringUtils.isEmpty(sex)&& "男".equals(sex)){
            res = R.mipmap.me_ic_boy;
        }
        return res;
    }
    private void refreshFollowBtnStatus() {
        followLayout.setVisibility(View.VISIBLE);
        // Codes 0 and 1 show the red follow button, 2 shows followed and 3 shows mutual. Any other
        // value makes the button visible but leaves its text and colours from the previous
        // binding.
        switch (item.getRelation()) {
            case 0:
            case 1:
                followText.setText("关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;

            case 2:
                // 尚未被他人关注
                followText.setText("已关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;


            case 3:
                // 被他人关注过
                followText.setText("互相关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
        }
    }

    private void focus() {
        // Uses the same grouping as the button: 0 or 1 follows, 2 or 3 unfollows, and any other
        // code does nothing.
        switch (item.getRelation()) {
            case 0:
            case 1:
                // 尚未关注他
                focusOn();
                break;

            case 2:
            case 3:
                // 取消关注
                focusOff();

                break;
        }
    }

    /**
     * 关注他
     */
    private void focusOn() {
        // Captures the item now because the holder may be rebound to another user before the
        // response arrives.
        final DisplayUserVO target = item;
        ApplicationEx.getInstance().getServiceHelper().getMyService()
                .addFollow(new ValidationHttpResponseHandler() {
                    @Override
                    public void onFailure(int responseCode, String message, String response) {
                        super.onFailure(responseCode, message, response);
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null.
                        ToastUtil.show(""+message);
                    }

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {

                            // 关注成功了
                            // 更新当前用户关注状态
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                            // Example: 0 becomes 2 and 1 becomes 3 (mutual); a code that is
                            // already 2 or 3 stays unchanged.
                            switch (target.getRelation()) {

                                case 0:
                                    target.setRelation(2);
                                    break;

                                case 1:
                                    // 他也关注过我
                                    target.setRelation(3);
                                    break;
                            }

                            // The captured target is always updated, but the button is redrawn
                            // only if this holder still shows that same object.
                            if (target == item) {
                                refreshFollowBtnStatus();
                            }
                        }
                    }
                }, item.getNickname(), item.getId());

    }

    /**
     * 取消关注
     */
    private void focusOff() {
        final DisplayUserVO target = item;
        // Unlike addFollow, this request carries only the user id.
        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int responseCode, String message, String response) {
                super.onFailure(responseCode, message, response);
                ToastUtil.show(""+message);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // 取消关注成功
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                    // Reverses focusOn: 2 drops to 0 and 3 drops to 1, so a mutual follow becomes
                    // a one-way follow by the other user. Other codes stay as they are.
                    switch (target.getRelation()) {

                        case 2:
                            target.setRelation(0);
                            break;

                        case 3:
                            // 他也关注过我
                            target.setRelation(1);
                            break;
                    }

                    // Uses the same identity check as focusOn, so a recycled holder now showing
                    // another user keeps its own button.
                    if (target == item) {
                        refreshFollowBtnStatus();
                    }
                }
            }
        }, item.getId());
    }

}
