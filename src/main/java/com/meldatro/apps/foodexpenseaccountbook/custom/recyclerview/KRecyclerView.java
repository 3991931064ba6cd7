package com.meldatro.apps.foodexpenseaccountbook.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import observer.EmptyDataObserver;
import model.SummaryItem;

/**
 * * RecyclerView를 확장한 커스텀 뷰 클래스
 * * - 이 클래스는 RecyclerView를 사용할 때 필요한 기능을 추가적으로 제공합니다.
 * * - RecyclerView는 Android에서 리스트 형태의 데이터를 표시 클래스입니다.
 */

public final class KRecyclerView extends RecyclerView {

    // ViewPager 안에서 사용되는지 여부
    public boolean isViewPager;
    public SummaryItem recyclerEmptyData;

    // 어댑터 데이터 변경을 감지하는 옵저버
    public final AdapterDataObserver emptyDataObserver = new EmptyDataObserver(this);

    /**
     * KRecyclerView 생성자
     *
     * @param c   Android 컨텍스트
     * @param attrs XML 속성 집합
     */
    public KRecyclerView(Context c, AttributeSet attrs) {
        super(c, attrs);
        // Multi-touch events are not split between child views of this list.
        disableMotionEventSplitting(c);
    }

    public final void disableMotionEventSplitting(Context c) {
        setMotionEventSplittingEnabled(false);
    }

    public final void setupDefaults() {
        setHasFixedSize(true);
    }

    public final SummaryItem getRecyclerEmptyData() {
        return recyclerEmptyData;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the adapter it was registered on, so it never sits on two adapters.
        if (getAdapter() != null && !getAdapter().hasStableIds()) {
            getAdapter().unregisterAdapterDataObserver(emptyDataObserver);
        }
        // A null adapter counts as having no stable ids, so no observer is registered for it.
        boolean hasStableIds = adapter != null ? adapter.hasStableIds() : false;

        if (!hasStableIds && adapter != null) {
            // The empty-data observer is registered only when the adapter has no stable ids.
            adapter.registerAdapterDataObserver(emptyDataObserver);
        }

        // The observer is registered before the adapter is attached to the list.
        super.setAdapter(adapter);
    }

    public final void setIsViewPager(boolean isViewPager) {
        this.isViewPager = isViewPager;
    }

    public final void setRecyclerEmptyData(SummaryItem recyclerEmptyData) {
        this.recyclerEmptyData = recyclerEmptyData;
    }
}
