/*
 * Runs the admin-type check with code 1 and the value-type check with code 2, the same codes the
 * CA certificates handler uses, then calls ChoosePrivateKeyRuleHandler.apply with the key and
 * value unchanged.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.KeyGrantSubHandler;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ChoosePrivateKeyRuleHandler_Verified extends ChoosePrivateKeyRuleHandler {

    public ChoosePrivateKeyRuleHandler_Verified(Context context, KeyGrantSubHandler keyGrantSubHandler, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        // Passes the context, the key-grant subhandler and the last argument straight to
        // ChoosePrivateKeyRuleHandler, and adds no state of its own.
        super(context, keyGrantSubHandler, defaultValue);
    }

    @Override
    public final void apply(String string, Object object) throws PolicyHandlerException, BulkPolicyException {
        verifier.verifyAdminType(string, 1);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(string, object, 2);
        super.apply(string, object);
    }
}
