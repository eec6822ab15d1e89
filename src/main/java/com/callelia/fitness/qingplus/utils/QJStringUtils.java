package com.callelia.fitness.qingplus.utils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number texts for display. */
public class QJStringUtils {

    private QJStringUtils() {
    }

    /**
     * The number rounded to at most {@code scale} decimals with the trailing zeros cut, e.g.
     * ("12.500", 2) gives "12.5" and ("3.0", 0) gives "3"; an empty text gives "0".
     *
     * @throws IOException when the text is not a number
     */
    public static String trimZero(String number, int scale) throws IOException {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP);
            return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw new IOException("not a number: " + number, e);
        }
    }
}
