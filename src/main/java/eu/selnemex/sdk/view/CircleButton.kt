/*
 * Draws a raised, circular image button whose background circle is rebuilt from its current size
 * and colors. It also mirrors its selected and pressed states onto an optional label beneath it.
 * The color setters, measurement and layout all regenerate the background, so the circle follows
 * changes to both color and size. Setting insets only requests a new layout, which then redraws
 * the circle.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.widget.ImageView
import android.widget.TextView
import eu.selnemex.sdk.extension.Colors
import eu.selnemex.sdk.extension.Drawable
import eu.selnemex.sdk.extension.dp
import kotlin.math.max

internal class CircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ActionButton(context, attrs, defStyleAttr) {

    var color = Color.WHITE
        set(value) {
            field = value
            updateBackgroundImages()
        }
    var highlightedColor = Colors.argb(1f, 0.9f)
        set(value) {
            field = value
            updateBackgroundImages()
        }

    var bottomLabel: TextView? = null

    /**
     * Extra pixels added to the square side; for example, content measuring 40x30 with insets 8
     * becomes 48x48.
     */
    var insets = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        clipToOutline = true
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        translationZ = 8.dp.toFloat()
        updateBackgroundImages()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Square the button on its larger side, grown by the insets
        val size = max(measuredWidth, measuredHeight) + insets
        setMeasuredDimension(size, size)
        updateBackgroundImages()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateBackgroundImages()
    }

    private fun updateBackgroundImages() {
        // Each side of the circle is inset by the elevation in whole pixels, so 8dp at density 2
        // leaves 16 px around the circle.
        val padding: Int = translationZ.toInt()

        background = Drawable.circle(
            Size(width, height),
            color,
            top = padding,
            bottom = padding,
            left = padding,
            right = padding
        )

        backgroundTintList = Colors.states(color, highlightedColor)
    }

    override fun setImageTintList(tint: ColorStateList?) {
        super.setImageTintList(tint)
        // The tint recolors the spot shadow only when it is non-null and only on API 28 or later,
        // using the tint's default color.
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = tint.defaultColor
            }
        }
    }

    /**
     * Forwarding keeps bottomLabel in step with the button, and a null label is skipped.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        bottomLabel?.isSelected = selected
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        bottomLabel?.isPressed = pressed
    }
}
