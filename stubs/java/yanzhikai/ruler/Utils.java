/*
 * Stand-in for yanzhikai RulerView's Utils (not served): turning a ruler scale into its value's text.
 */
package yanzhikai.ruler;

import java.math.BigDecimal;

public class Utils {

    private Utils() {
    }

    public static class RulerStringUtil {

        private RulerStringUtil() {
        }

        /** The scale, rounded to whole marks, times the factor; as many decimals as the factor has (0.1 -> "56.3"). */
        public static String resultValueOf(float scale, float factor) {
            BigDecimal step = new BigDecimal(Float.toString(factor));
            return BigDecimal.valueOf(Math.round(scale)).multiply(step)
                    .setScale(Math.max(0, step.stripTrailingZeros().scale()), BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }
}
