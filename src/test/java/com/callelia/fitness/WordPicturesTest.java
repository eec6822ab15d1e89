/*
 * Checks that words drawn in pictures, or laid over them, reach a contrast of at least 4.5. Each
 * picture is decoded at its own pixel size and its colours counted, the most frequent taken as the
 * ground. For a bare picture name the next most frequent colour is the word's ink; for an entry
 * with a layout and id, the ink is that view's text colour, inflated under AppTheme. Native
 * graphics mode makes decoded pixels real, so the counts come from the picture's actual content.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.ColorUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A word drawn in a picture, or a layout's word standing on a picture, reads at 4.5:1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordPicturesTest {
    /** A picture carrying its word; or picture@layout/id, a ground under that layout view's word, in its ink. */
    private static final String[] PICTURES = {
            "community_message", "all_feed_post", "friend_circle_post", "topic_detail_post", "handbook_download",
            "common_btn_locked", "common_btn_open", "property_ic_challenge", "common_guesslike_btn_unfollow", // mipmap
            "common_nav_icn_share", "btn_video_stop", "common_ic_morebig", // mipmap
            "bg_upload_training_data_normal@view_upload_training_data/text_upload_text",
            "bg_upload_training_data_success@view_upload_training_data/text_upload_text",
            "bg_upload_training_data_fail@view_upload_training_data/btn_delete",
            "player_tv_guide", "thin_challenge", "mall_cart", "send_feed", "plan_generate_custom", "mine_camp",
            "cshcenter_feedback", "setting_about_logo", "fatscale_history_remove_right",
            "btn_rect_bottom_corner_bg@alert_dialog_common_tips/confirm_btn",
            "space_white_state@model_thin_diet_record_list_item/diet_type_textview",
            "circle_gray_btn_bg@activity_pedometer_gps/finish_title_textView",
            "slim_plan_bg@layout_slim_plan_head_view/slim_plan_goal_weight_text",
            "my_slimplan_mt_img@layout_slim_plan_head_view/slim_plan_goal_weight_status_text",
            "my_slimplan_cz_img@layout_slim_plan_head_view/slim_plan_goal_weight_status_text",
    };

    @Test
    public void eachWordReadsOnItsPicture() {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        BitmapFactory.Options asDrawn = new BitmapFactory.Options();
        asDrawn.inScaled = false; // its own pixels, not a scaled blend of word and ground
        for (String entry : PICTURES) {
            // Splits on @ and /: "mall_cart" gives one part, "a@b/c" gives three, picture, layout
            // and view id.
            String[] parts = entry.split("[@/]");
            int id = res.getIdentifier(parts[0], "drawable", app.getPackageName());
            // A name not found as a drawable has identifier 0, so it is looked up as a mipmap
            // instead.
            Bitmap picture = BitmapFactory.decodeResource(res, id != 0 ? id : res.getIdentifier(parts[0], "mipmap", app.getPackageName()), asDrawn);
            Map<Integer, Integer> count = new HashMap<>();
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    // Alpha is forced opaque, so a half-transparent pixel counts as its own
                    // colour: 0x80FFFFFF is counted as 0xFFFFFFFF, and transparent black as opaque
                    // black.
                    count.merge(picture.getPixel(x, y) | 0xFF000000, 1, Integer::sum);
                }
            }
            // Ties go to whichever colour the HashMap iteration reaches first.
            int ground = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            // Removed so the next maximum is a different colour from the ground.
            count.remove(ground);
            int ink;
            if (parts.length == 1) { // the word's ink: the picture's next most frequent colour
                ink = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            } else {
                // The theme wrapper lets the layout's theme attributes resolve, so the text colour
                // is the one the app shows.
                TextView word = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(res.getIdentifier(parts[1], "layout", app.getPackageName()), null)
                        .findViewById(res.getIdentifier(parts[2], "id", app.getPackageName()));
                ink = word.getCurrentTextColor();
            }
            double ratio = ColorUtils.calculateContrast(ink, ground);
            // The message prints ink with its alpha and the ground without, along with the ratio
            // to two places.
            assertTrue(String.format("%s: #%08X on #%06X reads at %.2f", entry, ink, ground & 0xFFFFFF, ratio), ratio >= 4.5);
        }
    }
}
