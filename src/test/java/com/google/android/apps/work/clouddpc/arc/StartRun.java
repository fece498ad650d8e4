// The start command: boots the app under Robolectric and plays Chrome's and the system's part from an events file.
package com.google.android.apps.work.clouddpc.arc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.JobSchedulerImpl;
import android.app.QueuedWork;
import android.app.Service;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.app.job.IJobCallback;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.chromium.arc.bridge.ArcBridgeHostImpl;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Run by {@code mvn -q test -Dtest=StartRun -Devents=FILE}: one event a line, blank lines and # comments
 * skipped. After each event it prints what the app sent to Chrome, the broadcasts it sent, its log
 * warnings and errors, and the device state that changed (+ added, - gone). Events:
 * <pre>
 * boot | report-state | run-jobs | status | policy-updated | time-changed | account-reauth | graduate
 * keypair ALIAS [user-selectable]         (Chrome's INSTALL_KEY_PAIR with a new RSA key, self-signed)
 * provision MODE [token] [androidId]       ('-' leaves one out; else user@example.com, 1234567890)
 * policy FILE                              (Chrome's policy JSON; FILE relative to the events file)
 * command JSON                             (a remote command; Chrome gets the answer)
 * install PACKAGE [permission...]          (installs and broadcasts; the permissions are runtime ones)
 * package-added|package-replaced|package-removed PACKAGE
 * admin-enabled | provisioning-complete | provisioning-failed | choose-alias PACKAGE URL
 * provisioning-update ACCOUNT TYPE ANDROID_ID | query URI [package]
 * install-session PACKAGE | install-session-finished ID true|false
 * </pre>
 * The system's part: the Play Store and Play services are system apps, the work account's authenticator
 * is there, the app becomes device owner when it provisions itself, started services and the device owner's
 * DeviceAdminService are created, jobs run at provision and run-jobs, one-off ones after package-* and graduate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArcDevicePolicyManager.class)
public class StartRun {
  private static final String PKG = "com.google.android.apps.work.clouddpc.arc";
  private static final String DPC = "com.google.android.apps.work.clouddpc.";
  /**
   * The admin receiver that the harness makes device owner and passes as the admin to every
   * DevicePolicyManager query in state().
   */
  private static final ComponentName ADMIN = new ComponentName(PKG, PKG + ".receivers.ArcDeviceAdminReceiver");

  private Application app;
  private DevicePolicyManager dpm;
  private PackageManager pm;
  private JobScheduler jobs;
  /** The work items the app enqueued, by job id: Robolectric's JobScheduler drops them. */
  private final Map<Integer, Queue<JobWorkItem>> work = new ConcurrentHashMap<>();
  /**
   * Started services by class name, so a later start command reaches the same instance until the
   * service stops itself.
   */
  private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  /**
   * Intents this harness sent, compared by identity; report leaves them out so only the app's own
   * broadcasts are printed.
   */
  private final Set<Intent> mine = Collections.newSetFromMap(new IdentityHashMap<>());
  private ServiceController<? extends Service> adminService;
  /**
   * Becomes true once setDeviceOwner succeeds, so the device owner is granted at most once.
   */
  private boolean granted;
  /**
   * The three seen counts mark how much of each list report has already printed. started counts
   * started services and gives each one its start id. nextUid gives every installed package a new
   * uid from 10100 up.
   */
  private int sentSeen, broadcastsSeen, logsSeen, started, nextUid = 10100;
  /**
   * The state lines printed last time; report diffs the new state against them to print + and -
   * lines.
   */
  private List<String> shown = List.of();

  @Test
  public void run() throws Exception {
    String events = System.getProperty("events");
    // Without the property the test is skipped rather than failed, so a plain test run passes over
    // it.
    Assume.assumeTrue("give the events file: -Devents=FILE", events != null);
    PrintStream err = System.err; // without Robolectric's line for each broadcast
    // Text is buffered until it ends with a newline; each complete chunk is then forwarded unless
    // it starts with "Intent = ". The true autoflush makes every println reach flush.
    System.setErr(new PrintStream(new ByteArrayOutputStream() {
      @Override
      public synchronized void flush() {
        String lines = toString();
        if (lines.endsWith("\n")) {
          err.print(lines.startsWith("Intent = ") ? "" : lines);
          reset();
        }
      }
    }, true));
    app = RuntimeEnvironment.getApplication();
    dpm = app.getSystemService(DevicePolicyManager.class);
    pm = app.getPackageManager();
    JobScheduler robolectrics = app.getSystemService(JobScheduler.class);
    // Swapped in for Robolectric's scheduler so every enqueued work item is kept by job id before
    // being passed on.
    jobs = new JobSchedulerImpl(app, null) {
      @Override
      public int enqueue(JobInfo job, JobWorkItem item) {
        work.computeIfAbsent(job.getId(), id -> new ConcurrentLinkedQueue<>()).add(item);
        return super.enqueue(job, item);
      }
    };
    shadowOf(app).setSystemService(Context.JOB_SCHEDULER_SERVICE, jobs);
    // Jobs the app scheduled while starting, before the swap, are copied over so none are lost.
    robolectrics.getAllPendingJobs().forEach(jobs::schedule);
    install("com.android.vending", ApplicationInfo.FLAG_SYSTEM);
    install("com.google.android.gms", ApplicationInfo.FLAG_SYSTEM);
    shadowOf(AccountManager.get(app)).addAuthenticator("com.google.work");
    out("start: " + app.getClass().getName());
    // Start-up work is settled and reported before the first event, so the first printed diff
    // shows only what that event changed.
    settle();
    report();
    Path file = Path.of(events);
    for (String raw : Files.readAllLines(file)) {
      String line = raw.strip();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      out("> " + line);
      try {
        // The line is split on runs of whitespace. A failure is printed and the run goes on, so
        // one bad event does not stop the rest.
        play(line.split("\\s+"), line, file);
      } catch (Throwable t) {
        failed(t);
      }
      settle();
      report();
    }
    System.setErr(err);
  }

  private void play(String[] a, String line, Path file) throws Exception {
    ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
    switch (a[0]) {
      case "boot" -> {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // After a reboot the system binds the device owner's admin service again; the same happens
        // here only if the app already is device owner.
        if (dpm.isDeviceOwnerApp(PKG)) {
          bindAdminService();
        }
      }
      case "report-state" -> state().forEach(l -> out("  " + l));
      case "provision" -> {
        Intent intent = toApp("ACTION_PROVISION", ".receivers.ArcProvisioningReceiver")
            .putExtra(DPC + "EXTRA_PROVISION_MODE", a[1])
            .putExtra(DPC + "EXTRA_IS_TRANSITIONING_TO_MANAGED", false);
        // A non-numeric androidId makes Long.parseLong throw; run prints that as a failure and
        // moves on to the next event.
        String token = a.length > 2 ? a[2] : "user@example.com", androidId = a.length > 3 ? a[3] : "1234567890";
        if (!token.equals("-")) {
          intent.putExtra(DPC + "EXTRA_AUTH_TOKEN", token);
        }
        if (!androidId.equals("-")) {
          intent.putExtra(DPC + "EXTRA_ANDROID_ID", Long.parseLong(androidId));
        }
        send(intent);
        // The broadcast's effects are settled first, then the pending jobs run, each periodic one
        // once.
        settle();
        runJobs(true);
      }
      case "policy" -> chrome.setPolicies(Files.readString(file.resolveSibling(a[1])));
      case "policy-updated" -> chrome.notifyPolicyUpdated();
      // The JSON is cut from the raw line rather than from the split words, so spaces inside it
      // are kept.
      case "command" -> answer(chrome.sendCommand(line.substring("command".length()).strip()));
      // A key pair is user-selectable only when the third word is exactly "user-selectable".
      case "keypair" -> answer(chrome.sendCommand(keyPairCommand(a[1], a.length > 2 && a[2].equals("user-selectable"))));
      case "status" -> answer(chrome.requestStatus());
      case "install", "package-added" -> {
        // package-added installs the package again with a new uid, even if it is already
        // installed. Any further words become its runtime permissions.
        int uid = install(a[1], 0, Arrays.copyOfRange(a, 2, a.length));
        send(packageIntent(Intent.ACTION_PACKAGE_ADDED, a[1], uid));
      }
      case "package-replaced" -> {
        int uid = uid(a[1]);
        // All three broadcasts carry the same uid. uid() installs the package first if it is
        // unknown.
        send(packageIntent(Intent.ACTION_PACKAGE_REMOVED, a[1], uid).putExtra(Intent.EXTRA_REPLACING, true));
        send(packageIntent(Intent.ACTION_PACKAGE_ADDED, a[1], uid).putExtra(Intent.EXTRA_REPLACING, true));
        send(packageIntent(Intent.ACTION_PACKAGE_REPLACED, a[1], uid));
      }
      case "package-removed" -> {
        // The uid is read before removal, because uid() would install the package again once it is
        // gone.
        int uid = uid(a[1]);
        shadowOf(pm).removePackage(a[1]);
        send(packageIntent(Intent.ACTION_PACKAGE_REMOVED, a[1], uid).putExtra(Intent.EXTRA_DATA_REMOVED, true));
      }
      case "run-jobs" -> runJobs(true);
      case "admin-enabled" -> send(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(ADMIN));
      case "provisioning-complete" ->
          send(new Intent(DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE).setComponent(ADMIN));
      case "provisioning-failed" ->
          send(new Intent("android.app.action.PROFILE_PROVISIONING_FAILED").setComponent(ADMIN));
      case "choose-alias" -> {
        Intent intent = new Intent(DeviceAdminReceiver.ACTION_CHOOSE_PRIVATE_KEY_ALIAS).setComponent(ADMIN)
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_SENDER_UID, uid(a[1]))
            .putExtra(DeviceAdminReceiver.EXTRA_CHOOSE_PRIVATE_KEY_URI, Uri.parse(a[2]));
        // Added by hand because this path does not go through send. The ordered broadcast returns
        // the receivers' result data to the final receiver, which prints the chosen alias; it
        // starts as RESULT_OK.
        mine.add(intent);
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent result) {
            out("  alias chosen: " + getResultData());
          }
        }, null, Activity.RESULT_OK, null, null);
      }
      case "time-changed" -> send(new Intent(Intent.ACTION_TIME_CHANGED));
      case "provisioning-update" -> send(
          toApp("ACTION_PROVISIONING_UPDATE", ".receivers.ArcProvisioningUpdateReceiver")
          .putExtra(DPC + "EXTRA_ACCOUNT_NAME", a[1])
          .putExtra(DPC + "EXTRA_ACCOUNT_TYPE", a[2])
          .putExtra(DPC + "EXTRA_ANDROID_ID", Long.parseLong(a[3])));
      case "account-reauth" -> send(new Intent("com.google.android.gms.auth.ACCOUNT_REAUTH_REQUIRED"));
      case "graduate" -> {
        send(toApp("ACTION_GRADUATE", ".receivers.ArcUnicornGraduationReceiver"));
        settle();
        // Only one-off jobs run here. Periodic ones are left alone, so the printed owner state
        // shows what the graduation itself did.
        runJobs(false);
        out("  device owner after graduation: " + dpm.isDeviceOwnerApp(PKG));
      }
      case "query" -> query(Uri.parse(a[1]), a.length > 2 ? a[2] : null);
      case "install-session" -> {
        PackageInstaller.SessionParams params =
            new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(a[1]);
        // The printed session id is the number a later install-session-finished event takes.
        out("  session " + pm.getPackageInstaller().createSession(params) + " created for " + a[1]);
      }
      case "install-session-finished" -> {
        // Robolectric's installer finishes a committed session with success, an abandoned one with failure.
        PackageInstaller.Session session = pm.getPackageInstaller().openSession(Integer.parseInt(a[1]));
        if (Boolean.parseBoolean(a[2])) {
          Intent status = new Intent("StartRun.INSTALL_STATUS");
          // The status broadcast's action starts with "StartRun.", so report does not print it.
          session.commit(PendingIntent.getBroadcast(app, 0, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
        } else {
          session.abandon();
        }
      }
      // An unknown event is printed rather than thrown, so the run goes on.
      default -> out("  unknown event");
    }
    if (a[0].startsWith("package-")) { // the due jobs now, as the system runs jobs with no deadline left
      settle();
      runJobs(false);
    }
  }

  // The system's part.

  private void send(Intent intent) {
    mine.add(intent);
    app.sendBroadcast(intent);
  }

  private static Intent toApp(String action, String receiver) {
    // The explicit component makes the broadcast reach only that receiver in the app.
    return new Intent(DPC + action).setComponent(new ComponentName(PKG, PKG + receiver));
  }

  private static Intent packageIntent(String action, String pkg, int uid) {
    // The data is a package: URI with the package name, and the uid goes in EXTRA_UID.
    return new Intent(action, Uri.fromParts("package", pkg, null)).putExtra(Intent.EXTRA_UID, uid);
  }

  private int install(String pkg, int flags, String... permissions) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.requestedPermissions = permissions;
    // One flag per requested permission, all zero.
    info.requestedPermissionsFlags = new int[permissions.length];
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.flags = flags;
    info.applicationInfo.uid = nextUid++;
    shadowOf(pm).installPackage(info);
    // Lets lookups from uid to package find the new package.
    shadowOf(pm).setPackagesForUid(info.applicationInfo.uid, pkg);
    // A permission the package manager does not know is added as a dangerous permission of package
    // "android", so it counts as a runtime permission.
    for (String permission : permissions) { // the platform's runtime permissions, unknown to Robolectric
      try {
        pm.getPermissionInfo(permission, 0);
      } catch (PackageManager.NameNotFoundException e) {
        PermissionInfo platform = new PermissionInfo();
        platform.name = permission;
        platform.packageName = "android";
        platform.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(pm).addPermissionInfo(platform);
      }
    }
    return info.applicationInfo.uid;
  }

  private int uid(String pkg) {
    try {
      return pm.getApplicationInfo(pkg, 0).uid;
    } catch (PackageManager.NameNotFoundException e) {
      // A package never installed is installed here with no flags or permissions, so events can
      // name any package.
      return install(pkg, 0);
    }
  }

  /** The app asks with provisionFullyManagedDevice, after which it marks the user setup finalized. */
  private void grantDeviceOwnerIfAsked() {
    // Called from settle and before each started service. A provisioning state of
    // STATE_USER_SETUP_FINALIZED is the cue to make ADMIN device owner.
    if (!granted && shadowOf(dpm).getUserProvisioningStateForUser(UserHandle.myUserId())
        == DevicePolicyManager.STATE_USER_SETUP_FINALIZED) {
      granted = shadowOf(dpm).setDeviceOwner(ADMIN);
      out("  system: device owner is " + ADMIN.flattenToShortString());
      bindAdminService();
    }
  }

  /** Android keeps the device owner's DeviceAdminService bound. */
  private void bindAdminService() {
    if (adminService == null) {
      // Created and bound once; later calls find it set and do nothing.
      adminService = Robolectric.buildService(serviceClass(PKG + ".services.ArcDeviceAdminService")).create().bind();
    }
  }

  private void startServices() {
    // Drains every queued start. started goes up once per intent, so the first start gets start id
    // 1, the second 2, and so on.
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; started++) {
      // Run before each start, so a service started after provisioning already sees the app as
      // device owner.
      grantDeviceOwnerIfAsked();
      String name = intent.getComponent().getClassName();
      out("  service started: " + name.substring(name.lastIndexOf('.') + 1));
      try {
        ServiceController<? extends Service> service = services.get(name);
        // A service that stopped itself is rebuilt, like the system creating it again on the next
        // start.
        if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
          service = Robolectric.buildService(serviceClass(name), intent).create();
          services.put(name, service);
        }
        service.withIntent(intent).startCommand(0, started + 1);
      } catch (Throwable t) {
        failed(t);
      }
    }
  }

  private static Class<? extends Service> serviceClass(String name) {
    try {
      return Class.forName(name).asSubclass(Service.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no service class " + name, e);
    }
  }

  /** Runs the pending jobs as JobScheduler would (each periodic one once, if asked), until none is left. */
  private void runJobs(boolean periodic) {
    // Periodic jobs stay pending after they run, so this set is what keeps each one to a single
    // run per call.
    Set<Integer> periodicRun = new HashSet<>();
    // Capped at 5 rounds so jobs that keep rescheduling cannot loop forever. A job that
    // reschedules itself every time is still pending after round 5, and the message below is
    // printed.
    for (int round = 0; round < 5; round++) {
      List<JobInfo> due = new ArrayList<>();
      for (JobInfo job : jobs.getAllPendingJobs()) {
        // One-off jobs are always due. A periodic job is due only when periodic is true and its id
        // is new to periodicRun, because add returns false on a repeat.
        if (!job.isPeriodic() || periodic && periodicRun.add(job.getId())) {
          due.add(job);
        }
      }
      if (due.isEmpty()) {
        return;
      }
      due.forEach(this::runJob);
    }
    out("  jobs still pending after 5 rounds");
  }

  private void runJob(JobInfo job) {
    String name = job.getService().getClassName();
    try {
      if (!job.isPeriodic()) {
        // One-off jobs are cancelled before they run, so a job that schedules itself again shows
        // as pending afterwards.
        jobs.cancel(job.getId());
      }
      Queue<JobWorkItem> items = work.getOrDefault(job.getId(), new ConcurrentLinkedQueue<>());
      // Removes the queue only if it is the one mapped. When nothing was enqueued, the fresh
      // default queue is not in the map and nothing is removed.
      work.remove(job.getId(), items);
      IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
          new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> switch (method.getName()) {
            case "dequeueWork" -> items.poll();
            case "completeWork" -> true;
            default -> null;
          });
      // Code that asks this binder for its local interface gets the proxy above.
      Binder binder = new Binder() {
        @Override
        public IInterface queryLocalInterface(String descriptor) {
          return callback;
        }
      };
      JobParameters params = new JobParameters(binder, null, job.getId(), job.getExtras(), job.getTransientExtras(),
          null, 0, false, false, false, null, null, null);
      // A new service instance is built for every run.
      JobService service = (JobService) Robolectric.buildService(serviceClass(name)).create().get();
      boolean running = service.onStartJob(params);
      settle();
      // The package change handler schedules the re-apply job 14 two seconds after job 26 handled the change.
      for (int i = 0; i < 100 && job.getId() == 26 && jobs.getPendingJob(14) == null; i++) {
        Thread.sleep(50);
      }
      ShadowJobService shadow = Shadow.extract(service);
      out("  job " + job.getId() + " " + name.substring(name.lastIndexOf('.') + 1) + ": onStartJob " + running
          + (shadow.getIsJobFinished() ? ", finished" : "") + (shadow.getIsRescheduleNeeded() ? ", reschedule" : ""));
      // Only one-off jobs are put back, because only they were cancelled above.
      if (shadow.getIsRescheduleNeeded() && !job.isPeriodic()) {
        jobs.schedule(job);
      }
    } catch (Throwable t) {
      failed(t);
    }
  }

  /** Lets the main looper, Chrome's Mojo thread and the app's executors run until 2.5 s pass quietly. */
  private void settle() {
    long start = System.currentTimeMillis(), moved = start;
    // Ends once 2.5 s pass with no change, or after 60 s in all. Work that keeps changing
    // something every second therefore runs until the 60 s cap.
    while (System.currentTimeMillis() - moved < 2500 && System.currentTimeMillis() - start < 60_000) {
      int mark = progress();
      try {
        // Each pass advances the main looper by 50 ms, waits up to 1 s for the bridge to go idle,
        // grants the device owner if asked, starts queued services, then sleeps 20 ms.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ArcBridgeSupport.getInstance().awaitIdle(1, TimeUnit.SECONDS);
        grantDeviceOwnerIfAsked();
        startServices();
        Thread.sleep(20);
      } catch (Throwable t) {
        failed(t);
      }
      // A change in the fingerprint, or a main looper that still has work, restarts the quiet
      // period.
      if (progress() != mark || !shadowOf(Looper.getMainLooper()).isIdle()) {
        moved = System.currentTimeMillis();
      }
    }
  }

  private int progress() {
    // A fingerprint of five counts: messages sent to Chrome, broadcasts, log lines, started
    // services and pending jobs.
    return Objects.hash(ArcBridgeSupport.getInstance().host().sent().size(),
        shadowOf(app).getBroadcastIntents().size(), ShadowLog.getLogs().size(), started,
        jobs.getAllPendingJobs().size());
  }

  /** Chrome's INSTALL_KEY_PAIR command: a new RSA key and its self-signed certificate, in PKCS#12 without password. */
  private static String keyPairCommand(String alias, boolean userSelectable) throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    // A 2048-bit RSA key. The v1 certificate below is self-signed, with issuer and subject both
    // CN=alias and serial number 1.
    generator.initialize(2048);
    KeyPair pair = generator.generateKeyPair();
    X509V1CertificateGenerator certificate = new X509V1CertificateGenerator();
    certificate.setSerialNumber(BigInteger.ONE);
    certificate.setIssuerDN(new X500Principal("CN=" + alias));
    certificate.setSubjectDN(new X500Principal("CN=" + alias));
    certificate.setNotBefore(new Date(0));
    certificate.setNotAfter(new Date(4102444800000L));
    certificate.setPublicKey(pair.getPublic());
    certificate.setSignatureAlgorithm("SHA256withRSA");
    X509Certificate cert = certificate.generate(pair.getPrivate());
    KeyStore store = KeyStore.getInstance("PKCS12");
    store.load(null, null);
    store.setKeyEntry(alias, pair.getPrivate(), new char[0], new Certificate[] {cert});
    ByteArrayOutputStream pkcs12 = new ByteArrayOutputStream();
    // The PKCS#12 store is written with an empty password, char[0].
    store.store(pkcs12, new char[0]);
    // key holds the Base64 PKCS#12 bytes, and certs holds the Base64 DER certificate.
    return "{\"type\":\"INSTALL_KEY_PAIR\",\"payload\":{\"alias\":\"" + alias + "\",\"is_user_selectable\":"
        + userSelectable + ",\"key\":\"" + Base64.getEncoder().encodeToString(pkcs12.toByteArray())
        + "\",\"certs\":[\"" + Base64.getEncoder().encodeToString(cert.getEncoded()) + "\"]}}";
  }

  private void answer(CompletableFuture<?> answer) {
    settle();
    // Still not done after settling means no answer came back.
    if (!answer.isDone()) {
      out("  no answer (is the app's instance connected to Chrome?)");
    }
  }

  private void query(Uri uri, String pkg) {
    // The projection is the URI's last path segment. The package_name=? selection is added only
    // when a package is given.
    try (Cursor cursor = app.getContentResolver().query(uri, new String[] {uri.getLastPathSegment()},
        pkg == null ? null : "package_name=?", pkg == null ? null : new String[] {pkg}, null)) {
      // The null check comes first; try-with-resources skips close on a null cursor.
      if (cursor == null) {
        out("  no cursor");
        return;
      }
      out("  columns " + Arrays.toString(cursor.getColumnNames()));
      while (cursor.moveToNext()) {
        StringJoiner row = new StringJoiner(", ", "  row ", "");
        for (int i = 0; i < cursor.getColumnCount(); i++) {
          row.add(cursor.getString(i));
        }
        out(row.toString());
      }
    }
  }

  // What the app did.

  private void report() {
    List<ArcBridgeHostImpl.Sent> sent = ArcBridgeSupport.getInstance().host().sent();
    // Only entries past the last printed counts are shown, so each report covers just the latest
    // event.
    sent.subList(sentSeen, sent.size()).forEach(s -> out("  chrome got: " + s));
    sentSeen = sent.size();
    List<Intent> broadcasts = new ArrayList<>(shadowOf(app).getBroadcastIntents());
    broadcasts.subList(broadcastsSeen, broadcasts.size()).stream()
        .filter(b -> !mine.contains(b) && !String.valueOf(b.getAction()).startsWith("StartRun."))
        .forEach(b -> out("  broadcast: " + describe(b)));
    broadcastsSeen = broadcasts.size();
    List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
    // Only WARN and above are shown. Indexing the string by log level gives the letter, e.g. WARN
    // (5) gives 'W' and ERROR (6) gives 'E'.
    logs.subList(logsSeen, logs.size()).stream().filter(l -> l.type >= Log.WARN)
        .forEach(l -> out("  log " + "??VDIWEA".charAt(l.type) + "/" + l.tag + ": " + l.msg
            + (l.throwable == null ? "" : " (" + l.throwable + ")")));
    logsSeen = logs.size();
    List<String> now = state();
    // Lines new since the last report print with +, lines gone print with -.
    now.stream().filter(l -> !shown.contains(l)).forEach(l -> out("  + " + l));
    shown.stream().filter(l -> !now.contains(l)).forEach(l -> out("  - " + l));
    shown = now;
  }

  /** The device state: the app's preferences and files, DevicePolicyManager's state, accounts, jobs. */
  private List<String> state() {
    List<String> state = new ArrayList<>();
    // Waits for pending SharedPreferences writes, so preferences saved with apply() are on disk
    // before the files are listed.
    QueuedWork.waitToFinish();
    Set<File> seen = new HashSet<>();
    for (Context context : List.of(app, app.createDeviceProtectedStorageContext())) {
      String kind = context == app ? "pref " : "pref(direct boot) ";
      File dir = new File(context.getDataDir(), "shared_prefs");
      // If both contexts share the same preferences directory, the second gets null and its files
      // are not read twice.
      String[] files = seen.add(dir.getAbsoluteFile()) ? dir.list() : null;
      for (String file : files == null ? new String[0] : files) {
        String name = file.replaceFirst("\\.xml$", "");
        // The TreeMap sorts keys, so the lines come out in a stable order and the diff shows only
        // real changes.
        new TreeMap<>(context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll())
            .forEach((key, value) -> state.add(kind + name + ": " + key + "=" + value));
      }
    }
    String[] files = app.getFilesDir().list();
    Arrays.stream(files == null ? new String[0] : files).sorted().forEach(f -> state.add("file " + f));
    add(state, "device owner", () -> dpm.isDeviceOwnerApp(PKG));
    add(state, "camera disabled", () -> dpm.getCameraDisabled(ADMIN));
    add(state, "screen capture disabled", () -> dpm.getScreenCaptureDisabled(ADMIN));
    add(state, "user restrictions", () -> app.getSystemService(UserManager.class).getUserRestrictions());
    add(state, "lock task packages", () -> dpm.getLockTaskPackages(ADMIN));
    add(state, "permitted accessibility services", () -> dpm.getPermittedAccessibilityServices(ADMIN));
    add(state, "short support message", () -> dpm.getShortSupportMessage(ADMIN));
    add(state, "accounts", () -> AccountManager.get(app).getAccounts());
    // Key pairs are sorted by alias; each line shows the flags and the type and subject of the
    // first certificate.
    new TreeMap<>(((ShadowArcDevicePolicyManager) Shadow.extract(dpm)).getKeyPairs()).forEach((alias, pair) ->
        state.add("key pair " + alias + ": flags " + pair.flags() + ", " + pair.certs().get(0).getType() + " "
            + ((X509Certificate) pair.certs().get(0)).getSubjectX500Principal()));
    // The Play Store is always listed, so its lines appear even when it is no longer installed.
    Set<String> packages = new TreeSet<>(List.of("com.android.vending"));
    Map<String, String[]> permissions = new HashMap<>();
    for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
      packages.add(info.packageName);
      permissions.put(info.packageName, info.requestedPermissions);
    }
    for (String p : packages) {
      // A package with no PackageInfo from the manager is not in the permissions map, so this
      // reads false and the line is left out.
      add(state, p + " installed", () -> permissions.containsKey(p));
      add(state, p + " hidden", () -> dpm.isApplicationHidden(ADMIN, p));
      add(state, p + " suspended", () -> dpm.isPackageSuspended(ADMIN, p));
      add(state, p + " uninstall blocked", () -> dpm.isUninstallBlocked(ADMIN, p));
      for (String permission : permissions.getOrDefault(p, new String[0])) {
        add(state, p + " " + permission, () -> {
          List<String> grant = new ArrayList<>();
          if (shadowOf(dpm).isPermissionGranted(p, permission)) {
            grant.add("granted");
          }
          // A fixed state other than default is added next to any runtime grant, e.g. "granted,
          // fixed granted".
          int fixed = dpm.getPermissionGrantState(ADMIN, p, permission);
          if (fixed != DevicePolicyManager.PERMISSION_GRANT_STATE_DEFAULT) {
            grant.add(fixed == DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED ? "fixed granted" : "fixed denied");
          }
          return grant;
        });
      }
      Bundle restrictions = shadowOf(dpm).getApplicationRestrictions(p);
      add(state, p + " restrictions", () -> restrictions);
      for (String key : p.equals("com.android.vending") ? restrictions.keySet() : Set.<String>of()) {
        // A Bundle value has one account per inner key. Otherwise the restriction key itself is
        // used with its value.
        Bundle values = restrictions.get(key) instanceof Bundle inner ? inner : restrictions; // local_policy={account=...}
        for (String account : values == restrictions ? Set.of(key) : values.keySet()) {
          add(state, "Play policy for " + account, () -> playPolicy(values.get(account)));
        }
      }
    }
    for (JobInfo job : jobs.getAllPendingJobs()) {
      state.add("job " + job.getId() + " " + job.getService().getShortClassName()
          + (job.isPeriodic() ? " every " + job.getIntervalMillis() + " ms" : ""));
    }
    return state;
  }

  /** A Base64 value parsed as the app's own Play policy message (protobuf runtime of stubs/). */
  private static Object playPolicy(Object value) throws Exception {
    // The message type is loaded by reflection. parseFrom with the default instance parses the
    // Base64-decoded bytes, and the result's lines are joined with "; ".
    Object policy = Class.forName("com.google.play.enterprise.proto.Policy").getField("DEFAULT_INSTANCE").get(null);
    Class<?> message = Class.forName("com.google.protobuf.GeneratedMessageLite");
    return message.getMethod("parseFrom", message, byte[].class)
        .invoke(null, policy, Base64.getDecoder().decode((String) value)).toString().strip().replace("\n", "; ");
  }

  /** Adds "label: value" unless the value is empty, false or not readable. */
  private static void add(List<String> state, String label, Callable<?> value) {
    try {
      String text = str(value.call());
      if (!List.of("", "false", "null", "{}", "[]").contains(text)) {
        // A "true" value prints the bare label, e.g. "device owner".
        state.add(label + (text.equals("true") ? "" : ": " + text));
      }
    } catch (Exception e) {
      // Not readable in this state (no such package, not an admin, not a Play policy).
    }
  }

  private static String describe(Intent intent) {
    // Only the parts the intent has are printed: action, package, component, data, then the
    // extras.
    return intent.getAction() + (intent.getPackage() == null ? "" : " to " + intent.getPackage())
        + (intent.getComponent() == null ? "" : " to " + intent.getComponent().flattenToShortString())
        + (intent.getData() == null ? "" : " " + intent.getData())
        + (intent.getExtras() == null ? "" : " " + str(intent.getExtras()));
  }

  private static String str(Object value) {
    // Bundle keys are sorted and values printed recursively, e.g. a Bundle with b=1 and a=[x]
    // prints "{a=[x], b=1}".
    if (value instanceof Bundle bundle) {
      StringJoiner text = new StringJoiner(", ", "{", "}");
      new TreeSet<>(bundle.keySet()).forEach(key -> text.add(key + "=" + str(bundle.get(key))));
      return text.toString();
    }
    if (value instanceof Collection<?> collection) {
      return str(collection.toArray());
    }
    // Object arrays use deepToString, so nested arrays print their elements rather than their
    // identity.
    return value instanceof Object[] array ? Arrays.deepToString(array)
        : value instanceof int[] ints ? Arrays.toString(ints)
        : value instanceof long[] longs ? Arrays.toString(longs) : String.valueOf(value);
  }

  private static void failed(Throwable t) {
    out("  failed: " + t);
    Throwable root = t;
    // The walk stops at a cause that is its own cause. Then the deepest cause's top 6 frames are
    // printed.
    for (; root.getCause() != null && root.getCause() != root; root = root.getCause()) {
      out("    caused by: " + root.getCause());
    }
    Arrays.stream(root.getStackTrace()).limit(6).forEach(frame -> out("    at " + frame));
  }

  private static void out(String line) {
    System.out.println(line);
    // Flushed after every line so output stays in order with what goes to System.err.
    System.out.flush();
  }
}
