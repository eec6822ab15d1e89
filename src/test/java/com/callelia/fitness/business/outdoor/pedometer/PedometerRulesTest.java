/*
 * Checks the pedometer's step display and its distance and calorie formulas with plain calls,
 * without building any screen.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Step counting, distance and calories of the pedometer. */
public class PedometerRulesTest {

    @Test
    public void stepsAddOneByOneAndACounterReadingSetsTheTotal() {
        final int[] shown = {-1};
        StepDisplayer displayer = new StepDisplayer(null);
        displayer.addListener(new StepDisplayer.Listener() {
            @Override
            public void stepsChanged(int value) {
                shown[0] = value;
            }

            @Override
            public void passValue() {
            }
        });
        // setSteps gives a base of 10 that onStep raises by one; onStepCounter then replaces the
        // total with the reading rather than adding to it.
        displayer.setSteps(10);
        displayer.onStep();
        assertEquals(11, shown[0]);
        displayer.onStepCounter(500);
        assertEquals(500, shown[0]);
    }

    @Test
    public void distanceAndCaloriesFollowHeightWeightAndGender() {
        assertEquals("7055", DistanceNotifier.getDistance(170, 10000));
        // 0.5 kcal per kg and km: 60 kg, 10000 steps of 0.7055 m
        assertEquals(211.65, CaloriesNotifier.getCalories("男", 10000, 60, 170), 0.01);
        // The same inputs with "女" give about 1 kcal less than with "男".
        assertEquals(210.63, CaloriesNotifier.getCalories("女", 10000, 60, 170), 0.01);
    }
}
