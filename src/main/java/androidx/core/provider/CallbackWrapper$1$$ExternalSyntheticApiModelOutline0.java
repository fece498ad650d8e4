/*
 * Outlined Context receiver calls: register with flags (API 33 and later, for example
 * RECEIVER_NOT_EXPORTED), register without flags, and unregister.
 */
package androidx.core.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class CallbackWrapper$1$$ExternalSyntheticApiModelOutline0 {
    private CallbackWrapper$1$$ExternalSyntheticApiModelOutline0() {
    }

    public static Intent m(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static Intent m(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter);
    }

    public static void m(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
