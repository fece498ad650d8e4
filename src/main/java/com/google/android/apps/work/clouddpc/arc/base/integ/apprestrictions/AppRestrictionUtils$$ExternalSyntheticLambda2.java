/*
 * Removes the "allowed_accounts" entry from a restrictions Bundle and reports whether anything was
 * removed, so updateRestriction writes the Bundle back only when the key was present.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import android.os.Bundle;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class AppRestrictionUtils$$ExternalSyntheticLambda2 implements Function {
    public final String f$1 = "allowed_accounts";

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.f$1;
        boolean containsKey = bundle.containsKey(str);
        if (containsKey) {
            bundle.remove(str);
        }
        // Passes true for the no-op case, where the key was already absent.
        AppRestrictionUtils.logRestrictionAction(!containsKey, "Removing restriction: key=".concat(str));
        return Boolean.valueOf(containsKey);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
