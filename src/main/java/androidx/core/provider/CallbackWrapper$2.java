/*
 * Merged Runnable under this name, posted when a font request fails (type 0). The view keeps the
 * typeface it already has, so there is nothing to change.
 */
package androidx.core.provider;

public final class CallbackWrapper$2 implements Runnable {
    private final int type;

    public CallbackWrapper$2(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        if (type != 0) {
            throw new IllegalStateException("Unknown CallbackWrapper$2 type " + type);
        }
    }
}
