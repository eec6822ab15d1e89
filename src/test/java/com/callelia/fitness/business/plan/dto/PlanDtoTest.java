/*
 * Checks the plan type to detail screen mapping: each call opens a fresh activity, asks PlanDto to
 * jump, and reads the intent Robolectric recorded.
 */
package com.callelia.fitness.business.plan.dto;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A listed plan opens the detail screen of its type: sport (free or paid) and diet plans by id. */
@RunWith(RobolectricTestRunner.class)
public class PlanDtoTest {

    /**
     * Returns null when jumpToPlanDetail starts nothing, which the unknown-type test relies on.
     */
    private static Intent open(int type, String id) {
        PlanDto.jumpToPlanDetail(Robolectric.buildActivity(Activity.class).setup().get(), type, id);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachPlanTypeOpensItsOwnDetailScreen() {
        // The paid sport type must pass both the type and the plan id as extras, under the keys
        // "type" and "planId".
        Intent paid = open(PlanDto.TYPE_SPORT_PAID, "p2");
        assertEquals(SportPlanDetailActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(PlanDto.TYPE_SPORT_PAID, paid.getExtras().getInt("type"));
        assertEquals("p2", paid.getExtras().getString("planId"));
        // Diet plans go to their own screen, not the sport one.
        assertEquals(DietPlanDetailActivity.class.getName(), open(PlanDto.TYPE_DIET, "d1").getComponent().getClassName());
    }

    @Test
    public void anUnknownTypeOpensNothing() {
        // Type 5 is outside the known constants, so no activity is started at all.
        assertNull(open(5, "x"));
    }
}
