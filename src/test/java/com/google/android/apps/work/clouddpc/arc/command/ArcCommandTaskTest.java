/*
 * Robolectric tests that send JSON commands through the ARC bridge host to the policy service and
 * check both the integer answer and the device policy manager's resulting state.
 * ShadowArcDevicePolicyManager stands in for the policy manager and records installed key pairs;
 * setUp clears its static state and the host. The command helper builds ArcPolicyService on first
 * use within a test, then waits for the host's future. install registers a package in the shadow
 * package manager and declares each of its permissions as dangerous. Tests set the device owner
 * before commands that should succeed.
 */
package com.google.android.apps.work.clouddpc.arc.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import com.google.android.apps.work.clouddpc.arc.ShadowArcDevicePolicyManager;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** Chrome's remote commands, from the app's registered policy instance to the device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArcDevicePolicyManager.class)
public class ArcCommandTaskTest {
  private static final String CAMERA = "android.permission.CAMERA";
  private Application app;
  private DevicePolicyManager dpm;
  private ComponentName admin;
  /**
   * JUnit creates a new instance per test, so the service is built once per test.
   */
  private boolean started;

  @Before
  public void setUp() {
    // Static shadow state survives between tests; clearing it keeps earlier key pairs out of
    // keyPairs().
    ShadowArcDevicePolicyManager.resetArcState();
    ArcBridgeSupport.getInstance().host().reset();
    app = RuntimeEnvironment.getApplication();
    dpm = app.getSystemService(DevicePolicyManager.class);
    admin = new ComponentName(app, ArcDeviceAdminReceiver.class);
  }

  @After
  public void resetChrome() {
    ArcBridgeSupport.getInstance().host().reset();
  }

  /** What the system does: installs an app requesting the permissions, and declares them. */
  private void install(String pkg, String... permissions) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.requestedPermissions = permissions;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.targetSdkVersion = 35;
    shadowOf(app.getPackageManager()).installPackage(info);
    for (String permission : permissions) {
      PermissionInfo declared = new PermissionInfo();
      declared.name = permission;
      // Declared dangerous because only runtime permissions can have their grant state changed by
      // a device owner.
      declared.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
      shadowOf(app.getPackageManager()).addPermissionInfo(declared);
    }
  }

  /** Chrome's call on the app's policy instance; the answer it gets (1 failed, 2 done). */
  private int command(String json) throws Exception {
    if (!started) {
      Robolectric.buildService(ArcPolicyService.class).create();
      started = true;
    }
    // The timed get fails the test with a TimeoutException instead of hanging when the service
    // never answers.
    return ArcBridgeSupport.getInstance().host().sendCommand(json).get(20, TimeUnit.SECONDS);
  }

  private static String grant(String pkg) {
    // The package name is inserted as is into the JSON text.
    return "{\"type\":\"PERMISSION\",\"payload\":{\"packageName\":\"" + pkg + "\",\"permission\":\""
        + CAMERA + "\",\"granted\":true}}";
  }

  private Map<String, ShadowArcDevicePolicyManager.KeyPairEntry> keyPairs() {
    // The cast works only because the shadow class is listed in @Config on this class.
    return ((ShadowArcDevicePolicyManager) Shadow.extract(dpm)).getKeyPairs();
  }

  @Test
  public void permissionCommandGrantsThePermission() throws Exception {
    shadowOf(dpm).setDeviceOwner(admin);
    install("com.example.app", CAMERA);

    assertEquals(2, command(grant("com.example.app")));
    assertTrue(shadowOf(dpm).isPermissionGranted("com.example.app", CAMERA));
    // A one-time grant: the state is left to the user again, not fixed by the admin.
    assertEquals(DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT,
        dpm.getPermissionGrantState(admin, "com.example.app", CAMERA));
  }

  @Test
  public void installKeyPairCommandInstallsTheKeyUnderItsAlias() throws Exception {
    shadowOf(dpm).setDeviceOwner(admin);
    // Builds a self-signed 2048-bit RSA certificate (issuer equals subject, signed with its own
    // private key), puts key and certificate into a PKCS12 store under alias corp with an empty
    // password, then base64-encodes both the store and the DER certificate for the payload.
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair pair = generator.generateKeyPair();
    X509V1CertificateGenerator certificate = new X509V1CertificateGenerator();
    X500Principal name = new X500Principal("CN=run");
    certificate.setSerialNumber(BigInteger.ONE);
    certificate.setIssuerDN(name);
    certificate.setSubjectDN(name);
    certificate.setNotBefore(new Date(0));
    certificate.setNotAfter(new Date(4102444800000L));
    certificate.setPublicKey(pair.getPublic());
    certificate.setSignatureAlgorithm("SHA256withRSA");
    X509Certificate cert = certificate.generate(pair.getPrivate());
    KeyStore store = KeyStore.getInstance("PKCS12");
    // Loading with null initialises an empty keystore, which is required before setKeyEntry.
    store.load(null, null);
    store.setKeyEntry("corp", pair.getPrivate(), new char[0], new Certificate[] {cert});
    ByteArrayOutputStream pkcs12 = new ByteArrayOutputStream();
    store.store(pkcs12, new char[0]);
    Base64.Encoder base64 = Base64.getEncoder();

    assertEquals(2, command("{\"type\":\"INSTALL_KEY_PAIR\",\"payload\":{\"alias\":\"corp\","
        + "\"is_user_selectable\":true,\"key\":\"" + base64.encodeToString(pkcs12.toByteArray())
        + "\",\"certs\":[\"" + base64.encodeToString(cert.getEncoded()) + "\"]}}"));
    ShadowArcDevicePolicyManager.KeyPairEntry installed = keyPairs().get("corp");
    // Comparing encoded private-key bytes shows the service extracted the key from the PKCS12 blob
    // with the empty password.
    assertArrayEquals(pair.getPrivate().getEncoded(), installed.key());
    assertEquals(List.of(cert), installed.certs());
    assertEquals(3, installed.flags()); // request access | user selectable
  }

  @Test
  public void failedCommandsAnswerOne() throws Exception {
    install("com.example.app", CAMERA);
    // Without a device owner the grant fails and leaves the permission ungranted.
    assertEquals(1, command(grant("com.example.app"))); // not device owner
    assertFalse(shadowOf(dpm).isPermissionGranted("com.example.app", CAMERA));

    shadowOf(dpm).setDeviceOwner(admin);
    // Failure cases in turn: an unknown command type, truncated JSON, a payload missing the
    // permission and grant fields, a package that is not installed, and a key that is not base64.
    assertEquals(1, command("{\"type\":\"REBOOT\",\"payload\":{}}"));
    assertEquals(1, command("{\"type\":\"PERMISSION\",\"payload\":"));
    assertEquals(1, command("{\"type\":\"PERMISSION\",\"payload\":{\"packageName\":\"com.example.app\"}}"));
    assertEquals(1, command(grant("com.example.missing")));
    assertEquals(1, command("{\"type\":\"INSTALL_KEY_PAIR\",\"payload\":{\"alias\":\"corp\","
        + "\"is_user_selectable\":false,\"key\":\"not base64!\",\"certs\":[]}}"));
    // The failed key install left no entry under any alias.
    assertTrue(keyPairs().isEmpty());
    assertFalse(shadowOf(dpm).isPermissionGranted("com.example.app", CAMERA));
    assertEquals(2, command(grant("com.example.app"))); // it still answers after failures
    assertTrue(shadowOf(dpm).isPermissionGranted("com.example.app", CAMERA));
  }
}
