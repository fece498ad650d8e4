// Stand-in (stubs/) for androidx.core.view.ViewCompat: only the members this app calls (its Api20Impl...Api30Impl are the app's own top-level classes).
package androidx.core.view;

public final class ViewCompat {
  /** A nested scroll driven by the user's touch. */
  public static final int TYPE_TOUCH = 0;

  private ViewCompat() {}
}
