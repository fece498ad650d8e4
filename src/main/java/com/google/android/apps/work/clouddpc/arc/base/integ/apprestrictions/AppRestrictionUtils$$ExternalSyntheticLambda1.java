/*
 * Holds two Bundle edits for updateRestriction, chosen by switching_field. Mode 0 puts a nested
 * Bundle under "local_policy", and any other mode puts a String under "allowed_accounts". Each
 * apply compares the stored entry with the new value first and writes only when they differ. It
 * then logs whether the value was already in place and returns a Boolean, which updateRestriction
 * uses to decide whether to write the Bundle back.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.apprestrictions;

import android.os.Bundle;
import android.text.TextUtils;

import j$.util.Objects;
import j$.util.function.Function$_CC;

import java.util.Iterator;
import java.util.function.Function;

public final class AppRestrictionUtils$$ExternalSyntheticLambda1 implements Function {
    // 0: stores a nested bundle; otherwise: stores a string value.
    private final int switching_field;
    public final String f$1;
    public final Object AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2;

    /**
     * Mode-0 constructor: the key is fixed to "local_policy" and the Object field holds the nested
     * Bundle to store.
     */
    public AppRestrictionUtils$$ExternalSyntheticLambda1(Bundle bundle, int i) {
        this.switching_field = i;
        this.f$1 = "local_policy";
        this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2 = bundle;
    }

    /**
     * String-mode constructor: the roles of the fields swap, so the Object field holds the key
     * "allowed_accounts" and f$1 holds the value.
     */
    public AppRestrictionUtils$$ExternalSyntheticLambda1(String str, int i) {
        this.switching_field = i;
        this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2 = "allowed_accounts";
        this.f$1 = str;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.switching_field) {
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                boolean z;
                Bundle bundle = (Bundle) obj;
                String str = this.f$1;
                Object obj2 = this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2;
                // z ends true when the stored entry differs from obj2 and must be replaced.
                boolean containsKey = bundle.containsKey(str);
                if (!containsKey) {
                    z = true;
                } else {
                    Bundle bundle2 = bundle.getBundle(str);
                    // The same instance means nothing changed.
                    if (bundle2 == obj2) {
                        z = false;
                    } else if (bundle2 == null || bundle2.size() != ((Bundle) obj2).size()) {
                        z = true;
                    } else {
                        // With equal sizes, each stored key must exist in obj2 with an
                        // Objects.equals value, and the first mismatch sets z. Values such as
                        // arrays are compared by identity.
                        Iterator it = bundle2.keySet().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                z = false;
                                break;
                            }
                            String str3 = (String) it.next();
                            // Null keys are skipped in the comparison.
                            if (str3 != null && !(((Bundle) obj2).containsKey(str3) && Objects.equals(bundle2.get(str3), ((Bundle) obj2).get(str3)))) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                if (z) {
                    bundle.putBundle(str, (Bundle) obj2);
                }
                AppRestrictionUtils.logRestrictionAction(!z, AppRestrictionUtils.getSetRestrictionMessage(str, obj2));
                // Returns whether the entry changed, so updateRestriction writes the Bundle
                // back only when it did.
                return Boolean.valueOf(z);
            default:
                Bundle bundle3 = (Bundle) obj;
                String str4 = (String) this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2;
                String str5 = this.f$1;
                boolean z2 = true;
                // Both a present key and an equal value are required. TextUtils.equals treats two
                // nulls as equal, so a stored null matches a null value, while an absent key still
                // forces a write.
                if (bundle3.containsKey(str4) && TextUtils.equals(bundle3.getString(str4), str5)) {
                    z2 = false;
                }
                if (z2) {
                    bundle3.putString(str4, str5);
                }
                AppRestrictionUtils.logRestrictionAction(true ^ z2, AppRestrictionUtils.getSetRestrictionMessage(str4, str5));
                return Boolean.valueOf(z2);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.switching_field) {
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }
}
