/*
 * Robolectric tests for CircleButton's size, drawing, outline, state colours, shadow tint and
 * label mirroring, with native graphics so pixels come from real rendering. laidOut measures and
 * lays out a button at exact sizes, and pixel draws it into an ARGB bitmap and samples one point.
 */
package eu.selnemex.sdk.view

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View.MeasureSpec.EXACTLY
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleButtonTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun CircleButton.laidOut(width: Int, height: Int) = apply {
        // OR-ing a small positive size with the EXACTLY mode bits forms a valid MeasureSpec.
        measure(width or EXACTLY, height or EXACTLY)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * With y defaulting to x, a single argument samples the diagonal.
     */
    private fun CircleButton.pixel(x: Int, y: Int = x) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(x, y)

    @Test
    fun isRoundAndSquare() {
        // The button is expected to be square, with a side equal to the larger exact side plus
        // insets: 120 + 10 = 130.
        val button = CircleButton(context, null).apply { insets = 10 }.laidOut(120, 80)
        assertEquals(130 to 130, button.width to button.height)
        assertEquals(90, CircleButton(context).laidOut(40, 90).height)
        // The centre must be white, while points inside the inset band and in the corner outside
        // the circle stay transparent.
        assertEquals(listOf(Color.WHITE, 0, 0), listOf(button.pixel(65), button.pixel(7, 65), button.pixel(20)))
        assertEquals(57f, Outline().also { button.outlineProvider.getOutline(button, it) }.radius)
        assertEquals(140, button.apply { insets = 20 }.laidOut(120, 80).width)
    }

    @Test
    fun highlightsWhilePressedOrSelected() {
        val button = CircleButton(context).apply { color = Color.RED; setOnClickListener {} }.laidOut(50, 50)
        // A touch-down on a clickable button sets the pressed state, which is expected to draw
        // light grey by default.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9f, 9f, 0))
        assertEquals(Color.rgb(230, 230, 230), button.pixel(25))
        // Pressed is cleared so that only the selected state decides the colour.
        button.isPressed = false
        button.highlightedColor = Color.BLUE
        button.isSelected = true
        assertEquals(Color.BLUE, button.pixel(25))
        button.isSelected = false
        assertEquals(Color.RED, button.pixel(25))
    }

    @Test
    fun imageTintSetsShadowColor() {
        val button = CircleButton(context, null, 0)
        button.imageTintList = ColorStateList.valueOf(Color.GREEN)
        // Clearing the tint is expected to keep the last shadow colour that was set.
        button.imageTintList = null
        assertEquals(Color.GREEN, button.outlineSpotShadowColor)
    }

    @Test
    fun mirrorsStateOntoLabel() {
        val label = TextView(context)
        val button = CircleButton(context).apply { bottomLabel = label; isSelected = true; isPressed = true }
        assertEquals(true to true, label.isSelected to label.isPressed)
        button.isPressed = false
        assertEquals(true to false, label.isSelected to label.isPressed)
        // A button with no label must accept state changes without failing.
        CircleButton(context).apply { isSelected = true; isPressed = true }
    }
}
