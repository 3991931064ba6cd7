/*
 * Scroll listener that queries the first visible item position on each scroll but does not use the
 * result or change any state.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview.KRecyclerView

class ScrollPositionListener(private val kRecyclerView: KRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * The cast below requires kRecyclerView's layout manager to be a non-null LinearLayoutManager,
     * otherwise it throws.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        //첫번째로 보이는 아이템 위치를 조회 (결과는 사용하지 않음)
        val mLayoutManager: LinearLayoutManager = kRecyclerView.layoutManager as LinearLayoutManager
        mLayoutManager.findFirstVisibleItemPosition()

    }
}
