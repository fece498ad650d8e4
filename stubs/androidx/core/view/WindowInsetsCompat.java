// Stand-in (stubs/) for androidx.core.view.WindowInsetsCompat: only the members this app calls.
package androidx.core.view;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/** Window insets, with the root view's insets and bounds they were taken against. */
public final class WindowInsetsCompat {
  private final WindowInsets insets;
  private WindowInsetsCompat rootWindowInsets;
  private final Rect rootViewBounds = new Rect();

  private WindowInsetsCompat(WindowInsets insets) { this.insets = insets; }

  public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
    if (insets == null) throw new NullPointerException("insets");
    return new WindowInsetsCompat(insets);
  }

  public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) { this.rootWindowInsets = rootWindowInsets; }

  /** Records the root view's position and size. */
  public void copyRootViewBounds(View rootView) {
    rootViewBounds.set(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());
  }

  @Override public boolean equals(Object o) { return o instanceof WindowInsetsCompat && insets.equals(((WindowInsetsCompat) o).insets); }

  @Override public int hashCode() { return insets.hashCode(); }
}
