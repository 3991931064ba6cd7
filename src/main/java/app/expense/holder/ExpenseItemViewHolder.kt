/*
 * Renders one ExpenseItem in a RecyclerView row and handles the actions a user can take on it. The
 * create factory inflates the layout and calls the constructor, which wires up the parent,
 * context, adapter and long-click listeners. bindItem stores the item, and the later copy, delete,
 * edit, view and share actions read it from there. Navigation and list refreshes go through the
 * current activity, and they run only when that activity is a MainActivity whose current fragment
 * is a MainFragment or a SearchFragment.
 */
package app.expense.holder

import adapter.CustomMultiItemAdapter
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.foodexpenseaccountbook.BR
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment
import common.utils.AppPrefs
import common.utils.BindingAdapters
import constants.AppConstants
import app.databinding.ExpenseItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import model.ExpenseItem
import util.ValueChecks
import app.ui.MainViewModel

/**
 * 뷰 홀더 클래스
 */
class ExpenseItemViewHolder : BaseViewHolder, View.OnClickListener, View.OnLongClickListener {
    private val binding: ExpenseItemBinding
    private val listener: MainViewModel?

    constructor(parent: ViewGroup, view: View?, binding: ViewDataBinding, listener: MainViewModel?) : super(view) {
        // The cast requires an ExpenseItemBinding; create supplies the binding inflated from
        // R.layout.viewholder_note.
        this.binding = binding as ExpenseItemBinding
        setParentView(parent)
        setContext(parent.context)
        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, otherwise
        // these casts throw. The adapter is used later for row removal and drag start.
        setAdapter((getParentView() as RecyclerView).adapter as CustomMultiItemAdapter)
        this.listener = listener
        initView()
        bindLongClickListeners()
    }

    companion object {
        fun create(parent: ViewGroup, listener: MainViewModel?): ExpenseItemViewHolder {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_note, parent, false)
            val view: View = binding.root
            return ExpenseItemViewHolder(parent, view, binding, listener)
        }
    }

    private fun initView() {
    }

    /**
     * Both views share onLongClick, which tells them apart by comparing the clicked view with the
     * binding's views.
     */
    private fun bindLongClickListeners() {
        binding.apply {
            cardView.setOnLongClickListener(this@ExpenseItemViewHolder)
            sortButton.setOnLongClickListener(this@ExpenseItemViewHolder)
        }
    }

    override fun bind(`object`: Any?) {
        bindItem(`object` as ExpenseItem?)
    }

    /**
     * This is null until bindItem runs; every action method reads the row's data from this field.
     */
    private var item: ExpenseItem? = null

    fun bindItem(item: ExpenseItem?) {
        this.item = item
        var sb: StringBuffer
        // These variables expose the listener, the item and this holder to the layout.
        // executePendingBindings applies them at once, so the manual setText calls below run after
        // the generated bindings.
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.holder, this)
        binding.executePendingBindings()

        // The title goes into balanceView, with "-" shown when it is empty; the memo goes into
        // dateView, with an empty string as the fallback.
        sb = StringBuffer().append(if (!ValueChecks.isEmpty(item?.title)) item?.title else "-")
        binding.balanceView.setText(sb.toString())

        sb = StringBuffer().append(if (!ValueChecks.isEmpty(item?.memo)) item?.memo else "")
        binding.dateView.setText(sb.toString())


        // Item date, createAt and updateAt are all formatted with the same time_format_19 pattern.
        binding.expenseView.setText(
            StringBuffer().append(context?.getString(R.string.total_amount)).append(" : ").append(
                AppPrefs.formatDate(item?.date?.time, context?.getString(R.string.time_format_19))
            ).toString()
        )
        binding.amountView.setText(
            AppPrefs.formatDate(item?.createAt?.time, context?.getString(R.string.time_format_19))
        )
        binding.noteView.setText(
            AppPrefs.formatDate(item?.updateAt?.time, context?.getString(R.string.time_format_19))
        )

        if (!TextUtils.isEmpty(item?.color)) {
            // The item's colour is re-applied at alpha 0x4D. For example, "#FF5722" parses to
            // 0xFFFF5722; toHexString gives "ffff5722", and dropping two characters leaves
            // "ff5722". The result is "#4Dff5722", about 30% opaque.
            val iColor = Color.parseColor(item?.color)
            // drop the alpha part of the hex string
            val rgbDigits = Integer.toHexString(iColor).removeRange(0, 2)
            val sColor = String.format("#4D%s", rgbDigits)
            val iColorAlpha = Color.parseColor(sColor)
            BindingAdapters.setTint(binding.iconView, iColorAlpha)
        }

        // The !! operators require a non-null item with a non-null groupId. When no group matches,
        // the lookup falls back to the group with id 2.
        var groupInfo: GroupInfo? = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(item?.groupId!!)
        if (ValueChecks.isEmpty(groupInfo)) {
            groupInfo = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(2L)
        }
        binding.categoryView.setText(
            AppPrefs.getDisplayName(context, groupInfo?.name)
        )

        // The detail area is shown only when there is a memo.
        if (TextUtils.isEmpty(item?.memo)) {
            binding.detailLayout.setVisibility(View.GONE)
        } else {
            binding.detailLayout.setVisibility(View.VISIBLE)
        }

        // amount must be non-null for the !! to pass.
        binding.titleView.setText(
            StringBuffer().append(context?.getString(R.string.budget)).append(" : ").append(
                AppPrefs.formatAmount(item?.amount!!)
            ).toString()
        )
        // categoryIndex must be a valid index into R.array.incomes_array.
        val paymentTypes = context?.getResources()?.getStringArray(R.array.incomes_array)
        binding.incomeView.setText(
            StringBuffer().append(context?.getString(R.string.income_expense)).append(" : ").append(
                paymentTypes?.get(item?.categoryIndex!!)
            ).toString()
        )


    }

    /**
     * The copied text is the title, followed by a newline and the memo when the memo is not empty.
     * A toast confirms the copy.
     */
    fun copyItem(view: View) {
        val title = item?.title
        val memo = item?.memo
        val note = StringBuffer(title)

        if (!TextUtils.isEmpty(memo)) {
            note.append("\n")
            note.append(memo)
        }
        AppPrefs.copyToClipboard(context, note.toString())
        AppPrefs.showToast(context, context?.getString(R.string.copied))
    }

    /**
     * Copies the same text as copyItem, then finishes whichever activity AppConstants reports as
     * current.
     */
    fun copyItemAndClose(view: View) {
        val title = item?.title
        val memo = item?.memo
        val note = StringBuffer(title)

        if (!TextUtils.isEmpty(memo)) {
            note.append("\n")
            note.append(memo)
        }
        AppPrefs.copyToClipboard(context, note.toString())
        AppPrefs.showToast(context, context?.getString(R.string.copied))

        AppConstants.currentActivity()?.finish()
    }

    /**
     * Shows a warning toast and does nothing else.
     */
    fun showMessage(view: View) {
        AppPrefs.showToast(context, context?.getString(R.string.warning_wrong_access))
    }

    /**
     * Nothing is shown when context is null. The delete runs only after the user taps OK.
     */
    fun showDeleteConfirm(view: View) {
        context?.let {

            MaterialDialog(it)
                .message(R.string.delete_confirmation)
                .cancelable(true)
                .positiveButton(android.R.string.ok) {
                    // A new IO scope is created for each confirmation, so the Room delete runs off
                    // the main thread.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        // 작업 정보 Room에서 삭제
                        DatabaseManager.getInstance(context)?.noteDao()?.deleteNote(item!!)

                        // Adapter and fragment updates touch views, so they switch back to the
                        // main thread after the delete finishes.
                        withContext(Dispatchers.Main) {
                            adapter?.remove(this@ExpenseItemViewHolder, 0)
                            // A full data-set refresh follows the removal of this holder's row.
                            adapter?.notifyDataSetChanged()
                            if (AppConstants.currentActivity() is MainActivity) {
                                val fragment = (AppConstants.currentActivity() as? MainActivity)?.currentFragment
                                // Only a MainFragment gets its add button and groups refreshed;
                                // with a SearchFragment, only the adapter is updated.
                                if (fragment is MainFragment) {
                                    fragment.updateAddNoteButton()
                                    fragment.refreshGroups()
                                }
                            }
                        }

                    }

                }
                .negativeButton(android.R.string.cancel)
                .show()
        }
    }

    /**
     * Opens the viewer from either fragment type; with any other activity or fragment, nothing
     * happens.
     */
    fun openNoteViewer(view: View) {
        if (AppConstants.currentActivity() is MainActivity) {
            val fragment = (AppConstants.currentActivity() as? MainActivity)?.currentFragment
            when (fragment) {
                is MainFragment -> {
                    Logger.debug("MainFragment")
                    fragment.navigateToNoteViewer(this@ExpenseItemViewHolder.item)
                }

                is SearchFragment -> {
                    Logger.debug("SearchFragment")
                    fragment.navigateToNoteViewer(this@ExpenseItemViewHolder.item)
                }
            }
        }
    }

    /**
     * The two fragment types expose differently named edit methods, navigateToNoteEdit and
     * navigateToNoteEditor.
     */
    fun editItem(view: View) {
        if (AppConstants.currentActivity() is MainActivity) {
            val fragment = (AppConstants.currentActivity() as? MainActivity)?.currentFragment
            when (fragment) {
                is MainFragment -> {
                    fragment.navigateToNoteEdit(this@ExpenseItemViewHolder.item)
                }

                is SearchFragment -> {
                    fragment.navigateToNoteEditor(this@ExpenseItemViewHolder.item)
                }
            }
        }
    }

    /**
     * Plain clicks are not handled here.
     */
    override fun onClick(view: View) {
    }

    override fun onLongClick(v: View?): Boolean {
        // A long press on the sort button starts a drag through the adapter's dragListener; a long
        // press on the card opens an options list.
        if (v == binding.sortButton) {
            adapter?.dragListener?.onDragStart(this)
        } else if (v == binding.cardView) {
            val dialog = MaterialDialog(context!!)
            // The list index selects the action, so the when branches 0–5 must stay in the same
            // order as the entries of R.array.note_options.
            dialog.listItems(R.array.note_options) { _, index, _ ->
                when (index) {
                    0 -> {
                        editItem(v)
                    }

                    1 -> {
                        showDeleteConfirm(v)
                    }

                    2 -> {
                        openNoteViewer(v)
                    }

                    3 -> {
                        copyItem(v)
                    }

                    4 -> {
                        copyItemAndClose(v)
                    }

                    5 -> {
                        // Shares the same title-plus-memo text that the copy actions build, using
                        // the dialog's context and the title_dialog_share string as the chooser
                        // title.
                        dialog.context?.let {
                            val title = item?.title
                            val memo = item?.memo
                            val note = StringBuffer(title)

                            if (!TextUtils.isEmpty(memo)) {
                                note.append("\n")
                                note.append(memo)
                            }
                            AppPrefs.shareText(
                                it,
                                context?.getString(R.string.title_dialog_share),
                                note.toString()
                            )
                        }
                    }
                }
            }
            dialog.show()
        }
        // Both branches return false, so the long click is reported as not consumed.
        return false
    }

}
