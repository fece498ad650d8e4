/*
 * The outcome of a font request: the typeface, and a result code that is 0 on success.
 */
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontRequestWorker$TypefaceResult {
    public final Typeface mTypeface;
    public final int mResult;

    public FontRequestWorker$TypefaceResult(Typeface typeface, int result) {
        this.mTypeface = typeface;
        this.mResult = result;
    }

    public FontRequestWorker$TypefaceResult(int result) {
        this(null, result);
    }
}
