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
        Bundle restrictions = (Bundle) obj;
        String key = this.f$1;
        boolean value = this.f$2;
        // A change is needed when the key is absent or holds the other value; stored false with
        // value true gives changed true. getBoolean returns false for a missing entry, so the
        // containsKey test is what catches that case.
        boolean changed = !restrictions.containsKey(key) || restrictions.getBoolean(key) != value;
        if (changed) {
            restrictions.putBoolean(key, value);
        }
        AppRestrictionUtils.logRestrictionAction(!changed, AppRestrictionUtils.getSetRestrictionMessage(key, Boolean.valueOf(value)));
        // True tells updateRestriction to write the Bundle back.
        return Boolean.valueOf(changed);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
