/*
 * Declares an open internal ImageButton that passes its three constructor arguments straight
 * through.
 */
package eu.selnemex.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

internal open class ActionButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ImageButton(context, attrs, defStyleAttr)
