/*
 * Shows one SummaryItem row through RecipeItemBinding. bindItem pushes the item into the layout
 * and then hides each text view that has no text.
 */
package app.expense.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomMultiItemAdapter
import base.BaseViewHolder
import com.meldatro.apps.foodexpenseaccountbook.BR
import app.databinding.RecipeItemBinding
import model.SummaryItem

class ItemViewHolder(parent: ViewGroup, itemView: View?, binding: ViewDataBinding) : BaseViewHolder(itemView), View.OnClickListener {
    companion object Factory {
        fun create(parent: ViewGroup) : ItemViewHolder {
            val itemBinding = RecipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Passes the inflated root and its binding to the constructor, which casts the binding
            // back to RecipeItemBinding.
            return ItemViewHolder(parent, itemBinding.root, itemBinding)
        }
    }

    val binding: RecipeItemBinding

    init {
        this.binding = binding as RecipeItemBinding

        setParentView(parent)
        setContext(parent.context)

        val recyclerView = parentView as RecyclerView
        val adapter = recyclerView.adapter
        // If the adapter is of another type, the adapter is left unset instead of the cast
        // failing.
        if(adapter is CustomMultiItemAdapter) {
            setAdapter(adapter)
        }

        setupViews()
        setupListeners()
    }

    fun setupViews() {
    }

    fun setupListeners() {
    }

    override fun onClick(v: View) {
    }

    override fun bind(item: Any?) {
        val summaryItem = item as SummaryItem?
        bindItem(summaryItem)
    }

    fun bindItem(item: SummaryItem?) {
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()

        // A null item, or null or empty text, hides the view, so a secondaryText of "" makes it
        // GONE.
        if(!TextUtils.isEmpty(item?.secondaryText)) {
            binding.secondaryText.visibility = View.VISIBLE
        } else {
            binding.secondaryText.visibility = View.GONE
        }

        // The primary text follows the same rule as the secondary text.
        if(!TextUtils.isEmpty(item?.primaryText)) {
            binding.primaryText.visibility = View.VISIBLE
        } else {
            binding.primaryText.visibility = View.GONE
        }
    }
}
