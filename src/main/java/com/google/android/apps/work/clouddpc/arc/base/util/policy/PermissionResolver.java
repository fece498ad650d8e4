/*
 * Mutable holder of permission policy state: a map for dangerous permissions, a list of chained
 * policies added in bulk, and a default grant state that starts at -1. One logger tagged
 * "PermissionResolver" is shared by the class.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import androidx.core.view.ViewCompat$Api28Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PermissionResolver {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    public final Map dangerousPermission = new HashMap();
    public final List chainedPolicies = new ArrayList();
    /**
     * -1 means no default has been set; only setDefault with a non-null policy changes it.
     */
    public int defaultPolicy = -1;

    /**
     * Appends in the collection's iteration order after any policies already chained; duplicates
     * are kept.
     */
    public final void addAll(Collection collection) {
        this.chainedPolicies.addAll(collection);
    }

    public final void setDefault(String policy) {
        // A null policy leaves the current default, which is -1 if none was ever set.
        if (policy != null) {
            this.defaultPolicy = ViewCompat$Api28Impl.toGrantState(policy);
        }
    }

    static {
        String[] tags = {"PermissionResolver"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
    }
}
