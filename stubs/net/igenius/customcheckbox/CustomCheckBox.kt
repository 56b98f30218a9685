/* Stand-in for net.igenius:customcheckbox, which no registry serves: a CheckBox, not animated. */
package net.igenius.customcheckbox

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

class CustomCheckBox(context: Context, attrs: AttributeSet?) : CheckBox(context, attrs) {

    /**
     * animate is ignored here, unlike the library.
     */
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
    }
}
