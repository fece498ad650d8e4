/*
 * Robolectric tests that a started MaintenanceWindowService reports package-installer sessions to
 * the ARC bridge host, but only for apps in the force-installed set. Setup writes the preferences
 * a finished kiosk setup leaves, then creates and starts the service. Each test creates sessions,
 * lets the callback thread handle them, finishes them, and compares the host's recorded messages
 * as strings, in order. handleCallbacks must run between creating and finishing sessions, and
 * sentToChrome runs it once more before reading. The host is a process-wide singleton, so it is
 * reset before and after every test to keep messages from leaking between tests.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.core.view.ViewCompat$Api23Impl;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.chromium.arc.bridge.ArcBridgeHostImpl;
import org.chromium.arc.bridge.ArcBridgeSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceWindowServiceTest {
    private static final String KIOSK_APP = "com.example.kiosk";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared with the service under test; it records every message the app sends, which
     * sentToChrome reads back.
     */
    private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();
    private PackageInstaller installer;
    private ServiceController<MaintenanceWindowService> service;

    @Before
    public void startOnKioskDevice() {
        // Cleared first so that messages recorded by earlier tests or earlier service instances do
        // not show up in this test's expectations.
        chrome.reset();
        // As kiosk setup leaves the device: the kiosk token key, setup finished, and the
        // force-installed apps written by the applications policy. Setup and boot then start the
        // service.
        AppPreferences.getSharedPreferences(context).edit()
                .putString("profile_policy_token_key", "arc_kiosk_dmtoken").apply();
        AppPreferences.getDirectBootSharedPreferences(context).edit()
                .putBoolean("setup_finished", true).apply();
        ViewCompat$Api23Impl.putStringSet(context, "force_installed_apps", Set.of(KIOSK_APP));
        installer = context.getPackageManager().getPackageInstaller();
        // The preferences are written before the service is built so they are present when it
        // starts; start id 1 marks the first start command.
        service = Robolectric.buildService(MaintenanceWindowService.class).create().startCommand(0, 1);
    }

    @After
    public void resetChrome() {
        chrome.reset();
    }

    @Test
    public void sessionOfForceInstalledAppReachesChrome() throws Exception {
        int id = createSession(KIOSK_APP);
        handleCallbacks();
        finishSession(id, true);
        // Creation is expected before completion, one message each.
        assertEquals(List.of("onMaintenanceSessionCreated " + id,
                "onMaintenanceSessionFinished " + id + " true"), sentToChrome());
    }

    @Test
    public void onlyForceInstalledAppsAreReportedEachWithItsResult() throws Exception {
        // The other package's session is created first but must never reach the host, so expected
        // messages start with the failing kiosk session.
        int other = createSession("com.example.other");
        int failing = createSession(KIOSK_APP);
        int succeeding = createSession(KIOSK_APP);
        // Without this, finishing could run before the service has seen the creations, and the
        // order of messages would differ.
        handleCallbacks(); // The installer works on the sessions before it finishes them.
        finishSession(other, true);
        finishSession(failing, false);
        finishSession(succeeding, true);
        assertEquals(List.of("onMaintenanceSessionCreated " + failing,
                "onMaintenanceSessionCreated " + succeeding,
                "onMaintenanceSessionFinished " + failing + " false",
                "onMaintenanceSessionFinished " + succeeding + " true"), sentToChrome());
    }

    @Test
    public void restartedServiceReportsEachSessionOnce() throws Exception {
        // A second start command, then destroy, then a fresh instance: if a destroyed instance
        // still listened, or the second start listened twice, each event would appear more than
        // once.
        service.startCommand(0, 2);
        service.destroy();
        Robolectric.buildService(MaintenanceWindowService.class).create().startCommand(0, 1);

        int id = createSession(KIOSK_APP);
        handleCallbacks();
        finishSession(id, true);

        assertEquals(List.of("onMaintenanceSessionCreated " + id,
                "onMaintenanceSessionFinished " + id + " true"), sentToChrome());
    }

    /** What an installer (the Play Store) does: creates a session for the app. */
    private int createSession(String packageName) throws Exception {
        PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(packageName);
        return installer.createSession(params);
    }

    /** Robolectric's installer finishes a committed session with success, an abandoned one with failure. */
    private void finishSession(int id, boolean success) throws Exception {
        PackageInstaller.Session session = installer.openSession(id);
        if (success) {
            // Using the session id as request code gives each session its own PendingIntent;
            // FLAG_IMMUTABLE is required when creating a PendingIntent on recent Android versions.
            session.commit(PendingIntent.getBroadcast(context, id, new Intent("install-status"),
                    PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        } else {
            session.abandon();
        }
    }

    private List<String> sentToChrome() throws Exception {
        handleCallbacks();
        // Each message is compared through its toString form, so the expected strings depend on
        // that format.
        return chrome.sent().stream().map(Object::toString).toList();
    }

    /** Delivers the installer's callbacks and waits until the app's callback thread handled them. */
    private void handleCallbacks() throws Exception {
        // Main-looper tasks run first, since installer callbacks may be queued there before the
        // callback thread gets them.
        ShadowLooper.idleMainLooper();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread handlerThread
                    && "clouddpc-pi-callback".equals(thread.getName())) {
                CountDownLatch handled = new CountDownLatch(1);
                // A looper runs messages in order, so once this countdown runs, every message
                // queued earlier on that thread has been handled; if no such thread exists,
                // nothing is waited for.
                new Handler(handlerThread.getLooper()).post(handled::countDown);
                assertTrue(handled.await(70, TimeUnit.SECONDS));
            }
        }
    }
}
