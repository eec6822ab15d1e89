/*
 * Binds one theme card: its picture, name and subscribe icon. Tapping the card opens the theme's
 * feed screen; tapping the icon flips the item's subscribe flag and spins the icon, swapping its
 * image partway. When the spin ends, the item is posted on the event bus under "THEME_SUBSCRIBE"
 * and a hint fades in, waits and fades out. Animations and their listeners are built once per
 * holder and reused for each bound item.
 */
package com.callelia.fitness.ui.community.theme.viewholder;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.ui.community.theme.ThemeFeedActivity;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.view.animation.Rotate3dAnimation;

/**
 * 主题管理ViewHolder
 *
 */
public class AllThemeViewHolder extends BaseRecyclerViewHolder<AllThemeVO> implements View.OnClickListener {


    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.subscribe_img)
    ImageView subscribeImg;
    @BindView(R.id.hint_text)
    TextView hintText;
    /**
     * Text shown in the hint once the spin finishes; set in subscribe.
     */
    String hint = "";
    /**
     * Only used for the delayed hide of the hint, so clearing all its messages cancels just that.
     */
    private Handler handler = new Handler();
    private Animation showAnimation;
    private Animation outAnimation;
    private Rotate3dAnimation rotate3dAnimation;
    /**
     * True from the start of a spin until its end callback handles it; cleared on rebind so an
     * interrupted spin neither posts nor shows a hint.
     */
    private boolean rotating;

    public AllThemeViewHolder(View view) {
        super(view);
        subscribeImg.setOnClickListener(this);
        convertView.setOnClickListener(v -> ThemeFeedActivity.launchActivity(v.getContext(), item));
    }

    @Override
    public void initData() {
        if (item != null) {
            // A recycled holder must stop animations left from its previous item; rotating is
            // cleared first so any end callback reached while clearing does nothing.
            rotating = false;
            cancleAnimation();
            GlideUtil.loadBanners(getContext(), item.getPic(),viewImg);
            nameText.setText(item.getName());
            // A flag of 0 shows the unsubscribe icon, any other value the subscribe icon.
            subscribeImg.setBackgroundResource(item.getIsSubscribe() == 0 ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_img:
                subscribe();
                break;
        }
    }

    private void cancleAnimation() {
        subscribeImg.clearAnimation();
        hintText.clearAnimation();
        handler.removeCallbacksAndMessages(null);
        hintText.setVisibility(View.GONE);
    }

    private void subscribe() {
        cancleAnimation();
        // The flag is flipped before the spin starts, and the new value is what the icon swap and
        // the posted item carry; the event is logged only on the branch that sets it to 0.
        if (item.getIsSubscribe() == 0) {
            hint = "已取消订阅";
            item.setIsSubscribe(1);
        } else {
            hint = "订阅成功";
            item.setIsSubscribe(0);
            CustomEventUtil.onEvent(convertView.getContext(), "全部推荐_订阅主题5_3");
        }
        startRotateAnimation();
    }

    private void startRotateAnimation() {
        if (rotate3dAnimation == null) {
            rotate3dAnimation = Rotate3dAnimation.getRoatationAnimation(subscribeImg);
            rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Ignores end callbacks from spins cancelled by a rebind.
                    if (!rotating) {
                        return;
                    }
                    rotating = false;
                    RxBus.getDefault().post(item,"THEME_SUBSCRIBE");
                    hintText.setText(hint);
                    startAnimation(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        rotating = true;
        subscribeImg.startAnimation(rotate3dAnimation);
        // Delayed 400 ms so the image changes partway through the spin rather than before it.
        subscribeImg.postDelayed(() -> subscribeImg.setBackgroundResource(item.getIsSubscribe() == 0 ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe),
                400L);
    }

    private Runnable hideHintViewRunnable = () -> startAnimation(false);

    private void startAnimation(boolean isShow) {
        if (isShow) {
            if (showAnimation == null) {
                showAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.alert_dialog_modal_in);
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        hintText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The hint stays up 1500 ms after fading in, then hideHintViewRunnable
                        // starts the fade-out.
                        handler.postDelayed(hideHintViewRunnable, 1500);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            hintText.startAnimation(showAnimation);
        } else {
            if (outAnimation == null) {
                outAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.alert_dialog_modal_out);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hidden only after the fade-out ends so the text stays visible while it
                        // animates.
                        hintText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            hintText.startAnimation(outAnimation);
        }
    }


}
