/*
 * Converts dp to pixels, rounding to nearest: 300 dp at density 2.0 gives 600.5, cut to 600.
 */
package cj.mobile.util;

import android.content.Context;

public class SizeUtil {
    public static int convert(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
