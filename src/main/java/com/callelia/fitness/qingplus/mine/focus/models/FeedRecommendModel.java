/*
 * Shows one suggested user as an Epoxy row with avatar, nickname, tag and a follow button that
 * toggles following through a remote service. On bind, the model passes its context, user and
 * source code to the holder, which renders them and handles clicks. A follow-button click chooses
 * follow or unfollow from the user's relation code. The matching handler updates that code and
 * redraws the button when the reply succeeds. Tapping the row or the avatar opens the user's
 * profile.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel
    extends EpoxyModelWithHolder<FeedRecommendModel.FeedRecommendHolder> {

  /**
   * These are Epoxy attributes. modelFrom selects which analytics events are sent, and 1 and 3 are
   * the only values acted on.
   */
  @EpoxyAttribute
  Context context;

  @EpoxyAttribute
  SuggestUserVO item;

  @EpoxyAttribute
  int modelFrom;

  @Override
  protected FeedRecommendHolder createNewHolder() {
      return new FeedRecommendHolder();
  }

  @Override
  protected int getDefaultLayout() {
      return R.layout.model_feed_recommend;
  }

  @Override
  public void bind(FeedRecommendHolder holder) {
    holder.bind(context, item, modelFrom);
  }

  static class FeedRecommendHolder extends BaseEpoxyHolder implements View.OnClickListener {
    @BindView(R.id.item_layout)
    LinearLayout mItemLayout;
    @BindView(R.id.profile_img)
    ProfileImageView mProfileImageView;
    @BindView(R.id.nickname_text)
    TextView mNicknameTextview;
    @BindView(R.id.tarento_remark_text)
    TextView mTarentoRemarkTextview;
    @BindView(R.id.follow_text)
    Button mFollowTextview;

    Context context;
    SuggestUserVO item;
    int modelFrom;
    /**
     * The user a follow or unfollow request was sent for, kept apart from item. A reply that
     * arrives after the holder is rebound to another user still updates the right object.
     */
    SuggestUserVO focusOnItem;
    SuggestUserVO focusOffItem;


    /**
     * Fields are stored before drawing because the click and reply handlers read them later.
     */
    public void bind(Context context, SuggestUserVO item,  int modelFrom) {
      this.modelFrom = modelFrom;
      this.item = item;
      this.context = context;

      mProfileImageView.loadProfileImaage("" + item.getUserPic(), item.getSex(), item.getTarentoType());
      mNicknameTextview.setText(item.getNickname());
      mTarentoRemarkTextview.setText(item.getTag());
      refreshFollowBtnStatus();
    }

    @Override
    protected void setListener() {
      mItemLayout.setOnClickListener(this);
      mProfileImageView.setOnClickListener(this);
      mFollowTextview.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
          case R.id.follow_text:
            if (item != null) {
              // Relation 0 or 1 sends a follow request and 2 or 3 sends an unfollow; any other
              // value does nothing.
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
            break;
          case R.id.item_layout:
          case R.id.profile_img:
            // Only modelFrom 1 and 3 record an analytics event; the profile opens in every case.
            if(modelFrom == 1) {
              AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cb");
            } else if(modelFrom == 3) {
              AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493300");
            }
            PersonalInfoActivity.launchActivity(context, item.getUserid());
            break;
        }
    }

    private ValidationHttpResponseHandler focusOnHandler = new ValidationHttpResponseHandler() {

      @Override
      public void onFailure(int statusCode, String errorMessage, String responseString) {
          super.onFailure(statusCode, errorMessage, responseString);
          ToastUtil.show(errorMessage);
      }

      @Override
      public void onComplete(Result result) {
          super.onComplete(result);

          if (result.OK()) {
              // On success, 0 becomes 2 and 1 becomes 3, so each code keeps its pairing after
              // following. The button is redrawn only if the holder still shows the same object,
              // compared by identity.
              switch (focusOnItem.getRelation()) {
                  case 0:
                      focusOnItem.setRelation(2);
                      break;
                  case 1:
                      focusOnItem.setRelation(3);
                      break;
              }
              if (focusOnItem == item) {
                  refreshFollowBtnStatus();
              }
          }
      }
    };

    private ValidationHttpResponseHandler focusOffHandler = new ValidationHttpResponseHandler() {

      @Override
      public void onFailure(int statusCode, String errorMessage, String responseString) {
          super.onFailure(statusCode, errorMessage, responseString);
          ToastUtil.show(errorMessage);
      }

      @Override
      public void onComplete(Result result) {
          super.onComplete(result);

          if (result.OK()) {
              // The reverse mapping: 2 returns to 0 and 3 returns to 1.
              switch (focusOffItem.getRelation()) {
                  case 2:
                      focusOffItem.setRelation(0);
                      break;
                  case 3:
                      focusOffItem.setRelation(1);
                      break;
              }
              if (focusOffItem == item) {
                  refreshFollowBtnStatus();
              }
          }
      }
    };

    private void focusOn() {

      // A follow click first logs an event that depends on the source; unfollow logs nothing.
      if(modelFrom == 1) {
        CustomEventUtil.onEvent(getContext(), "明星关注6_03");
      } else if(modelFrom == 3) {
        CustomEventUtil.onEvent(getContext(), "想认识关注6_03");
      }

      if (item != null) {
          focusOnItem = item;
          ApplicationEx.getInstance().getServiceHelper().getMyService()
                  .addFollow(focusOnHandler, item.getNickname(), item.getUserid());
      }
    }

    private void focusOff() {
      if (item != null) {
          focusOffItem = item;
          ApplicationEx.getInstance().getServiceHelper().getMyService()
                  .removeFollow(focusOffHandler, item.getUserid());
      }
    }

    /**
     * Codes 0 and 1 draw the filled follow style, 2 the outlined followed label and 3 the outlined
     * mutual label. Any other code leaves the button as it was.
     */
    private void refreshFollowBtnStatus() {
      switch (item.getRelation()) {
        case 0:
        case 1:
          mFollowTextview.setText("关注TA");
          mFollowTextview.setTextColor(Color.parseColor("#ffffff"));
          mFollowTextview.setBackgroundResource(R.drawable.button_red_selector);
          break;
        case 2:
          mFollowTextview.setText("已关注");
          mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
          mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
          break;
        case 3:
          mFollowTextview.setText("互相关注");
          mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
          mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
          break;
      }
    }
  }
}
