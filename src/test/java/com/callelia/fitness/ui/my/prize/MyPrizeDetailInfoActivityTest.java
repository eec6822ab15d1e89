/*
 * Builds the prize detail screen from a MyGrantPrizeVO passed as the dto extra and checks the
 * exchange button for each prize type and used flag. An unused type 3 prize starts
 * ReceivingInfoActivity with isSubmit set, an unused type 2 prize starts SettingAnounceActivity
 * with an http url, and a used prize shows a disabled button. A third test fills the
 * receiving-info form in two rounds to check the error on the empty phone field and that a new
 * instance reads the saved address back. No server is started.
 */
package com.callelia.fitness.ui.my.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.my.prize.vo.MyGrantPrizeVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A won prize: its detail screen exchanges it (address form or shop page); the address form checks and keeps the address. */
@RunWith(RobolectricTestRunner.class)
public class MyPrizeDetailInfoActivityTest {

    /**
     * Builds and sets up the detail screen for one prize. Only the type and the used flag vary
     * between calls. The other fields are fixed so the screen has values to show.
     */
    private static ActivityController<MyPrizeDetailInfoActivity> detail(String type, boolean used) {
        MyGrantPrizeVO prize = new MyGrantPrizeVO();
        prize.setId("7");
        prize.setPrizeType(type);
        prize.setUsed(used);
        prize.setPrizeName("跳绳");
        prize.setCreateDate("2026-12-01");
        prize.setValidityDate("2027-01-01");
        return Robolectric.buildActivity(MyPrizeDetailInfoActivity.class,
                new Intent().putExtra("dto", prize)).setup();
    }

    @Test
    public void aThingIsExchangedThroughTheAddressForm() {
        Shown.signIn("10001");
        ActivityController<MyPrizeDetailInfoActivity> c = detail("3", false);
        Button exchange = c.get().findViewById(R.id.myprize_detail_exchange_btn);
        // An unused prize shows the exchange label, and the button stays enabled.
        assertEquals("兑换", exchange.getText().toString());
        exchange.performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ReceivingInfoActivity.class.getName(), next.getComponent().getClassName());
        // The form test further down builds ReceivingInfoActivity with no extras, so it runs
        // without this flag.
        assertTrue(next.getBooleanExtra("isSubmit", false));
        c.pause().stop().destroy();
    }

    @Test
    public void aVoucherOpensTheShopPageAndAUsedPrizeIsNotExchangedAgain() {
        Shown.signIn("10001");
        ActivityController<MyPrizeDetailInfoActivity> c = detail("2", false);
        c.get().findViewById(R.id.myprize_detail_exchange_btn).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SettingAnounceActivity.class.getName(), next.getComponent().getClassName());
        // Only the scheme prefix is checked, so any http or https address passes.
        assertTrue(next.getStringExtra("url").startsWith("http"));
        c.pause().stop().destroy();

        // The first controller is destroyed before c is reused, so two detail screens are never
        // alive at once.
        c = detail("3", true);
        Button exchange = c.get().findViewById(R.id.myprize_detail_exchange_btn);
        assertEquals("已兑换", exchange.getText().toString());
        // A used prize keeps the button disabled, so a click cannot start a second exchange.
        assertFalse(exchange.isEnabled());
        c.pause().stop().destroy();
    }

    @Test
    public void theAddressFormNamesTheFirstEmptyFieldAndKeepsTheAddress() {
        Shown.signIn("10001");
        ActivityController<ReceivingInfoActivity> c = Robolectric.buildActivity(ReceivingInfoActivity.class).setup();
        ReceivingInfoActivity form = c.get();
        ((EditText) form.findViewById(R.id.receiving_info_name_edit)).setText("小王");
        form.findViewById(R.id.receiving_info_ok_text).performClick();
        // The filled name carries no error and the empty phone does. The address is also empty,
        // but its error is not asserted.
        assertNull(((EditText) form.findViewById(R.id.receiving_info_name_edit)).getError());
        assertEquals("亲，您还没填电话哦～", ((EditText) form.findViewById(R.id.receiving_info_tel_edit)).getError().toString());
        // The form must stay open while a field is missing.
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.receiving_info_tel_edit)).setText("13800000000");
        ((EditText) form.findViewById(R.id.receiving_info_address_edit)).setText("杭州西湖区");
        form.findViewById(R.id.receiving_info_ok_text).performClick();
        // With name, phone and address filled, the click shows this toast and finishes the form.
        assertEquals("收货信息已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        c.pause().stop().destroy();

        // A new instance shows the address, so the save is kept outside the finished activity and
        // its views.
        c = Robolectric.buildActivity(ReceivingInfoActivity.class).setup();
        assertEquals("杭州西湖区", ((EditText) c.get().findViewById(R.id.receiving_info_address_edit)).getText().toString());
        c.pause().stop().destroy();
    }
}
