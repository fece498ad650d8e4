/*
 * Robolectric tests in which the bridge host asks ArcEnterpriseReportingService for a status
 * report, and the test checks which sections that report holds against the statusReportingSettings
 * policy. setUpDevice makes the app device owner with a token key and starts both services.
 * applyPolicy then pushes a policy and waits for a fresh reportCompliance call, so the settings
 * are in effect before requestStatus asks for the report. The host singleton is reset before and
 * after each test. A separate test sends a provisioning broadcast and checks the operation-time
 * call that reaches the host.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowLooper;

/** Chrome asks the reporting service for the status; the report's sections follow the policy. */
@RunWith(RobolectricTestRunner.class)
public class ArcEnterpriseReportingServiceTest {
    /**
     * This is the same process-wide host instance in every test, which is why both setUp and
     * tearDown reset it.
     */
    private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
    private Application context;

    @Before
    public void setUp() {
        chrome.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        chrome.reset();
    }

    /** The device as setup leaves it: the app is device owner, with the user's token key. */
    private void setUpDevice() {
        shadowOf(context.getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(new ComponentName(context, ArcDeviceAdminReceiver.class));
        AppPreferences.getSharedPreferences(context).edit()
                .putString("profile_policy_token_key", "arc_dmtoken").putBoolean("setup_finished", true).commit();
        // The policy service is only created, while the reporting service is also given a start
        // command; both must exist before a policy arrives.
        Robolectric.buildService(ArcPolicyService.class).create();
        Robolectric.buildService(ArcEnterpriseReportingService.class).create().startCommand(0, 1);
    }

    /** Chrome delivers the policy; done once the app has reported its compliance. */
    private void applyPolicy(String statusReportingSettings) throws Exception {
        // The policy sent holds only the statusReportingSettings key, wrapped around the argument.
        chrome.setPolicies("{\"statusReportingSettings\":" + statusReportingSettings + "}");
        // Only calls sent after this count are searched. In the section test, which applies policy
        // twice, the first reportCompliance would otherwise end the second wait at once.
        int sent = chrome.sent().size();
        chrome.notifyPolicyUpdated();
        await(() -> chrome.sent().stream().skip(sent).anyMatch(s -> s.method().equals("reportCompliance")));
    }

    private JSONObject requestStatus() throws Exception {
        // The future completes when the app answers the host's status request; its value is the
        // report as a JSON string.
        Future<String> status = chrome.requestStatus();
        await(status::isDone);
        return new JSONObject(status.get());
    }

    /** Runs the main looper while the app's threads work, for at most 20 seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The wait is at most 800 × 25 ms, which is 20 s. The final assert makes a timeout fail
        // the test.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> packages(JSONObject status) throws Exception {
        List<String> packages = new ArrayList<>();
        // optJSONArray gives null when applicationReports is absent, and the loop guard turns that
        // into an empty list, which is what the tests with reports switched off expect.
        JSONArray reports = status.optJSONArray("applicationReports");
        for (int i = 0; reports != null && i < reports.length(); i++) {
            packages.add(reports.getJSONObject(i).getString("packageName"));
        }
        return packages;
    }

    @Test
    public void statusReportHoldsInstalledPackagesSoftwareAndDeviceSettings() throws Exception {
        setUpDevice();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.app";
        shadowOf(context.getPackageManager()).installPackage(app);
        applyPolicy("{\"applicationReportsEnabled\":true,\"softwareInfoEnabled\":true,\"profileSettingsEnabled\":true}");

        JSONObject status = requestStatus();

        assertTrue(packages(status).contains("com.example.app"));
        // The app's own package must also appear in the report, as well as the one installed by
        // the test.
        assertTrue(packages(status).contains(context.getPackageName()));
        JSONObject software = status.getJSONObject("softwareInfo");
        assertEquals(Build.VERSION.RELEASE, software.getString("androidVersion"));
        assertEquals(Build.VERSION.SDK_INT, software.getInt("androidSdkVersion"));
        assertTrue(status.has("profileSettings"));
    }

    @Test
    public void sectionsTurnedOffByPolicyAreLeftOut() throws Exception {
        setUpDevice();
        // applicationReportsEnabled and profileSettingsEnabled are omitted here, and the
        // assertions expect those sections to be missing, as if they were set to false.
        applyPolicy("{\"softwareInfoEnabled\":true}");
        JSONObject softwareOnly = requestStatus();
        assertTrue(softwareOnly.has("softwareInfo"));
        assertTrue(packages(softwareOnly).isEmpty());
        assertFalse(softwareOnly.has("profileSettings"));

        // This time both settings are explicitly false; the report then contains neither software
        // info nor application reports.
        applyPolicy("{\"applicationReportsEnabled\":false,\"softwareInfoEnabled\":false}");
        JSONObject none = requestStatus();
        assertFalse(none.has("softwareInfo"));
        assertTrue(packages(none).isEmpty());
    }

    @Test
    public void provisioningTimeReachesChrome() throws Exception {
        String dpc = "com.google.android.apps.work.clouddpc.";
        // A provisioning broadcast in arc_user mode, carrying a token and an Android ID of 1234,
        // addressed to the app's own package.
        context.sendBroadcast(new Intent(dpc + "ACTION_PROVISION").setPackage(context.getPackageName())
                .putExtra(dpc + "EXTRA_PROVISION_MODE", "arc_user").putExtra(dpc + "EXTRA_AUTH_TOKEN", "token")
                .putExtra(dpc + "EXTRA_ANDROID_ID", 1234L));

        await(() -> chrome.sent().stream().anyMatch(s -> s.method().equals("reportCloudDpcOperationTime")));
        ArcBridgeHostImpl.Sent report = chrome.sent().stream()
                .filter(s -> s.method().equals("reportCloudDpcOperationTime")).findFirst().get();
        // Argument 0 must be a non-negative long; arguments 1 and 2 must equal 1 and true.
        assertTrue((Long) report.args().get(0) >= 0);
        assertEquals(List.of(1, true), report.args().subList(1, 3));
    }
}
