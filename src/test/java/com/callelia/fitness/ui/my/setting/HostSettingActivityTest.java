/*
 * Opens the server address screen and checks that the checked radio button's text equals the host
 * the application is using. It then saves without changing anything and checks that the
 * config_url_host entry in AppConfig equals that same host. No server is started.
 */
package com.callelia.fitness.ui.my.setting;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The server switch: each group offers its addresses with the one in use checked, and saving keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class HostSettingActivityTest {

    @Test
    public void checksTheHostInUseAndKeepsTheChoice() {
        ActivityController<HostSettingActivity> c = Robolectric.buildActivity(HostSettingActivity.class).setup();
        HostSettingActivity screen = c.get();
        RadioGroup hosts = screen.findViewById(R.id.host_radio_group);
        // If no button is checked, getCheckedRadioButtonId returns -1 and findViewById returns
        // null, so the next line fails.
        RadioButton checked = screen.findViewById(hosts.getCheckedRadioButtonId());
        assertEquals(ApplicationEx.getInstance().getHost(), checked.getText().toString());

        screen.findViewById(R.id.save_text).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Nothing was changed before saving, so this proves only that the kept value equals the
        // host in use.
        assertEquals(ApplicationEx.getInstance().getHost(), AppConfig.getAppConfig(screen).get("config_url_host"));
        c.pause().stop().destroy();
    }
}
