/*
 * Shows one recommended user in an Epoxy list, with avatar, nickname, description and a follow
 * button. Tapping opens the profile, and the button follows or unfollows. bind hands the model's
 * TarentoVO and from code to the holder, which fills the views and attaches click handlers. Follow
 * calls go through MineService; on success the holder rewrites the item's relation field and
 * redraws the button if it still shows that item.
 */
package com.callelia.fitness.business.search.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

/**
 * 推荐用户列表项
 */
public class RecommendUserItemModel extends EpoxyModelWithHolder<RecommendUserItemModel.ViewHolder> {
    /**
     * These are the values for from. Any other value, including the default 0, makes a follow
     * click skip the log line.
     */
    public static final int EVENT_FROM_FRIEND_CIRCLE = 0x01;
    public static final int EVENT_FROM_APP_SEARCH = 0x02;
    TarentoVO item;
    int from;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.bindData(item,from);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_tarento_gridview_item;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView tarentoAvadarImageview;
        TextView tarentoNameTextview;
        TextView tarentoDescTextview;
        TextView btnFollow;

        TarentoVO tarentoVO;
        /**
         * Each holder owns its own subscription manager and service object, created with the
         * holder and reused for every item it is bound to.
         */
        RxManager mRxManager = new RxManager();
        MineService mineService = new MineService();

        public void bindData(TarentoVO tarento, int from) {
            // A null item leaves the views, the listeners and tarentoVO as the previous bind set
            // them.
            if (tarento == null) {
                return;
            }
            tarentoVO = tarento;

            tarentoNameTextview.setText(tarentoVO.getNickname());
            tarentoDescTextview.setText(tarentoVO.getTarentoDesc());

            // Without a picture, a default avatar is chosen by sex. Only the exact string "女"
            // picks the girl image; any other value, including null, picks the boy image.
            if (StringUtils.isEmpty(tarentoVO.getPic())) {
                // 默认头像
                if ("女".equals(tarentoVO.getSex())) {
                    tarentoAvadarImageview.setImageResource(R.mipmap.girl_unsel);
                } else {
                    tarentoAvadarImageview.setImageResource(R.mipmap.boy_unsel);
                }
            } else {
                StImageUtils.loadDefault(getContext(), tarentoVO.getPic(), tarentoAvadarImageview);
            }

            Utils.setRxViewClicks(tarentoAvadarImageview, v ->
                    // 进入个人页
                    PersonalInfoActivity.launchActivity(getContext(), tarentoVO.getUserid())
            );
            // 更新关注状态
            if (isFocus()) {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_follow); // 关注中
            } else {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_unfollow);// 未关注
            }
            // 点击关注
            btnFollow.setOnClickListener(v -> {
                // This listener replaces the previous bind's listener. isFocus is read when the
                // click happens, so the action follows the relation as updated by the last
                // completed request.
                if (isFocus()) {    // 取关
                    focusOff(tarentoVO.getUserid());
                } else {    // 关注
                    if (from == EVENT_FROM_APP_SEARCH) {    // 事件统计，搜索-用户关注
                        LogUtils.d("事件统计发送成功", "搜索，用户关注");
                    } else if (from == EVENT_FROM_FRIEND_CIRCLE) {
                        LogUtils.d("事件统计发送成功", "朋友圈，用户关注");
                    }
                    focusOn(tarentoVO.getNickname(), tarentoVO.getUserid());
                }
            });
        }

        /**
         * 前提：当前关注状态合法
         *
         * @return true: 已关注
         */
        private boolean isFocus() {
            // Only relation values 0 and 1 count as not followed. Any other value, for example 2
            // or 3 as set by focusOn, counts as followed.
            int currentStatus = tarentoVO.getRelation();
            if (currentStatus != 1 && currentStatus != 0) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * 关注
         *
         * @param nickName 用户昵称
         * @param userId 用户id
         */
        private void focusOn(String nickName, String userId) {
            // The item is captured before the request, so the response updates the object that was
            // clicked even if the holder is rebound meanwhile.
            final TarentoVO target = tarentoVO;
            mRxManager.add(mineService.addFollow(nickName, userId).subscribe(new ResponseSubscriber<JsonObject>() {
                @Override
                protected void responseOnNext(JsonObject jsonObject) {
                    LogUtils.d("Lingyun", "关注成功！");
                    // Following moves 0 to 2 and every other value to 3. For example, 1 becomes 3,
                    // which focusOff turns back into 1.
                    if (target.getRelation() == 0) {
                        target.setRelation(2);
                    } else {
                        target.setRelation(3);
                    }
                    // The button is redrawn only while the holder still shows this item. After a
                    // rebind it belongs to another user, and that bind already set its state.
                    if (tarentoVO == target) {
                        refreshBtnStatus();
                    }
                }

                @Override
                protected void responseOnError(int errorCode, String msg) {
                    ToastUtils.showLong(msg);
                }
            }));
        }

        /**
         * 取关
         *
         * @param userId 用户id
         */
        private void focusOff(String userId) {
            final TarentoVO target = tarentoVO;
            mRxManager.add(mineService.removeFollow(userId).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String s) {
                    LogUtils.d("Lingyun", "取关成功！");
                    // Unfollowing moves 3 to 1 and every other value to 0, reversing focusOn: for
                    // example, 2 becomes 0.
                    if (target.getRelation() == 3) {
                        target.setRelation(1);
                    } else {
                        target.setRelation(0);
                    }
                    if (tarentoVO == target) {
                        refreshBtnStatus();
                    }
                }

                @Override
                protected void responseOnError(int errorCode, String msg) {
                    ToastUtils.showLong("Oops， 网络好像出现问题了");
                }
            }));
        }


        /**
         * 更新关注按钮状态
         */
        private void refreshBtnStatus() {
            LogUtils.d("lingyun", "relation = " + tarentoVO.getRelation());
            if (isFocus()) {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_follow); // 关注中
            } else {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_unfollow);// 未关注
            }
        }


    }
}
