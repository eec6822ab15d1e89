/*
 * Parses a comment with nested replies from JSON and checks how the replies nest and how a later
 * copy of a reply still matches its row.
 */
package com.callelia.fitness.business.feed.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentVOTest {

    @Test
    public void repliesNestUnderTheirCommentAndARepliedCopyStillFindsItsRow() throws Exception {
        // The reply list holds two objects and the number 5, and only the objects become replies,
        // so the size is 2.
        CommentVO comment = CommentVO.parse(new JSONObject("{\"id\":\"c1\",\"comm\":2,\"commentList\":["
                + "{\"id\":\"r1\",\"commentid\":\"c1\",\"content\":\"a\",\"commentList\":[{\"id\":\"r3\"}]},"
                + "{\"id\":\"r2\",\"commentid\":\"c1\"}, 5]}"));

        List<CommentVO> replies = comment.getCommentList();
        assertEquals(2, replies.size());
        assertEquals("c1", replies.get(0).getCommentid());
        assertEquals("r3", replies.get(0).getCommentList().get(0).getId());
        // A reply without commentList gets null rather than an empty list, and a reply with no
        // sender sex reads 女.
        assertNull(replies.get(1).getCommentList());
        assertEquals("女", replies.get(1).getSenderSex());

        // The reply screen sends back its own copy, with another count: it still removes the row.
        CommentVO copy = CommentVO.parse(new JSONObject("{\"id\":\"r1\",\"commentid\":\"c1\",\"content\":\"a\",\"comm\":7}"));
        assertTrue(replies.remove(copy));
        assertEquals("r2", replies.get(0).getId());
    }
}
