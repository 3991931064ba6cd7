/*
 * Binds one expense entry to a card row in a RecyclerView list. Factory.create inflates the card
 * layout and builds the holder, whose init registers the parent list and its
 * CustomMultiItemAdapter with the base holder. bind passes the item to bindItem, which sets the
 * binding variables and fills the title, memo, date, amount and category text at once. It also
 * starts a background lookup of the item's group that later sets the label and icon tint on the
 * main thread. groupJob keeps that lookup so each new bind cancels the previous one.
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
import app.databinding.ItemCardBindingBase
import base.BaseViewHolder
import com.meldatro.apps.foodexpenseaccountbook.BR
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import common.utils.AppPrefs
import common.utils.BindingAdapters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ExpenseItem
import util.ValueChecks
import app.ui.MainViewModel

class GroupInfoHolder(parent : ViewGroup, itemView: View?, itemViewBinding : ViewDataBinding, val callback : MainViewModel?) : BaseViewHolder(itemView), View.OnClickListener {

    /**
     * The cast needs the binding to come from a layout whose generated class is
     * ItemCardBindingBase, or construction throws ClassCastException.
     */
    private var cardBinding : ItemCardBindingBase = itemViewBinding as ItemCardBindingBase

    var mItem: ExpenseItem? = null

    private var groupJob: Job? = null

    companion object Factory{

        fun create(parent: ViewGroup, callback : MainViewModel?) : GroupInfoHolder{
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val viewBinding : ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.viewholder_note_viewer, parent, false)
            val rootView = viewBinding.root
            return GroupInfoHolder(parent, rootView, viewBinding, callback)
        }

    }


    init{
        super.setParentView(parent)
        super.setContext(parent.context)
        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or these
        // casts throw.
        super.setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)

        initListeners()
        initObservers()
    }

    private fun initObservers(){
    }

    private fun initListeners(){
    }

    override fun onClick(v: View) {
    }


    override fun bind(any: Any?) {
        bindItem(any as ExpenseItem?)
    }


    fun bindItem(item: ExpenseItem?){
        this.mItem = item

        // 뷰모델 바인딩 객체 > holder 갱신
        cardBinding.setVariable(BR.listener, callback)

        // 데이터 바인딩 객체 > holder 갱신
        cardBinding.setVariable(BR.item, item)

        // 이벤트 바인딩 객체 > holder 갱신
        cardBinding.setVariable(BR.holder, this)

        // Runs the pending binding expressions now, during this bind, instead of on the next
        // frame.
        cardBinding.executePendingBindings()

        // A null or empty title shows as "-" before AppPrefs.formatText is applied.
        cardBinding.dateView.text =  AppPrefs.formatText(StringBuffer().append(if(!ValueChecks.isNullOrEmpty(item?.title)) item?.title!! else "-").toString())

        // 비고
        cardBinding.valueView.text = StringBuffer().append(if(!ValueChecks.isNullOrEmpty(item?.memo)) item?.memo!! else "").toString()
        // The memo row takes no space when the memo is null or empty.
        if(TextUtils.isEmpty(item?.memo)) cardBinding.valueView.visibility = View.GONE else cardBinding.valueView.visibility = View.VISIBLE

        // 그룹명
        var groupVal : String? = ""

        // The lookup of an earlier bind is cancelled, so a recycled holder never receives its label.
        groupJob?.cancel()
        // The database is read on the IO dispatcher, and views are touched only after switching to
        // Main.
        groupJob = CoroutineScope(Dispatchers.IO).launch {
            var groupInfo = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(item?.groupId!!)
            // 그룹 정보가 없으면 2번 그룹으로 대체
            if (ValueChecks.isNullOrEmpty(groupInfo)) {
                groupInfo = DatabaseManager.getInstance(context)?.groupDao()?.getGroupById(2L)
            }

            groupVal = groupInfo?.name
            withContext(Dispatchers.Main) {
                cardBinding.labelView.text = AppPrefs.getDisplayName(context, groupVal)
                if(!TextUtils.isEmpty(groupInfo?.color)){
                    // 알파 값을 뺀 RGB 16진수
                    val rgbHex = Integer.toHexString(Color.parseColor(groupInfo?.color)).removeRange(0, 2)
                    val colorStr = String.format("#4D%s", rgbHex)
                    // 컬러 타입
                    BindingAdapters.setTint(cardBinding.iconView, Color.parseColor(colorStr))
                }
            }
        }
        // 날짜/시간
        cardBinding.extraView.text =  StringBuffer().append(context?.getString(R.string.item_date_time)).append(" : ").append(AppPrefs.formatDate(item?.date?.time, context?.getString(R.string.format_date))).toString()
        // item must be non-null here, or the !! on amount throws.
        cardBinding.amountView.text = StringBuffer().append(context?.getString(R.string.item_amount_text)).append(" : ").append(AppPrefs.formatAmount(item?.amount!!)).toString()

        // 분류
        var category : String? = ""

        val categoryArray :Array<String>? = context?.resources?.getStringArray(R.array.category_arrays)
        // categoryIndex is a position in the category_arrays resource, so index 0 shows its first
        // entry.
        category = categoryArray?.get(item?.categoryIndex!!)
        cardBinding.noteView.text =  StringBuffer().append(context?.getString(R.string.item_category_text)).append(" : ").append(category).toString()
    }



}
