/*
 * Runs under Robolectric because the label test needs a real EditText; the other tests call
 * StringUtils directly on plain strings and objects. The label test threads one EditText and two
 * lists through insertTrendSoftware and then deleteLableFromEditText. The chosen list that the
 * insert fills is the list the delete later reads and empties.
 */
package com.callelia.fitness.util;

import android.widget.EditText;

import com.callelia.fitness.business.feed.vo.LabelVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Text checks, tag numbers and the "#label#" editing of feed texts. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void blankTextCountsAsEmpty() {
        assertTrue(StringUtils.isEmpty(null));
        // Text made only of whitespace, such as a space and a newline, counts as empty; one
        // visible character makes it non-empty.
        assertTrue(StringUtils.isEmpty(" \n"));
        assertFalse(StringUtils.isEmpty(" a"));
    }

    @Test
    public void listTagsReadBackAsNumbers() {
        // The cast selects the Object overload; both null and non-numeric text fall back to 0
        // instead of throwing.
        assertEquals(3, StringUtils.toInt((Object) "3"));
        assertEquals(0, StringUtils.toInt((Object) null));
        assertEquals(0, StringUtils.toInt((Object) "x"));
    }

    @Test
    public void nicknamesLoseTheirBlanks() {
        assertEquals("小明ab", StringUtils.replaceBlank(" 小 明\ta b\n"));
        // Only the two Chinese characters are counted, not the Latin letters.
        assertEquals(2, StringUtils.getChineseNum("小明ab"));
    }

    @Test
    public void aLabelIsInsertedAndDeletedWhole() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("今天");
        // The cursor is placed after the two existing characters, so the label lands at the end of
        // the text.
        editText.setSelection(2);
        LabelVO label = new LabelVO();
        label.setName("跑步");
        List<LabelVO> chosen = new ArrayList<>();
        List<LabelVO> same = new ArrayList<>();

        StringUtils.insertTrendSoftware(editText, "跑步", label, chosen, same);
        assertEquals("今天#跑步#", editText.getText().toString());
        assertEquals(1, chosen.size());

        // One delete removes the whole #跑步# label and its entry in chosen; with no label left, a
        // second call returns false.
        assertTrue(StringUtils.deleteLableFromEditText(editText, chosen, same));
        assertEquals("今天", editText.getText().toString());
        assertTrue(chosen.isEmpty());
        assertFalse(StringUtils.deleteLableFromEditText(editText, chosen, same));
    }
}
