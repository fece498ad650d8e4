/*
 * Merged Runnable under this name; the int picks the task and the two captured values are read
 * in the layout that task's caller gives:
 * 0  (text-view holder, Typeface): a font request succeeded, so the typeface goes on the TextView
 *    that the holder carries;
 * 10 (PackageChangedJobService, JobParameters): handles every queued package-change work item
 *    through the service's PackageChangeHandler, then finishes the job;
 * 11 (context holder, receiver): the policy-pull wait is over, so the receiver is unregistered
 *    from the holder's LocalBroadcastManager;
 * 15 (PlayStoreInstaller, Intent): the install session reported its status.
 */
package androidx.core.provider;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.apps.work.clouddpc.arc.base.services.PackageChangedJobService;
import com.google.android.apps.work.dpcsupport.PlayStoreInstaller;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CallbackWrapper$1 implements Runnable {
    private final Object first;
    private final Object second;
    private final int type;

    public CallbackWrapper$1(Object first, Object second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    public CallbackWrapper$1(Object first, Object second, int type, char[] unused) {
        this(first, second, type);
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                Object target = ((MainThreadSupport$AndroidHandlerMainThreadSupport) first).MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                if (target instanceof TextView) {
                    ((TextView) target).setTypeface((Typeface) second);
                }
                return;
            }
            case 10:
                handlePackageChanges((PackageChangedJobService) first, (JobParameters) second);
                return;
            case 11: {
                Context context = (Context) ((MainThreadSupport$AndroidHandlerMainThreadSupport) first).MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                LocalBroadcastManager.getInstance(context).unregisterReceiver((BroadcastReceiver) second);
                return;
            }
            case 15:
                onInstallStatus((PlayStoreInstaller) first, (Intent) second);
                return;
            default:
                throw new IllegalStateException("Unknown CallbackWrapper$1 type " + type);
        }
    }

    /**
     * Each work item carries the broadcast's action and package name. A failing item is logged
     * and completed so that it is not redelivered; the loop ends when the queue is empty or the
     * job's future is cancelled.
     */
    private static void handlePackageChanges(PackageChangedJobService service, JobParameters params) {
        JobWorkItem item;
        while (!Thread.currentThread().isInterrupted() && (item = params.dequeueWork()) != null) {
            Intent intent = item.getIntent();
            String action = intent.getStringExtra("action");
            String packageName = intent.getStringExtra("packageName");
            try {
                service.packageChangeHandler.handle(action, packageName);
            } catch (RuntimeException e) {
                Log.e("PackageChangedJobService", "Failed to handle " + action + " for " + packageName, e);
            }
            params.completeWork(item);
        }
        service.jobFinished(params, false);
    }

    /** Success ends the install; a prompt for the user is waited out; anything else fails it. */
    private static void onInstallStatus(PlayStoreInstaller installer, Intent intent) {
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            installer.success();
        } else if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Log.i("dpcsupport", "Play Store install waits for user action.");
        } else {
            Log.w("dpcsupport", "Play Store install status " + status + ": "
                    + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            installer.fail();
        }
    }
}
