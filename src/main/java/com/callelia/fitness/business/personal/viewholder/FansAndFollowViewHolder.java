/*
 * Binds one user row in a fans or follow list: the avatar, the nickname with a sex icon, the city
 * and the signature, plus a follow button that is shown only when the holder was built with
 * isCurrentUser true. A tap on the row opens that user's profile page. A tap on the button goes
 * through focus, which picks focusOn or focusOff from the item's relation code. Each request's
 * subscription is added to mRxManager. On success the holder posts a refresh event, moves the
 * relation to its new code, and redraws the button only if it still shows the same item. On error
 * it shows the server message in a toast.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;

public class FansAndFollowViewHolder extends BaseRecyclerViewHolder<DisplayUserVO> {

    @BindView(R.id.user_icon_img)
    ProfileImageView userIconImg;
    @BindView(R.id.name_and_sex_text)
    TextView nameAndSexText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.declaration_text)
    TextView declarationText;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;

    /**
     * Holds the subscriptions of the follow and unfollow requests started from this row.
     */
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();

    public boolean isFans;

    /**
     * Fixed in the constructor. It decides in initData whether the follow button is styled and
     * shown or hidden.
     */
    boolean isCurrentUser;

    public FansAndFollowViewHolder(View itemView, boolean isCurrentUser) {
        super(itemView);
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public void initData() {

        userIconImg.loadProfileImaage(item.getLogourl(), item.getSex(), item.getTarentoType());
        nameAndSexText.setText(item.getNickname());
        // Only the end-side drawable is set, so the sex icon sits after the nickname.
        nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0, 0, getSexIconRes(item.getSex()), 0);
        cityText.setText(item.getCity());
        declarationText.setText(item.getDeclaration());

        // A GONE layout takes no space and receives no taps, so focus can only be reached from
        // rows where isCurrentUser is true.
        if (isCurrentUser) {
            refreshFollowBtnStatus();
        }else {
            followLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void setListener() {
        convertView.setOnClickListener(view -> {
            PersonalInfoActivity.launchActivity(getContext(), item.getId());
        });

        followLayout.setOnClickListener(view -> {
            focus();
        });


    }

    /***
     * 功能描述：获取性别图片
     *
     * @param gender: 性别
     * @return : 性别drawable id
     */
    private int getSexIconRes(String gender) {
        // The girl icon is the default. Only the exact string "男" selects the boy icon, so null,
        // empty or any other value shows the girl icon.
        int resId = R.mipmap.me_ic_girl;
        if (!StringUtils.isEmpty(gender) && "男".equals(gender)) {
            resId = R.mipmap.me_ic_boy;
        }

        return resId;
    }

    /**
     * Maps the relation code to the button's label, icon, text colour and background. Codes 0 and
     * 1 get the primary-coloured style with a red background, and codes 2 and 3 get the gray
     * style. Any other code leaves whatever styling the recycled view last had, though the layout
     * is still made visible.
     */
    private void refreshFollowBtnStatus() {
        followLayout.setVisibility(View.VISIBLE);
        switch (item.getRelation()) {
            case 0:
            case 1: {
                followText.setText("关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
            }
            break;
            case 2: {
                followText.setText("已关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
            }
            break;
            case 3: {
                followText.setText("互相关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
            }
            break;
        }
    }

    /***
     * 功能描述：关注
     */
    private void focus() {
        // Codes 0 and 1 send a follow request and codes 2 and 3 send an unfollow request. Any
        // other code does nothing.
        switch (item.getRelation()) {
            case 0:
            case 1:
                focusOn();
                break;
            case 2:
            case 3:
                focusOff();
                break;
        }
    }

    private void focusOn() {

        // The tapped item is captured because the holder can be rebound to another user before the
        // response arrives. The relation update then lands on the user that was tapped, and the
        // redraw at the check below happens only if the holder still shows that same object.
        final DisplayUserVO target = item;
        mRxManager.add(mineService.addFollow(item.getNickname(), item.getId()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {

                //通知个人信息fragment更新关注与粉丝数
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));

                // A successful follow turns 0 into 2 and 1 into 3. For example, following one of
                // your fans (1) makes the relation mutual (3). Any other code is left as it is.
                switch (target.getRelation()) {
                    case 0:
                        target.setRelation(2);
                        break;
                    case 1:
                        target.setRelation(3);
                        break;
                }
                if (item == target) {
                    refreshFollowBtnStatus();
                }
            }

            @Override
            protected void responseOnError(int error, String message) {
                // Concatenating with "" means a null message is shown as the text "null" instead
                // of being passed on as null.
                ToastUtil.show("" + message);
            }
        }));

    }

    private void focusOff() {

        // This is the same capture as in focusOn. The unfollow call sends only the user id, not
        // the nickname.
        final DisplayUserVO target = item;
        mRxManager.add(mineService.removeFollow(item.getId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {

                //通知个人信息fragment更新关注与粉丝数
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));

                // A successful unfollow turns 2 into 0 and 3 into 1, so a mutual follower goes
                // back to being a fan. Any other code is left as it is.
                switch (target.getRelation()) {
                    case 2:
                        target.setRelation(0);
                        break;
                    case 3:
                        target.setRelation(1);
                        break;
                }

                if (item == target) {
                    refreshFollowBtnStatus();
                }
            }

            @Override
            protected void responseOnError(int error, String message) {
                ToastUtil.show("" + message);
            }
        }));
    }
}
