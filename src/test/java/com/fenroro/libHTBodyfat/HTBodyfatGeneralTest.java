/*
 * Checks HTBodyfatGeneral's results for one 70 kg, 175 cm, 30-year-old measurement at two
 * impedances, the error codes it returns for out-of-range inputs, and which values it still fills
 * in on error.
 */
package com.fenroro.libHTBodyfat;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Body-fat and BMI maths behind the scale results. */
public class HTBodyfatGeneralTest {

    /**
     * Only weight, height, age and impedance vary; the third and fifth constructor arguments stay
     * at 1 and 0.
     */
    private static HTBodyfatGeneral measure(double weight, double height, int age, int impedance) {
        return new HTBodyfatGeneral(weight, height, 1, age, 0, impedance);
    }

    @Test
    public void higherImpedanceMeansMoreFatAndLessMuscle() {
        HTBodyfatGeneral lean = measure(70, 175, 30, 500);
        HTBodyfatGeneral fat = measure(70, 175, 30, 600);
        assertEquals(0, lean.getBodyfatParameters());
        assertEquals(0, fat.getBodyfatParameters());
        // BMI is kept in tenths: 70 / 1.75² = 22.86, stored as 229.
        assertEquals(229, lean.BMI, 0);
        assertEquals(1607, lean.BMR);
        assertEquals(31.4, lean.bodyfatPercentage, 0.05);
        assertEquals(39.0, fat.bodyfatPercentage, 0.05);
        assertEquals(45.6, lean.muscleKg, 0.05);
        assertEquals(40.6, fat.muscleKg, 0.05);
        assertEquals(10, lean.VFAL);
        assertEquals(12, fat.VFAL);
        assertEquals(50.1, lean.waterPercentage, 0.05);
    }

    @Test
    public void impedanceOutsideABodyIsAnErrorThatKeepsOnlyBmi() {
        HTBodyfatGeneral g = measure(70, 175, 30, 100);
        assertEquals(1, g.getBodyfatParameters());
        assertEquals(229, g.BMI, 0);
        assertEquals(0, g.BMR);
        assertEquals(0, g.bodyfatPercentage, 0);
    }

    @Test
    public void ageThenHeightThenWeightAreChecked() {
        // Age 5 reports 2 even though height and weight are also off. With age valid, height 80
        // reports 4 before weight is checked, and only then does weight 5 report 3.
        assertEquals(2, measure(5, 80, 5, 500).getBodyfatParameters());
        assertEquals(4, measure(5, 80, 30, 500).getBodyfatParameters());
        assertEquals(3, measure(5, 175, 30, 500).getBodyfatParameters());
    }
}
