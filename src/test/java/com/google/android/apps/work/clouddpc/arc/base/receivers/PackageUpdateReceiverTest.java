/*
 * Tests the app's reaction to the system's package broadcasts: install, removal and update events
 * recorded for the status report, and policy re-applied when a package changes. setUp swaps in a
 * real JobScheduler implementation that also keeps each enqueued work item by job id, and runJobs
 * later replays those items to the job services through a proxy callback, running each pending job
 * to completion. Policy arrives from the fake Chrome bridge through applyPolicy, and eventsOf
 * reads a package's events back from the status report Chrome requests. Every wait goes through
 * await, which idles the main looper and fails the test after about 20 seconds.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.JobSchedulerImpl;
import android.app.admin.DevicePolicyManager;
import android.app.job.IJobCallback;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.services.ArcDeviceAdminService;
import com.google.android.apps.work.clouddpc.arc.services.ArcEnterpriseReportingService;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.chromium.arc.bridge.ArcBridgeHostImpl;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;

/** App events recorded from the system's package broadcasts, and policy re-applied on a package change. */
@RunWith(RobolectricTestRunner.class)
public class PackageUpdateReceiverTest {
    private static final String APP = "com.example.app";
    private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
    /**
     * Work items per job id, filled by the scheduler override in setUp and drained by runJobs,
     * which removes a job's queue once it runs.
     */
    private final Map<Integer, Queue<JobWorkItem>> work = new HashMap<>();
    private Application context;
    private DevicePolicyManager dpm;
    private ComponentName admin;
    private JobScheduler jobs;
    private ServiceController<ArcDeviceAdminService> adminService;

    @Before
    public void setUp() {
        chrome.reset();
        context = RuntimeEnvironment.getApplication();
        // The system's JobScheduler, keeping the work items that Robolectric's drops.
        jobs = new JobSchedulerImpl(context, null) {
            @Override
            public int enqueue(JobInfo job, JobWorkItem item) {
                work.computeIfAbsent(job.getId(), id -> new ArrayDeque<>()).add(item);
                // Calling super keeps the job scheduled as usual; the item is only copied here.
                return super.enqueue(job, item);
            }
        };
        // Later lookups of the job scheduler through this context return this instance.
        shadowOf(context).setSystemService(Context.JOB_SCHEDULER_SERVICE, jobs);
        // A device as setup leaves it: the app is device owner with the user's token key.
        dpm = context.getSystemService(DevicePolicyManager.class);
        admin = new ComponentName(context, ArcDeviceAdminReceiver.class);
        shadowOf(dpm).setDeviceOwner(admin);
        AppPreferences.getSharedPreferences(context).edit()
                .putString("profile_policy_token_key", "arc_dmtoken").putBoolean("setup_finished", true).commit();
        // Kept alive until tearDown; its creation registers the receivers the package broadcasts
        // reach.
        adminService = Robolectric.buildService(ArcDeviceAdminService.class).create();
    }

    @After
    public void tearDown() {
        // Its receivers are static: a service left alive would register them again in the next test.
        adminService.destroy();
        chrome.reset();
    }

    /** Chrome delivers the policy; done once the app has reported its compliance. */
    private void applyPolicy(String json) throws Exception {
        // Created first, so policyInstance() has a service connection to wait for.
        Robolectric.buildService(ArcPolicyService.class).create();
        chrome.setPolicies(json);
        chrome.policyInstance().get(10, TimeUnit.SECONDS);
        // Counting sent calls before notifying lets the await skip reportCompliance calls from
        // earlier applies.
        int reports = chrome.sent().size();
        chrome.notifyPolicyUpdated();
        await(() -> chrome.sent().stream().skip(reports).anyMatch(s -> s.method().equals("reportCompliance")));
    }

    /** Runs the main looper while the app's threads work, for at most 20 seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Checked once more, so a timeout fails here instead of letting the test go on.
        assertTrue(done.getAsBoolean());
    }

    /** The system's package broadcast; done once the receivers that went async have finished. */
    private void broadcast(String action, String packageName, boolean replacing) throws Exception {
        // Data URI of the form package:<name>, as the system sends, with EXTRA_REPLACING as given.
        context.sendBroadcast(new Intent(action, Uri.fromParts("package", packageName, null))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        ShadowLooper.idleMainLooper();
        // A receiver that called goAsync may still be working after the looper idles; its pending
        // result's future is done once it calls finish.
        for (ShadowApplication.Wrapper registered : shadowOf(context).getRegisteredReceivers()) {
            ShadowBroadcastReceiver receiver = shadowOf(registered.getBroadcastReceiver());
            if (receiver.wentAsync()) {
                ShadowBroadcastPendingResult pending = Shadow.extract(receiver.getOriginalPendingResult());
                await(pending.getFuture()::isDone);
            }
        }
    }

    private void install(String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Not replacing, so the receivers see a fresh install.
        broadcast(Intent.ACTION_PACKAGE_ADDED, packageName, false);
    }

    /** Runs the pending jobs as JobScheduler would, each until it finishes. */
    private void runJobs() throws Exception {
        // Iterates the jobs pending now; a job scheduled while these run waits for the next
        // runJobs call.
        for (JobInfo job : jobs.getAllPendingJobs()) {
            // Cancelled first so it is no longer pending once run; its queued items are taken out
            // of work at the same time.
            jobs.cancel(job.getId());
            Queue<JobWorkItem> items = work.getOrDefault(job.getId(), new ArrayDeque<>());
            work.remove(job.getId());
            // dequeueWork hands out the recorded items in order and returns null once the queue is
            // empty; completeWork reports success; every other callback method returns null.
            IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                    new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> switch (method.getName()) {
                        case "dequeueWork" -> items.poll();
                        case "completeWork" -> true;
                        default -> null;
                    });
            // queryLocalInterface returns the proxy, so the job's callback resolves locally to it
            // instead of to a remote binder.
            Binder binder = new Binder() {
                @Override
                public IInterface queryLocalInterface(String descriptor) {
                    return callback;
                }
            };
            // Builds whichever service the JobInfo names, so the same loop runs any job the app
            // scheduled.
            JobService service = (JobService) Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create().get();
            // Job id, extras and transient extras come from the JobInfo; the remaining arguments
            // are null, zero or false.
            service.onStartJob(new JobParameters(binder, null, job.getId(), job.getExtras(),
                    job.getTransientExtras(), null, 0, false, false, false, null, null, null));
            ShadowJobService shadow = shadowOf(service);
            await(shadow::getIsJobFinished);
        }
    }

    /** The app events of the package in the status report that Chrome asks for. */
    private JSONArray eventsOf(String packageName) throws Exception {
        Robolectric.buildService(ArcEnterpriseReportingService.class).create();
        Future<String> status = chrome.requestStatus();
        // The future completes with the report's JSON text; only applicationReports is read from
        // it.
        await(status::isDone);
        JSONArray reports = new JSONObject(status.get()).getJSONArray("applicationReports");
        for (int i = 0; i < reports.length(); i++) {
            if (reports.getJSONObject(i).getString("packageName").equals(packageName)) {
                return reports.getJSONObject(i).getJSONArray("events");
            }
        }
        // A package missing from the report fails the test and prints the reports that were there.
        throw new AssertionError(packageName + " not in " + reports);
    }

    private static List<Integer> types(JSONArray events) throws Exception {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            types.add(events.getJSONObject(i).getInt("eventType"));
        }
        return types;
    }

    @Test
    public void installThenRemovalAreRecordedInOrderAndReported() throws Exception {
        // Application reports are on before the first install, so its event is recorded.
        applyPolicy("{\"statusReportingSettings\":{\"applicationReportsEnabled\":true}}");

        install(APP);
        // Run between the two broadcasts, so each event is recorded by its own pass.
        runJobs();
        shadowOf(context.getPackageManager()).removePackage(APP);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, APP, false);
        runJobs();

        JSONArray events = eventsOf(APP);
        // Wire numbers of the event types: 1 installed, 4 removed.
        assertEquals(List.of(1, 4), types(events));
        // Equal times pass; only the order from install to removal is checked.
        assertTrue(events.getJSONObject(0).getLong("createTime") <= events.getJSONObject(1).getLong("createTime"));
    }

    @Test
    public void eventsScheduledBeforeTheirJobRunsAreAllRecorded() throws Exception {
        applyPolicy("{\"statusReportingSettings\":{\"applicationReportsEnabled\":true}}");

        // Both installs happen before runJobs, so both events must still be recorded from a single
        // pass over the queued work.
        install(APP);
        install("com.example.other");
        runJobs();

        assertEquals(List.of(1), types(eventsOf(APP)));
        assertEquals(List.of(1), types(eventsOf("com.example.other")));
    }

    @Test
    public void onlyTheReplacedBroadcastOfAnUpdateIsRecordedAndOnlyWithReportsEnabled() throws Exception {
        // Installed before applyPolicy, while application reports are still off.
        install("com.example.unreported");
        assertNull(jobs.getPendingJob(23));

        applyPolicy("{\"statusReportingSettings\":{\"applicationReportsEnabled\":true}}");
        install(APP);
        runJobs();
        // An update: the system sends removed and added, both replacing, then replaced.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, APP, true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, APP, true);
        assertNull(jobs.getPendingJob(23));
        broadcast(Intent.ACTION_PACKAGE_REPLACED, APP, false);
        runJobs();

        // Wire numbers: 1 installed, 5 updated.
        assertEquals(List.of(1, 5), types(eventsOf(APP)));
    }

    @Test
    public void packageChangeReappliesPolicyAndSuspendsTheDisabledAppAgain() throws Exception {
        // Installed without a broadcast, so the package already exists when the policy that
        // disables it is applied.
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        shadowOf(context.getPackageManager()).installPackage(info);
        applyPolicy("{\"applications\":[{\"packageName\":\"" + APP + "\",\"installType\":\"AVAILABLE\",\"disabled\":true}]}");
        assertTrue(dpm.isPackageSuspended(admin, APP));

        // The system reinstalls the app: the new install is not suspended.
        dpm.setPackagesSuspended(admin, new String[] {APP}, false);
        // Not replacing, so the receivers treat it as a fresh install.
        broadcast(Intent.ACTION_PACKAGE_ADDED, APP, false);
        // This pass runs the jobs queued by the broadcast; the re-apply job is scheduled only
        // afterwards.
        runJobs();
        // The handler re-applies the app's policy after its 2 s delay, through the re-apply job.
        await(() -> jobs.getPendingJob(14) != null);
        // A second pass runs job 14, which must suspend the app again.
        runJobs();

        assertTrue(dpm.isPackageSuspended(admin, APP));
    }
}
