// Stand-in (stubs/) for androidx.core.widget.NestedScrollView: only the members this app calls.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/** A scrolling FrameLayout; its scroller runs flings. */
public class NestedScrollView extends FrameLayout {
  public final OverScroller mScroller;

  public NestedScrollView(Context context) {
    super(context);
    mScroller = new OverScroller(context);
  }
}
