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
                boolean changed;
                Bundle restrictions = (Bundle) obj;
                String key = this.f$1;
                Object value = this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2;
                // changed ends true when the stored entry differs from value and must be replaced.
                boolean containsKey = restrictions.containsKey(key);
                if (!containsKey) {
                    changed = true;
                } else {
                    Bundle stored = restrictions.getBundle(key);
                    // The same instance means nothing changed.
                    if (stored == value) {
                        changed = false;
                    } else if (stored == null || stored.size() != ((Bundle) value).size()) {
                        changed = true;
                    } else {
                        // With equal sizes, each stored key must exist in value with an
                        // Objects.equals value, and the first mismatch sets changed. Values such
                        // as arrays are compared by identity.
                        Iterator it = stored.keySet().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                changed = false;
                                break;
                            }
                            String storedKey = (String) it.next();
                            // Null keys are skipped in the comparison.
                            if (storedKey != null && !(((Bundle) value).containsKey(storedKey) && Objects.equals(stored.get(storedKey), ((Bundle) value).get(storedKey)))) {
                                changed = true;
                                break;
                            }
                        }
                    }
                }
                if (changed) {
                    restrictions.putBundle(key, (Bundle) value);
                }
                AppRestrictionUtils.logRestrictionAction(!changed, AppRestrictionUtils.getSetRestrictionMessage(key, value));
                // Returns whether the entry changed, so updateRestriction writes the Bundle
                // back only when it did.
                return Boolean.valueOf(changed);
            default:
                Bundle current = (Bundle) obj;
                String accountsKey = (String) this.AppRestrictionUtils$$ExternalSyntheticLambda1$ar$f$2;
                String accountName = this.f$1;
                boolean differs = true;
                // Both a present key and an equal value are required. TextUtils.equals treats two
                // nulls as equal, so a stored null matches a null value, while an absent key still
                // forces a write.
                if (current.containsKey(accountsKey) && TextUtils.equals(current.getString(accountsKey), accountName)) {
                    differs = false;
                }
                if (differs) {
                    current.putString(accountsKey, accountName);
                }
                AppRestrictionUtils.logRestrictionAction(!differs, AppRestrictionUtils.getSetRestrictionMessage(accountsKey, accountName));
                return Boolean.valueOf(differs);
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
