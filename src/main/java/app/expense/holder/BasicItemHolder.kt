/*
 * Builds a RecyclerView row holder for BasicItem data. The create factory inflates a data-binding
 * layout into the parent without attaching it. The constructor records the parent and its context
 * and adopts the parent's adapter if that adapter is a CustomMultiItemAdapter. bind then gives the
 * item and the holder itself to the binding and flushes it.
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
import com.meldatro.apps.foodexpenseaccountbook.BR
import app.databinding.ProgressButtonBinding
import checks.NullCheck
import logging.Logger
import model.BasicItem

class BasicItemHolder(
    parent: ViewGroup,
    view: View?,
    viewDataBinding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {

    /**
     * The cast needs the inflated layout to yield a ProgressButtonBinding; any other binding type
     * throws ClassCastException.
     */
    private val binding: ProgressButtonBinding = viewDataBinding as ProgressButtonBinding
    
    init {
        parentView = parent
        context = parent.context
        // If the RecyclerView holds some other kind of adapter, this check skips setAdapter
        // instead of failing a cast.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            ((parentView as RecyclerView).adapter as CustomMultiItemAdapter).let {
                setAdapter(it)
            }
        }
        initViews()
        initListeners()
    }
    
    private fun initViews() {
       
    }
    
    private fun initListeners() {
     
    }


    companion object {
        fun create(parent: ViewGroup): BasicItemHolder {
            // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
            val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), 2131493020, parent, false
            )
            return BasicItemHolder(parent, viewDataBinding.root, viewDataBinding)
        }
    }

    override fun bind(data: Any?) {
        NullCheck.check(data)
        bindItem(data as BasicItem?)
    }

    fun bindItem(item: BasicItem?) {
        // executePendingBindings applies both variables at once rather than on the next frame, so
        // the row shows this item before it is drawn.
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.holder, this)
        binding.executePendingBindings()
        val date: String? = null
        Logger.log(date)
    }

    fun onContentClick(view: View) {

    }

   

    override fun onClick(v: View) {

    }
}
