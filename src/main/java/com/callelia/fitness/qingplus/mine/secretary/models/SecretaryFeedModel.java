/*
 * Renders one card in the secretary feed list: the model hands its item to a view holder, which
 * fills a time line, a background picture, a type icon with its name and a title, and wires a
 * click on the card. The card's background area uses one shared height computed from the screen
 * width, so every card has the same proportions.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class SecretaryFeedModel extends EpoxyModelWithHolder<SecretaryFeedModel.SecretaryFeedHolder> {

    /**
     * The width minus 30dp, scaled by 26/69 with integer division. For example, a 1080px screen
     * where 30dp is 90px gives 990 * 26 / 69 = 373px. It is computed once when the class loads and
     * shared by every holder.
     */
    static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 26 / 69;

    /**
     * The data for this card. It is read on each bind and again when the card is clicked.
     */
    @EpoxyAttribute SecretaryFeedDto item;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_feed;
    }

    @Override
    protected SecretaryFeedHolder createNewHolder() {
        return new SecretaryFeedHolder();
    }

    @Override
    public void bind(SecretaryFeedHolder holder) {
        // Only forwards the item. All view work happens in the holder.
        holder.bind(item);
    }

    /**
     * Its fields are annotated for ButterKnife to fill from the matching view ids in
     * model_secretary_feed.
     */
    class SecretaryFeedHolder extends BaseEpoxyHolder {
        @BindView(R.id.secretary_feed_time_text)
        TextView secretary_feed_time_text;
        @BindView(R.id.secretary_feed_root_layout)
        LinearLayout secretary_feed_root_layout;
        @BindView(R.id.secretary_feed_bg_layout)
        RelativeLayout secretary_feed_bg_layout;
        @BindView(R.id.secretary_feed_bg_image)
        ImageView secretary_feed_bg_image;
        @BindView(R.id.secretary_feed_type_image)
        ImageView secretary_feed_type_image;
        @BindView(R.id.secretary_feed_type_text)
        TextView secretary_feed_type_text;
        @BindView(R.id.secretary_feed_title_text)
        TextView secretary_feed_title_text;
        @BindView(R.id.secretary_feed_read_text)
        TextView secretary_feed_read_text;


        public void bind(SecretaryFeedDto item) {
            // Sets the background area's height before the images are loaded into it, so every
            // card keeps the 69:26 shape.
            secretary_feed_bg_layout.getLayoutParams().height = height;

            // Parses the item's time with the same pattern it formats it back with, so the text
            // shown always follows that layout.
            secretary_feed_time_text.setText(TimeUtils.date2String(TimeUtils.string2Date(item.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            GlideUtil.loadDefault(getContext(), item.getPic(), secretary_feed_bg_image);
            GlideUtil.loadDefault(getContext(), item.getIconUrl(), secretary_feed_type_image);
            secretary_feed_type_text.setText(item.getIconName());
            secretary_feed_title_text.setText(item.getTitle());

            // type "0" opens a feed detail, type "2" opens a web page
            secretary_feed_root_layout.setOnClickListener(v -> {
                // The type is read when the click happens, from the item captured by this bind.
                // Any other type does nothing.
                String type = item.getType();
                if ("0".equals(type)) {
                    // Passes the item's value as the first argument and null for the other two.
                    FeedDetailActivity.launchActivity(getContext(), item.getValue(), null, null);
                } else if ("2".equals(type)) {
                    X5WebViewActivity.launchActivity(getContext(), item.getRedirectUri());
                }
            });
        }
    }
}
