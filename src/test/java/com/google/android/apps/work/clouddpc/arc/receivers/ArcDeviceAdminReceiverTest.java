/*
 * Robolectric tests of ArcDeviceAdminReceiver's callbacks for provisioning complete, provisioning
 * failed and choosing a private key alias, of the runtime receivers ArcDeviceAdminService has
 * while it exists, and of time-change handling. Each test writes policies or preferences as the
 * app's handlers store them and sends a broadcast through deliver or an ordered broadcast. The
 * result is then read from sent broadcasts, started services, pending jobs, preferences or the
 * bridge host. deliver and until are package-visible statics that ArcBootCompletedReceiverTest
 * also uses. Both drive the main looper by hand and poll against a 5 second limit, because
 * receivers finish their work on other threads.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.SystemClock;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;
import com.google.android.apps.work.clouddpc.arc.CloudDpcArcApplication;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.services.ArcDeviceAdminService;
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.chromium.arc.bridge.ArcBridgeHostImpl;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowLooper;

/** The device-admin job: the admin receiver's callbacks, the admin service's runtime receivers, time changes. */
@RunWith(RobolectricTestRunner.class)
public class ArcDeviceAdminReceiverTest {
  private static final String PKG = "com.google.android.apps.work.clouddpc.arc";
  private static final String DPC = "com.google.android.apps.work.clouddpc.";
  private static final String LAUNCHER = "org.chromium.arc.applauncher";
  /**
   * Named with the app package, so explicit broadcasts reach the admin receiver.
   */
  private static final ComponentName ADMIN = new ComponentName(PKG, ArcDeviceAdminReceiver.class.getName());
  /**
   * Every package that install() adds carries this one signature, so a fingerprint computed from
   * it fits any of them.
   */
  private static final Signature SIGNATURE = new Signature(new byte[] {1, 2, 3});

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Resetting the shared host empties sent(), and the provisioning-complete test relies on that
    // when it reads entry 0.
    ArcBridgeSupport.getInstance().host().reset();
  }

  // Entries.

  @Test
  public void provisioningCompleteStopsTheTimerAndStartsSetup() throws Exception {
    // Takes the managed-provisioning timer from the app's own component, so the test sees the same
    // instance the receiver stops.
    Timer timer = (Timer) ((CloudDpcArcApplication) app).applicationComponent$ar$class_merging()
        .getManagedProvisioningTimerProvider.get();
    timer.start();

    deliver(app, new Intent(DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE).setComponent(ADMIN));

    assertEquals(ArcSetupService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    assertFalse(timer.isRunning());
    // Chrome gets the time of managed provisioning (operation 1), reported as a success.
    assertTrue(ArcBridgeSupport.getInstance().awaitIdle(5, TimeUnit.SECONDS));
    ArcBridgeHostImpl.Sent sent = ArcBridgeSupport.getInstance().host().sent().get(0);
    assertEquals("reportCloudDpcOperationTime", sent.method());
    // subList(1, 3) checks arguments 1 and 2 only; argument 0 is not checked.
    assertEquals(List.of(1, true), sent.args().subList(1, 3));
  }

  @Test
  public void provisioningFailedBroadcastsTheSetupFailure() {
    // The failure broadcast is sent straight to the admin component.
    deliver(app, new Intent("android.app.action.PROFILE_PROVISIONING_FAILED").setComponent(ADMIN));

    Intent failure = broadcast(DPC + "ACTION_PROVISIONING_FINISHED");
    assertEquals(LAUNCHER, failure.getPackage());
    // The getter defaults (0 and false) differ from the expected values, so a missing extra fails
    // instead of passing.
    assertEquals(101, failure.getIntExtra(DPC + "PROVISION_RESULT", 0));
    assertEquals(18, failure.getIntExtra(DPC + "PROVISION_FAILURE_REASON", 0));
    assertTrue(failure.getBooleanExtra(DPC + "IGNORE_SETUP_FAILURE", false));
  }

  @Test
  public void choosePrivateKeyAliasAnswersWithTheRuleAlias() {
    // A rule with an empty package set and an empty URL pattern matches an installed package at
    // any URL.
    storeRule(0, "wifi-cert", Set.of(), "");
    assertEquals("wifi-cert", chooseAlias(install("com.example.mail"), "https://mail.example.com"));
  }

  @Test
  public void adminServiceRegistersTheRuntimeReceivers() {
    // Turns on applicationReportsEnabled in the reporting settings before the service is created.
    ViewCompat$Api23Impl.getSharedPreferences(app, "reporting_settings_deviceStatusReport_deviceStatusReport").edit()
        .putStringSet("reporting_settings_enabled_set", Set.of("applicationReportsEnabled")).commit();
    // Only create() runs, so whatever the service registers comes from its onCreate.
    ServiceController<ArcDeviceAdminService> service = Robolectric.buildService(ArcDeviceAdminService.class).create();

    // The account reauth broadcast is turned into the app's own force-reauth broadcast to the
    // launcher.
    deliver(app, new Intent("com.google.android.gms.auth.ACCOUNT_REAUTH_REQUIRED"));
    assertEquals(LAUNCHER, broadcast(PKG + ".ACTION_FORCE_REAUTH").getPackage());

    // The data URI names the package, as the system sends it for an install.
    deliver(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app")));
    JobScheduler jobs = app.getSystemService(JobScheduler.class);
    // The short class names start with a dot, because getShortClassName drops the package prefix
    // it shares with the app.
    Set<String> services = jobs.getAllPendingJobs().stream().map(JobInfo::getService)
        .map(ComponentName::getShortClassName).collect(Collectors.toSet());
    // The whole set is the failure message, so a miss shows every job that was scheduled.
    assertTrue(services.toString(), services.contains(".base.services.PackageChangedJobService"));
    assertTrue(services.toString(), services.contains(".base.services.AppEventJobService"));
    // Ends the service's lifetime so that its receivers are not left running.
    service.destroy();
  }

  @Test
  public void timeChangeUpdatesTheTimeDiff() {
    // The stored boot time is a minute later than the one the clock now gives: the clock went back.
    SharedPreferences times = ViewCompat$Api28Impl.getSharedPreferences(app);
    // Wall-clock time of boot: the current time minus the milliseconds since boot.
    long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    // Stores a boot time 60 000 ms later than the one now computed.
    times.edit().putLong("last_boot_time", bootTime + 60_000).commit();

    deliver(app, new Intent(Intent.ACTION_TIME_CHANGED));

    // The clock went back a minute, less the wall time the broadcast took.
    assertEquals(-55_000, times.getLong("user_time_diff", 0), 5_000);
    // The stored boot time is set back to the current value, within 5 s.
    assertEquals(bootTime, times.getLong("last_boot_time", 0), 5_000);
  }

  // Rules.

  @Test
  public void aliasIsChosenByPackageAndUrlPattern() throws Exception {
    // Rule 0 is package only, rule 1 is URL only and rule 2 needs both.
    storeRule(0, "mail-cert", Set.of("com.example.mail", "com.example.unverified"), "");
    storeRule(1, "intranet-cert", Set.of(), "intranet\\.example\\.com");
    storeRule(2, "both-cert", Set.of("com.example.vpn"), "vpn\\.example\\.com");
    // Each package gets its own uid, and that uid is what the alias request carries.
    int mail = install("com.example.mail");
    int unverified = install("com.example.unverified");
    // The fingerprints written next are the unpadded URL-safe Base64 of SHA-256 over the signature
    // bytes. Only mail's matches, unverified's does not, and vpn's check is turned off.
    int vpn = install("com.example.vpn");
    // As the applications policy stores them: mail's signing key fingerprint; vpn's check turned off.
    PolicySharedPref.getSigningKeyFingerprintsPrefs(app).edit()
        .putStringSet("signingKey_com.example.mail", Set.of(Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(SIGNATURE.toByteArray()))))
        .putStringSet("signingKey_com.example.unverified", Set.of("another-key"))
        .putBoolean("disabled_com.example.vpn", true).commit();

    // The rules are tried from the last stored one back; a rule needs its package (signature verified) and its URL.
    assertEquals("mail-cert", chooseAlias(mail, "https://elsewhere.org"));
    // Rule 0 rejects the unverified package, but rule 1 needs no package, and its pattern still
    // matches the host despite the port and path.
    assertEquals("intranet-cert", chooseAlias(unverified, "https://intranet.example.com:8443/login"));
    // vpn passes because its check is off, and rule 2 is tried before rules 1 and 0.
    assertEquals("both-cert", chooseAlias(vpn, "https://vpn.example.com"));
    // Rule 2's pattern misses this host, so the search falls back to rule 1.
    assertEquals("intranet-cert", chooseAlias(vpn, "https://intranet.example.com"));

    // No match (an unverified package, a host the pattern matches only in part): null when private key
    // selection is enabled, otherwise an alias of no rule.
    PolicySharedPref.getSharedPreferences(app).edit().putBoolean("privateKeySelectionEnabled", true).commit();
    // The host contains the pattern but isn't wholly matched by it, and unverified passes no
    // package rule, so no rule applies.
    assertNull(chooseAlias(unverified, "https://www.intranet.example.com"));
    PolicySharedPref.getSharedPreferences(app).edit().putBoolean("privateKeySelectionEnabled", false).commit();
    // Rule 2 matches the URL but not the package, and rule 0's package is unverified.
    String invalid = chooseAlias(unverified, "https://vpn.example.com");
    // The fallback is a 24-character string that equals none of the stored aliases.
    assertEquals(24, invalid.length());
    assertFalse(List.of("mail-cert", "intranet-cert", "both-cert").contains(invalid));
  }

  // The system's part.

  /** Stores a choosePrivateKeyRules entry as the policy handler stores it. */
  private void storeRule(int index, String alias, Set<String> packageNames, String urlPattern) {
    // Copies the stored set before adding to it, because Android does not allow a set returned by
    // getStringSet to be modified.
    Set<String> aliases = new HashSet<>(PolicySharedPref.getSharedPreferences(app).getStringSet("privateKeyAlias", Set.of()));
    // addPrefix joins the index to the alias, and that index decides the order in which rules are
    // tried.
    aliases.add(PolicySharedPref.addPrefix(index, alias));
    // The package set and URL pattern are kept under keys built from the alias alone.
    PolicySharedPref.getSharedPreferences(app).edit().putStringSet("privateKeyAlias", aliases)
        .putStringSet(PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasPackageNames_", alias), packageNames)
        .putString(PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasUrlPattern_", alias), urlPattern)
        .commit();
  }

  /** Installs a package, signed, with its own uid. */
  private int install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {SIGNATURE};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    // The remainder lies between -999 and 999, and Math.abs makes it 0 to 999, so the uid falls
    // between 10100 and 11099.
    info.applicationInfo.uid = 10100 + Math.abs(packageName.hashCode() % 1000);
    shadowOf(app.getPackageManager()).installPackage(info);
    // Maps the uid back to the package, so a lookup by uid finds it.
    shadowOf(app.getPackageManager()).setPackagesForUid(info.applicationInfo.uid, packageName);
    return info.applicationInfo.uid;
  }

  /** Asks the admin receiver for an alias as the system does: an ordered broadcast whose result data is the alias. */
  private String chooseAlias(int uid, String url) {
    // The one-element array lets the anonymous receiver store its answer; "unanswered" stands
    // until a real alias or null replaces it.
    String[] chosen = {"unanswered"};
    app.sendOrderedBroadcast(new Intent(DeviceAdminReceiver.ACTION_CHOOSE_PRIVATE_KEY_ALIAS).setComponent(ADMIN)
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_SENDER_UID, uid)
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_URI, Uri.parse(url)),
        null, new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // The final receiver runs last and reads the result data the admin receiver left,
            // which is null if none was set.
            chosen[0] = getResultData();
          }
        }, null, Activity.RESULT_OK, null, null);
    // until keeps running the main looper, so the ordered broadcast is delivered and the final
    // receiver runs.
    until(() -> !"unanswered".equals(chosen[0]));
    return chosen[0];
  }

  private Intent broadcast(String action) {
    // Returns the first matching intent sent; get() throws NoSuchElementException if there is
    // none.
    return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).findFirst().get();
  }

  /** Sends a broadcast as the system does and waits until every receiver of it has finished, async work included. */
  static void deliver(Application app, Intent intent) {
    // The receivers are looked up before sending, so their shadows can be checked once they have
    // run.
    List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
    app.sendBroadcast(intent);
    ShadowLooper.idleMainLooper();
    // Done when each receiver either never called goAsync or has a pending result whose future is
    // complete.
    until(() -> receivers.stream().map(r -> (ShadowBroadcastReceiver) Shadow.extract(r))
        .allMatch(r -> !r.wentAsync() || ((ShadowBroadcastPendingResult) Shadow.extract(r.getOriginalPendingResult()))
            .getFuture().isDone()));
  }

  /** Runs the main looper while the app's executors work, for at most 5 s. */
  static void until(BooleanSupplier done) {
    // The deadline is measured with nanoTime, so wall-clock changes such as the time-change test's
    // do not affect it.
    long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
    while (!done.getAsBoolean()) {
      // Fails with "timed out" once 5 s have passed and the condition still does not hold.
      assertTrue("timed out", System.nanoTime() < end);
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt during the sleep fails the test as an AssertionError.
        throw new AssertionError(e);
      }
    }
    // One more idle, so tasks posted by the last piece of work run before the caller checks.
    ShadowLooper.idleMainLooper();
  }
}
