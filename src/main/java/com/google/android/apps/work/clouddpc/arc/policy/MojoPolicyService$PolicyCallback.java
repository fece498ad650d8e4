/*
 * Receives calls from the host's policy instance on behalf of a MojoPolicyService. Commands go to
 * the service's command executor and are answered asynchronously. Policy-update notices go to the
 * service's listener, which starts a server-driven update through the shared updater factory.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.services.SetupResultCallback;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandExecutor;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandTask;
import com.google.android.apps.work.clouddpc.arc.mojo.MojoCallback;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import com.google.android.gms.common.GoogleSignatureVerifier;

import org.chromium.arc.mojom.PolicyInstance;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class MojoPolicyService$PolicyCallback extends MojoCallback implements PolicyInstance {
    final /* synthetic */ MojoPolicyService this$0;

    public MojoPolicyService$PolicyCallback(MojoPolicyService mojoPolicyService) {
        super(mojoPolicyService);
        this.this$0 = mojoPolicyService;
    }

    /**
     * Returns without waiting. The command runs on the command executor's own executor service,
     * and once that task finishes, the callback holding the host's response object runs on the
     * service's executor.
     */
    public final void onCommandReceived(String command, PolicyInstance.OnCommandReceivedResponse commandReceivedResponse) {
        MainThreadSupport$AndroidHandlerMainThreadSupport unusedLogger = MojoPolicyService.logger;
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        ArcCommandExecutor arcCommandExecutor = this.this$0.arcCommandExecutor;
        ArcCommandTask executeCommand =
                new ArcCommandTask(arcCommandExecutor, command, 0);
        GoogleSignatureVerifier.addCallback(arcCommandExecutor.executorService.submit(executeCommand),
                new SetupResultCallback(commandReceivedResponse, 2), this.this$0.executorService);
    }

    /**
     * Synchronized on this callback, not on the service, so it does not wait for the service's
     * synchronized calls.
     */
    public final synchronized void onPolicyUpdated() {
        MainThreadSupport$AndroidHandlerMainThreadSupport unusedLogger = MojoPolicyService.logger;
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        MojoPolicyService$Listener listener = this.this$0.listener;
        if (listener != null) {
            // Any listener that is not an ArcPolicyService fails here with ClassCastException.
            ArcPolicyService arcPolicyService = (ArcPolicyService) listener;
            ArcPolicyService.logger.i("Policy update callback trigggered.");
            String tokenKey = AppPreferences.getTokenKey(arcPolicyService);
            // The key read from preferences decides validity; an invalid key makes create return
            // null.
            PolicyUpdater updaterThread = arcPolicyService.policyUpdaterFactory.create(tokenKey);
            if (updaterThread == null) {
                ArcPolicyService.logger.w("Policy updater is not available (bad token key)");
            } else {
                // Reached only with a valid key; because the factory returns the same updater on
                // every call, repeated notices reuse it.
                updaterThread.fromServer(true);
            }
        }
    }
}
