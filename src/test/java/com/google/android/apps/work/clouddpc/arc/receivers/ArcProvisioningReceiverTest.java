/*
 * Robolectric tests of enrolment from the provisioning broadcast to the result broadcast.
 * provision sends the launcher's request, and the app then asks for ArcSetupService. runSetup
 * plays the system: it makes the app device owner, runs the service, and waits both for its
 * ACTION_PROVISIONING_FINISHED broadcast and for the service to stop itself. Results are read from
 * the broadcast extras, the policy manager, accounts, preferences and the log. setUp installs
 * com.android.vending and com.google.android.gms as system packages and registers the work account
 * authenticator. Every wait goes through await.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.IntentParametersPrefs;
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Enrolment: Chrome's provisioning broadcast through the job, device owner and the setup service. */
@RunWith(RobolectricTestRunner.class)
public class ArcProvisioningReceiverTest {
    /**
     * Prefix of every provisioning action and extra; it ends in a dot.
     */
    private static final String P = "com.google.android.apps.work.clouddpc.";
    private Application app;
    private DevicePolicyManager dpm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dpm = app.getSystemService(DevicePolicyManager.class);
        // Clears the shared bridge host, including any policies an earlier test set.
        ArcBridgeSupport.getInstance().host().reset();
        // The ARC device: the Play Store and Play services are system apps, the work account type known.
        for (String pkg : new String[] {"com.android.vending", "com.google.android.gms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        }
        Shadows.shadowOf(AccountManager.get(app)).addAuthenticator("com.google.work");
    }

    @Test
    public void provisioningBroadcastEndsWithResult100AndThePolicyApplied() throws Exception {
        // The policy the host serves during setup; cameraDisabled is checked on the policy manager
        // afterward.
        ArcBridgeSupport.getInstance().host().setPolicies("{\"cameraDisabled\":true}");
        // The token passed here becomes the name of the added com.google account, as the account
        // assertion below shows.
        provision("arc_user", "user@example.com", 42L);
        Intent finished = runSetup();
        assertEquals(100, finished.getIntExtra(P + "PROVISION_RESULT", 0));
        assertEquals("org.chromium.arc.applauncher", finished.getPackage());
        // Passing a null admin asks the policy manager whether any admin disabled the camera.
        assertTrue(dpm.getCameraDisabled(null));
        // Exactly one com.google account exists, the one named by the token.
        assertEquals(Arrays.asList(new Account("user@example.com", "com.google")),
                Arrays.asList(AccountManager.get(app).getAccountsByType("com.google")));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("notification_channel_setup"));
    }

    @Test
    public void eachModeSetsUpUnderItsOwnPolicyTokenKey() throws Exception {
        // Pairs each mode with the token key its setup must store. The modes run one after another
        // in this test, and each run overwrites the stored key.
        String[][] modes = {{"arc_kiosk", "arc_kiosk_dmtoken"}, {"arc_child_user", "arc_child_dmtoken"},
                {"arc_offline_demo_mode", "arc_offline_demo_mode_dmtoken"}};
        for (String[] mode : modes) {
            // Demo mode needs neither an account nor an android id.
            boolean demo = mode[0].equals("arc_offline_demo_mode");
            // Demo mode sends a null token and an id of 0. In arc_user mode, an id of 0 is refused
            // as missing.
            provision(mode[0], demo ? null : "kid@example.com", demo ? 0L : 7L);
            // The mode is the assertion message, so a failure names the mode.
            assertEquals(mode[0], 100, runSetup().getIntExtra(P + "PROVISION_RESULT", 0));
            assertEquals(mode[0], mode[1], AppPreferences.getSharedPreferences(app).getString("profile_policy_token_key", null));
            if (mode[0].equals("arc_kiosk")) {
                // The kiosk's account is a work account.
                assertEquals(Arrays.asList(new Account("kid@example.com", "com.google.work")),
                        Arrays.asList(AccountManager.get(app).getAccountsByType("com.google.work")));
            }
        }
    }

    @Test
    public void provisioningWithoutAndroidIdOrWithAnUnknownModeStartsNoSetup() throws Exception {
        provision("arc_user", "user@example.com", 0L);
        // The supplier returns null until a line is logged under ArcProvisioningJob, so await
        // keeps polling until then.
        await(() -> ShadowLog.getLogsForTag("ArcProvisioningJob").isEmpty() ? null : true);
        assertEquals("AndroidId is missing", ShadowLog.getLogsForTag("ArcProvisioningJob").get(0).msg);
        SharedPreferences setupResult = app.getSharedPreferences("setupResult", 0);
        // A missing id leaves nothing stored.
        assertNull(setupResult.getString("androidId", null));
        // An unknown mode: the android id is kept, but neither mode nor token, and no setup starts.
        provision("arc_unknown", "user@example.com", 7L);
        // Waits until the id is stored; the sleep and idle that follow give the job time to
        // request a service if it were going to.
        await(() -> setupResult.getString("androidId", null));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // No setup service was requested.
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        assertNull(IntentParametersPrefs.getSharedPreferences(app).getString("provisioningMode", null));
    }

    @Test
    public void setupFailuresAreBroadcastAs101WithTheirTypeAndReason() throws Exception {
        // The system reports provisioning complete though Chrome asked for none: no mode to set up.
        app.sendBroadcast(new Intent("android.app.action.PROFILE_PROVISIONING_COMPLETE")
                .setComponent(new ComponentName(app, ArcDeviceAdminReceiver.class)));
        // runSetup still makes the app device owner and runs the service, which fails because
        // there is no mode to set up.
        Intent failed = runSetup();
        // The failure has type 3 and reason 18, and may be ignored.
        assertFailure(failed, 3, 18, true, "Incorrect device management mode");
        // Chrome's token is refused when the account is added.
        provision("arc_user", "not-a-token", 42L);
        failed = runSetup();
        // The failure has the same type 3 but reason 4, may not be ignored, and has
        // BadAuthentication in its trace.
        assertFailure(failed, 3, 4, false, "BadAuthentication");
    }

    private void assertFailure(Intent failed, int type, int reason, boolean ignore, String trace) {
        assertEquals(101, failed.getIntExtra(P + "PROVISION_RESULT", 0));
        assertEquals("org.chromium.arc.applauncher", failed.getPackage());
        assertEquals(type, failed.getIntExtra(P + "PROVISION_FAILURE_TYPE", -1));
        assertEquals(reason, failed.getIntExtra(P + "PROVISION_FAILURE_REASON", -1));
        // The default is !ignore, so a missing extra always fails.
        assertEquals(ignore, failed.getBooleanExtra(P + "IGNORE_SETUP_FAILURE", !ignore));
        // The trace itself is the failure message, and a missing trace throws
        // NullPointerException.
        assertTrue(failed.getStringExtra(P + "PROVISION_FAILURE_STACK_TRACE"), failed.getStringExtra(P + "PROVISION_FAILURE_STACK_TRACE").contains(trace));
    }

    /** Chrome's launcher hands over enrolment. */
    private void provision(String mode, String token, long androidId) {
        // Sent to the app's own package only. The id is put as a long, which is why 0L means
        // missing.
        app.sendBroadcast(new Intent(P + "ACTION_PROVISION").setPackage(app.getPackageName())
                .putExtra(P + "EXTRA_PROVISION_MODE", mode)
                .putExtra(P + "EXTRA_AUTH_TOKEN", token)
                .putExtra(P + "EXTRA_ANDROID_ID", androidId));
    }

    /**
     * Plays the system: once the app asked for the setup service (after provisioning), makes it
     * device owner, runs the service and waits for the result broadcast and the service's end.
     */
    private Intent runSetup() throws InterruptedException {
        // Clears earlier broadcasts, so only this run's result can be found.
        Shadows.shadowOf(app).clearBroadcastIntents();
        // Reuses the requested intent to build the service, so the service sees the same extras.
        Intent setup = await(() -> Shadows.shadowOf(app).getNextStartedService());
        assertEquals(ArcSetupService.class.getName(), setup.getComponent().getClassName());
        // Device ownership is granted only after the request, as the system does once provisioning
        // ends.
        Shadows.shadowOf(dpm).setDeviceOwner(new ComponentName(app, ArcDeviceAdminReceiver.class));
        // Runs create and then one start command with flags 0 and start id 1.
        ServiceController<ArcSetupService> service = Robolectric.buildService(ArcSetupService.class, setup).create().startCommand(0, 1);
        Intent result = await(() -> lastBroadcast(P + "ACTION_PROVISIONING_FINISHED"));
        // Waits for stopSelf as well, so this run's work has finished before the next
        // provisioning.
        await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf() ? true : null);
        // Clears the queue, so the next runSetup waits for a fresh service request.
        Shadows.shadowOf(app).clearStartedServices();
        return result;
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // Searches from the end, so the latest broadcast wins. It returns null when there is none,
        // which makes await keep polling.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }

    private static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // 1500 rounds with a 10 ms sleep each give at least 15 s before "timed out".
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            T value = supplier.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
