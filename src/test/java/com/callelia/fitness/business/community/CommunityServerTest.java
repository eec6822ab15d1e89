/*
 * Runs community flows end to end against a stub HTTP server that is started once per class over a
 * data directory from Shown.data(). Accounts are registered by phone number, and feeds, praises,
 * comments and follows are made through the app's services. The results are then read back through
 * those services and through Robolectric-built screens. The acting user is app-wide state: each
 * register or signIn call makes that account the one later calls act as, so the order of those
 * calls in a test decides who did what. The helpers result, post and praise turn asynchronous
 * calls into blocking ones by polling with Shown.until until an answer arrives or the server's
 * kept request file names the feed.
 */
package com.callelia.fitness.business.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.messagecenter.MessageListActivity;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.MyChoosingCourseActivityTest;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AppConfig;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import stubserver.StubServer;

/**
 * The community as its users make it: what one user does to another's feed (a praise, a comment, a follow)
 * shows in that feed, in the other's message centre, fans and 朋友圈, read back through the app's services
 * and screens from what the server kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityServerTest {
    /**
     * Shared by every test in the class. It is started before the first test and stopped after the
     * last, so accounts and feeds made by one test are still held when the next one runs.
     */
    private static StubServer server;
    /**
     * The directory the stub server answers from. Tests also write into it: video files to post,
     * and replacement answers through MyChoosingCourseActivityTest.write. Requests the server kept
     * appear under its kept folder.
     */
    private static File data;
    /**
     * The app singleton whose signed-in account signIn switches. Its object cache is where the
     * unread message counts are read from.
     */
    private final ApplicationEx app = ApplicationEx.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data();
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theFeedDetailShowsAKeptCommentAndPraise() throws Exception {
        // The author posts, then the second account registers and so becomes the acting user,
        // which makes the praise and the comment come from 13800000062. The author signs back in
        // before the detail screen is opened.
        SyncDataDto author = register("13800000061");
        String feed = post("晚饭吃了一碗燕麦");
        register("13800000062");
        praise(feed);
        result(new CommunityService().postFeedComment(null, "燕麦很顶饱", feed, 0));
        signIn(author);

        Application context = RuntimeEnvironment.getApplication();
        // launchActivity only starts an intent. The activity is built from that started intent so
        // that it gets exactly the extras launchActivity put in.
        FeedDetailActivity.launchActivity(context, feed, "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(context).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "燕麦很顶饱");
        String praises = ((TextView) c.get().findViewById(R.id.feed_detail_item_praise_text)).getText().toString();
        // The controller is closed before the asserts, so a failing assert still leaves the
        // activity torn down.
        c.pause().stop().destroy();
        // The commenter shows by its phone number, which is the username a registered account
        // reads back with here.
        assertTrue(shown, shown.contains("晚饭吃了一碗燕麦") && shown.contains("13800000062"));
        assertEquals("1", praises);

        // a feed the server does not hold is answered as deleted, and its detail opens without it
        FeedDetailActivity.launchActivityFromMsgCenter(context, "404", "10001", "某人", "c1");
        // The controller variable is reused for the second screen. The wait on its title is the
        // whole check: the screen must come up even though the server holds no feed with id 404.
        c = Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(context).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "动态详情");
        c.pause().stop().destroy();
    }

    @Test
    public void theFriendCircleHoldsOnlyMineAndTheFollowedUsersFeeds() throws Exception {
        // Each feed is posted by the account registered just before it. 13800000065 stays signed
        // in, follows only 13800000063, and then reads its friend circle.
        SyncDataDto followed = register("13800000063");
        post("早上跳绳一千下");
        register("13800000064");
        post("今天休息");
        register("13800000065");
        post("午饭沙拉");
        // The first argument is the follower's phone number, which here is the signed-in
        // account's. The second is the followed account's user id.
        result(new MineService().addFollow("13800000065", followed.getUserid()));

        List<String> feeds = new ArrayList<>();
        for (NoteVO note : result(new CommunityService().GetFriendCircleData("", 1))) {
            feeds.add(note.getUsername() + ":" + note.getContent());
        }
        // 13800000064's feed is left out because it is not followed. The own feed comes first
        // because it was posted last, so the circle is newest first.
        assertEquals("[13800000065:午饭沙拉, 13800000063:早上跳绳一千下]", feeds.toString());
    }

    @Test
    public void aDietAndASportFeedAreReadBackWithTheirEntries() throws Exception {
        SyncDataDto author = register("13800000071");
        MealItemDto rice = new MealItemDto("150.0克", 174, "米饭", 2);
        // The expected "2:米饭:174" reads back the 2, the name and the 174 given to MealItemDto.
        result(new DietService().postDietRecord(new DietRecordDto(174, "", Arrays.asList(rice), 2, null, "午餐打卡", author.getUserid())));
        TraditionSportDto rope = new TraditionSportDto();
        rope.setName("跳绳");
        // The expected kcal of 120 is minutes times metsPerMinute: 30 × 4.
        rope.setMinutes(30);
        rope.setMetsPerMinute(4);
        result(new SportManageService().postSportRecord(Arrays.asList(rope), null, ""));

        // The sport record was posted after the diet record, so index 0 is the sport feed and
        // index 1 is the diet feed.
        List<NoteVO> notes = result(new CommunityService().GetFriendCircleData("", 1)); // newest first
        SportRecordItemDto sport = notes.get(0).getOtherSportList().get(0);
        MealItemDto food = notes.get(1).getMealItemList().get(0);
        assertEquals("跳绳:120 2:米饭:174", sport.getName() + ":" + sport.getKcal() + " " + food.getMealTime() + ":" + food.getName() + ":" + food.getKcal());
    }

    @Test
    public void whatOneUserDoesToAFeedReachesItsAuthorsMessageCentre() throws Exception {
        // The fan account performs the praise, the comment and the follow. Signing the author back
        // in afterwards makes the unread counts be fetched for the author.
        SyncDataDto author = register("13800000066");
        String feed = post("第一次跑完十公里");
        SyncDataDto fan = register("13800000067");
        praise(feed);
        result(new CommunityService().postFeedComment(null, "太厉害了", feed, 0));
        result(new MineService().addFollow("13800000067", author.getUserid()));
        signIn(author);

        String key = AppConfig.CONF_MESSAGE_NOREAD_COUNT + author.getUserid();
        // The counts are not returned here; they land in the app cache under the key. The test
        // therefore polls the cache instead of waiting on an answer.
        new MessageCenterService().getUnLoadMsgCount();
        Shown.until(() -> app.isReadDataCache(key));
        MessageCountVO counts = (MessageCountVO) app.readObject(key);
        // One praise, one comment and one follow were made, hence one of each.
        assertEquals("1 1 1", counts.getComment() + " " + counts.getLike() + " " + counts.getFollowMsg());

        // The screen is started from the app context, so the started intent is taken from
        // shadowOf(app).
        MessageListActivity.launchActivity(app, MessageListActivity.MessageType.COMMENT_MSG, "评论");
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "太厉害了");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("太厉害了") && shown.contains("13800000067"));

        // the list read is handed on once: the server counts no comment unread any more
        app.saveObject(new MessageCountVO(), key);
        new MessageCenterService().getUnLoadMsgCount();
        Shown.until(() -> ((MessageCountVO) app.readObject(key)).getLike() == 1);
        assertEquals(0, ((MessageCountVO) app.readObject(key)).getComment());
        signIn(fan);
    }

    @Test
    public void fansAndFollowsComeFromTheKeptFollows() throws Exception {
        // 13800000069 and then 13800000070 follow the star. The star then signs back in so that
        // the follow-back to 13800000070 is made by the star.
        SyncDataDto star = register("13800000068");
        register("13800000069");
        result(new MineService().addFollow("13800000069", star.getUserid()));
        SyncDataDto friend = register("13800000070");
        result(new MineService().addFollow("13800000070", star.getUserid()));
        signIn(star);
        result(new MineService().addFollow("13800000068", friend.getUserid()));

        List<String> fans = new ArrayList<>();
        for (DisplayUserVO user : result(new MineService().getFans(star.getUserid(), 1))) {
            fans.add(user.getNickname() + ":" + user.getRelation());
        }
        // Fans are listed newest follow first, so 13800000070, who followed later, comes before
        // 13800000069.
        assertEquals("[13800000070:3, 13800000069:1]", fans.toString()); // followed back: both ways; else a fan
        // The star follows only 13800000070, so the single followed user is read with the mutual
        // relation 3.
        DisplayUserVO followed = result(new MineService().getFollowedUsers(star.getUserid(), 1)).get(0);
        assertEquals("13800000070:3", followed.getNickname() + ":" + followed.getRelation());
    }

    @Test
    public void aRecommendedUserTheAskerFollowsReadsFollowed() throws Exception {
        SyncDataDto star = register("13800000072");
        register("13800000073");
        result(new MineService().addFollow("13800000073", star.getUserid()));
        // The written recommend answer says relation 0. The 2 expected below therefore comes from
        // the follow kept just before, made by 13800000073, who is still signed in.
        MyChoosingCourseActivityTest.write(data, "ws/fit/v44/community/gettarentolist", "[{\"userid\":\"" + star.getUserid()
                + "\",\"nickname\":\"跑步达人\",\"relation\":0}]");
        assertEquals(2, result(new IndexService().getRecommendTarentoList()).get(0).getRelation()); // 已关注
    }

    @Test
    public void aPlansAuthorTheAskerFollowedReadsFollowedWhenThePlanIsOpenedAgain() throws Exception {
        SyncDataDto coach = register("13800000074");
        register("13800000075");
        // Both the challenge answer and the diet answer carry the same author with followed 0.
        // Each must read 2 once 13800000075 has followed that author.
        String author = "\"author\":{\"id\":\"" + coach.getUserid() + "\",\"name\":\"瘦身教练\",\"followed\":0}";
        MyChoosingCourseActivityTest.write(data, "plan/v1/scheme/challengedetail", "[{\"id\":\"p9\",\"name\":\"七天瘦腿\"," + author + "}]");
        MyChoosingCourseActivityTest.write(data, "plan/v1/scheme/dietdetail", "{\"name\":\"低脂餐单\"," + author + "}");
        result(new MineService().addFollow("13800000075", coach.getUserid())); // 关注TA
        // The signed-in account's server id, which is 13800000075's after its registration.
        String me = app.getServerId();
        assertEquals("2 2", result(new ThinService().getSportPlanDetail(me, "p9")).getAuthor().getFollowed() + " "
                + result(new ThinService().getDietDetail(me, "d1")).getAuthor().getFollowed()); // 已关注
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as a phone, the video's frame makes the cover
    public void aPostedVideoAndItsCoverAreReadBackAsAddressesThatAnswerThem() throws Exception {
        register("13800000076");
        // The video is written inside the server's data directory and posted by its absolute path.
        // mp4(12) builds the test clip.
        File video = new File(data, "walk.mp4");
        byte[] mp4 = TrainingVideoPlayActivityTest.mp4(12);
        Files.write(video.toPath(), mp4);
        post("晚上快走", video.getAbsolutePath());

        NoteVO note = result(new CommunityService().GetFriendCircleData("", 1)).get(0);
        // The source address must answer the exact bytes written. The cover's content is not known
        // ahead, so only a non-empty answer is required.
        assertArrayEquals(note.getVideoSource(), mp4, fetched(note.getVideoSource()));
        assertTrue(note.getVideoCover(), fetched(note.getVideoCover()).length > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoPlayedToItsEndCountsInItsFeed() throws Exception {
        register("13800000077");
        File video = new File(data, "run.mp4");
        Files.write(video.toPath(), TrainingVideoPlayActivityTest.mp4(12));
        post("跑步视频", video.getAbsolutePath());

        NoteVO note = result(new CommunityService().GetFriendCircleData("", 1)).get(0);
        // The feed's videoMap and the play answer are both keyed by the lower-case MD5 of the
        // video address.
        String key = EncryptUtils.encryptMD5ToString(note.getVideoSource()).toLowerCase(); // as the feed's player keys its plays
        JsonObject played = result(new MineService().addVideoPlayTime(note.getId(), note.getVideoSource())); // as it ends
        // A single ended play must count 1 both in the direct answer and in the feed read again
        // afterwards.
        assertEquals("1 1", played.get(key) + " " + result(new CommunityService().GetFriendCircleData("", 1)).get(0).getVideoMap().get(key));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostedVideoFeedIsListedUnderVideosAndOnItsAuthorsPageAndATextFeedIsNot() throws Exception {
        SyncDataDto author = register("13800000078");
        File video = new File(data, "swim.mp4");
        Files.write(video.toPath(), TrainingVideoPlayActivityTest.mp4(12));
        post("游泳视频", video.getAbsolutePath());
        post("今天没练");
        // Registering another account makes the reads below come from a user other than the
        // author.
        register("13800000079"); // another user reads them

        List<String> all = new ArrayList<>();
        // Other tests in this class also post videos to the same server, so the all-videos list is
        // only checked for membership. The author's own page must hold exactly the one video feed.
        for (NoteVO note : result(new CommunityService().getAllVideoFeed(app.getServerId(), "", 1, System.currentTimeMillis()))) {
            all.add(note.getContent());
        }
        List<String> authors = new ArrayList<>();
        for (NoteVO note : result(new MineService().getFeedVideoByUserId(1, author.getUserid()))) {
            authors.add(note.getContent());
        }
        assertTrue(all.toString(), all.contains("游泳视频") && !all.contains("今天没练"));
        assertEquals("[游泳视频]", authors.toString());
    }

    private SyncDataDto register(String mobile) throws Exception {
        // Every account uses the password "pw". The returned account is kept so tests can sign
        // back in as it later.
        SyncDataDto account = result(new AuthService().mobileRegister(mobile, "pw", null)).getData();
        signIn(account);
        return account;
    }

    private void signIn(SyncDataDto account) {
        // Switches the acting user. Service calls made after this act as this account until
        // another register or signIn.
        new AuthService().syncAppData(account, account.getFitUserDataDto().getMobilephone(), app, AppConfig.getAppConfig(app));
    }

    /** Posts a feed as the signed-in user, as the feed editor does (with the video file named); its id. */
    private String post(String content, String... video) throws Exception {
        FeedSendVO feed = new FeedSendVO();
        feed.setContent(content);
        // Only the first varargs value is used. With none given, the feed is a text feed.
        feed.setVideoSource(video.length > 0 ? video[0] : null);
        feed.setIspublic("Y");
        feed.setFrom("feed");
        List<String> ids = new ArrayList<>();
        // addFeed answers through a callback rather than an Observable, so the id is collected
        // into a list and polled for.
        app.getServiceHelper().getCommunityService().addFeed(feed, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The new feed's id is read from the id field of the JSON in the result's data.
                ids.add(JSON.parseObject(result.getData()).getString("id"));
            }
        });
        Shown.until(() -> !ids.isEmpty());
        return ids.get(0);
    }

    /** Praises the feed as the feed list does (its answer goes to no one), until the server kept it. */
    private void praise(String feed) throws Exception {
        app.getServiceHelper().getCommunityService().addFeedPraise(feed);
        // addFeedPraise gives nothing to wait on, so the test waits on the server's kept praise
        // request, stored under its URL-encoded path. Earlier praises may already have created the
        // file, so existence alone is not enough: the file must name this feed.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv4_3%2Ffeed%2Fpraise.json");
        Shown.until(() -> kept.exists() && read(kept).contains(feed));
    }

    /** The bytes the server answers at the address. */
    private static byte[] fetched(String address) throws IOException {
        // The nanoTime suffix gives each fetch a new file, since Files.copy fails when the target
        // already exists.
        File copy = new File(data, "fetched-" + System.nanoTime());
        try (InputStream in = new URL(address).openStream()) {
            Files.copy(in, copy.toPath());
        }
        return Files.readAllBytes(copy.toPath());
    }

    private static String read(File file) {
        try {
            // The file is read as UTF-8 so that Chinese content and feed ids can be matched.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The checked IOException is wrapped because read is called inside the polling lambda,
            // which cannot throw it.
            throw new IllegalStateException(e);
        }
    }

    /** What the call hands its subscriber on the main thread, as a screen receives it. */
    private static <T> T result(Observable<T> call) throws Exception {
        List<T> answers = new ArrayList<>();
        // Only the first emitted value is returned. The list is polled because the value is
        // delivered asynchronously.
        call.subscribe(answers::add);
        Shown.until(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
