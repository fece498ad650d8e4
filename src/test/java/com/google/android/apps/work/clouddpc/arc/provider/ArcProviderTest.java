/*
 * Robolectric test that makes the app device owner, starts the policy service, waits for the
 * bridge host's policy instance, pushes a policy with two applications and APK caching on, and
 * then queries the app's content provider through the ContentResolver. The setup has to finish
 * before any query, because the provider answers from what applying that policy stored. priority
 * and column turn each query into the list of first-column strings and close the cursor. The
 * bridge host is a shared singleton, so it is reset before and after every test.
 */
package com.google.android.apps.work.clouddpc.arc.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.services.ArcPolicyService;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The content provider answers from what the applications and APK cache policies wrote. */
@RunWith(RobolectricTestRunner.class)
public class ArcProviderTest {
    /**
     * Each query URI is this authority root plus a path; the tests use force_app_list,
     * apk_cache_enabled, cache_priority and one unknown path.
     */
    private static final String BASE = "content://com.google.android.apps.work.clouddpc.arc.provider/";

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * The host comes from the process-wide ArcBridgeSupport instance, so without the resets
     * anything one test sent or set would be seen by the next.
     */
    private final ArcBridgeHostImpl chrome = ArcBridgeSupport.getInstance().host();

    @Before
    public void setUpDeviceAndApplyPolicy() throws Exception {
        chrome.reset();
        // The admin component is the app's own receiver, so the service runs as it would on a
        // device-owned device.
        Shadows.shadowOf(context.getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(new ComponentName(context, ArcDeviceAdminReceiver.class));
        // Stores the plain arc_dmtoken key, as an earlier provisioning would have left it.
        AppPreferences.getSharedPreferences(context).edit()
                .putString("profile_policy_token_key", "arc_dmtoken").commit();
        // clear() runs first, so setup_finished is the only direct-boot preference left from any
        // earlier test.
        AppPreferences.getDirectBootSharedPreferences(context).edit().clear()
                .putBoolean("setup_finished", true).commit();
        // Creates the service and delivers one start command with start id 1. The next line then
        // waits up to 10 seconds for the host's policy instance, and a timeout there makes setup
        // throw.
        Robolectric.buildService(ArcPolicyService.class).create().startCommand(0, 1);
        chrome.policyInstance().get(10, TimeUnit.SECONDS);
        // One FORCE_INSTALLED and one AVAILABLE package, so the two install types can be compared.
        // apkCacheEnabled true is what the apk_cache_enabled query reports as 1.
        chrome.setPolicies("{\"apkCacheEnabled\":true,\"applications\":["
                + "{\"packageName\":\"com.example.forced\",\"installType\":\"FORCE_INSTALLED\"},"
                + "{\"packageName\":\"com.example.available\",\"installType\":\"AVAILABLE\"}]}");
        // Applying the policy happens asynchronously, so the loop below waits for it.
        chrome.notifyPolicyUpdated();
        // Polls until the host has received a reportCompliance call, for at most 400 rounds. Each
        // round idles the main looper, waits up to 1 s for the bridge and sleeps 25 ms, so the
        // sleeps alone add up to 10 s. If the call never comes, the loop ends without failing and
        // the tests' assertions report it.
        for (int i = 0; i < 400 && chrome.sent().stream().noneMatch(s -> s.method().equals("reportCompliance")); i++) {
            ShadowLooper.idleMainLooper();
            ArcBridgeSupport.getInstance().awaitIdle(1, TimeUnit.SECONDS);
            Thread.sleep(25);
        }
    }

    @After
    public void resetChrome() {
        chrome.reset();
    }

    @Test
    public void answersTheAppListAndTheApkCacheSettingOfThePolicy() {
        // Only the FORCE_INSTALLED package is listed; the AVAILABLE one is left out.
        assertEquals(List.of("com.example.forced"), column(resolver.query(Uri.parse(BASE + "force_app_list"),
                new String[] {"package_name"}, null, null, null)));
        // The flag comes back as the string 1, because column reads every value with getString.
        assertEquals(List.of("1"), column(resolver.query(Uri.parse(BASE + "apk_cache_enabled"),
                new String[] {"enabled"}, null, null, null)));
    }

    @Test
    public void cachePriorityFollowsTheInstallTypeOfTheSelectedPackage() {
        // FORCE_INSTALLED gives 200 and AVAILABLE gives 100, each as a one-row answer.
        assertEquals(List.of("200"), priority("com.example.forced"));
        assertEquals(List.of("100"), priority("com.example.available"));
        // An unlisted package may be made available while the Play Store mode (by default the
        // allow-list) has no unmanaged Google account beside it.
        assertEquals(List.of("100"), priority("com.example.unlisted"));
        Shadows.shadowOf(AccountManager.get(context)).addAccount(new Account("work@example.com", "com.google.work"));
        Shadows.shadowOf(AccountManager.get(context)).addAccount(new Account("own@example.com", "com.google"));
        // With the two accounts present, the unlisted package drops to Integer.MIN_VALUE, which
        // comes back as its decimal string, -2147483648.
        assertEquals(List.of(String.valueOf(Integer.MIN_VALUE)), priority("com.example.unlisted"));
        // Only a selection by package name is answered; an unknown path is refused.
        assertNull(resolver.query(Uri.parse(BASE + "cache_priority"), new String[] {"priority"},
                "name=?", new String[] {"com.example.forced"}, null));
        // An unknown path throws UnsupportedOperationException out of query instead of returning
        // null.
        assertThrows(UnsupportedOperationException.class, () -> resolver.query(Uri.parse(BASE + "other"),
                new String[] {"x"}, null, null, null));
    }

    /**
     * Uses package_name=? with the package as the single argument, which is the one selection the
     * provider answers.
     */
    private List<String> priority(String packageName) {
        return column(resolver.query(Uri.parse(BASE + "cache_priority"), new String[] {"priority"},
                "package_name=?", new String[] {packageName}, null));
    }

    /**
     * A null cursor would throw NullPointerException here, so the test checks queries that return
     * null with assertNull directly.
     */
    private static List<String> column(Cursor cursor) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        // The cursor is closed only after all of its rows have been read.
        cursor.close();
        return values;
    }
}
