/*
 * An Epoxy row for one feed item. bind passes the model's SecretaryFeedDto to the holder, which
 * sizes the banner, formats the time, loads the background and type images, and sets the texts.
 * The holder also installs a click handler that chooses a destination screen from the item's type.
 * The banner height is shared by all rows and computed from the screen width when the class is
 * first loaded.
 */
package com.callelia.fitness.business.secretary.models;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 信息流部分
 */
public class SecretaryFeedModel extends EpoxyModelWithHolder<SecretaryFeedModel.SecretaryFeedHolder> {

    /**
     * The banner keeps a 69:26 ratio against the screen width minus 30dp, using integer math. For
     * example, on a 1080px-wide screen where 30dp is 90px: 990 * 26 / 69 = 25740 / 69 = 373px. The
     * value is computed once, so later changes to the screen width are not reflected.
     */
    static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 26 / 69;

    /**
     * Must be non-null when the row is bound, because the holder dereferences it immediately.
     */
    SecretaryFeedDto item;

    @Override
    protected SecretaryFeedHolder createNewHolder() {
        return new SecretaryFeedHolder();
    }

    @Override
    public void bind(SecretaryFeedHolder holder) {
        holder.bind(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_feed;
    }

    class SecretaryFeedHolder extends BaseEpoxyHolder {

        RelativeLayout secretary_feed_bg_layout;
        ImageView secretary_feed_bg_image;
        ImageView secretary_feed_type_image;
        TextView secretary_feed_type_text;
        TextView secretary_feed_title_text;
        TextView secretary_feed_read_text;
        TextView secretary_feed_time_text;
        LinearLayout secretary_feed_root_layout;

        public void bind(SecretaryFeedDto dto) {
            // Writes the shared height into the existing layout params.
            secretary_feed_bg_layout.getLayoutParams().height = height;
            // The dto's time string is parsed and then reformatted using TimeUtils' default
            // pattern for both steps.
            secretary_feed_time_text.setText(TimeUtils.date2String(TimeUtils.string2Date(dto.getTime())));
            StImageUtils.loadDefault(getContext(), dto.getPic(), secretary_feed_bg_image);
            StImageUtils.loadDefault(getContext(), dto.getIconUrl(), secretary_feed_type_image);
            secretary_feed_type_text.setText(dto.getIconName());
            secretary_feed_title_text.setText(dto.getTitle());
            // Type "0" opens the feed detail screen with the dto's value, and type "2" opens the
            // redirect URI in a web view. Any other type, including null, ignores the click.
            secretary_feed_root_layout.setOnClickListener(v -> {
                String type = dto.getType();
                if ("0".equals(type)) {
                    // The two trailing arguments are passed as null.
                    FeedDetailActivity.launchActivity(getContext(), dto.getValue(), null, null);
                } else if ("2".equals(type)) {
                    WebViewActivity.launchActivity(getContext(), dto.getRedirectUri());
                }
            });
        }
    }


}
