package com.callelia.fitness.qmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.qmall.common.webview.QMallWebViewActivity;
import com.callelia.fitness.qmall.ui.main.fragment.QMallMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The old 轻mall: its web page loads and its fitness:// links open the app's screens; its tab shows three pages and a menu. */
@RunWith(RobolectricTestRunner.class)
public class QMallWebViewTest {

    @Test
    public void thePageLoadsAndItsCaseLinkOpensTheCasesOfThatType() {
        Shown.signIn("10001");
        // isQmallOtherWebview is passed as the string true, not as a boolean.
        ActivityController<QMallWebViewActivity> c = Robolectric.buildActivity(QMallWebViewActivity.class,
                new Intent().putExtra("url", "http://m.fitapp.example/qingmall/6/good.html").putExtra("isQmallOtherWebview", "true")).setup();
        WebView web = c.get().findViewById(R.id.anounce_webView);
        // startsWith leaves room for anything the activity appends to the given url.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://m.fitapp.example/qingmall/6/good.html"));
        // Calls the client's override hook directly with the link, so the page never has to
        // contain it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fitness://showfeaturedcases?type=2");
        // The link starts the cases activity instead of being loaded.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SuccessfulCaseActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void theMallTabShowsItsThreePagesAndItsMenuOpensMyOrders() throws Exception {
        Shown.signIn("10001");
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its views exist before the wait.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, QMallMainFragment.newInstance()).commitNow();
        // Waits for one page title, then checks the other two.
        String shown = Shown.waitFor(c.get(), "轻加装备");
        assertTrue(shown, shown.contains("悦瘦营") && shown.contains("轻+美食"));
        c.get().findViewById(R.id.title_more_button).performClick();
        // The menu lives in a popup window, so it is reached through the application's latest
        // popup rather than the activity's views.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.courseConditon_listview);
        // Menu position 1 is the entry that opens my orders.
        menu.performItemClick(null, 1, 1);
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}
