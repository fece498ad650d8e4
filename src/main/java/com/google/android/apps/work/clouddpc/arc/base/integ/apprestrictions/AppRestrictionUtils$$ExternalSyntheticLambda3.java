/*
 * Edit that setRestriction hands to updateRestriction; it stores one boolean restriction under the
 * given key.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import android.os.Bundle;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class AppRestrictionUtils$$ExternalSyntheticLambda3 implements Function {
    public final String f$1;
    public final boolean f$2;

    public AppRestrictionUtils$$ExternalSyntheticLambda3(String str, boolean z) {
        this.f$1 = str;
        this.f$2 = z;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.f$1;
        boolean z = this.f$2;
        // A change is needed when the key is absent or holds the other value; stored false with z
        // true gives z3 true. getBoolean returns false for a missing entry, so the containsKey
        // test is what catches that case.
        boolean z3 = !bundle.containsKey(str) || bundle.getBoolean(str) != z;
        if (z3) {
            bundle.putBoolean(str, z);
        }
        AppRestrictionUtils.logRestrictionAction(!z3, AppRestrictionUtils.getSetRestrictionMessage(str, Boolean.valueOf(z)));
        // True tells updateRestriction to write the Bundle back.
        return Boolean.valueOf(z3);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
