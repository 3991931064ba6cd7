/*
 * Shows one group row in a RecyclerView through GroupItemBinding and handles that row's select,
 * edit, delete, share and drag actions. The factory inflates the binding, and init takes the
 * adapter from the parent RecyclerView, so that adapter must already be set when the holder is
 * created. bindGroup stores the group in groupInfo, which the dialog and selection handlers read
 * later, so bind has to run before any of them. Delete and edit write to the database on an IO
 * coroutine, then switch to Main to refresh the adapter and, when the current screen is a
 * MainActivity showing a MainFragment, that fragment.
 */
package app.expense.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomMultiItemAdapter
import base.BaseViewHolder
import com.meldatro.apps.foodexpenseaccountbook.BR
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import common.utils.AppPrefs
import common.utils.BindingAdapters
import constants.AppConstants
import app.databinding.GroupItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ui.MainViewModel
import ui.budget.GroupEditView

class GroupViewHolder(
        parent: ViewGroup,
        itemView: View?,
        binding: ViewDataBinding,
        listener: MainViewModel?
) : BaseViewHolder(itemView), View.OnLongClickListener, View.OnClickListener {

    companion object Factory {
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
         */
        fun create(parent: ViewGroup, listener: MainViewModel?): GroupViewHolder {
            val binding = GroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupViewHolder(parent, binding.getRoot(), binding, listener)
        }
    }

    lateinit var binding: GroupItemBinding
    var listener: MainViewModel?
    private var groupInfo: GroupInfo? = null

    init {
        // The cast holds for holders built by create, which always passes a GroupItemBinding.
        this.binding = binding as GroupItemBinding
        setParentView(parent)
        setContext(parent.context)
        this.listener = listener

        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, since the
        // casts here and below throw for any other type.
        val recyclerView = parentView as RecyclerView
        val adapter = recyclerView.adapter

        setAdapter(adapter as CustomMultiItemAdapter)

        setupBindings()
        registerLongClick()
    }

    private fun registerLongClick() {
        // A long press on the share button starts a drag of this row (see onLongClick).
        binding.shareButton.setOnLongClickListener(this)
    }

    private fun setupBindings() {
    }

    /**
     * @param item Selected group is assigned to the layout via data binding
     */
    override fun bind(item: Any?) {
        val group = item as GroupInfo?
        bindGroup(group)
    }

    fun bindGroup(group: GroupInfo?) {
        groupInfo = group
        // Setting BR.holder lets layout expressions reach this holder's public methods.
        binding.setVariable(BR.item, group)
        binding.setVariable(BR.holder, this)
        // Runs the binding now, so a deferred binding pass does not run after the direct view
        // changes below.
        binding.executePendingBindings()

        // Both buttons are first made visible, and the availableEdit check below decides their
        // final state.
        binding.editButton.visibility = View.VISIBLE
        binding.deleteButton.visibility = View.VISIBLE

        binding.nameText.text = AppPrefs.getDisplayName(context, group?.name!!)

        // The tint is applied only when a color string is present, and Color.parseColor needs a
        // format such as "#RRGGBB".
        if (!TextUtils.isEmpty(group?.color)) {
            val colorCode = Color.parseColor(group?.color)
            BindingAdapters.setTint(binding.image, colorCode)
        }

        // A selected value of 1 marks the row as selected, and any other value clears the mark.
        binding.content.isSelected = group?.selected == 1

        // For example, a memoTotalCount of 5 gives "(5)".
        binding.countText.text = StringBuffer().append("(").append(group?.memoTotalCount).append(")").toString()

        // Only availableEdit == 1 shows the edit and delete buttons, and any other value,
        // including null, hides both.
        if (group?.availableEdit == 1) {
            binding.editButton.visibility = View.VISIBLE
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            binding.editButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
        }
    }

    /**
     * Asks for confirmation first, and the delete runs only from the OK button.
     */
    fun showDeleteDialog(view: View) {
        context?.let {
            MaterialDialog(it)
                    .message(2131886366)
                    .cancelable(true)
                    .positiveButton(android.R.string.ok) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The selected flag is read before the group is deleted so the Main
                            // step can still tell whether the removed group was the selected one.
                            val selected = groupInfo?.selected

                            // The notes of the group are read here only to be logged.
                            val notes = DatabaseManager.getInstance(context)?.noteDao()?.getNotesByGroup(groupInfo?.id!!)
                            Logger.log("notes : $notes")

                            Logger.log("notes count : ${notes?.size!!}")
                            DatabaseManager.getInstance(context)?.groupDao()?.deleteGroup(groupInfo!!)

                            withContext(Dispatchers.Main) {
                                // UI updates run on Main after the database delete has finished.
                                adapter?.refreshItem(this@GroupViewHolder, 0)

                                val activity = AppConstants.currentActivity()
                                if (activity is MainActivity) {
                                    val f = activity.currentFragment
                                    if (f is MainFragment) {
                                        // The fragment refreshes its add button, group list and
                                        // notes, in that order, before any new selection is made.
                                        f.updateAddGroupButton()
                                        f.refreshGroups()
                                        f.reloadNotes()

                                        //삭제한 아이템이 선택되었을경우
                                        if (selected == 1) {
                                            f.selectFirstGroup()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .negativeButton(android.R.string.cancel)
                    .show()
        }
    }

    fun onShareClicked(view: View) {
        // Shares a fixed string resource as text.
        AppPrefs.shareText(context, context?.getString(2131886370))
    }

    fun showEditDialog(view: View) {
        context?.let {
            // The edit view starts from the group stored by the last bind.
            val groupEditView = GroupEditView(it, groupInfo!!)
            val editDialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT))
            editDialog.title(2131886372)
            editDialog.customView(view = groupEditView, scrollable = true, horizontalPadding = true)

            editDialog.positiveButton(android.R.string.ok, click = {
                CoroutineScope(Dispatchers.IO).launch {
                    // The edited group is read on the IO coroutine only after OK is pressed.
                    val editedGroup = groupEditView.getGroupInfo()
                    Logger.log("editedGroup : $editedGroup")
                    DatabaseManager.getInstance(editDialog.context)?.groupDao()?.insertGroup(editedGroup)
                    // The edited values are passed to the held groupInfo before the Main step
                    // rebinds this row.
                    groupInfo?.settingData(editedGroup)

                    withContext(Dispatchers.Main) {
                        // Rebinding at the current position calls bind again, which shows the
                        // updated group.
                        adapter?.notifyItemChanged(bindingAdapterPosition)

                        val activity = AppConstants.currentActivity()
                        if (activity is MainActivity) {
                            val f = activity.currentFragment
                            if (f is MainFragment) {
                                f.updatePosition()
                                f.reloadNotes()
                            }
                        }
                    }
                }
            })
            editDialog.negativeButton(android.R.string.cancel) { }

            val textView = groupEditView.binding?.inputField
            // The keyboard is requested for the edit view's input field before the dialog is
            // shown.
            AppPrefs.showKeyboard(it, textView!!)

            editDialog.show()
            // The edit view receives the dialog only after it has been shown.
            groupEditView.setMaterialDialog(editDialog)
        }
    }

    override fun onClick(v: View) {
    }

    fun onGroupSelected(view: View) {
        groupInfo?.let {
            // Only an unselected group (selected == 0) is passed on, so tapping the selected group
            // does nothing.
            if (it.selected!! == 0) {
                val activity = AppConstants.currentActivity()
                if (activity is MainActivity) {
                    val f = activity.currentFragment
                    if (f is MainFragment) {
                        f.updateGroupSelection(it)
                    }
                }
            }
        }
    }

    /**
     * Drag starts only for long presses on the share button, and returning false reports the long
     * click as not consumed.
     */
    override fun onLongClick(view: View?): Boolean {
        if (view == binding.shareButton) {
            adapter?.itemTouchHelper?.startDrag(this)
        }
        return false
    }
}
