package com.meldatro.apps.foodexpenseaccountbook.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Behavior that hides the FAB on downward scroll and shows it on upward scroll.
 */
public class FloatingScrollBehavior extends FloatingActionButton.Behavior {

    /**
     * FloatingActionButton의 ScrollBehavior를 구현하는 커스텀 Behavior.
     * CoordinatorLayout 안에서 스크롤 이벤트에 반응해 FAB의 숨김/표시 동작을 제어합니다.
     */
    public FloatingScrollBehavior() {
        super();
    }

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        // For a vertical scroll the super call is never reached.
        return onFabStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
    /**
     * 스크롤 시작 이벤트를 처리하는 메서드.
     * 세로 방향 스크롤일 경우 true 반환하여 처리 시작.
     *
     * @param coordinatorLayout CoordinatorLayout 컨테이너
     * @param child 자식 뷰 (FAB 인스턴스)
     * @param directTargetChild child 또는 child의 직접 자식
     * @param target 스크롤 이벤트를 처리하는 대상 뷰
     * @param axes 스크롤 방향 축 (세로 스크롤은 ViewCompat.SCROLL_AXIS_VERTICAL)
     * @param type 스크롤이 발생하는 터치 유형 (드래그, 플링 등)
     * @return 스크롤이 시작되었으면 true, 아니면 false
     */
    public boolean onFabStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * 의존성 뷰(dependency)가 변경되었을 때 호출되는 메서드.
     * 상위 클래스의 처리를 그대로 사용합니다.
     *
     * @param coordinatorLayout CoordinatorLayout 컨테이너
     * @param fab FAB 위젯
     * @param dependency 의존성 뷰
     * @return 상위 클래스의 처리 결과
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View dependency) {
        return super.onDependentViewChanged(coordinatorLayout, fab, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onFabNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * 스크롤 이벤트 발생 시 호출되어 스크롤 방향에 따라 FAB의 가시성을 제어하는 메서드.
     * 세로 스크롤 거리(dyConsumed)가 일정 임계값 이상이면 show/hide 호출.
     *
     * @param coordinatorLayout CoordinatorLayout 컨테이너
     * @param fab FAB 인스턴스
     * @param target 스크롤 이벤트를 발생시킨 대상 뷰
     * @param dxConsumed 소비된 수평 스크롤 거리
     * @param dyConsumed 소비된 수직 스크롤 거리
     * @param dxUnconsumed 소비되지 않은 수평 스크롤 거리
     * @param dyUnconsumed 소비되지 않은 수직 스크롤 거리
     * @param type 스크롤 이벤트 유형
     */
    public void onFabNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // A dead band of ±5 px keeps tiny movements from toggling the FAB; e.g. dyConsumed 6 hides
        // it, -6 shows it, and 3 does nothing.
        if (dyConsumed > 5) {
            fab.hide(); // 아래 스크롤
        }else if(dyConsumed < -5){
            fab.show(); // 위 스크롤
        }
    }
}
