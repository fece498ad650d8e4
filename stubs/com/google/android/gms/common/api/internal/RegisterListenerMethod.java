// Stand-in (stubs/) for Play services' RegisterListenerMethod: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

/** Registers a held listener with the service through the builder's register call. */
public final class RegisterListenerMethod {
    public final RegistrationMethods$Builder methods;
    public final ListenerHolder holder;
    public final Feature[] requiredFeatures;
    public final boolean autoResolveMissingFeatures;

    public RegisterListenerMethod(RegistrationMethods$Builder methods, ListenerHolder holder, Feature[] requiredFeatures, boolean autoResolveMissingFeatures) {
        this.methods = methods;
        this.holder = holder;
        this.requiredFeatures = requiredFeatures;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    public final ListenerHolder.ListenerKey getListenerKey() {
        return holder.listenerKey;
    }

    public final void registerListener(Object client, Object completionSource) throws RemoteException {
        methods.register.accept(client, completionSource);
    }
}
