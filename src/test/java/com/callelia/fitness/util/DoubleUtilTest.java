/*
 * Compares DoubleUtil results with exact decimal answers at zero tolerance, so each expected value
 * must come back bit for bit.
 */
package com.callelia.fitness.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Weights and calories round half up in decimal, without binary drift. */
public class DoubleUtilTest {

    @Test
    public void roundsHalfUpInDecimal() {
        assertEquals(2.35, DoubleUtil.round(2.345, 2), 0);
        assertEquals(1.1, DoubleUtil.round(1.05, 1), 0);
        // A half at the kept digit goes up, so 2.5 to 0 places gives 3.0 and not the even 2.0.
        assertEquals(3.0, DoubleUtil.round(2.5, 0), 0);
    }

    @Test
    public void arithmeticIsExact() {
        assertEquals(0.33, DoubleUtil.div(1, 3, 2), 0);
        assertEquals(0.3, DoubleUtil.sub(0.5, 0.2), 0);
        assertEquals(0.06, DoubleUtil.mul(0.2, 0.3), 0);
    }
}
