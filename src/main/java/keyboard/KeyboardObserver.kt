/*
 * Reports keyboard height from layout passes. start hooks this observer into the decor view's
 * global layout callbacks. Each pass measures the gap below the visible frame, and the listener
 * hears only changes. close unhooks the observer and drops the listener.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Measures the soft keyboard from the part of the window that it covers. */
class KeyboardObserver(private val activity: Activity?) : ViewTreeObserver.OnGlobalLayoutListener {
    private var listener: KeyboardListener? = null
    private var height = 0

    fun start() {
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: KeyboardListener?) {
        this.listener = listener
    }

    fun close() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        listener = null
    }

    override fun onGlobalLayout() {
        val root = activity?.window?.decorView ?: return
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // A root of 1920 px with a frame bottom of 1200 gives 720; a negative gap is clamped to 0.
        val covered = (root.rootView.height - visible.bottom).coerceAtLeast(0)
        if (covered != height) {
            height = covered
            listener?.onKeyboardHeightChanged(covered, activity.resources.configuration.orientation)
        }
    }
}
