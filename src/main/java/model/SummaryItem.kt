package model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The row a list shows when it has nothing else: a text, an optional icon and their colours. */
class SummaryItem(title: String, @DrawableRes imageResourceId: Int = 0) {
    val primaryText: String? = title
    /**
     * Always null. Only the primary text comes from the constructor.
     */
    val secondaryText: String? = null

    /** The icon; a transparent one when there is none. */
    @DrawableRes
    val icon: Int = if (imageResourceId != 0) imageResourceId else android.R.color.transparent

    @ColorRes
    var primaryTextColor: Int = android.R.color.black
        /**
         * Changed only through setTextColor.
         */
        private set

    @ColorRes
    val secondaryTextColor: Int = android.R.color.darker_gray

    /** Start, top, end and bottom padding in dp. */
    val padding: List<Int> = listOf(16, 32, 16, 32)

    fun setTextColor(@ColorRes colorResId: Int) {
        primaryTextColor = colorResId
    }
}
