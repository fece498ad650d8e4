/*
 * Drives the app's choosePrivateKeyRules handling end to end under Robolectric. setUpDevice makes
 * the app device owner, installs two apps with known uids and stores a key pair under "wifi-cert".
 * Each test then starts the policy service, pushes a policy through the fake Chrome bridge and
 * waits for the compliance report. Results are checked in three places: the per-uid grants
 * DevicePolicyManager keeps, the rows in the key-grant database, and the alias the admin receiver
 * answers for an app. policyUpdated needs startPolicyService to have run first, since it reads
 * that service's updater factory.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import androidx.core.view.ViewCompat$Api28Impl;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDatabase;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantEntity;
import com.google.android.apps.work.clouddpc.arc.base.policy.impl.PolicyUpdaterImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.ShadowArcDevicePolicyManager;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.x509.X509V1CertificateGenerator;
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

/** choosePrivateKeyRules from Chrome: the rule's key pair granted to its apps, the grants kept in the key-grant database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArcDevicePolicyManager.class)
public class ChoosePrivateKeyRuleHandlerTest {
  /**
   * Installed with uids 10101 and 10102 in setUpDevice; the expected grant maps and the uid passed
   * to chooseAlias rely on that pairing.
   */
  private static final String MAIL = "com.example.mail";
  private static final String CHAT = "com.example.chat";

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * One host for the whole process that logs every call the app sends to Chrome, which is why it
   * is reset both before and after each test.
   */
  private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
  private DevicePolicyManager dpm;
  private ComponentName admin;
  private ArcPolicyService service;
  private KeyGrantDatabase database;

  /** The device as setup leaves it, with two apps and a key pair installed under "wifi-cert". */
  @Before
  public void setUpDevice() throws Exception {
    // Clears the shadow's static device-policy state, so key pairs and grants from an earlier test
    // do not carry over.
    ShadowArcDevicePolicyManager.resetArcState();
    chrome.reset();
    dpm = context.getSystemService(DevicePolicyManager.class);
    admin = new ComponentName(context, ArcDeviceAdminReceiver.class);
    Shadows.shadowOf(dpm).setDeviceOwner(admin);
    // policyUpdated asks the updater factory for this same "arc_dmtoken" value.
    AppPreferences.getSharedPreferences(context).edit()
        .putString("profile_policy_token_key", "arc_dmtoken").commit();
    // Cleared first, so setup_finished is the only entry in the direct-boot preferences.
    AppPreferences.getDirectBootSharedPreferences(context).edit().clear()
        .putBoolean("setup_finished", true).commit();
    install(MAIL, 10101);
    install(CHAT, 10102);
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    KeyPair pair = generator.generateKeyPair();
    // A self-signed version-1 certificate (issuer equals subject) over the generated public key,
    // giving installKeyPair a one-certificate chain that matches the private key.
    X509V1CertificateGenerator certificate = new X509V1CertificateGenerator();
    certificate.setSerialNumber(BigInteger.ONE);
    certificate.setIssuerDN(new X500Principal("CN=wifi"));
    certificate.setSubjectDN(new X500Principal("CN=wifi"));
    certificate.setNotBefore(new Date(0));
    certificate.setNotAfter(new Date(4102444800000L));
    certificate.setPublicKey(pair.getPublic());
    certificate.setSignatureAlgorithm("SHA256withRSA");
    dpm.installKeyPair(admin, pair.getPrivate(), new Certificate[] {certificate.generate(pair.getPrivate())}, "wifi-cert", 0);
    // Opened under the name "key_grant_database", so grants() reads the rows stored in that
    // database.
    database = ViewCompat$Api28Impl.databaseBuilder(context, KeyGrantDatabase.class, "key_grant_database").build();
  }

  @After
  public void resetChrome() {
    chrome.reset();
  }

  @Test
  public void ruleGrantsTheKeyPairToItsApp() throws Exception {
    startPolicyService();

    // Only MAIL is listed, so CHAT must stay ungranted and the expected map holds a single uid.
    policyUpdated(rules("{\"privateKeyAlias\":\"wifi-cert\",\"packageNames\":[\"" + MAIL + "\"]}"));

    assertEquals(Map.of(10101, Set.of(MAIL)), dpm.getKeyPairGrants("wifi-cert"));
    assertEquals(List.of(new KeyGrantEntity("wifi-cert", MAIL)), grants());
    // The app asking the system for a client certificate is answered with the rule's alias.
    assertEquals("wifi-cert", chooseAlias(10101));
  }

  @Test
  public void reapplyRevokesGrantsLeftOutOfThePolicy() throws Exception {
    startPolicyService();
    policyUpdated(rules("{\"privateKeyAlias\":\"wifi-cert\",\"packageNames\":[\"" + MAIL + "\",\"" + CHAT + "\"]}"));
    // Set.copyOf compares the rows without regard to the order the DAO returns them in.
    assertEquals(Set.of(new KeyGrantEntity("wifi-cert", MAIL), new KeyGrantEntity("wifi-cert", CHAT)), Set.copyOf(grants()));

    // Dropping CHAT from the rule must revoke its grant in DevicePolicyManager and delete its row,
    // not just leave it alone.
    policyUpdated(rules("{\"privateKeyAlias\":\"wifi-cert\",\"packageNames\":[\"" + MAIL + "\"]}"));
    assertEquals(Map.of(10101, Set.of(MAIL)), dpm.getKeyPairGrants("wifi-cert"));
    assertEquals(List.of(new KeyGrantEntity("wifi-cert", MAIL)), grants());

    // A malformed rule fails the key as INVALID_VALUE and leaves the grants as they were.
    JSONObject report = policyUpdated(rules("{\"privateKeyAlias\":\"wifi-cert\",\"urlPattern\":\"(\"}"));
    JSONArray details = report.getJSONArray("nonComplianceDetails");
    // Exactly one detail: the bad urlPattern "(" fails choosePrivateKeyRules only, not the
    // applications entries sent in the same policy.
    assertEquals(1, details.length());
    assertEquals("choosePrivateKeyRules", details.getJSONObject(0).getString("settingName"));
    assertEquals(4, details.getJSONObject(0).getInt("nonComplianceReason"));
    assertEquals(List.of(new KeyGrantEntity("wifi-cert", MAIL)), grants());
  }

  private static String rules(String rules) {
    // The rule text is inserted raw between the array brackets, so callers pass JSON objects,
    // several joined by commas; both apps are listed as AVAILABLE with signature verification off.
    return "{\"applications\":[{\"packageName\":\"" + MAIL + "\",\"installType\":\"AVAILABLE\",\"verifySignatureDisabled\":true},"
        + "{\"packageName\":\"" + CHAT + "\",\"installType\":\"AVAILABLE\",\"verifySignatureDisabled\":true}],"
        + "\"choosePrivateKeyRules\":[" + rules + "]}";
  }

  /** The rows of the app's key-grant database, read through its DAO off the main thread as Room requires. */
  private List<KeyGrantEntity> grants() throws Exception {
    // supplyAsync runs the query on the common pool; the 10 s bound turns a stuck query into a
    // TimeoutException instead of a hung test.
    return CompletableFuture.supplyAsync(() -> database.keyGrantDao().getKeyGrantsAsList()).get(10, TimeUnit.SECONDS);
  }

  private void install(String packageName, int uid) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.uid = uid;
    Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    // Maps the uid back to its package, so a request carrying only the sender uid, as in
    // chooseAlias, resolves to MAIL or CHAT.
    Shadows.shadowOf(context.getPackageManager()).setPackagesForUid(uid, packageName);
  }

  /** The system asks the admin receiver for an alias: an ordered broadcast whose result data is the alias. */
  private String chooseAlias(int uid) throws Exception {
    // One-element array, so the anonymous receiver can hand its result back to this method.
    String[] chosen = {null};
    // The final receiver runs after the admin receiver and reads whatever result data it set.
    context.sendOrderedBroadcast(new Intent(DeviceAdminReceiver.ACTION_CHOOSE_PRIVATE_KEY_ALIAS).setComponent(admin)
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_SENDER_UID, uid)
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_URI, Uri.parse("https://wifi.example.com")),
        null, new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            chosen[0] = getResultData();
          }
        }, null, Activity.RESULT_OK, null, null);
    // At most 200 rounds of idle(); if no answer arrived, null is returned and the caller's
    // assertEquals fails.
    for (int i = 0; i < 200 && chosen[0] == null; i++) {
      idle();
    }
    return chosen[0];
  }

  private void startPolicyService() throws Exception {
    service = Robolectric.buildService(ArcPolicyService.class).create().startCommand(0, 1).get();
    // Waits up to 10 s for the service to connect its policy instance, so the later setPolicies
    // and notify calls reach it.
    chrome.policyInstance().get(10, TimeUnit.SECONDS);
  }

  /** Chrome sets the policy and calls onPolicyUpdated; returns the compliance report once the update task ended. */
  private JSONObject policyUpdated(String json) throws Exception {
    // Counting first lets the loop wait for a report produced by this update and not an earlier
    // one.
    int before = reports().size();
    chrome.setPolicies(json);
    chrome.notifyPolicyUpdated();
    PolicyUpdaterImpl updater = (PolicyUpdaterImpl) service.policyUpdaterFactory.create("arc_dmtoken");
    // Up to 400 rounds; the loop stops only once a new report exists and no update task is in
    // flight.
    for (int i = 0; i < 400 && (reports().size() == before || updating(updater)); i++) {
      idle();
    }
    List<String> reports = reports();
    assertTrue("no compliance report", reports.size() > before);
    return new JSONObject(reports.get(reports.size() - 1));
  }

  private static boolean updating(PolicyUpdaterImpl updater) {
    // Reads policyUpdateFuture while holding pendingPolicyKeys' monitor; a non-null future means
    // an update task has not finished.
    synchronized (updater.pendingPolicyKeys) {
      return updater.policyUpdateFuture != null;
    }
  }

  private List<String> reports() {
    // The first argument of each reportCompliance call is the report's JSON text, kept in the
    // order the calls were sent.
    return chrome.sent().stream().filter(sent -> sent.method().equals("reportCompliance"))
        .map(sent -> (String) sent.args().get(0)).toList();
  }

  private static void idle() throws InterruptedException {
    // Each round runs queued main-thread work, waits up to a second for the bridge to drain, then
    // sleeps briefly so background threads can progress.
    ShadowLooper.idleMainLooper();
    ArcBridgeSupport.getInstance().awaitIdle(1, TimeUnit.SECONDS);
    Thread.sleep(25);
  }
}
