/*
 * Converts dp to whole pixels using the system display density, so 10 at density 2.625 rounds to
 * 26.
 */
package eu.selnemex.sdk.extension

import android.content.res.Resources
import kotlin.math.roundToInt

internal val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
