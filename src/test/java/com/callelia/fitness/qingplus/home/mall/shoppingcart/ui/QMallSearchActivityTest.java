/*
 * Starts one stub server for the class from a directory holding a single search answer. The test
 * opens the mall search screen with a default key and an empty box, fires the keyboard's search
 * action, and checks that the key is put in the box and that the result holding it is shown while
 * the other is not.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Mall search: an empty box searches the default key and lists the plan results that hold it. */
@RunWith(RobolectricTestRunner.class)
public class QMallSearchActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // nanoTime gives each run its own directory under target, so files from an earlier run are
        // not served.
        File data = new File("target/stub-data-" + System.nanoTime());
        File found = new File(data, "search/v1/main/search.json");
        found.getParentFile().mkdirs();
        // Both items sit in one searchType 4 group; Soup box lacks the key Salad, so it must not
        // appear.
        Files.write(found.toPath(), "[{\"searchType\":4,\"items\":[{\"title\":\"Salad box\"},{\"title\":\"Soup box\"}]}]"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void emptyBoxSearchesDefaultKeyAndListsResults() throws Exception {
        Intent intent = new Intent().putExtra("defaultSearchKey", "Salad");
        QMallSearchActivity activity = Robolectric.buildActivity(QMallSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.edit_search);
        // The box is still empty when the action fires, which is the case where the default key is
        // used.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Salad", box.getText().toString());
        String shown = Shown.waitFor(activity, "Salad box");
        assertTrue(shown, shown.contains("Salad box") && !shown.contains("Soup box")); // the results that hold the key
    }
}
