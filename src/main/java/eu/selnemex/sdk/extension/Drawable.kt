package eu.selnemex.sdk.extension

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Size

/**
 * `circle` hands its insets to InsetDrawable in left, top, right, bottom order, not in its own
 * parameter order.
 */
internal object Drawable {
    /** Fills the bounds that the view gives it; an intrinsic size would grow the view. */
    fun circle(
        size: Size,
        color: Int,
        top: Int = 0,
        bottom: Int = 0,
        left: Int = 0,
        right: Int = 0
    ): android.graphics.drawable.Drawable = InsetDrawable(
        GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(color) }, left, top, right, bottom
    )
}
