/*
 * Opens the address form in edit mode with a filled address, changes the name, and confirms. It
 * then checks that the form returns RESULT_OK and finishes, and that the request the stub server
 * kept carries the new name and the unchanged street.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import stubserver.StubServer;

/** The address form (edit mode, as the address list opens it): a changed name is saved through the server. */
@RunWith(RobolectricTestRunner.class)
public class QMallUpdateUserInfoActivityTest {
    /**
     * Kept so the test can read back what the server received.
     */
    private static File data;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Stub data with no canned replies.
        data = Shown.data();
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void editedAddressIsSaved() throws Exception {
        // The save is made as this signed-in user.
        Shown.signIn("10001");
        OrderAddressVO address = new OrderAddressVO();
        address.setName("Li");
        address.setPhone("13800138000");
        address.setDistrict("广东,广州");
        address.setAddress("Road 1");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing an address opens the form in edit mode with these fields filled.
        QMallUpdateUserInfoActivity.launchActivity(list, address);
        Intent intent = shadowOf(list).getNextStartedActivity();
        QMallUpdateUserInfoActivity form = Robolectric.buildActivity(QMallUpdateUserInfoActivity.class, intent).setup().get();
        String shown = Shown.waitFor(form, "编辑地址");
        // The comma-separated district is shown with a space between its parts.
        assertTrue(shown, shown.contains("编辑地址") && shown.contains("广东 广州"));

        // The QQ field is empty, so its hint is shown.
        assertEquals("QQ号码", ((EditText) form.findViewById(R.id.user_update_qq_et)).getHint().toString()); // the empty field says what it takes
        ((EditText) form.findViewById(R.id.user_update_name_et)).setText("Li Ming");
        form.onClick(form.findViewById(R.id.user_update_sure_button));
        // The form finishes only after the save reply, so waiting for that keeps the file read
        // below from racing the request.
        Shown.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The kept request is named by its URL-encoded path under kept in the data folder.
        File kept = new File(data, "kept/" + URLEncoder.encode("/ws/qm/customer/savecustomeraddress", "UTF-8") + ".json");
        String saved = new String(Files.readAllBytes(kept.toPath()), "UTF-8");
        assertTrue(saved, saved.contains("Li Ming") && saved.contains("Road 1"));
    }
}
