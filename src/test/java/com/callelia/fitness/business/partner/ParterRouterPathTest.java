/*
 * Calls the partner detail route and checks which screen the application was asked to start and
 * the partner id it carries.
 */
package com.callelia.fitness.business.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner screens open through their ARouter paths, with the extras the screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ParterRouterPathTest {

    @Test
    public void partnerDetailOpensByItsRoute() throws Exception {
        ParterRouterPath.launchPartnerDetail("u1", "p1");
        // Lets tasks posted to the main looper run, so a start posted there has happened before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PartnerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second argument becomes the partnerId extra; the first is not checked.
        assertEquals("p1", next.getStringExtra("partnerId"));
    }
}
