/*
 * Builds the key grant sub-handler from a key grant database and a DevicePolicyManagerHelper. Both
 * are checked for null, and the DAO is taken from the database once, at construction. The shown
 * class only stores these two collaborators for later use.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.KeyGrantSubHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDao;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDatabase;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class KeyGrantSubHandlerImpl implements KeyGrantSubHandler {

    /**
     * Shared by every instance and created with the tag "KeyGrantSubHandlerImpl".
     */
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"KeyGrantSubHandlerImpl"});

    public final KeyGrantDao keyGrantDao;
    public final DevicePolicyManagerHelper devicePolicyManagerHelper;

    public KeyGrantSubHandlerImpl(
            KeyGrantDatabase keyGrantDatabase,
            DevicePolicyManagerHelper devicePolicyManagerHelper) {
        // Calling getClass() throws NullPointerException right away if either argument is null, so
        // no instance is ever built with a missing collaborator.
        keyGrantDatabase.getClass();
        devicePolicyManagerHelper.getClass();
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        // The DAO is fetched once and kept, so the instance always works through that single DAO
        // object and does not ask the database again.
        this.keyGrantDao = keyGrantDatabase.keyGrantDao();
    }
}
