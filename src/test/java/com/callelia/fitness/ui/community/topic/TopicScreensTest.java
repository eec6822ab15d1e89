/*
 * Exercises the forum screens against one class-wide stub server. Its answers cover the topic
 * list, the hot topics, the groups, the key search, and one topic, t1, with a single comment.
 * Every test builds its screen directly, from an intent or inside a bare FragmentActivity for
 * TopicFragment. A screen that another one would start is checked by reading the intent that was
 * started and, where needed, building the next screen from it. The gettopicandcommbykey answer,
 * with the comment 今天第一天, feeds the detail, the reply and the reply-detail screens alike.
 */
package com.callelia.fitness.ui.community.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.LoginDialogActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.ui.community.topic.fragment.TopicFragment;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The topic page shows hot topics and groups; a group lists its own topics, the key search finds topics; a topic opens with its comments and takes a reply. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // gettopics holds two topics in different groups, t1 in g1 and t3 in g2, so the group list
        // test can check that a group shows only its own topics; the group keys are spelled
        // grounpid and grounpname, matching the TopicGroupVO setters below.
        server = StubServer.start(Shown.data(
                "ws/fit/newforum/topic/v3/gettopics", "[{\"topicid\":\"t1\",\"groupId\":\"g1\",\"title\":\"坚持跑步一百天\","
                        + "\"lordNickName\":\"小李\",\"date\":\"2026-12-15 08:00:00\"},{\"topicid\":\"t3\",\"groupId\":\"g2\",\"title\":\"产后第一次跑步\"}]",
                "ws/fit/v4_3/topic/gethotspotlist", "[{\"topicid\":\"t1\",\"title\":\"坚持跑步一百天\",\"author\":\"小李\",\"click\":\"12\"}]",
                "ws/fit/newforum/topic/gettopicgroup", "{\"time\":\"1\",\"grouplist\":[{\"grounpid\":\"g1\",\"grounpname\":\"跑步小组\"},"
                        + "{\"grounpid\":\"g2\",\"grounpname\":\"产后恢复圈\"}]}",
                "ws/fit/newforum/topic/gettopicbykey", "[{\"topicid\":\"t2\",\"title\":\"夜跑装备推荐\",\"lordNickName\":\"小张\"}]",
                "ws/fit/newforum/topic/gettopicandcommbykey", "{\"topicId\":\"t1\",\"title\":\"坚持跑步一百天\","
                        + "\"lordNickName\":\"小李\",\"lordUserId\":\"21\",\"date\":\"2026-12-15 08:00:00\",\"readTimes\":5,"
                        + "\"comms\":[{\"postId\":\"p1\",\"topicId\":\"t1\",\"topicUserId\":\"21\",\"userId\":\"21\","
                        + "\"nickName\":\"小李\",\"content\":\"今天第一天\",\"floor\":1,\"postTime\":\"2026-12-15 08:00:00\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aGroupListsItsTopicsAndATopicShowsItsComments() throws Exception {
        Shown.signIn("10001");
        TopicGroupVO group = new TopicGroupVO();
        group.setGrounpid("g1");
        group.setGrounpname("跑步小组");
        group.setFlag("");
        // The group goes in as the serializable topic_group extra, the same key the topic page
        // puts on the intent it starts in theTopicPageShowsHotTopicsAndOpensAGroup.
        ActivityController<TopicListActivity> list = Robolectric.buildActivity(TopicListActivity.class,
                new Intent().putExtra("topic_group", group)).setup();
        // Both titles arrive in the same gettopics answer, so once t1's title is shown, t3's
        // absence means the list filtered by group.
        String shown = Shown.waitFor(list.get(), "坚持跑步一百天");
        assertTrue(shown, shown.contains("跑步小组") && shown.contains("坚持跑步一百天") && !shown.contains("产后第一次跑步")); // the group's own topics
        ListView topics = list.get().findViewById(R.id.topic_list_listView);
        // The adapter counts the list's header views, so the first topic sits at
        // getHeaderViewsCount(); performClick on a view from getView runs only that view's own
        // click listener, not the ListView's item listener.
        int row = topics.getHeaderViewsCount();
        topics.getAdapter().getView(row, null, topics).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(TopicDetialActivity.class.getName(), next.getComponent().getClassName());
        list.pause().stop().destroy();

        // The detail screen is built from the intent the list started, so it sees whatever topic
        // the list put into it.
        ActivityController<TopicDetialActivity> detail = Robolectric.buildActivity(TopicDetialActivity.class, next).setup();
        shown = Shown.waitFor(detail.get(), "今天第一天");
        detail.pause().stop().destroy();
        assertTrue(shown, shown.contains("今天第一天"));
    }

    @Test
    public void anEmptyReplyIsRefusedAndATypedOneIsSentWithTheErrorGone() throws Exception {
        Shown.signIn("10001");
        TopicVO topic = new TopicVO();
        topic.setTopicid("t1");
        ActivityController<TopicDetialActivity> c = Robolectric.buildActivity(TopicDetialActivity.class,
                new Intent().putExtra("topicItem", topic)).setup();
        // The reply box is exercised only after the topic has loaded.
        Shown.waitFor(c.get(), "今天第一天");
        EditText reply = c.get().findViewById(R.id.topic_detail_bottom_input_editText);
        c.get().findViewById(R.id.topic_detail_bottom_send_button).performClick();
        // Sending with an empty box sets the error 内容不能为空 on the input field.
        assertEquals("内容不能为空", reply.getError().toString());

        reply.onCreateInputConnection(new EditorInfo()).commitText("加油", 1); // as a keyboard types it
        // The text went in through an input connection, as typed input does, so the field's
        // handling of key input applies and its error should be gone before the second send.
        assertNull(reply.getError());
        c.get().findViewById(R.id.topic_detail_bottom_send_button).performClick();
        // The success toast can come after the click returns, so the test polls until 回复成功 is the
        // latest toast, then asserts it once more after teardown.
        Shown.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        c.pause().stop().destroy();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKeySearchNeedsAKeyAndListsTheTopicsFound() throws Exception {
        Shown.signIn("10001");
        ActivityController<TopicKeySearchActivity> c = Robolectric.buildActivity(TopicKeySearchActivity.class).setup();
        EditText key = c.get().findViewById(R.id.topic_key_search_edittext);
        c.get().findViewById(R.id.topic_key_search_button).performClick();
        // An empty key sets 查找内容不能为空 on the field; after 夜跑 is typed, the gettopicbykey answer,
        // topic t2, should be listed.
        assertEquals("查找内容不能为空", key.getError().toString());
        key.setText("夜跑");
        c.get().findViewById(R.id.topic_key_search_button).performClick();
        String shown = Shown.waitFor(c.get(), "夜跑装备推荐");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("夜跑装备推荐"));
    }

    @Test
    public void aReplyMessageOpensTheTopicAtItsPage() throws Exception {
        Shown.signIn("10001");
        TopicVO topic = new TopicVO();
        topic.setTopicid("t1");
        // The extras mimic a reply message: the topic, the reply index "0" and floor "1" as
        // strings, and flag message; floor 1 is the floor of the only comment in the answer.
        Intent open = new Intent().putExtra("topicItem", topic).putExtra("replyTopicIndex", "0")
                .putExtra("replyFloor", "1").putExtra("flag", "message");
        ActivityController<TopicReplyDetialActivity> c = Robolectric.buildActivity(TopicReplyDetialActivity.class, open).setup();
        String shown = Shown.waitFor(c.get(), "今天第一天");
        c.pause().stop().destroy();
        // The title comes from the same gettopicandcommbykey answer as the comment, so both show
        // up together.
        assertTrue(shown, shown.contains("坚持跑步一百天") && shown.contains("今天第一天"));
    }

    @Test
    public void aGuestPickingOnlyMineOnTheRepliesIsAskedToSignIn() throws Exception {
        // No sign-in here, so the screen runs as a guest.
        TopicVO topic = new TopicVO();
        topic.setTopicid("t1");
        // visible() makes the activity's window visible, which this test alone does; the filter
        // popup opened from the title is then found as the application's latest popup window.
        ActivityController<TopicReplyDetialActivity> c = Robolectric.buildActivity(TopicReplyDetialActivity.class,
                new Intent().putExtra("topicItem", topic)).setup().visible();
        Shown.waitFor(c.get(), "今天第一天");
        c.get().findViewById(R.id.topic_detial_title_text_layout).performClick();
        ListView filters = shadowOf(c.get().getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.courseConditon_listview);
        filters.performItemClick(null, 3, 3); // 只看我的
        // next is null if the pick started nothing; the ternary turns that into a plain assert
        // failure instead of a NullPointerException.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();
        assertEquals(LoginDialogActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theTopicPageShowsHotTopicsAndOpensAGroup() throws Exception {
        Shown.signIn("10001");
        // TopicFragment is hosted in a bare FragmentActivity under android.R.id.content; commitNow
        // adds it synchronously, so its views exist right after.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        TopicFragment topics = TopicFragment.newInstance();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        Shown.waitFor(c.get(), "产后恢复圈"); // the groups' answer
        // each page's answer rebuilds the list's rows, the groups' header among them, and a tap pending then is lost:
        // the list asks for the next page once the first is laid out, so wait for the last (empty) page
        Shown.until(() -> topics.hasLoadedAllItems() && !topics.isLoading());
        String shown = Shown.waitFor(c.get(), "坚持跑步一百天"); // the hot topics, laid out
        assertTrue(shown, shown.contains("坚持跑步一百天") && shown.contains("跑步小组"));
        OnScreen.tap(((ViewGroup) c.get().findViewById(R.id.bbs_topic_group_layout)).getChildAt(1)); // a finger on the second group, beside the first
        // The second group is 产后恢复圈, so finding its name in the started intent's topic_group shows
        // the tap hit that group and not the first.
        Intent group = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("产后恢复圈", ((TopicGroupVO) group.getSerializableExtra("topic_group")).getGrounpname());
        c.pause().stop().destroy();
    }

    @Test
    public void theTitleBarRefreshesTheShownTabAfterTheScreenIsMadeAgain() throws Exception {
        TopicGroupVO group = new TopicGroupVO();
        group.setGrounpid("g1");
        group.setGrounpname("跑步小组");
        group.setFlag("");
        ActivityController<TopicListActivity> list = Robolectric.buildActivity(TopicListActivity.class,
                new Intent().putExtra("topic_group", group)).setup();
        Shown.waitFor(list.get(), "坚持跑步一百天");
        list.recreate(); // a rotation: the pager keeps the restored tabs
        Shown.waitFor(list.get(), "坚持跑步一百天");
        // onClick is called directly on the activity with the title view; the test has no asserts,
        // so it passes as long as refreshing the restored tab after recreate throws nothing.
        list.get().onClick(list.get().findViewById(R.id.title_bg));
        list.pause().stop().destroy();
    }
}
