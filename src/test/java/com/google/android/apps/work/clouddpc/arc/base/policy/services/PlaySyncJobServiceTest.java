/*
 * Exercises the Play sync job: each test writes the preferences the applications and
 * maintenance-window handlers would leave, schedules the sync through the app's job scheduler and
 * runs job 22 by hand with the pending job's extras. The job's outputs are then read back: the
 * Policy message stored Base64-encoded in the Play Store's local_policy restriction under the
 * managed account, the reportPlayStoreLocalPolicySet calls sent to Chrome, and the uninstall
 * requests made to the package installer. Because the job finishes on other threads, awaitFinished
 * and reportsToChrome poll with bounded sleeps. The last test checks that the child and
 * offline-demo token keys only uninstall.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.core.view.ViewCompat$Api23Impl;
import com.google.android.apps.work.clouddpc.arc.base.BaseApplication;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.play.enterprise.proto.Policy;
import com.google.play.enterprise.proto.ProductPolicy;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.chromium.arc.bridge.ArcBridgeHostImpl;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.shadows.ShadowLooper;

/** Play sync: job 22 hands the Play Store its local policy, tells Chrome, and uninstalls. */
@RunWith(RobolectricTestRunner.class)
public class PlaySyncJobServiceTest {
    /**
     * FORCED is installed only in the second test, so elsewhere applications puts it in the
     * to-install set.
     */
    private static final String FORCED = "com.example.forced";
    private static final String BLOCKED = "com.example.blocked";
    /**
     * Added as a com.google.work account in setUpDevice; playStoreLocalPolicy looks the
     * restriction up under this name.
     */
    private static final String ACCOUNT = "user@example.com";

    private final Context context = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(context, ArcDeviceAdminReceiver.class);
    private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();

    @Before
    public void setUpDevice() {
        chrome.reset();
        // As enrolment leaves a device: device owner, the managed account, the token key, set up
        // and once compliant.
        shadowOf(dpm).setDeviceOwner(admin);
        shadowOf(AccountManager.get(context)).addAccount(new Account(ACCOUNT, "com.google.work"));
        setTokenKey("arc_dmtoken");
        AppPreferences.getDirectBootSharedPreferences(context).edit().putBoolean("setup_finished", true).apply();
        AppPreferences.setWasDeviceEverCompliant(context);
        // Boot starts the app's listener for the install events it reports to Chrome.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // Runs the boot broadcast's receivers now, so the listener is registered before any test
        // step.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void resetChrome() {
        chrome.reset();
    }

    @Test
    public void syncHandsPlayTheLocalPolicyAndReportsItToChrome() throws Exception {
        install(BLOCKED);
        applications(Set.of(FORCED), Set.of(BLOCKED));
        // Minutes 60 to 180: the stored policy must carry start 60 × 60 000 = 3 600 000 ms and
        // duration (180 − 60) × 60 000 = 7 200 000 ms.
        maintenanceWindow(60, 180);

        ShadowJobService job = awaitFinished(runScheduledSync());

        Policy policy = playStoreLocalPolicy();
        assertEquals(Map.of(FORCED, "availability 1, auto-install mode 3 priority 5",
                BLOCKED, "availability 2"), products(policy));
        assertEquals(3_600_000L, policy.maintenanceWindow_.startTimeAfterMidnightMs_);
        assertEquals(7_200_000L, policy.maintenanceWindow_.durationMs_);
        // FORCED is listed because applications put it in the to-install set; BLOCKED, though in
        // the policy, is not.
        assertEquals(List.of("reportPlayStoreLocalPolicySet [" + FORCED + "]"), reportsToChrome());
        // FORCED is passed too, to confirm no uninstall was requested for it.
        assertEquals(Set.of(BLOCKED), uninstalled(BLOCKED, FORCED));
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());
    }

    @Test
    public void blockedAppsAreUnavailableInPlayAndOnlyInstalledOnesAreUninstalled() throws Exception {
        String blockedElsewhere = "com.example.notinstalled";
        install(BLOCKED);
        install(FORCED); // already installed: nothing left to install
        // blockedElsewhere is not installed, so applications leaves it out of the to-uninstall
        // set, yet it must still appear among Play's products.
        applications(Set.of(FORCED), Set.of(BLOCKED, blockedElsewhere));
        // As PlayStoreModeHandler stores it: only the allowed apps may be seen in the Play Store.
        PolicySharedPref.getSharedPreferences(context).edit().putString("playStoreMode", "WHITELIST").apply();

        awaitFinished(runScheduledSync());

        Policy policy = playStoreLocalPolicy();
        assertEquals(Map.of(FORCED, "availability 1, auto-install mode 3 priority 5",
                BLOCKED, "availability 2", blockedElsewhere, "availability 2"), products(policy));
        assertEquals(1, policy.productAvailabilityPolicy_);
        assertEquals(1, policy.storeLayout_.storeLayoutType_);
        // Blocked apps are not reported as installed by Play; an empty set is still reported.
        assertEquals(List.of("reportPlayStoreLocalPolicySet []"), reportsToChrome());
        assertEquals(Set.of(BLOCKED), uninstalled(BLOCKED, blockedElsewhere, FORCED));
    }

    @Test
    public void maintenanceWindowWrapsPastMidnightAndIsLeftOutWhenUnset() throws Exception {
        applications(Set.of(FORCED), Set.of());
        // Start minute 1380, end minute 60: start is 1380 × 60 000 = 82 800 000 ms, and the
        // duration wraps past midnight as (60 − 1380 + 1440) × 60 000 = 7 200 000 ms.
        maintenanceWindow(23 * 60, 60);
        awaitFinished(runScheduledSync());
        Policy policy = playStoreLocalPolicy();
        assertEquals(82_800_000L, policy.maintenanceWindow_.startTimeAfterMidnightMs_);
        assertEquals(7_200_000L, policy.maintenanceWindow_.durationMs_);

        applications(Set.of(FORCED), Set.of()); // the next policy has no window
        // Both ends zero; the assertion below requires the bit tested with mask 8 in bitField0_ to
        // be clear, the window being left out.
        maintenanceWindow(0, 0);
        awaitFinished(runScheduledSync());
        assertEquals(0, playStoreLocalPolicy().bitField0_ & 8);
    }

    @Test
    public void childAndDemoTokenKeysOnlyUninstall() throws Exception {
        // Each token key gets its own blocked package, so an uninstall seen in one round is never
        // credited to the other.
        for (String tokenKey : List.of("arc_child_dmtoken", "arc_offline_demo_mode_dmtoken")) {
            String blocked = BLOCKED + "." + tokenKey;
            install(blocked);
            applications(Set.of(FORCED), Set.of(blocked));
            // Set after applications, so this round's sync runs under the child or demo key with
            // this round's app lists.
            setTokenKey(tokenKey);

            ShadowJobService job = awaitFinished(runScheduledSync());

            assertTrue(job.getIsJobFinished());
            assertEquals(Set.of(blocked), uninstalled(blocked));
            // On this path no local policy is written for the Play Store and nothing is reported
            // to Chrome.
            assertTrue(dpm.getApplicationRestrictions(admin, "com.android.vending").isEmpty());
            assertTrue(chrome.sent().stream().noneMatch(s -> s.method().equals("reportPlayStoreLocalPolicySet")));
        }
    }

    // ---- helpers: the state the policy handlers leave, and the system's part ----

    private void setTokenKey(String tokenKey) {
        AppPreferences.getSharedPreferences(context).edit().putString("profile_policy_token_key", tokenKey).apply();
    }

    /** The preferences ApplicationsHandler writes for FORCE_INSTALLED and BLOCKED apps. */
    private void applications(Set<String> forced, Set<String> blocked) {
        // Mirrors the handler's split: forced apps not yet installed go to install, blocked apps
        // already installed go to uninstall; with FORCED installed and blockedElsewhere absent,
        // both sets leave those two out.
        Set<String> toInstall = new HashSet<>();
        Set<String> toUninstall = new HashSet<>();
        forced.stream().filter(p -> !isInstalled(p)).forEach(toInstall::add);
        blocked.stream().filter(this::isInstalled).forEach(toUninstall::add);
        ViewCompat$Api23Impl.setAppsToInstall(context, toInstall);
        ViewCompat$Api23Impl.setAppsToUninstall(context, toUninstall);
        ViewCompat$Api23Impl.putStringSet(context, "force_installed_apps", forced);
        ViewCompat$Api23Impl.putStringSet(context, "blocked_apps", blocked);
        ViewCompat$Api23Impl.putStringSet(context, "available_apps", Set.of());
        ViewCompat$Api23Impl.putStringSet(context, "policy_disabled_apps", Set.of());
        ViewCompat$Api23Impl.putStringSet(context, "cached_apps", Set.of());
        ViewCompat$Api23Impl.setLastAppsSyncSuccess(context, false);
    }

    /** The preferences MaintenanceWindowHandler writes (minutes after midnight). */
    private void maintenanceWindow(int startTime, int endTime) {
        // Both values are minutes after midnight; the tests assert the millisecond fields the job
        // derives from them.
        AppPreferences.getSharedPreferences(context).edit().putInt("maintenanceWindowStartTime", startTime)
                .putInt("maintenance_window_end_time", endTime).apply();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private boolean isInstalled(String packageName) {
        // Any failure, normally NameNotFoundException, counts as not installed.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** What applying the policy does (ArcPolicyApplicator.postProcessingPolicy), then the system runs job 22. */
    private ShadowJobService runScheduledSync() throws Exception {
        ((CloudDpcJobSchedulerCompat) ((BaseApplication<?>) context).jobSchedulerCompatProvider.get()).schedulePlaySync();
        // If schedulePlaySync queued nothing, this is null and getExtras below fails the test.
        JobInfo pending = context.getSystemService(JobScheduler.class).getPendingJob(22);
        PlaySyncJobService service = Robolectric.buildService(PlaySyncJobService.class).create().get();
        // Looked up reflectively by this exact parameter list, so a platform with a different
        // signature throws NoSuchMethodException; only the job id and extras carry values, the
        // rest are null, zero or false.
        JobParameters params = JobParameters.class
                .getConstructor(android.os.IBinder.class, String.class, int.class, PersistableBundle.class,
                        Bundle.class, android.content.ClipData.class, int.class, boolean.class,
                        boolean.class, boolean.class, android.net.Uri[].class, String[].class,
                        android.net.Network.class)
                .newInstance(null, null, 22, pending.getExtras(), null, null, 0, false, false, false,
                        null, null, null);
        // true means the job goes on working on another thread and signals completion later, which
        // awaitFinished waits for.
        assertTrue(service.onStartJob(params));
        return shadowOf(service);
    }

    private static ShadowJobService awaitFinished(ShadowJobService job) throws Exception {
        // Polls at most 500 × 20 ms = 10 s; an unfinished job is returned as it is, so callers
        // that care assert getIsJobFinished.
        for (int i = 0; i < 500 && !job.getIsJobFinished(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return job;
    }

    /** Which of the packages the app asked the package installer to uninstall. */
    private Set<String> uninstalled(String... packageNames) {
        ShadowPackageInstaller installer = shadowOf(context.getPackageManager().getPackageInstaller());
        // A package counts as uninstalled when the installer kept a status receiver for its
        // uninstall call.
        return Arrays.stream(packageNames)
                .filter(p -> installer.getLastUninstalledStatusReceiver(p) != null).collect(Collectors.toSet());
    }

    /** The Play Store's restriction for the account, decoded through the app's Policy message. */
    private Policy playStoreLocalPolicy() throws Exception {
        Bundle restrictions = dpm.getApplicationRestrictions(admin, "com.android.vending");
        // local_policy is a bundle keyed by account name whose value is the serialized Policy in
        // Base64.
        String encoded = restrictions.getBundle("local_policy").getString(ACCOUNT);
        return GeneratedMessageLite.parseFrom(Policy.DEFAULT_INSTANCE, Base64.getDecoder().decode(encoded));
    }

    private static Map<String, String> products(Policy policy) {
        // TreeMap keeps the entries sorted by package, so a failed comparison prints them in a
        // steady order.
        Map<String, String> products = new TreeMap<>();
        for (ProductPolicy product : policy.productPolicy_) {
            String value = "availability " + product.productAvailability_;
            // The auto-install part is appended only when that sub-message is set, which is what
            // distinguishes FORCED from the blocked entries.
            if (product.autoInstallPolicy_ != null) {
                value += ", auto-install mode " + product.autoInstallPolicy_.autoInstallMode_
                        + " priority " + product.autoInstallPolicy_.autoInstallPriority_;
            }
            // Keyed by the backend docid, which the tests compare against package names.
            products.put(product.docid_.backendDocid_, value);
        }
        return products;
    }

    /** Chrome's reportPlayStoreLocalPolicySet calls (waiting a bounded time for the first). */
    private List<String> reportsToChrome() throws Exception {
        // Waits up to 250 × 20 ms = 5 s for the first report, then for the bridge to go idle so
        // any later calls are in the log too.
        for (int i = 0; i < 250 && chrome.sent().stream().noneMatch(s -> s.method().equals("reportPlayStoreLocalPolicySet")); i++) {
            Thread.sleep(20);
        }
        ArcBridgeSupport.getInstance().awaitIdle(10, TimeUnit.SECONDS);
        return chrome.sent().stream().filter(s -> s.method().equals("reportPlayStoreLocalPolicySet"))
                .map(s -> s.method() + " " + s.args().get(1)).toList();
    }
}
