// Stand-in (stubs/) for Play services' ListenerHolder: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

/** Holds a listener, keyed by the listener and its type, and calls it on its looper. */
public final class ListenerHolder {
    public volatile Object listener;
    public volatile ListenerKey listenerKey;
    private final Handler handler;

    public ListenerHolder(Looper looper, Object listener, String listenerType) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.listenerKey = new ListenerKey(listener, listenerType);
    }

    /** Hands the listener to the notifier on the holder's looper, unless it was cleared. */
    public final void notifyListener(final Notifier notifier) {
        handler.post(() -> {
            Object current = listener;
            if (current != null) {
                notifier.notifyListener(current);
            }
        });
    }

    public final void clear() {
        listener = null;
        listenerKey = null;
    }

    public interface Notifier {
        void notifyListener(Object listener);
    }

    /** Identifies a registration by the listener's identity and its type name. */
    public static final class ListenerKey {
        private final Object listener;
        private final String type;

        ListenerKey(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey) o).listener == listener && ((ListenerKey) o).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }

        @Override
        public String toString() {
            return type + "@" + Objects.hashCode(listener);
        }
    }
}
