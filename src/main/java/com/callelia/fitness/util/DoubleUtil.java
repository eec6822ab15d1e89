package com.callelia.fitness.util;

import java.math.BigDecimal;

/** Exact decimal arithmetic for weights, calories and prices, rounding half up. */
public class DoubleUtil {

    public static Double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double round(Double value, int scale) {
        return round(value.doubleValue(), scale);
    }

    /** a / b to the scale; 0 when b is 0 (a share of nothing). */
    public static Double div(double a, double b, int scale) {
        if (b == 0) {
            return 0d;
        }
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double div(double a, double b) {
        return div(a, b, 10);
    }

    public static Double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static Double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static Double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** The value rounded half up to one decimal place. */
    public static double decimalOne(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** True when the value has no fractional part, e.g. 3.0. */
    public static boolean isIntegerForDouble(double value) {
        return value == Math.floor(value) && !Double.isInfinite(value);
    }

    public static boolean isDouble(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
