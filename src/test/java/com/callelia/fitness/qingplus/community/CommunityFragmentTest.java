package com.callelia.fitness.qingplus.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The home's community tab pages the recommendations, friend circle, videos and all feeds, each from the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(data = Shown.data("ws/fit/v4_3/feed/getfeed", "[{\"id\":\"f1\",\"content\":\"早上跑了十公里\","
                + "\"username\":\"小王\",\"userid\":\"20\",\"createtime\":\"2026-12-15 10:00:00\"},{\"id\":\"f2\",\"content\":\"晚上骑车\","
                + "\"username\":\"小王\",\"userid\":\"20\",\"createtime\":\"2026-12-15 09:00:00\","
                + "\"videoSource\":\"http://file.example/v/ride.mp4\",\"videoCover\":\"http://file.example/v/ride.png\"}]",
                "plan/v1/home/index2", "{\"thinList\":[{\"type\":6,\"title\":\"热门话题\",\"array\":[{\"id\":\"t1\",\"name\":\"夜跑打卡\"}]}]}",
                "ws/fit/v44/community/gettarentolist", "[{\"userid\":\"31\",\"nickname\":\"跑步的小林\",\"tarentoDesc\":\"坚持晨跑100天\"},"
                + "{\"userid\":\"32\",\"nickname\":\"瑜伽阿梅\",\"sex\":\"女\",\"tarentoDesc\":\"瑜伽教练\"}]"));
        new File(data, "v").mkdirs();
        Files.write(new File(data, "v/ride.mp4").toPath(), TrainingVideoPlayActivityTest.mp4(12));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCommunityTabPagesItsFeeds() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = c.get().findViewById(R.id.community_viewpager);
        PagerAdapter pages = pager.getAdapter();
        int n = pages.getCount();
        assertEquals("推荐", pages.getPageTitle(n - 4));
        assertEquals("朋友圈", pages.getPageTitle(n - 3));
        assertEquals("视频", pages.getPageTitle(n - 2));
        assertEquals("全部", pages.getPageTitle(n - 1));

        String shown = Shown.waitFor(c.get(), "夜跑打卡");
        assertTrue(shown, shown.contains("热门话题") && shown.contains("夜跑打卡"));

        pager.setCurrentItem(n - 1);
        shown = Shown.waitFor(c.get(), "早上跑了十公里");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("早上跑了十公里") && shown.contains("小王"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a phone measures it
    public void theFirstVisitTipUnderMessagesStaysOnTheScreen() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.main_tab_community).performClick();
        Shown.until(() -> tip(c.get()) != null);
        View content = tip(c.get()).getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) content.getRootView().getLayoutParams();
        View anchor = c.get().findViewById(R.id.community_message_button);
        int[] under = new int[2];
        anchor.getLocationOnScreen(under);
        int screen = c.get().getResources().getDisplayMetrics().widthPixels;
        c.pause().stop().destroy();
        assertTrue(at.x + "+" + content.getMeasuredWidth() + " on " + screen, at.x >= 0 && at.x + content.getMeasuredWidth() <= screen);
        assertTrue(at.y + " below " + under[1], at.y >= under[1] + anchor.getHeight());
    }

    /** Two recommended users side by side, and 发动态 whole at its picture's size. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFriendCircleShowsTwoRecommendedUsersSideBySide() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = c.get().findViewById(R.id.community_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 3);
        Shown.waitFor(c.get(), "跑步的小林");
        ViewGroup strip = (ViewGroup) c.get().findViewById(R.id.tarento_name_textview).getParent().getParent();
        int cards = strip.getChildCount();
        int secondEnd = cards > 1 ? strip.getChildAt(1).getRight() : -1;
        View page = strip;
        while (page.findViewById(R.id.feed_edit_img) == null) {
            page = (View) page.getParent();
        }
        float[] post = new float[9]; // 发动态 at its picture's own size, as 推荐 and 全部 show it: scaled, it read 4.32
        ((ImageView) page.findViewById(R.id.feed_edit_img)).getImageMatrix().getValues(post);
        c.pause().stop().destroy();
        assertTrue(cards + " cards, the second ending at " + secondEnd + " of " + strip.getWidth(),
                cards >= 2 && secondEnd <= strip.getWidth());
        assertTrue(post[Matrix.MSCALE_X] + " x " + post[Matrix.MSCALE_Y], post[Matrix.MSCALE_X] == 1 && post[Matrix.MSCALE_Y] == 1);
    }

    /** A video feed's row shows its loaded cover over the player: it took the placeholder's 48 px, cropped to that strip; and the video's length. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover decoded as a phone decodes it
    public void aVideoFeedsRowShowsItsCoverOverThePlayer() throws Exception {
        Bitmap cover = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        cover.eraseColor(0xFF1565C0);
        try (FileOutputStream out = new FileOutputStream(new File(data, "v/ride.png"))) {
            cover.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<MainActivity> c = allFeeds();
        View window = c.get().getWindow().getDecorView();
        View row = (View) OnScreen.shown(window, "晚上骑车").getParent().getParent();
        ImageView thumb = row.findViewById(R.id.thumbImage);
        TextView length = row.findViewById(R.id.community_video_duration);
        Shown.until(() -> thumb.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() > 48
                && length.getText().length() > 0);
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap(); // the loaded cover, not the 48 px placeholder
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        c.pause().stop().destroy();
        assertTrue(thumb.getHeight() + " px", thumb.getHeight() >= 400); // 200dp
        assertEquals(Integer.toHexString(middle), 0xFF1565C0, middle);
        assertEquals("00:12", length.getText().toString()); // the video's length, read through the server
    }

    /** 全屏 shows in the fullscreen player, not on the row, and turns the player to landscape, and a tap on its blank area opens no second one, and Back leaves it for the row: it stood on the row's cover, hidden while the video played. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fullscreenShowsInTheFullscreenPlayerAndTurnsItToLandscape() throws Exception {
        ActivityController<MainActivity> c = allFeeds();
        View window = c.get().getWindow().getDecorView();
        CommunityCoverVideo row = ((View) OnScreen.shown(window, "晚上骑车").getParent().getParent()).findViewById(R.id.video_item_player);
        OnScreen.tap(row.findViewById(R.id.community_video_duration)); // a tap on the video opens the fullscreen player
        Shown.until(() -> row.getCurrentPlayer() != row);
        boolean onRow = row.findViewById(R.id.custom_fullscreen).isShown(); // the tap showed the row's controls too
        GSYBaseVideoPlayer full = row.getCurrentPlayer();
        OnScreen.tap(full.findViewById(R.id.community_video_duration)); // a tap on its blank area opens no second fullscreen player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(full, row.getCurrentPlayer());
        OnScreen.tap(OnScreen.text(full, "播放"));
        Shown.until(full::isInPlayingState);
        View button = full.findViewById(R.id.custom_fullscreen);
        boolean onFull = button.isShown();
        OnScreen.tap(button);
        int orientation = c.get().getRequestedOrientation();
        c.get().onBackPressed(); // phone Back leaves the fullscreen player for the row, and keeps the home
        boolean left = row.getCurrentPlayer() == row && !c.get().isFinishing();
        c.pause().stop().destroy();
        assertTrue(left);
        assertFalse(onRow);
        assertTrue(onFull);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, orientation);
    }

    /** 全部 answered empty ends its loading and shows so; a tap on 社区 again then reloads it with the feeds posted since. */
    @Test
    public void allFeedsAnsweredEmptyReloadsOnTheNextRefresh() throws Exception {
        File feeds = new File(data, "ws/fit/v4_3/feed/getfeed.json");
        File away = new File(data, "getfeed.json.away");
        Files.move(feeds.toPath(), away.toPath()); // no feed yet: the server answers an empty list
        try {
            Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
            ViewPager pager = c.get().findViewById(R.id.community_viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            View window = c.get().getWindow().getDecorView();
            String empty = OnScreen.waitFor(window, "加载失败，请下拉刷新重试哦~");
            Files.move(away.toPath(), feeds.toPath());
            OnScreen.tap(c.get().findViewById(R.id.main_tab_community));
            String shown = OnScreen.waitFor(window, "早上跑了十公里");
            c.pause().stop().destroy();
            assertTrue(empty, empty.contains("加载失败，请下拉刷新重试哦~"));
            assertTrue(shown, shown.contains("早上跑了十公里"));
        } finally {
            if (away.exists()) Files.move(away.toPath(), feeds.toPath());
        }
    }

    /** The home on 社区's last page, 全部, once its video feed 晚上骑车 shows. */
    private static ActivityController<MainActivity> allFeeds() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = c.get().findViewById(R.id.community_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        OnScreen.waitFor(c.get().getWindow().getDecorView(), "晚上骑车");
        return c;
    }

    /** The showing first-visit tip under 消息, if any. */
    private static PopupWindow tip(MainActivity home) {
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() instanceof ViewGroup
                && ((ViewGroup) popup.getContentView()).getChildAt(0) instanceof TextView
                && "收到的点赞和评论在这里".equals(((TextView) ((ViewGroup) popup.getContentView()).getChildAt(0)).getText().toString())
                ? popup : null;
    }
}
