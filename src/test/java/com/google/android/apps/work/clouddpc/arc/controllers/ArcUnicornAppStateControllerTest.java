/*
 * Robolectric tests for a child device: a BLOCKED application policy leads to an app-state
 * broadcast carrying the account and a per-package state bundle, and both the hourly UDC job and
 * the child provisioning flow write device-level settings into PlayServicesHost. Tests either seed
 * the preferences and account that setup leaves and send a boot broadcast, or drive provisioning
 * through its broadcast and setup service. Because app work runs off the main thread, each helper
 * polls: idle the main looper, check, sleep 25 ms, for a bounded number of rounds. Jobs are found
 * in JobScheduler's pending list and run by building the service and calling onStartJob directly.
 */
package com.google.android.apps.work.clouddpc.arc.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import androidx.core.view.ViewCompat$Api23Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcFrameworkJobService;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyJobService;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import com.google.android.gms.common.internal.PlayServicesHost;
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
import org.robolectric.util.ReflectionHelpers;

/** A child device: app states relayed to the Play Store, and the activity-control bits (UDC) written. */
@RunWith(RobolectricTestRunner.class)
public class ArcUnicornAppStateControllerTest {
    /**
     * Expected output of describeDeviceLevelSettings, shared by both settings tests.
     */
    private static final String SETTINGS_WRITTEN = "supplementalWebAndAppActivity=true, deviceInformation=true";
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void makeDeviceOwner() {
        // A new process: the app caches its device-protected context (setup's prefs) in a static.
        ReflectionHelpers.setStaticField(ViewCompat$Api23Impl.class, "directBootAppContext", null);
        Shadows.shadowOf(context.getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(new ComponentName(context, ArcDeviceAdminReceiver.class));
    }

    @After
    public void resetHosts() {
        ArcBridgeSupport.getInstance().host().reset();
        // PlayServicesHost keeps static state, so written settings would otherwise carry into the
        // next test.
        PlayServicesHost.reset();
    }

    @Test
    public void hidingAnAppSendsThePlayStoreTheAppState() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        Shadows.shadowOf(context.getPackageManager()).installPackage(game);
        bootSetUpChildDevice();
        // Set after boot; the policy job scheduled at boot is then run by hand so it reads these
        // policies.
        ArcBridgeSupport.getInstance().host().setPolicies(
                "{\"applications\":[{\"packageName\":\"com.example.game\",\"installType\":\"BLOCKED\"}]}");
        // A null tag takes the first pending PolicyJobService job whatever its tag.
        runJob(PolicyJobService.class, awaitJob(PolicyJobService.class, null));
        Intent appState = lastBroadcast("com.google.android.libraries.kids.supervision.apps.APP_STATE_CHANGED");
        assertNotNull("no app state sent", appState);
        assertEquals("com.android.vending", appState.getPackage());
        assertEquals("kid@example.com", appState.getStringExtra("account_name"));
        Bundle states = appState.getBundleExtra("disabled_apps_by_state");
        // BLOCKED is expected to appear under the package name as disabled_permanently.
        assertEquals("disabled_permanently", states.getString("com.example.game"));
    }

    @Test
    public void theHourlyUdcJobWritesTheDeviceLevelSettings() throws Exception {
        bootSetUpChildDevice();
        JobInfo job = awaitJob(CloudDpcFrameworkJobService.class, "ArcUnicornUdcJob");
        // 3,600,000 ms is 60 minutes, the hourly period.
        assertEquals(3600000L, job.getIntervalMillis());
        runJob(CloudDpcFrameworkJobService.class, job);
        assertEquals(SETTINGS_WRITTEN, PlayServicesHost.get(context).describeDeviceLevelSettings());
    }

    /** The launcher enrols a child; the setup step UpdateUdcDeviceLevelBits writes the bits, then the job is scheduled. */
    @Test
    public void childSetupWritesTheDeviceLevelSettings() throws Exception {
        // Restricting the broadcast to the app's package delivers it only to the app's own
        // receivers.
        context.sendBroadcast(new Intent("com.google.android.apps.work.clouddpc.ACTION_PROVISION").setPackage(context.getPackageName())
                .putExtra("com.google.android.apps.work.clouddpc.EXTRA_PROVISION_MODE", "arc_child_user")
                .putExtra("com.google.android.apps.work.clouddpc.EXTRA_AUTH_TOKEN", "kid@example.com")
                .putExtra("com.google.android.apps.work.clouddpc.EXTRA_ANDROID_ID", 42L));
        Intent setup = null;
        // Robolectric records started services without running them, so the test waits, at most
        // 200 rounds of 25 ms, for the intent and builds the service from it.
        for (int i = 0; i < 200 && setup == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            setup = Shadows.shadowOf(context).getNextStartedService();
            Thread.sleep(25);
        }
        Robolectric.buildService(ArcSetupService.class, setup).create().startCommand(0, 1);
        Intent finished = null;
        // Up to 400 rounds of 25 ms, about 10 s of sleep, for setup to report it finished.
        for (int i = 0; i < 400 && finished == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            finished = lastBroadcast("com.google.android.apps.work.clouddpc.ACTION_PROVISIONING_FINISHED");
            Thread.sleep(25);
        }
        assertNotNull("setup unfinished", finished);
        // The default of 0 makes a missing result extra fail this check.
        assertEquals(100, finished.getIntExtra("com.google.android.apps.work.clouddpc.PROVISION_RESULT", 0));
        // The UDC job must be scheduled after setup, besides the settings being written.
        awaitJob(CloudDpcFrameworkJobService.class, "ArcUnicornUdcJob");
        assertEquals(SETTINGS_WRITTEN, PlayServicesHost.get(context).describeDeviceLevelSettings());
    }

    /** A child device as setup leaves it (child token key, setup finished, its account), booted. */
    private void bootSetUpChildDevice() throws InterruptedException {
        Account account = new Account("kid@example.com", "com.google");
        Shadows.shadowOf(AccountManager.get(context)).addAccount(account);
        // commit writes synchronously, so the values are stored before the boot broadcast triggers
        // the app.
        context.getSharedPreferences("account_shared_pref", 0).edit()
                .putString("accountName", account.name).putString("accountType", account.type).commit();
        context.getSharedPreferences("prefs", 0).edit().putString("profile_policy_token_key", "arc_child_dmtoken")
                .putBoolean("setup_finished", true).putBoolean("post_setup_finished", true).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // The boot is treated as handled once the policy job is pending.
        awaitJob(PolicyJobService.class, null);
    }

    /** The pending job of the service, with the tag when given; waits for the app to schedule it. */
    private JobInfo awaitJob(Class<? extends JobService> service, String tag) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s of sleep, before giving up.
        for (int i = 0; i < 400; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                // The tag is read from the job's extras under CloudDpcJobTagExtra; a null tag
                // matches any job of that service.
                if (job.getService().getClassName().equals(service.getName())
                        && (tag == null || tag.equals(job.getExtras().getString("CloudDpcJobTagExtra")))) {
                    return job;
                }
            }
            Thread.sleep(25);
        }
        // The message lists the pending jobs so a failure shows what was scheduled instead.
        throw new AssertionError("no job " + tag + " in " + context.getSystemService(JobScheduler.class).getAllPendingJobs());
    }

    /** Runs the job as the system would. */
    private void runJob(Class<? extends JobService> serviceClass, JobInfo job) throws InterruptedException {
        JobService service = Robolectric.buildService(serviceClass).create().get();
        // Only the job id and extras are filled in; the other parameters are null, zero or false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // Polls up to 800 rounds of 25 ms, about 20 s, until the shadow reports that jobFinished
        // was called.
        for (int i = 0; i < 800 && !Shadows.shadowOf(service).getIsJobFinished(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("job finished", Shadows.shadowOf(service).getIsJobFinished());
    }

    /** The last broadcast of the action that the app sent, or null. */
    private Intent lastBroadcast(String action) {
        // Copied into a list and scanned from the end, so the most recent matching broadcast is
        // returned.
        List<Intent> sent = new ArrayList<>(Shadows.shadowOf(context).getBroadcastIntents());
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }
}
