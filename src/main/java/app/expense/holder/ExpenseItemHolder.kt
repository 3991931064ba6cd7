/*
 * Builds a RecyclerView row holder that shows one ExpenseItem through data binding and gives a
 * MainViewModel to the layout as its listener. create inflates the layout and calls the
 * constructor, which stores the parent, its context and the parent's adapter. bindItem keeps the
 * item and sets the listener, item and holder variables, then flushes the binding. After that it
 * writes the title and subtitle text from the created and updated dates, which AppPrefs formats
 * with the date_pattern string.
 */
package app.expense.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomMultiItemAdapter
import base.BaseViewHolder
import app.databinding.ItemSummaryBindingBase
import com.meldatro.apps.foodexpenseaccountbook.BR
import com.meldatro.apps.foodexpenseaccountbook.R
import common.utils.AppPrefs
import model.ExpenseItem
import app.ui.MainViewModel

class ExpenseItemHolder(
    parent: ViewGroup,
    view: View?,
    viewDataBinding: ViewDataBinding,
    listener: MainViewModel?
) : BaseViewHolder(view), View.OnClickListener {

    private val binding: ItemSummaryBindingBase = viewDataBinding as ItemSummaryBindingBase

    private var item: ExpenseItem? = null

    /**
     * Kept for the life of the holder and bound again on each bindItem call, so every item shown
     * in this row gets the listener passed at creation.
     */
    private var listener: MainViewModel? = listener

    init {
        parentView = parent
        context = parent.context

        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or one of
        // these casts throws.
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)

        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    companion object {
        fun create(parent: ViewGroup, listener: MainViewModel?): ExpenseItemHolder {
            val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), 2131493023, parent, false
            )
            return ExpenseItemHolder(parent, viewDataBinding.root, viewDataBinding, listener)
        }
    }

    override fun bind(data: Any?) {
        bindItem(data as ExpenseItem?)
    }

    fun bindItem(item: ExpenseItem?) {
        this.item = item
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.holder, this)
        binding.executePendingBindings()

        // createTimestamp is null when either the item or its createAt date is null.
        val createTimestamp = item?.createAt?.time
        AppPrefs.formatDate(
            createTimestamp,
            context?.getString(R.string.date_pattern)
        ).let {
            // This is set after executePendingBindings, so the flush in this call cannot overwrite
            // it with values from the layout's own bindings.
            binding.titleView.text = it
        }

        // This works the same way as the creation date: a null item or a null updateAt gives
        // formatDate a null timestamp.
        val updateTimestamp = item?.updateAt?.time
        AppPrefs.formatDate(
            updateTimestamp,
            context?.getString(R.string.date_pattern)
        ).let {
            binding.subtitleView.text = it
        }
    }

    override fun onClick(v: View) {

    }
}
