/*
 * Adds spacingPx below each row but the last, leaving no gap after the final row.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the given space between a list's rows; setPadding sets the list's own edges. */
class SpacingItemDecoration(private val spanCount: Int, private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    fun setPadding(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
        recyclerView.setPadding(left, top, right, bottom)
        // Without this, rows would be clipped at the padded edges as they scroll, instead of the
        // padding only offsetting the first and last rows.
        recyclerView.clipToPadding = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 rows, for example, positions 0 to 3 get the gap and 4 does not; a row without an
        // adapter position (NO_POSITION) gets none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = spacingPx
        }
    }
}
