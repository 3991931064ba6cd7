/*
 * Scroll listener that hides the main fragment's scroll arrow while the first list item is visible
 * and shows it once the list has scrolled past it.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView
import app.databinding.AbstractMainFragmentBinding

class ScrollArrowListener(
    private val kRecyclerView: KRecyclerView,
    private val fragment: MainFragment) : RecyclerView.OnScrollListener() {

    /**
     * Only delegates to the superclass; arrow visibility is decided in onScrolled.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        //첫번째 아이템이 보이면 스크롤 화살표를 숨기고, 아니면 표시
        val mLayoutManager = kRecyclerView.layoutManager as LinearLayoutManager?
        val firstDisplayIndex = mLayoutManager!!.findFirstVisibleItemPosition()

        // NO_POSITION, reported when no item is visible such as with an empty list, leaves the
        // arrow as it was.
        if (firstDisplayIndex != RecyclerView.NO_POSITION) {
            if (firstDisplayIndex == 0) {
                // The binding may be null, in which case no visibility change happens.
                val mainBinding: AbstractMainFragmentBinding? = fragment.getBinding()
                mainBinding?.scrollArrow?.setVisibleArrow(View.GONE)

            }  else if (firstDisplayIndex > 0) {
                val mainBinding: AbstractMainFragmentBinding? = fragment.getBinding()
                mainBinding?.scrollArrow?.setVisibleArrow(View.VISIBLE)

            }
        }

    }
}
