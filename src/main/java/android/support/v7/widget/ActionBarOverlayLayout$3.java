/*
 * A Runnable whose body is chosen by the kind given at construction, acting on the captured object:
 * 12 cancels a coroutine Job (when there is one), 13 raises a cancelled flag, 18 schedules the
 * delayed policy re-apply of a package change handler, 19 turns work-account management off again
 * once a sign-in has finished, and 20 hands a retrying future its finished attempt.
 */
package android.support.v7.widget;

import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PackageChangeHandlerImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AddArcAccount;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

public final class ActionBarOverlayLayout$3 implements Runnable {
    private final Object capturedObject;
    private final int kind;

    public ActionBarOverlayLayout$3(Object capturedObject, int kind, byte[] marker) {
        this.capturedObject = capturedObject;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                if (capturedObject != null) {
                    ((Job) capturedObject).cancel(null);
                }
                return;
            case 13:
                ((AtomicBoolean) capturedObject).set(true);
                return;
            case 18: {
                PackageChangeHandlerImpl handler = (PackageChangeHandlerImpl) capturedObject;
                synchronized (handler) {
                    handler.schedulerCompat.scheduleReapply(
                            (String[]) handler.policyIdsToReapply.toArray(new String[0]));
                }
                return;
            }
            case 19:
                ((AddArcAccount) capturedObject).accountUtil.setWorkAccountManagementEnabled(false);
                return;
            case 20: {
                RetryingFuture retryingFuture = (RetryingFuture) capturedObject;
                // The attempt is no longer active once it has finished, so the next one may start.
                ListenableFuture trial = retryingFuture.activeFuture;
                retryingFuture.activeFuture = null;
                retryingFuture.trialDone(trial);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
