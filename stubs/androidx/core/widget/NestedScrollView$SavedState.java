// Stand-in (stubs/) for androidx.core.widget.NestedScrollView.SavedState: the scroll position kept across recreation.
package androidx.core.widget;

import android.os.Parcel;
import android.view.View;

/**
 * Lacks the library class's CREATOR, so Parcel cannot recreate it.
 */
public class NestedScrollView$SavedState extends View.BaseSavedState {
  public int scrollPosition;

  public NestedScrollView$SavedState(Parcel source) {
    super(source);
    scrollPosition = source.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(scrollPosition);
  }

  @Override
  public String toString() {
    return "NestedScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + scrollPosition + "}";
  }
}
