/*
 * Drives follows, comments, replies, auto-replies, partner invitations, favorites and feed
 * deletions end to end: each test registers fresh accounts by phone number, switches the signed-in
 * user with signIn, performs writes through the service classes and reads the results back through
 * services or screens. The stub server is given only a label list and a partner apply list;
 * everything else each test reads is what its own earlier calls stored, so the order of register,
 * signIn and each write matters. Helpers turn the asynchronous callbacks into values: post,
 * favorited and the auto-reply tests poll until a handler has added a result, untilAnswered polls
 * the HTTP client's pending requests, and followButton and letters open a screen, read it and tear
 * it down.
 */
package com.callelia.fitness.business.community;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.messagecenter.MessageListActivity;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AppConfig;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Follows, comments, replies and private letters as the community's screens read them back from what the server kept. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRepliesTest {
    /**
     * Shared by every test; it holds only the two answers given in startServer.
     */
    private static StubServer server;
    /**
     * The application singleton; screens are launched from it, and its shadow records the next
     * started activity and the latest popup.
     */
    private final ApplicationEx app = ApplicationEx.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        // The label list gives topic t1 its name, which the topic test posts with; the apply
        // list's groupUrl is the link the invitation test expects.
        server = StubServer.start(Shown.data("ws/fit/v53/square/labelselectlist",
                "[{\"id\":\"k1\",\"name\":\"运动\",\"childList\":[{\"id\":\"t1\",\"name\":\"夜跑打卡\"}]}]",
                "ws/fit/newforum/partner/panerapplylist", "{\"groupUrl\":\"https://m.app.example/partner/group\"}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAuthorPageShowsWhoFollowsWhom() throws Exception {
        // register also signs the new account in, so after these two lines the reader is the
        // signed-in user.
        SyncDataDto author = register("13800000081");
        SyncDataDto reader = register("13800000082");
        // The reader, signed in, follows the author, passing the reader's own phone.
        answer(new MineService().addFollow("13800000082", author.getUserid()));
        // The follow label comes first, then each count followed by its word: the author has no
        // feeds, follows no one and has 1 fan.
        assertEquals("已关注 0动态0关注1粉丝", followButton(author, "已关注"));

        // Switching to the author lets them follow back, so the reader's page then reads as
        // mutual.
        signIn(author);
        answer(new MineService().addFollow("13800000081", reader.getUserid()));
        assertEquals("互相关注 0动态1关注1粉丝", followButton(reader, "互相关注"));
    }

    @Test
    public void aFanTheUserFollowsReadsMutualInTheFansMessages() throws Exception {
        SyncDataDto star = register("13800000111");
        SyncDataDto fan = register("13800000112");
        // The sign-ins alternate so each user follows the other, and the star is signed in last so
        // the fans list is the star's.
        signIn(star);
        answer(new MineService().addFollow("13800000111", fan.getUserid()));
        signIn(fan);
        answer(new MineService().addFollow("13800000112", star.getUserid()));
        signIn(star);
        MessageListActivity.launchActivity(app, MessageListActivity.MessageType.FANS_MSG, "粉丝");
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // onRefresh is called directly to load the list.
        c.get().onRefresh();
        String shown = Shown.waitFor(c.get(), "13800000112");
        c.pause().stop().destroy();
        // The fan must read as mutual and must not offer the follow button.
        assertTrue(shown, shown.contains("互相关注") && !shown.contains("加关注"));
    }

    @Test
    public void aReplyToACommentJustSentStandsUnderIt() throws Exception {
        SyncDataDto author = register("13800000083");
        // Posted by the author, who is still signed in after register.
        String feed = post("周末爬山");
        // Registering the second user signs them in, so the comment below is theirs.
        register("13800000084");
        // The comment answer's noteitemid is the new comment's id.
        String comment = answer(new CommunityService().postFeedComment(null, "带上我", feed, 0)).get("noteitemid").getAsString();
        signIn(author);
        // The author replies to that comment on the same feed.
        answer(new CommunityService().postCommentComment("", feed, comment, "好呀", 0));

        // The feed's read lists its comments with their replies nested under them; the first
        // comment is the one posted above.
        CommentVO kept = answer(new CommunityService().getNoteAndCommentById(feed)).getItems().get(0);
        assertEquals(comment, kept.getId());
        assertEquals("好呀", kept.getCommentList().get(0).getContent());
    }

    /** A comment shows in the friend circle as typed, after its sender's name: its "<" hid the words after it. */
    @Test
    public void aCommentShowsInTheFriendCircleAsTyped() throws Exception {
        SyncDataDto author = register("13800000113");
        String feed = post("今天跑了十公里");
        register("13800000114");
        // The comment text holds <, & and >, which must come back unchanged.
        answer(new CommunityService().postFeedComment(null, "配速<5分 & 心率>150", feed, 0));
        signIn(author);
        // KEY_TAB_POS 2 names the tab the main screen opens on.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 2)).setup();
        ViewPager pager = c.get().findViewById(R.id.community_viewpager);
        // Counted from the adapter's end, so this is the third page from the last whatever number
        // of pages come before it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 3); // 朋友圈
        String shown = Shown.waitFor(c.get(), "今天跑了十公里");
        c.pause().stop().destroy();
        // The author sees the commenter's phone as the name, then a full-width colon, then the
        // comment as typed.
        assertTrue(shown, shown.contains("13800000114：配速<5分 & 心率>150"));
    }

    @Test
    public void laterCommentPagesHoldOnlyTheOlderComments() throws Exception {
        register("13800000085");
        String feed = post("第一次游泳");
        register("13800000086");
        CommunityService community = new CommunityService();
        String older = answer(community.postFeedComment(null, "加油", feed, 0)).get("noteitemid").getAsString();
        // Both comments come from the same user, the older one first.
        String newer = answer(community.postFeedComment(null, "真棒", feed, 0)).get("noteitemid").getAsString();

        // With the newer comment's id as the anchor, the read holds only the comment older than
        // it.
        List<CommentVO> after = answer(community.getCommentsByNoteId(feed, newer, 1, 1));
        assertEquals("[" + older + "]", ids(after));
        // With no anchor and 0 as the last argument, both come back newest first; with 1 the list
        // is empty.
        assertEquals("[" + newer + ", " + older + "]", ids(answer(community.getCommentsByNoteId(feed, "", 1, 0))));
        assertEquals("[]", ids(answer(community.getCommentsByNoteId(feed, "", 1, 1))));
    }

    @Test
    public void deletingACommentLeavesTheFeedAndOthersComments() throws Exception {
        SyncDataDto author = register("13800000087");
        String feed = post("晒晒早餐");
        SyncDataDto guest = register("13800000088");
        String comment = answer(new CommunityService().postFeedComment(null, "看起来好吃", feed, 0)).get("noteitemid").getAsString();

        signIn(author);
        // The feed's author deleting the guest's comment leaves it listed; the guest's own delete
        // below removes it.
        answer(new CommunityService().deleteComment(comment, feed, 0));
        assertEquals("[" + comment + "]", ids(answer(new CommunityService().getNoteAndCommentById(feed)).getItems()));

        signIn(guest);
        answer(new CommunityService().deleteComment(comment, feed, 0));
        assertEquals("[]", ids(answer(new CommunityService().getNoteAndCommentById(feed)).getItems()));
    }

    @Test
    public void aLetterShowsTheOtherUsersAutoReplyOnlyWhenOneIsSet() throws Exception {
        SyncDataDto busy = register("13800000089");
        // Filled by the callback, which runs later; the test polls it before going on.
        List<Result> saved = new ArrayList<>();
        app.getServiceHelper().getMyService().saveAutoReply(app, new JSONObject().put("userid", busy.getUserid())
                .put("current", "Y").put("content", "在健身，稍后回复"), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                saved.add(result);
            }
        });
        Shown.until(() -> !saved.isEmpty());
        SyncDataDto quiet = register("13800000090");
        // The last account registered is the one signed in, so letters opens the talk screens to
        // busy and quiet as this third user.
        register("13800000091");

        // Only busy saved an auto-reply, so only busy's screen shows a message on opening.
        assertEquals("[在健身，稍后回复]", letters(busy));
        assertEquals("[]", letters(quiet));
        // on the screen, the other user's row is marked as an auto-reply and offers no resend
        TalkActivity.launchActivityNewTaskUI(app, busy.getUserid(), busy.getNickname(), "", "女");
        // visible() attaches the window so positions on screen can be measured for letterAt.
        ActivityController<TalkActivity> talk = Robolectric.buildActivity(TalkActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        String shown = OnScreen.waitFor(talk.get().getWindow().getDecorView(), "自动回复");
        assertTrue(shown, shown.contains("在健身，稍后回复") && shown.contains("自动回复") && !shown.contains("重新发送"));
        // a letter sent shows on the other side from the one received
        ((TextView) talk.get().findViewById(R.id.activity_char_input_ed)).setText("好的");
        OnScreen.tap(talk.get().findViewById(R.id.activity_char_send_btn));
        OnScreen.waitFor(talk.get().getWindow().getDecorView(), "好的");
        // The sent letter must begin further right than the received auto-reply; letterAt compares
        // their left edges.
        assertTrue(letterAt(talk.get(), "好的") > letterAt(talk.get(), "在健身，稍后回复"));
    }

    @Test
    public void theGreetingSettingReadsBackTheGreetingSaved() throws Exception {
        SyncDataDto greeter = register("13800000099");
        List<Result> got = new ArrayList<>();
        // One handler serves both calls, so the save's result lands at index 0 and the list's at
        // index 1.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                got.add(result);
            }
        };
        app.getServiceHelper().getMyService().saveAutoReply(app, new JSONObject().put("userid", greeter.getUserid())
                .put("current", "Y").put("content", "你也在跑步吗"), handler);
        // The list is read only after the save has answered, so it sees the saved greeting.
        Shown.until(() -> got.size() == 1);
        app.getServiceHelper().getMyService().getAutoReplyList(new RequestParams("userid", greeter.getUserid()), handler);
        Shown.until(() -> got.size() == 2);
        AutoReplyListDTO replies = AutoReplyListDTO.parseData(got.get(1).getData());
        // Expected: current use Y, then the first reply's type 1 and its content.
        assertEquals("Y 1 你也在跑步吗", replies.getCurrentUse() + " " + replies.getReplyList().get(0).getType() + " "
                + replies.getReplyList().get(0).getContent());
    }

    /** Where on the screen the letter with that text begins, from the left. */
    private static int letterAt(TalkActivity talk, String text) {
        // Only rows attached to the list are searched, so the letter must be among those laid out
        // on screen.
        ListView list = talk.findViewById(R.id.activity_char_room_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView letter = list.getChildAt(i).findViewById(R.id.chat_sender_content);
            if (text.contentEquals(letter.getText())) {
                int[] at = new int[2];
                letter.getLocationOnScreen(at);
                return at[0];
            }
        }
        // Fails the test when no shown row holds the text.
        throw new AssertionError("no letter " + text);
    }

    @Test
    public void aPartnerInvitationIsTheInvitedUsersApplyUntilIgnored() throws Exception {
        SyncDataDto invited = register("13800000092");
        SyncDataDto inviter = register("13800000093");
        UserModel profile = app.getCurrentUser();
        // Height 170 and weight 65 give 65 / 1.70² ≈ 22.5, the BMI behind the standard size read
        // below.
        profile.setHeight(170);
        profile.setCurrentWeight(65);
        answer(new MineService().updateUserInfo(profile));
        // The inviter, still signed in after register, invites the other user.
        answer(new MineService().invitePartner(invited.getUserid()));
        signIn(invited);

        InvitationListVO applies = answer(new MineService().getPartnerApplyList(1, invited.getUserid()));
        assertEquals(1, applies.getCount());
        assertEquals(inviter.getUserid(), applies.getPartnerApplList().get(0).getUserid());
        assertEquals("标准", applies.getPartnerApplList().get(0).getSize()); // BMI 22.5
        assertEquals("https://m.app.example/partner/group", applies.getGroupUrl()); // 微信群找伙伴's link, from the data file
        // Ignoring the apply by the inviter's id empties the invited user's list.
        answer(new MineService().removePartnerApply("", inviter.getUserid()));
        assertEquals(0, answer(new MineService().getPartnerApplyList(1, invited.getUserid())).getCount());
    }

    @Test
    public void anAcceptedApplyMakesThePairThatMyPartnerReadsAndCommentsOn() throws Exception {
        SyncDataDto invited = register("13800000096");
        SyncDataDto inviter = register("13800000097");
        answer(new MineService().invitePartner(invited.getUserid()));
        signIn(invited);
        // The invited user accepts the inviter's apply.
        answer(new MineService().confirmPartner(inviter.getUserid(), "agree_partner"));

        // An accepted apply no longer stands in the apply list.
        assertEquals(0, answer(new MineService().getPartnerApplyList(1, invited.getUserid())).getCount());
        PartnerHeroDetailVO pair = answer(new MineService().getPartnerHeroDetailById(inviter.getUserid())); // as 我和拍档 asks
        // The inviter is side A and the invited user side B; B's week calories hold one value per
        // day, 7 in all.
        assertEquals(inviter.getUserid(), pair.getPartnerDetailsA().getUserid());
        assertEquals(invited.getUserid(), pair.getPartnerDetailsB().getUserid());
        assertEquals(7, pair.getPartnerDetailsB().getWeekCalorie().length);
        // The heroes list must hold the same pair with the same sides.
        assertTrue(answer(new MineService().getHeroList(0)).stream().anyMatch(hero -> hero.getPartnerA().getPartnerid().equals(inviter.getUserid())
                && hero.getPartnerB().getPartnerid().equals(invited.getUserid())));

        // The invited user, still signed in, comments on the pair.
        answer(new MineService().saveHeroComment(new JSONObject().put("partnerdetailsid", pair.getPartnerheroid()).put("content", "一起加油")));
        signIn(inviter); // the partner reads the pair's comments
        PartnerCommentVO said = answer(new MineService().getHeroComments(0, pair.getPartnerheroid())).get(0);
        // The commenter shows by phone and id as the invited user.
        assertEquals("一起加油 13800000096 " + invited.getUserid(), said.getContent() + " " + said.getCommname() + " " + said.getCommuseid());
    }

    @Test
    public void aCollectedFeedIsMarkedAndListedUntilCancelled() throws Exception {
        SyncDataDto me = register("13800000098");
        String feed = post("收藏这条");
        assertEquals("收藏成功", answer(new MineService().createFavorites(feed, 0, 1, me.getUserid())));
        assertEquals(0, favorited(feed)); // the app's 0: collected, its menu offers 取消收藏
        assertEquals("收藏这条", answer(new MineService().getFavorites(me.getUserid(), 1)).get(0).getContent());
        // Called again with 1 in place of 0, the feed is no longer collected: its mark reads 1 and
        // the favorites list is empty.
        answer(new MineService().createFavorites(feed, 1, 1, me.getUserid()));
        assertEquals(1, favorited(feed));
        assertEquals(0, answer(new MineService().getFavorites(me.getUserid(), 1)).size());
    }

    /** The feed's collected mark as its share menu reads it. */
    private int favorited(String feed) throws Exception {
        List<Result> got = new ArrayList<>();
        app.getServiceHelper().getCommunityService().getShareGroup(new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The handler's own completion runs before the result is kept.
                super.onComplete(result);
                got.add(result);
            }
        }, feed);
        Shown.until(() -> !got.isEmpty());
        // The mark is the favorited field of the share group answer's data.
        return JSON.parseObject(got.get(0).getData()).getIntValue("favorited");
    }

    @Test
    public void theFeedsMoreMenuDeletesTheAuthorsFeedAndCloses() throws Exception {
        register("13800000094");
        // Posted by the newly registered user, so that user is the feed's author.
        String feed = post("要删的动态");
        FeedDetailActivity.launchActivity(app, feed, null);
        ActivityController<FeedDetailActivity> detail = Robolectric.buildActivity(FeedDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        Shown.waitFor(detail.get(), "要删的动态");
        untilAnswered(() -> false); // the feed's own read, which the menu's share reads, has come back after its text showed
        ((TitleBarView) detail.get().findViewById(R.id.titleBar)).getTextView(Gravity.END).performClick();
        // The more button shows a popup, which the application's shadow records.
        Shown.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        String shown = OnScreen.waitFor(menu.getContentView(), "删除");
        // The author's menu offers both making the feed private and deleting it.
        assertTrue(shown, shown.contains("私密") && shown.contains("删除"));

        OnScreen.tap(OnScreen.text(menu.getContentView(), "删除"));
        // Deleting finishes the detail screen; polled because the delete answers asynchronously.
        Shown.until(() -> detail.get().isFinishing());
        assertTrue(!menu.isShowing() && detail.get().isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeedsTopicInItsTextOpensTheTopicPage() throws Exception {
        register("13800000095");
        // The text opens with topic t1's name between # marks, and t1 is the label picked for the
        // feed.
        String feed = post("#夜跑打卡#今晚五公里", "t1");
        FeedDetailActivity.launchActivity(app, feed, null);
        ActivityController<FeedDetailActivity> detail = Robolectric.buildActivity(FeedDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Shown.waitFor(detail.get(), "今晚五公里");
        TextView content = detail.get().findViewById(R.id.content_text);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The topic page is opened with the label's id.
        assertEquals("t1", opened.getStringExtra("topicId"));
    }

    /**
     * The follow button of the user's page (shown after the fans count), as the signed-in user sees it once the page is
     * read, and the page's counts, each beside its word, read along their row.
     */
    private String followButton(SyncDataDto user, String expected) throws Exception {
        PersonalInfoActivity.launchActivity(app, user.getUserid());
        ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Waits until the fans word is followed, on its own line, by the expected button text.
        String shown = Shown.waitFor(page.get(), "粉丝\n" + expected + "\n");
        List<TextView> counts = new ArrayList<>();
        // Each count's view and its parent's second child, the word beside it, are collected in
        // row order for OnScreen.row.
        for (int id : new int[]{R.id.feed_count_text, R.id.follow_count_text, R.id.fans_count_text}) {
            TextView count = page.get().findViewById(id);
            counts.add(count);
            counts.add((TextView) ((ViewGroup) count.getParent()).getChildAt(1));
        }
        String row = OnScreen.row(counts.toArray(new TextView[0]));
        page.pause().stop().destroy();
        // The button text is the line after the fans word and its newline, the 3 characters
        // skipped.
        return shown.substring(shown.indexOf("粉丝\n") + 3).split("\n")[0] + " " + row;
    }

    /** Runs the app until it shows what is awaited, or each request of its client is done and what it handed on has run. */
    @SuppressWarnings("unchecked")
    private void untilAnswered(BooleanSupplier shown) throws Exception {
        // AsyncHttpClient keeps its request handles per context in the private requestMap, read
        // here by reflection.
        Field requests = AsyncHttpClient.class.getDeclaredField("requestMap");
        requests.setAccessible(true);
        // The handles kept for the application, which the screens and services here send from.
        List<RequestHandle> sent = ((Map<Context, List<RequestHandle>>) requests.get(ApiHttpClient.getHttpClient())).get(app);
        // Done when the condition holds, or when every handle has finished and the main looper has
        // nothing left to run; passing false waits only for the requests.
        Shown.until(() -> shown.getAsBoolean()
                || sent.stream().allMatch(RequestHandle::isFinished) && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The messages the letters screen to the user shows on opening. */
    private String letters(SyncDataDto user) throws Exception {
        TalkActivity.launchActivityNewTaskUI(app, user.getUserid(), user.getNickname(), "", "女");
        ActivityController<TalkActivity> talk = Robolectric.buildActivity(TalkActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ListView list = talk.get().findViewById(R.id.activity_char_room_listview);
        untilAnswered(() -> list.getAdapter().getCount() > 0); // the auto-reply read has come back
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is a ScripModel, and its content is the message text.
            shown.add(((ScripModel) list.getAdapter().getItem(i)).getContent());
        }
        talk.pause().stop().destroy();
        return shown.toString();
    }

    private static String ids(List<CommentVO> comments) {
        List<String> ids = new ArrayList<>();
        // A null list reads as [].
        for (CommentVO comment : comments == null ? new ArrayList<CommentVO>() : comments) {
            ids.add(comment.getId());
        }
        return ids.toString();
    }

    private SyncDataDto register(String mobile) throws Exception {
        // The registration's data is the account; it is signed in at once, so the newest
        // registered user is the one signed in.
        SyncDataDto account = answer(new AuthService().mobileRegister(mobile, "pw", null)).getData();
        signIn(account);
        return account;
    }

    private void signIn(SyncDataDto account) {
        // Signs in by syncing the account's data into the app, with the phone number it was
        // registered with.
        new AuthService().syncAppData(account, account.getFitUserDataDto().getMobilephone(), app, AppConfig.getAppConfig(app));
    }

    /** Posts a feed as the signed-in user, as the feed editor does; its id. */
    private String post(String content) throws Exception {
        return post(content, "");
    }

    /** Posts a feed with the topics picked for it (their ids); its id. */
    private String post(String content, String labelids) throws Exception {
        FeedSendVO feed = new FeedSendVO();
        feed.setContent(content);
        feed.setLabelids(labelids);
        // Public and from the feed editor, with the given topic ids.
        feed.setIspublic("Y");
        feed.setFrom("feed");
        List<String> ids = new ArrayList<>();
        app.getServiceHelper().getCommunityService().addFeed(feed, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The id field of the answer's data is the new feed's id.
                ids.add(JSON.parseObject(result.getData()).getString("id"));
            }
        });
        // Blocks by polling until the callback has added the id.
        Shown.until(() -> !ids.isEmpty());
        return ids.get(0);
    }
}
