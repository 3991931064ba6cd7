/*
 * Static helpers that wire views together in code: a ScrollArrowView follows a list's or scroll
 * view's position and scrolls it back to the top on a click, and text and image views get
 * formatted text, visibility and tint.
 */
package common.utils

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.foodexpenseaccountbook.view.ScrollArrowView

object BindingAdapters {

    @JvmStatic
    fun attachToRecyclerView(scrollArrow: ScrollArrowView, recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only linear layout managers are handled; with any other, the arrow stays as it
                // is.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstDisplayIndex = layoutManager.findFirstVisibleItemPosition()
                // NO_POSITION (-1), which comes back while no row is visible, matches neither
                // branch, so the arrow keeps its last state.
                if (firstDisplayIndex == 0) {
                    scrollArrow.setVisibleArrow(View.GONE)
                } else if (firstDisplayIndex > 0) {
                    scrollArrow.setVisibleArrow(View.VISIBLE)
                }
            }
        })
        scrollArrow.setOnClickListener { recyclerView.scrollToPosition(0) }
    }

    @JvmStatic
    fun attachToNestedScrollView(scrollArrow: ScrollArrowView, scrollView: NestedScrollView) {
        // Unlike the list version, visibility follows the pixel offset: any scroll away from the
        // top shows the arrow.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            scrollArrow.setVisibleArrow(if (scrollY > 0) View.VISIBLE else View.GONE)
        })
        scrollArrow.setOnClickListener { scrollView.smoothScrollTo(0, 0) }
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun setBudgetText(textView: TextView, budget: String?) {
        // Text that does not parse as a number, such as 12,500 with its comma, and null both show
        // as 0.
        textView.text = AppPrefs.formatAmount(budget?.toDoubleOrNull() ?: 0.0)
    }

    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }
}
