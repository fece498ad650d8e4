// Stand-in (stubs/) for androidx.core.view.NestedScrollingParent3: a NestedScrollingParent2 that reports what it consumed.
package androidx.core.view;

import android.view.View;

public interface NestedScrollingParent3 extends NestedScrollingParent2 {
  /** Like the NestedScrollingParent2 call, adding the distance it consumes to {@code consumed}. */
  void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
