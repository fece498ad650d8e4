/*
 * Robolectric tests of the boot-completed handling, which restarts services and schedules jobs
 * according to the stored token key, and of ArcProvisioningUpdateReceiver, which broadcasts a
 * force-reauth when an update's account or android id differs from the device's. setUpDevice
 * writes the state an earlier provisioning leaves, and a boot restores nothing without it.
 * Broadcasts go through deliver from ArcDeviceAdminReceiverTest, which waits for asynchronous
 * receiver work. The helpers then read started services, pending jobs and reauth intents back from
 * Robolectric's shadows.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import static com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiverTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.SetupResultPrefs;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boot restore and the provisioning consistency check. */
@RunWith(RobolectricTestRunner.class)
public class ArcBootCompletedReceiverTest {
  private static final String PKG = "com.google.android.apps.work.clouddpc.arc";
  /**
   * Prefix for the provisioning-update action and extras. It ends in a dot and has no arc segment,
   * unlike PKG.
   */
  private static final String DPC = "com.google.android.apps.work.clouddpc.";
  private static final String FORCE_REAUTH = PKG + ".ACTION_FORCE_REAUTH";

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  // Entries.

  @Test
  public void bootRestartsTheServicesOfTheStoredMode() {
    // The kiosk token key selects kiosk mode for this boot.
    setUpDevice("arc_kiosk_dmtoken");

    deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

    // startedServices keeps the order of the start requests, so all three services must also start
    // in this order.
    assertEquals(List.of("ArcPolicyService", "ArcEnterpriseReportingService", "MaintenanceWindowService"), startedServices());
    // getPendingJob returns null if job 9 was never scheduled, and the next line would then throw
    // instead of failing an assertion.
    JobInfo pull = app.getSystemService(JobScheduler.class).getPendingJob(9);
    assertEquals(PKG + ".base.policy.services.PolicyJobService", pull.getService().getClassName());
  }

  @Test
  public void provisioningUpdateOutOfSyncRequestsReauth() {
    setUpDevice("arc_dmtoken");

    // 999 differs from the stored id 1234567890, and that alone is enough for a reauth.
    provisioningUpdate("user@example.com", "com.google", 999L);

    assertEquals("org.chromium.arc.applauncher", reauths().get(0).getPackage());
  }

  // Rules.

  @Test
  public void bootRestoreFollowsTheMode() {
    // Never compliant: nothing is restored.
    deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // With no token key stored, nothing starts and no job is scheduled apart from the excluded
    // one.
    assertEquals(List.of(), startedServices());
    assertEquals(List.of(), jobs());

    // Demo mode: no reporting; setup not finished: no policy pull.
    setUpDevice("arc_offline_demo_mode_dmtoken");
    // setUpDevice set setup_finished to true, so this line turns it back off to show that the
    // policy pull depends on it.
    AppPreferences.getDirectBootSharedPreferences(app).edit().putBoolean("setup_finished", false).commit();
    // startedServices drained the queue above, so each later check sees only the services started
    // by the latest boot.
    deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(List.of("ArcPolicyService"), startedServices());
    assertEquals(List.of(), jobs());

    // Child: the hourly UDC job besides the policy pull.
    setUpDevice("arc_child_dmtoken");
    deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Child mode starts reporting but not MaintenanceWindowService.
    assertEquals(List.of("ArcPolicyService", "ArcEnterpriseReportingService"), startedServices());
    // jobs() sorts the names, so this order is alphabetical, not the scheduling order.
    assertEquals(List.of("CloudDpcFrameworkJobService", "PolicyJobService"), jobs());
  }

  @Test
  public void consistencyCheckComparesAccountAndAndroidId() {
    setUpDevice("arc_dmtoken");
    // The account name is compared without case; type and android id exactly.
    provisioningUpdate("User@Example.com", "com.google", 1234567890L);
    // Only the case of the name differs from the stored account, and the id matches the stored
    // 1234567890, so no reauth is sent.
    assertEquals(0, reauths().size());

    // Each of the next three updates changes one field (name, then type, then id), and the count
    // grows by one each time because reauths() counts every broadcast sent so far.
    provisioningUpdate("other@example.com", "com.google", 1234567890L);
    assertEquals(1, reauths().size());
    provisioningUpdate("user@example.com", "com.google.work", 1234567890L);
    assertEquals(2, reauths().size());
    provisioningUpdate("user@example.com", "com.google", 1234567891L);
    assertEquals(3, reauths().size());
    // Incomplete extras are dropped.
    provisioningUpdate("user@example.com", "com.google", 0L);
    // An android id of 0 counts as incomplete, so the count stays at 3.
    assertEquals(3, reauths().size());
  }

  // The system's part.

  /** A device set up by an earlier provisioning in the mode of the token key. */
  private void setUpDevice(String tokenKey) {
    AppPreferences.getSharedPreferences(app).edit().putString("profile_policy_token_key", tokenKey).commit();
    // Both setup flags are set to true, so the device reads as fully set up.
    AppPreferences.getDirectBootSharedPreferences(app).edit().putBoolean("setup_finished", true)
        .putBoolean("post_setup_finished", true).commit();
    // The id is stored as a string in the setupResult preferences, while the update carries it as
    // a long extra.
    SetupResultPrefs.androidId.put(app.getSharedPreferences("setupResult", Context.MODE_PRIVATE), "1234567890");
    shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
    shadowOf(app.getSystemService(DevicePolicyManager.class))
        .setDeviceOwner(new ComponentName(app, ArcDeviceAdminReceiver.class));
  }

  /**
   * The explicit component makes ArcProvisioningUpdateReceiver the only receiver of the update.
   */
  private void provisioningUpdate(String account, String type, long androidId) {
    deliver(app, new Intent(DPC + "ACTION_PROVISIONING_UPDATE")
        .setComponent(new ComponentName(app, ArcProvisioningUpdateReceiver.class))
        .putExtra(DPC + "EXTRA_ACCOUNT_NAME", account)
        .putExtra(DPC + "EXTRA_ACCOUNT_TYPE", type)
        .putExtra(DPC + "EXTRA_ANDROID_ID", androidId));
  }

  private List<Intent> reauths() {
    // Filters every broadcast sent so far, so the counts add up over the course of a test.
    return shadowOf(app).getBroadcastIntents().stream().filter(i -> FORCE_REAUTH.equals(i.getAction()))
        .collect(Collectors.toList());
  }

  private List<String> startedServices() {
    List<String> names = new ArrayList<>();
    // Drains the shadow's queue until getNextStartedService returns null. The greedy regex then
    // keeps only the text after the last dot, so a later call returns only services started since
    // this one.
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
      names.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
    return names;
  }

  /** The pending jobs but the immediate health check (28) that the app's start asks for. */
  private List<String> jobs() {
    // Sorts the simple class names so the assertions don't depend on the order jobs were
    // scheduled.
    return app.getSystemService(JobScheduler.class).getAllPendingJobs().stream().filter(job -> job.getId() != 28)
        .map(job -> job.getService().getShortClassName().replaceAll(".*\\.", "")).sorted().collect(Collectors.toList());
  }
}
