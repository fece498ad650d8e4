/*
 * Robolectric tests of ArcPolicyService. The bridge host holds a JSON policy and notifies the
 * service, the app applies it through the DevicePolicyManager and UserManager shadows, and then it
 * sends reportCompliance back, which the tests parse. Each test starts from a reset shadow and
 * host, with the app as device owner, token key arc_dmtoken, setup_finished in the direct-boot
 * prefs, and two installed packages. policyUpdated waits both for a new report and for the
 * updater's future to clear, since mitigation runs after reporting. runJob starts a JobService
 * directly so the reapply and pull jobs can be tested.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.UserManager;
import androidx.core.view.ViewCompat$Api23Impl;
import com.google.android.apps.work.clouddpc.arc.ShadowArcDevicePolicyManager;
import com.google.android.apps.work.clouddpc.arc.base.policy.impl.PolicyUpdaterImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyJobService;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Policy from Chrome applied on the device, compliance reported back, re-applied and pulled. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArcDevicePolicyManager.class)
public class ArcPolicyServiceTest {
  /**
   * com.example.app is installed in setUp, so this BLOCKED entry cannot take effect right away;
   * the first test expects nonComplianceReason 7 for it.
   */
  private static final String POLICY = "{\"cameraDisabled\":true,\"screenCaptureDisabled\":true,"
      + "\"debuggingFeaturesDisabled\":true,"
      + "\"applications\":[{\"packageName\":\"com.example.app\",\"installType\":\"BLOCKED\"}]}";

  private final Context context = RuntimeEnvironment.getApplication();
  private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
  private DevicePolicyManager dpm;
  private ComponentName admin;
  /**
   * This field is set by startPolicyService, and policyUpdated reads its policyUpdaterFactory, so
   * every test must call startPolicyService before policyUpdated.
   */
  private ArcPolicyService service;

  /** The device as setup leaves it: the app is device owner, the token key and setup state set. */
  @Before
  public void setUpDevice() {
    ShadowArcDevicePolicyManager.resetArcState();
    chrome.reset();
    dpm = context.getSystemService(DevicePolicyManager.class);
    admin = new ComponentName(context, ArcDeviceAdminReceiver.class);
    Shadows.shadowOf(dpm).setDeviceOwner(admin);
    // arc_dmtoken is also the token that policyUpdated passes to the updater factory.
    AppPreferences.getSharedPreferences(context).edit()
        .putString("profile_policy_token_key", "arc_dmtoken").commit();
    // Cleared first: the app keeps its direct-boot context in a static, across tests.
    AppPreferences.getDirectBootSharedPreferences(context).edit().clear()
        .putBoolean("setup_finished", true).commit();
    // com.example.app is the target of the BLOCKED and managed-configuration entries;
    // com.example.other is the package the compliance rule suspends.
    Shadows.shadowOf(context.getPackageManager()).addPackage("com.example.app");
    Shadows.shadowOf(context.getPackageManager()).addPackage("com.example.other");
  }

  @After
  public void resetChrome() {
    chrome.reset();
  }

  @Test
  public void policyFromChromeIsAppliedAndReported() throws Exception {
    startPolicyService();

    JSONObject report = policyUpdated(POLICY);

    assertTrue(dpm.getCameraDisabled(admin));
    assertTrue(dpm.getScreenCaptureDisabled(admin));
    assertTrue(context.getSystemService(UserManager.class)
        .hasUserRestriction(UserManager.DISALLOW_DEBUGGING_FEATURES));
    // The blocked app is still installed: queued for uninstalling and reported as installed.
    assertTrue(ViewCompat$Api23Impl.getAppsToUninstall(context).contains("com.example.app"));
    assertEquals(7, detail(report, "applications").getInt("nonComplianceReason"));
    assertTrue(report.getBoolean("isArcPlusPlusReportSuccessful"));
    // Only the hash's length is checked, not its value.
    assertEquals(64, report.getString("policyHash").length());
    // reportDpcVersion is the first call the host receives, before any compliance report.
    assertEquals("reportDpcVersion 1.0", chrome.sent().get(0).toString());
  }

  @Test
  public void managedConfigurationKeepsNumbersBeyondInt() throws Exception {
    startPolicyService();

    // 5000000000 is larger than the int maximum of 2147483647, so it must be kept as a long in the
    // restrictions Bundle; 3 fits in an int and is read back with getInt.
    policyUpdated("{\"applications\":[{\"packageName\":\"com.example.app\","
        + "\"installType\":\"AVAILABLE\",\"managedConfiguration\":"
        + "{\"quotaBytes\":5000000000,\"retries\":3}}]}");

    Bundle restrictions = dpm.getApplicationRestrictions(admin, "com.example.app");
    assertEquals(5000000000L, restrictions.getLong("quotaBytes"));
    assertEquals(3, restrictions.getInt("retries"));
  }

  @Test
  public void policyUpdateRunsOnceTheAppBecomesDeviceOwner() throws Exception {
    // Without a device owner, the first notification must produce no compliance report at all. The
    // later policyUpdated call notifies again once the owner is set.
    Shadows.shadowOf(dpm).setDeviceOwner(null);
    startPolicyService();
    chrome.setPolicies(POLICY);
    chrome.notifyPolicyUpdated();
    idle();
    assertTrue(reports().isEmpty());

    Shadows.shadowOf(dpm).setDeviceOwner(admin);
    policyUpdated(POLICY);

    assertTrue(dpm.getCameraDisabled(admin));
  }

  @Test
  public void reportClassifiesFailuresAndRulesMitigate() throws Exception {
    startPolicyService();

    // A value of the wrong type, a key without a handler, an unknown key, a certificate the
    // handler cannot read, an app that is not installed; the rule matching that app disables
    // com.example.other.
    JSONObject report = policyUpdated("{\"cameraDisabled\":\"yes\",\"wifiConfigDisabled\":true,"
        + "\"fooBar\":1,\"caCerts\":[{\"x509\":\"garbage\"}],"
        + "\"applications\":[{\"packageName\":\"com.example.missing\","
        + "\"installType\":\"FORCE_INSTALLED\"}],"
        + "\"complianceRules\":[{\"packageNamesToDisable\":"
        + "[\"com.example.other\"],\"nonComplianceDetailCondition\":{\"settingName\":"
        + "\"applications\",\"nonComplianceReason\":\"APP_NOT_INSTALLED\"}}]}");

    JSONObject camera = detail(report, "cameraDisabled");
    assertEquals(4, camera.getInt("nonComplianceReason")); // INVALID_VALUE
    assertEquals("yes", camera.getJSONObject("currentValue").getJSONObject("stringValue")
        .getString("value"));
    // A value of the wrong type is not applied, so the camera stays enabled.
    assertFalse(dpm.getCameraDisabled(admin));
    assertEquals(6, detail(report, "wifiConfigDisabled").getInt("nonComplianceReason"));
    assertEquals(6, detail(report, "fooBar").getInt("nonComplianceReason")); // UNSUPPORTED
    assertEquals(4, detail(report, "caCerts").getInt("nonComplianceReason"));
    JSONObject app = detail(report, "applications");
    assertEquals(5, app.getInt("nonComplianceReason")); // APP_NOT_INSTALLED
    assertEquals("com.example.missing", app.getString("packageName"));
    // The rule's condition, applications with APP_NOT_INSTALLED, matches the missing app's detail,
    // so com.example.other is suspended. com.example.app is not named in the rule and is left
    // alone.
    assertTrue(dpm.isPackageSuspended(admin, "com.example.other"));
    assertFalse(dpm.isPackageSuspended(admin, "com.example.app"));

    // No rule matches any more: the enable-apps mitigation lifts the suspension.
    policyUpdated("{\"cameraDisabled\":true}");
    // The second policy has no applications entry, so no detail matches the rule and the
    // suspension is lifted.
    assertFalse(dpm.isPackageSuspended(admin, "com.example.other"));
  }

  @Test
  public void reapplyJobRestoresTheCachedPolicy() throws Exception {
    startPolicyService();
    policyUpdated(POLICY);
    // The setting is changed directly, outside the policy path, so that the reapply job has
    // something to restore.
    dpm.setCameraDisabled(admin, false);

    PolicyReapplyJobService.scheduleReapply(context, "cameraDisabled");
    // scheduleReapply must have queued job 14, because runJob looks the job up by that id. Two
    // reports are expected: one from policyUpdated and one from the reapply.
    runJob(PolicyReapplyJobService.class, 14);

    assertTrue(dpm.getCameraDisabled(admin));
    assertEquals(2, reports().size());
  }

  @Test
  public void pullJobsApplyChromesPolicy() throws Exception {
    startPolicyService();
    chrome.setPolicies(POLICY);

    // Running job 11 must leave jobs 1, 19 and 29 pending. containsAll allows other jobs to be
    // pending as well.
    assertTrue(PolicyJobService.registerPolicyPullSchedule(context, 11));
    runJob(PolicyJobService.class, 11);
    List<Integer> pending = context.getSystemService(JobScheduler.class).getAllPendingJobs()
        .stream().map(JobInfo::getId).toList();
    assertTrue(pending.containsAll(List.of(1, 19, 29)));

    // Job 1 pulls the policy stored by setPolicies without any notifyPolicyUpdated call, so its
    // one report comes from the pull.
    runJob(PolicyJobService.class, 1);
    assertTrue(dpm.getCameraDisabled(admin));
    assertEquals(1, reports().size());
  }

  private void startPolicyService() throws Exception {
    service = Robolectric.buildService(ArcPolicyService.class).create().startCommand(0, 1).get();
    // This waits up to 10 s for the service to hand its policy instance to the host, and throws
    // TimeoutException if it does not.
    chrome.policyInstance().get(10, TimeUnit.SECONDS);
  }

  /**
   * Chrome sets the policy and calls onPolicyUpdated; returns the compliance report it got once
   * the app's update task (which runs the mitigation after reporting) has ended.
   */
  private JSONObject policyUpdated(String json) throws Exception {
    int before = reports().size();
    chrome.setPolicies(json);
    chrome.notifyPolicyUpdated();
    PolicyUpdaterImpl updater =
        (PolicyUpdaterImpl) service.policyUpdaterFactory.create("arc_dmtoken");
    // The loop ends once a new report exists and the updater has no task. Each round idles for at
    // least 25 ms and can wait up to 1 s on the bridge, for 400 rounds at most.
    for (int i = 0; i < 400 && (reports().size() == before || updating(updater)); i++) {
      idle();
    }
    List<String> reports = reports();
    assertTrue("no compliance report", reports.size() > before);
    // When several reports arrive, the newest one is returned.
    return new JSONObject(reports.get(reports.size() - 1));
  }

  /** Runs a pending job as JobScheduler would, until the service finishes it. */
  private void runJob(Class<? extends JobService> serviceClass, int jobId) throws Exception {
    JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(jobId);
    // Only the id, the job's extras and an empty Bundle are real values; the remaining arguments
    // are null, zero or false.
    JobParameters params = new JobParameters(null, null, jobId, job.getExtras(), new Bundle(),
        null, 0, false, false, false, null, null, null);
    JobService jobService = Robolectric.buildService(serviceClass).create().get();
    jobService.onStartJob(params);
    for (int i = 0; i < 400 && !Shadows.shadowOf(jobService).getIsJobFinished(); i++) {
      idle();
    }
    assertTrue("job " + jobId + " unfinished", Shadows.shadowOf(jobService).getIsJobFinished());
    // None of the jobs in these tests may ask to be rescheduled.
    assertFalse(Shadows.shadowOf(jobService).getIsRescheduleNeeded());
  }

  private static boolean updating(PolicyUpdaterImpl updater) {
    // The read of policyUpdateFuture is done while holding the pendingPolicyKeys lock; a non-null
    // value is treated as an update still running.
    synchronized (updater.pendingPolicyKeys) {
      return updater.policyUpdateFuture != null;
    }
  }

  private List<String> reports() {
    // For each reportCompliance call, argument 0 is the report as a JSON string.
    return chrome.sent().stream().filter(sent -> sent.method().equals("reportCompliance"))
        .map(sent -> (String) sent.args().get(0)).toList();
  }

  private static JSONObject detail(JSONObject report, String settingName) throws Exception {
    // getJSONArray throws when the report has no nonComplianceDetails. Otherwise the first detail
    // whose settingName matches is returned.
    JSONArray details = report.getJSONArray("nonComplianceDetails");
    for (int i = 0; i < details.length(); i++) {
      if (details.getJSONObject(i).getString("settingName").equals(settingName)) {
        return details.getJSONObject(i);
      }
    }
    throw new AssertionError("no detail for " + settingName + " in " + report);
  }

  private static void idle() throws InterruptedException {
    ShadowLooper.idleMainLooper();
    // After the main looper drains, this waits up to 1 s for the bridge's own work to settle; the
    // sleep then gives the app's other threads time to act.
    ArcBridgeSupport.getInstance().awaitIdle(1, TimeUnit.SECONDS);
    Thread.sleep(25);
  }
}
