/*
 * Keeps a list's empty-state placeholder in step with its adapter. Full changes, inserts and
 * removals hand the KRecyclerView's recyclerEmptyData to the adapter again.
 */
package observer

import adapter.CustomMultiItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView

class EmptyDataObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        updatePlaceholder()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updatePlaceholder()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updatePlaceholder()
    }

    private fun updatePlaceholder() {
        // Any other adapter type, or no adapter, leaves the placeholder untouched.
        val adapter = recyclerView.adapter as? CustomMultiItemAdapter ?: return
        adapter.setPlaceholder(recyclerView.recyclerEmptyData)
    }
}
