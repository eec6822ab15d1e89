/*
 * Measures, as a WCAG contrast ratio of at least 4.5, words in three places against the colour
 * they stand on. The 开始变瘦 button is checked against its own ColorDrawable background, the feed
 * meal row's name and amount against the plain Activity window's background, and the feed post's
 * 添加 tile against its GradientDrawable fill. Each ground is read by casting the background, so a
 * ground that is not that drawable type fails with a ClassCastException, not a low ratio.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.focus.adapter.FeedMealItemListAdapter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Words the layouts colour read at 4.5:1 on their ground: 开始变瘦 on its button, a feed's meal rows, the feed post's 添加 tile. */
@RunWith(RobolectricTestRunner.class)
public class PlanAndFeedWordsTest {

    /**
     * Uses the view's current text colour, so a colour state list resolves for the view's present
     * state; ColorUtils gives a ratio from 1 for equal luminance to 21 for black on white.
     */
    private static double contrast(TextView word, int ground) {
        return ColorUtils.calculateContrast(word.getCurrentTextColor(), ground);
    }

    @Test
    public void theWordsReadOnTheirGround() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The window background stands for the ground of views that draw none of their own, as the
        // meal rows here.
        int page = ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor();

        // Inflated with no parent: only colours and backgrounds are read, so layout params are not
        // needed.
        TextView start = LayoutInflater.from(screen).inflate(R.layout.activity_generated_plan_detail, null).findViewById(R.id.tv_start_exercise);
        assertTrue("开始变瘦", contrast(start, ((ColorDrawable) start.getBackground()).getColor()) >= 4.5);

        // the feed's meal list inflates its rows as the app does, with the application's context
        View meal = new FeedMealItemListAdapter(Collections.singletonList(new MealItemDto("1碗", 120, "米饭", 1)))
                .getView(0, null, new FrameLayout(screen));
        assertTrue("meal name", contrast(meal.findViewById(R.id.name_textview), page) >= 4.5);
        assertTrue("meal amount", contrast(meal.findViewById(R.id.right_textview), page) >= 4.5);

        View tile = new AddFeedPhotoAdapter(screen, null).onCreateViewHolder(new FrameLayout(screen), 0).itemView;
        // The fill is a colour state list; its default colour is taken as the grey behind the
        // word.
        int grey = ((GradientDrawable) tile.findViewById(R.id.add_photo_item).getBackground()).getColor().getDefaultColor();
        // Finds the tile's view whose text is exactly 添加; a missing view makes contrast fail with
        // a NullPointerException.
        assertTrue("添加", contrast(OnScreen.text(tile, "添加"), grey) >= 4.5);
    }
}
