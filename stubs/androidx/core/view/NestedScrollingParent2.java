// Stand-in (stubs/) for androidx.core.view.NestedScrollingParent2: a parent that takes nested scrolls of a given type (touch or not).
package androidx.core.view;

import android.view.View;

public interface NestedScrollingParent2 {
  boolean onStartNestedScroll(View child, View target, int axes, int type);

  void onNestedScrollAccepted(View child, View target, int axes, int type);

  /** onStopNestedScroll(target, type) without the target. */
  void onStopNestedScroll$ar$ds(int type);

  void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

  /** onNestedPreScroll(target, dx, dy, consumed, type) without the target. */
  void onNestedPreScroll$ar$ds(int dx, int dy, int[] consumed, int type);
}
