/*
 * Builds grey colours from one float level, and two-colour state lists that show the highlight
 * while the view is pressed or selected.
 */
package eu.selnemex.sdk.extension

import android.content.res.ColorStateList
import android.graphics.Color

internal object Colors {
    fun argb(alpha: Float, level: Float): Int = Color.argb(alpha, level, level, level)

    /**
     * ColorStateList picks the first spec that matches, so the empty catch-all spec must come
     * last.
     */
    fun states(normal: Int, highlighted: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(highlighted, highlighted, normal)
    )
}
