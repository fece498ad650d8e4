/*
 * Robolectric tests for the graduation flow. Each test sends the launcher's broadcast to the app's
 * own package and waits until the receiver either schedules a job tagged ArcUnicornGraduationJob
 * or logs a refusal. Where a job was scheduled, the test runs it by hand through
 * CloudDpcFrameworkJobService and then reads the FINISHED broadcast it sent. Before each test, the
 * setup clears the shadow state and a cached static context, makes the app device owner, and
 * registers the account in both AccountManager and prefs. The helpers poll the main looper with 25
 * ms sleeps because the app's work continues on other threads.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.core.view.ViewCompat$Api23Impl;
import com.google.android.apps.work.clouddpc.arc.ShadowArcDevicePolicyManager;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcFrameworkJobService;
import java.util.ArrayList;
import java.util.List;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Graduation of a child account: the launcher's broadcast, the job it schedules, and its end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArcDevicePolicyManager.class)
public class ArcUnicornGraduationReceiverTest {
    private static final String GRADUATE = "com.google.android.apps.work.clouddpc.ACTION_GRADUATE";
    /**
     * The job sends this when it ends. Its RESULT extra is 100 when the device was given up and
     * 101 after the five failed attempts.
     */
    private static final String FINISHED = "com.google.android.apps.work.clouddpc.ACTION_GRADUATION_FINISHED";
    private static final String RESULT = "com.google.android.apps.work.clouddpc.EXTRA_GRADUATION_RESULT";

    /**
     * Every prefs file below is read from and written to this one Application context, so setup
     * and assertions see the same data.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private DevicePolicyManager dpm;

    /** A child device as setup leaves it: device owner, the child token key, setup finished, the account. */
    @Before
    public void setUpChildDevice() {
        // Without this reset, device owner or other state that an earlier test left in the ARC
        // shadow could carry over into this one.
        ShadowArcDevicePolicyManager.resetArcState();
        // A new process: the app caches its device-protected context (setup's prefs) in a static.
        ReflectionHelpers.setStaticField(ViewCompat$Api23Impl.class, "directBootAppContext", null);
        dpm = context.getSystemService(DevicePolicyManager.class);
        // Being device owner is the starting point that both outcome tests check: the first
        // asserts it is lost, the last asserts it is kept.
        Shadows.shadowOf(dpm).setDeviceOwner(new ComponentName(context, ArcDeviceAdminReceiver.class));
        // The account is added to the AccountManager shadow, and its name and type are also stored
        // in account_shared_pref.
        Account account = new Account("kid@example.com", "com.google");
        Shadows.shadowOf(AccountManager.get(context)).addAccount(account);
        context.getSharedPreferences("account_shared_pref", 0).edit()
                .putString("accountName", account.name).putString("accountType", account.type).commit();
        // The refusal test flips these two values: setup_finished false, or a token key other than
        // arc_child_dmtoken, must stop any job from being scheduled.
        context.getSharedPreferences("prefs", 0).edit()
                .putString("profile_policy_token_key", "arc_child_dmtoken").putBoolean("setup_finished", true).commit();
    }

    @After
    public void resetChrome() {
        // The host is a process-wide instance, so without this reset the host versions set in the
        // failure test would leak into later tests.
        ArcBridgeSupport.getInstance().host().reset();
    }

    @Test
    public void graduationGivesUpTheDeviceAndTellsTheLauncher() throws Exception {
        graduate();
        // False means the job ended by itself rather than asking JobScheduler to run it again.
        assertFalse("rescheduled", runJob(pendingJob("ArcUnicornGraduationJob")));
        Intent result = lastBroadcast(FINISHED);
        assertEquals(100, result.getIntExtra(RESULT, 0));
        assertEquals("org.chromium.arc.applauncher", result.getPackage());
        // is_graduating stays true after a successful graduation.
        assertTrue(context.getSharedPreferences("prefs", 0).getBoolean("is_graduating", false));
        assertFalse("still device owner", dpm.isDeviceOwnerApp(context.getPackageName()));
    }

    @Test
    public void graduationIsRefusedBeforeSetupFinishedAndForOtherAccounts() throws Exception {
        context.getSharedPreferences("prefs", 0).edit().putBoolean("setup_finished", false).commit();
        // graduate returns once the refusal is logged, so the second attempt only starts after the
        // first has been handled.
        graduate();
        context.getSharedPreferences("prefs", 0).edit()
                .putBoolean("setup_finished", true).putString("profile_policy_token_key", "arc_dmtoken").commit();
        graduate();
        // A null result proves that neither attempt scheduled the job.
        assertNull(pendingJob("ArcUnicornGraduationJob"));
    }

    /** Chrome's policy host takes no compliance report: every attempt fails, five in all, then 101. */
    @Test
    public void graduationFailsAfterFiveAttempts() throws Exception {
        // Per this test's own javadoc, host versions of zero make every compliance report fail.
        // Each attempt logs under ArcPolicyPuller, giving the count of 5 checked below.
        ArcBridgeSupport.getInstance().host().setHostVersions(0, 0, 0);
        graduate();
        assertFalse("rescheduled", runJob(pendingJob("ArcUnicornGraduationJob")));
        assertEquals(101, lastBroadcast(FINISHED).getIntExtra(RESULT, 0));
        assertEquals(5, ShadowLog.getLogsForTag("ArcPolicyPuller").size());
        assertTrue("still device owner", dpm.isDeviceOwnerApp(context.getPackageName()));
    }

    /** The launcher's broadcast to the manifest receiver; waits until the receiver scheduled or refused. */
    private void graduate() throws InterruptedException {
        // The baseline log count lets the loop detect a new refusal log. Logs from earlier
        // graduate calls in the same test are already counted.
        int refusals = ShadowLog.getLogsForTag("ArcUnicornGraduationReceiver").size();
        context.sendBroadcast(new Intent(GRADUATE).setPackage(context.getPackageName()));
        // The loop stops on a new refusal log, on a pending job, or after 200 rounds of 25 ms (5
        // s). Running out of time fails nothing here; the caller's assertions do.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("ArcUnicornGraduationReceiver").size() == refusals
                && pendingJob("ArcUnicornGraduationJob") == null; i++) {
            // Idling runs onReceive and any work posted to the main thread; the sleep gives
            // background threads time to act.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private JobInfo pendingJob(String tag) {
        for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // Jobs are matched by the tag in their extras rather than by id. The first match wins,
            // and null means no such job is pending.
            if (tag.equals(job.getExtras().getString("CloudDpcJobTagExtra"))) {
                return job;
            }
        }
        return null;
    }

    /** Runs the job as the system would; returns whether the job asked to be rescheduled. */
    private boolean runJob(JobInfo job) throws InterruptedException {
        CloudDpcFrameworkJobService service = Robolectric.buildService(CloudDpcFrameworkJobService.class).create().get();
        // Only the job id and extras are real values here; the other constructor arguments are
        // null, zero or false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // The wait is at most 800 × 25 ms, which is 20 s.
        for (int i = 0; i < 800 && !Shadows.shadowOf(service).getIsJobFinished(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Failing here on a timeout avoids reading the reschedule flag of a job that is still
        // running.
        assertTrue("job finished", Shadows.shadowOf(service).getIsJobFinished());
        return Shadows.shadowOf(service).getIsRescheduleNeeded();
    }

    private Intent lastBroadcast(String action) {
        // The list is searched from the end, so the latest broadcast with the given action is
        // returned. If none exists, the error lists every broadcast sent.
        List<Intent> sent = new ArrayList<>(Shadows.shadowOf(context).getBroadcastIntents());
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action + " in " + sent);
    }
}
