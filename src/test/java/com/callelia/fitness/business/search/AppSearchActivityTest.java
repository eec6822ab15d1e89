/*
 * Runs the app search screen against a stub server with an empty data folder. One test sends the
 * keyboard's action on an empty box and expects exactly one toast with the empty-search text. One
 * searches, destroys the screen and opens a new one, expecting the term as the only history entry.
 * One searches and checks the empty-result picture sits above the hint with both centred.
 */
package com.callelia.fitness.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** A search typed on the app search screen is kept and shown as history when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class AppSearchActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Nothing is written into the folder, so the server holds no prepared answers for the
        // search requests these tests make.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theKeyboardsSearchKeyAnswersOnce() {
        // Marking the window focused before the box takes focus puts the screen in the state a
        // shown activity would be in.
        EditText box = Robolectric.buildActivity(AppSearchActivity.class).setup().windowFocusChanged(true).get().findViewById(R.id.edit_search);
        box.requestFocus();
        EditorInfo keyboard = new EditorInfo();
        // Sends the action a keyboard would: actionId when a custom label was set, otherwise the
        // action bits of imeOptions. Going through the input connection follows the same path a
        // real keyboard key takes.
        box.onCreateInputConnection(keyboard).performEditorAction(keyboard.actionLabel != null ? keyboard.actionId : keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
        // A count of exactly one fails if the action is handled twice and shows two toasts.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("搜索内容不能为空哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchIsKeptInTheHistory() {
        ActivityController<AppSearchActivity> controller = Robolectric.buildActivity(AppSearchActivity.class).setup();
        AppSearchActivity first = controller.get();
        EditText box = first.findViewById(R.id.edit_search);
        box.setText("跑步");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // The later screen is a separate activity, so the term can only reach it if the first
        // screen stored it somewhere that outlives the activity.
        controller.pause().stop().destroy();

        AppSearchActivity again = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.app_search_records_flow_layout);
        // Exactly one entry: the term from this search and nothing else.
        assertEquals(1, history.getChildCount());
        assertEquals("跑步", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void aSearchWithNoResultsShowsThePictureAboveTheHintInTheMiddle() throws Exception {
        AppSearchActivity search = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("跑步");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the no-results hint before reading positions, so the views are laid out.
        Shown.waitFor(search, "没有找到你想要的，换个词试试呗");
        View picture = search.findViewById(R.id.empty_image);
        View hint = search.findViewById(R.id.empty_hint_text);
        View row = (View) hint.getParent();
        assertTrue(picture.getBottom() <= hint.getTop()); // the picture above the hint
        // getLeft and getRight are relative to the parent, so half the row's width is its centre.
        // The 2 px tolerance allows for the integer halving on both sides.
        assertEquals(row.getWidth() / 2, (hint.getLeft() + hint.getRight()) / 2, 2.0); // both centred across the list
        assertEquals(row.getWidth() / 2, (picture.getLeft() + picture.getRight()) / 2, 2.0);
    }
}
