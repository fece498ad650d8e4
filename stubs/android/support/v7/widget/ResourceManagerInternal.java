// Stand-in (stubs/) for the support library's ResourceManagerInternal: only the members this app calls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
