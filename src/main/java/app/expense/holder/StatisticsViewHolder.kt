/*
 * Shows food-expense statistics in one RecyclerView row. It takes a StatisticsData and picks out
 * its notes by date: today, yesterday, the last seven days, the seven days before those, this
 * month and last month. It sums each group's amount and writes totals, differences, averages and
 * budget remainders into the views of a StatisticsBindingBase. create inflates the layout and
 * passes the binding and its root to the constructor, whose init gets the context and the
 * CustomMultiItemAdapter from the parent. bind passes the adapter's item to bindStatistics, which
 * redoes every calculation, including reading the three stored budgets, each time the row is
 * bound.
 */
package app.expense.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.foodexpenseaccountbook.BR
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData
import common.utils.AppPrefs
import app.databinding.StatisticsBindingBase
import base.BaseViewHolder
import app.ui.MainViewModel
import logging.Logger
import java.util.Calendar

/**
 * parent must be the RecyclerView that holds this row, since init casts it. listener may be null
 * and is only passed to the layout as its listener variable.
 */
class StatisticsViewHolder(
        parent: ViewGroup,
        itemView: View?,
        binding: ViewDataBinding,
        listener: MainViewModel?
) : BaseViewHolder(itemView) {
    /**
     * Throws ClassCastException at construction if the inflated layout's binding is not a
     * StatisticsBindingBase, so the layout inflated in create must generate that binding class.
     */
    private val binding : StatisticsBindingBase = binding as StatisticsBindingBase

    /**
     * Set once in init and handed to the layout on every bind; nothing else in this holder reads
     * it.
     */
    private val listener : MainViewModel?

    private var statisticsData : StatisticsData? = null
    
    init {
        // parentView and context are inherited fields, and context must be set here because
        // bindStatistics unwraps it with !! when it picks text colors.
        parentView = parent
        context = parent.context
        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or these
        // casts throw ClassCastException. parentView is assigned first because the cast reads it.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter

        this.listener = listener

        setupViews()

        setupListeners()
    }

    private fun setupViews() {

    }

    private fun setupListeners() {

    }

    /**
     * An item that is neither a StatisticsData nor null throws ClassCastException here; a null
     * item still binds, and every sum becomes 0.0.
     */
    override fun bind(item: Any?) {
        bindStatistics(item as StatisticsData?)
    }


    fun  bindStatistics(statisticsData : StatisticsData?) {
        Logger.log("onBindView item : $statisticsData")

        // Each rebind replaces the stored item with the one just bound.
        this.statisticsData = statisticsData

        // These set the layout's data-binding variables, so its expressions can reach the view
        // model, the item and this holder.
        binding.setVariable(BR.listener, listener)
        binding. setVariable(BR.item, statisticsData)
        binding.setVariable(BR.holder, this)

        // Runs the layout's expressions now, before the direct text and color writes below, so
        // pending binding work cannot run later and overwrite them.
        binding.executePendingBindings()
        
        val footerViewText = StringBuffer()

        val todayCalendar = Calendar.getInstance()
        // Every day match below compares strings formatted with this same pattern, so a note
        // counts for a day when its time formats to the same text as that day, whatever its hour.
        val today = AppPrefs.formatDate(todayCalendar.timeInMillis, "yyyy-MM-dd (E)")

        val minusSixCalendar = Calendar.getInstance()
        // Calendar.add carries across month boundaries, so on March 3 this gives February 25, or
        // February 26 in a leap year.
        minusSixCalendar.add(Calendar.DATE, -6)
        var minusSix = AppPrefs.formatDate(minusSixCalendar.timeInMillis, "yyyy-MM-dd (E)")

        footerViewText.append(minusSix)
        footerViewText.append(" ~ ")
        footerViewText.append(today)

        binding.footerView.text = footerViewText.toString()
        
        // Returning the note or null makes mapNotNull act as a filter. If statisticsData or its
        // notes are null, the list is null and the sum below falls back to 0.0.
        val todayList = statisticsData?.notes?.mapNotNull {
            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteDate = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM-dd (E)")

            if(noteDate.equals(today)) {
                it
            } else {
                null
            }
        }
        Logger.log("todayList : $todayList")

        // An empty match list sums to zero and a null list becomes 0.0 through the elvis, so the
        // total is always a number.
        val todaySum = todayList?.sumOf { it.amount } ?: 0.0
        Logger.log("todaySum : $todaySum")
        
        binding.totalView.text = AppPrefs.formatAmount(todaySum)

        val budget1 = AppPrefs.getString(context, "FOOD_BUDGET_1", "0")
        val budget2 = AppPrefs.getString(context, "FOOD_BUDGET_2", "0")
        val budget3 = AppPrefs.getString(context, "FOOD_BUDGET_3", "0")
        
        // With budget1 stored as "10000" and 3500 spent today, this is 6500 and is shown in green.
        val todayBudgetValue = (budget1?.toDoubleOrNull() ?: 0.0) - todaySum
        Logger.log("todayBudgetValue : $todayBudgetValue")
        
        binding.label1View.text = AppPrefs.formatAmount(todayBudgetValue)

        // Only a strictly positive remainder is green. Exactly 0, as when no budget is stored and
        // nothing was spent today, shows red.
        if(todayBudgetValue > 0) {
            binding.label1View.setTextColor(ContextCompat.getColor(context!!, R.color.green_500))
        } else {
            binding.label1View.setTextColor(ContextCompat.getColor(context!!, R.color.red_500))
        }

        
        val yesterdayList = statisticsData?.notes?.mapNotNull {
            val yesterdayCalendar = Calendar.getInstance()
            // The reference day is taken from the clock again for each note, one calendar day
            // before now.
            yesterdayCalendar.add(Calendar.DATE, -1)
            val yesterday = AppPrefs.formatDate(yesterdayCalendar.timeInMillis, "yyyy-MM-dd (E)")

            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteDate = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM-dd (E)")

            if(noteDate.equals(yesterday)) {
                it
            } else {
                null
            }
        }
        Logger.log("yesterdayList : $yesterdayList")

        val yesterdaySum = yesterdayList?.sumOf { it.amount } ?: 0.0
        Logger.log("yesterdaySum : $yesterdaySum")
        
        // Positive means more was spent today than yesterday; 3000 today against 5000 yesterday
        // gives -2000.
        val todayYesterdayGab = todaySum - yesterdaySum
        Logger.log("todayYesterdayGab : $todayYesterdayGab")
        
        binding.value1View.text = AppPrefs.formatAmount(todayYesterdayGab)


        // today and the six days before it
        val weekMinus7List = statisticsData?.notes?.mapNotNull {
            val minus1Calendar = Calendar.getInstance()
            minus1Calendar.add(Calendar.DATE, -1)
            val minus1 = AppPrefs.formatDate(minus1Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus2Calendar = Calendar.getInstance()
            minus2Calendar.add(Calendar.DATE, -2)
            val minus2 = AppPrefs.formatDate(minus2Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus3Calendar = Calendar.getInstance()
            minus3Calendar.add(Calendar.DATE, -3)
            val minus3 = AppPrefs.formatDate(minus3Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus4Calendar = Calendar.getInstance()
            minus4Calendar.add(Calendar.DATE, -4)
            val minus4 = AppPrefs.formatDate(minus4Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus5Calendar = Calendar.getInstance()
            minus5Calendar.add(Calendar.DATE, -5)
            val minus5 = AppPrefs.formatDate(minus5Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus6Calendar = Calendar.getInstance()
            minus6Calendar.add(Calendar.DATE, -6)
            val minus6 = AppPrefs.formatDate(minus6Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteDate = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM-dd (E)")

            // today plus minus1 through minus6 give the same seven calendar days named in the
            // footer, ending today.
            if(noteDate.equals(today) || noteDate.equals(minus1) || noteDate.equals(minus2) || noteDate.equals(minus3) || noteDate.equals(minus4) || noteDate.equals(minus5) || noteDate.equals(minus6)) {
                it
            } else {
                null
            }
        }
        Logger.log("weekMinus7List : $weekMinus7List")

        val week7Sum = weekMinus7List?.sumOf { it.amount } ?: 0.0
        Logger.log("week7Sum : $week7Sum")

        binding.averageView.text = AppPrefs.formatAmount(week7Sum)


        // the seven days before the current week
        val previousWeek7List = statisticsData?.notes?.mapNotNull {
            val minus7Calendar = Calendar.getInstance()
            minus7Calendar.add(Calendar.DATE, -7)
            val minus7 = AppPrefs.formatDate(minus7Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus8Calendar = Calendar.getInstance()
            minus8Calendar.add(Calendar.DATE, -8)
            val minus8 = AppPrefs.formatDate(minus8Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus9Calendar = Calendar.getInstance()
            minus9Calendar.add(Calendar.DATE, -9)
            val minus9 = AppPrefs.formatDate(minus9Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus10Calendar = Calendar.getInstance()
            minus10Calendar.add(Calendar.DATE, -10)
            val minus10 = AppPrefs.formatDate(minus10Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus11Calendar = Calendar.getInstance()
            minus11Calendar.add(Calendar.DATE, -11)
            val minus11 = AppPrefs.formatDate(minus11Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus12Calendar = Calendar.getInstance()
            minus12Calendar.add(Calendar.DATE, -12)
            val minus12 = AppPrefs.formatDate(minus12Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val minus13Calendar = Calendar.getInstance()
            minus13Calendar.add(Calendar.DATE, -13)
            val minus13 = AppPrefs.formatDate(minus13Calendar.timeInMillis, "yyyy-MM-dd (E)")

            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteDate = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM-dd (E)")

            // Days 7 through 13 back lie directly before the current window and do not overlap it,
            // so a note falls into at most one of the two weekly sums.
            if(noteDate.equals(minus7) || noteDate.equals(minus8) || noteDate.equals(minus9) || noteDate.equals(minus10) || noteDate.equals(minus11) || noteDate.equals(minus12) || noteDate.equals(minus13)) {
                it
            } else {
                null
            }
        }
        Logger.log("previousWeek7List : $previousWeek7List")

        val previousWeek7Sum = previousWeek7List?.sumOf { it.amount } ?: 0.0
        Logger.log("previousWeek7Sum : $previousWeek7Sum")

        
        // The divisor is always 7, however many days actually have notes: 14000 in the window
        // gives 2000.
        val week7Average = week7Sum / 7
        Logger.log("week7Average : $week7Average")

        binding.label2View.text = AppPrefs.formatAmount(week7Average)

        
        // Positive when the current seven days cost more than the seven before them; 14000 against
        // 10500 gives 3500.
        val previousWeek7Gab = week7Sum - previousWeek7Sum
        Logger.log("previousWeek7Gab : $previousWeek7Gab")

        binding.label3View.text = AppPrefs.formatAmount(previousWeek7Gab)

        // Follows the same rule as the daily remainder but uses budget2 and the seven-day sum; the
        // color test below is likewise strictly positive.
        val week7BudgetValue = (budget2?.toDoubleOrNull() ?: 0.0) - week7Sum
        Logger.log("week7BudgetValue : $week7BudgetValue")

        binding.value2View.text = AppPrefs.formatAmount(week7BudgetValue)

        if(week7BudgetValue > 0) {
            binding.value2View.setTextColor(ContextCompat.getColor(context!!, R.color.green_500))
        } else {
            binding.value2View.setTextColor(ContextCompat.getColor(context!!, R.color.red_500))
        }


        // Months are compared as "yyyy-MM" strings, so the year must match too and a note from the
        // same month last year does not count.
        val thisMonth = AppPrefs.formatDate(Calendar.getInstance().timeInMillis, "yyyy-MM")

        val monthList = statisticsData?.notes?.mapNotNull {
            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteMonth = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM")

            if(noteMonth.equals(thisMonth)) {
                it
            } else {
                null
            }
        }
        Logger.log("monthList : $monthList")

        val monthSum = monthList?.sumOf { it.amount } ?: 0.0
        Logger.log("monthSum : $monthSum")

        binding.countView.text = AppPrefs.formatAmount(monthSum)


        val previousMonthList = statisticsData?.notes?.mapNotNull {
            val previousMonthCalendar = Calendar.getInstance()
            // Calendar.add on MONTH moves the year as needed, so in January this gives December of
            // the year before. On March 31 the day is clamped to the end of February, but the
            // formatted month is still February.
            previousMonthCalendar.add(Calendar.MONTH, -1)
            val previousMonth = AppPrefs.formatDate(previousMonthCalendar.timeInMillis, "yyyy-MM")

            val noteDateCalendar = Calendar.getInstance()
            noteDateCalendar.time = it.date

            val noteMonth = AppPrefs.formatDate(noteDateCalendar.timeInMillis, "yyyy-MM")

            if(noteMonth.equals(previousMonth)) {
                it
            } else {
                null
            }
        }
        Logger.log("previousMonthList : $previousMonthList")

        val previousMonthSum = previousMonthList?.sumOf { it.amount } ?: 0.0
        Logger.log("previousMonthSum : $previousMonthSum")

        // average over the days elapsed in the current month
        val monthAverage = monthSum / todayCalendar.get(Calendar.DATE)
        Logger.log("monthAverage : $monthAverage")

        // Calendar.DATE is at least 1, so the division is never by zero; on the 10th with 25000
        // spent this month the value is 2500.
        binding.value3View.text = AppPrefs.formatAmount(monthAverage)

        // 25000 this month against 30000 last month gives -5000, whether or not the current month
        // has ended.
        val monthPreviousMonthGab = monthSum - previousMonthSum
        Logger.log("monthPreviousMonthGab : $monthPreviousMonthGab")

        binding.value4View.text = AppPrefs.formatAmount(monthPreviousMonthGab)

        // The monthly remainder uses budget3 and is colored red when it is zero or below, like the
        // other two.
        val monthBudgetValue = (budget3?.toDoubleOrNull() ?: 0.0) - monthSum
        Logger.log("monthBudgetValue : $monthBudgetValue")

        binding.label4View.text = AppPrefs.formatAmount(monthBudgetValue)

        if(monthBudgetValue > 0) {
            binding.label4View.setTextColor(ContextCompat.getColor(context!!, R.color.green_500))
        } else {
            binding.label4View.setTextColor(ContextCompat.getColor(context!!, R.color.red_500))
        }
    }

    companion object {
        /**
         * The parent passed here becomes the holder's parentView, so it must satisfy the casts done
         * in init.
         */
        fun create(parent: ViewGroup, listener: MainViewModel?): StatisticsViewHolder {
            // statistics item layout
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131493025, parent, false)
            // binding.root becomes the holder's itemView, and the same binding is passed so the
            // constructor can cast it.
            return StatisticsViewHolder(parent, binding.root, binding, listener)
        }
    }

}
