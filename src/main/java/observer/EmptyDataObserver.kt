package observer

import adapter.CustomMultiItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView

class EmptyDataObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        checkEmpty()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        checkEmpty()
    }

    private fun checkEmpty() {
        val adapter = recyclerView.adapter as? CustomMultiItemAdapter<*> ?: return
        adapter.setPlaceholderVisible(recyclerView.recyclerEmptyData != null)
    }
}
