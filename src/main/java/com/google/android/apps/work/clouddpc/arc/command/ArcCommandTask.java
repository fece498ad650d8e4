/*
 * Runs one of five unrelated background jobs, chosen by the integer mode, with two untyped slots
 * arg0 and arg1 whose meaning depends on that mode. Mode 0 parses a JSON command and runs a device
 * action from an ArcCommandExecutor, blocking until it finishes. Mode 1 removes an account. Mode 2
 * stores provisioning parameters and starts device-owner setup. Mode 3 waits on a Mojo service's
 * version and host futures, and any other mode writes a proto snapshot. Because call() casts arg0
 * and arg1 differently per mode, the caller must fill each slot with the object that mode expects.
 */
package com.google.android.apps.work.clouddpc.arc.command;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.WindowInsetsCompat$BuilderImpl;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.DeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.content.IntentParametersPrefs;
import com.google.android.apps.work.clouddpc.arc.base.util.content.SetupResultPrefs;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcProvisioningJob;
import com.google.android.apps.work.clouddpc.arc.mojo.MojoServiceBase;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtilLight;
import com.google.android.libraries.phenotype.client.stable.SnapshotHandler;
import com.google.android.libraries.storage.file.openers.WriteProtoOpener;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.chromium.mojo.bindings.Interface;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.greenrobot.eventbus.PendingPostQueue;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArcCommandTask implements Callable {
    /**
     * Selects the branch in call(); any value outside 0 to 3 runs the snapshot-writing default
     * branch.
     */
    private final int mode;
    public final Object arg1;
    public final Object arg0;

    /**
     * Typed entry point for mode 2: the extras bundle goes into arg0 and the job into arg1, the
     * order case 2 reads them in.
     */
    public ArcCommandTask(ArcProvisioningJob provisioningJob, Bundle extras, int mode) {
        this.mode = mode;
        this.arg1 = provisioningJob;
        this.arg0 = extras;
    }

    @Override
    public final Object call() throws MojoServiceBase.MojoHostVersionUnmatchedException, GoogleAuthException, IOException, InterruptedException, ExecutionException, JSONException {
        switch (this.mode) {
            case 0:
                MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
                // In mode 0, arg1 holds the command's JSON text and arg0 the ArcCommandExecutor;
                // malformed text makes the JSONObject constructor throw JSONException out of
                // call().
                JSONObject jsonObject = new JSONObject((String) this.arg1);
                // optString returns an empty string for a missing key, so an absent type reaches
                // the default branch instead of breaking the string switch.
                String type = jsonObject.optString("type");
                String payload = jsonObject.optString("payload");
                ListenableFuture execute;
                switch (type) {
                    case "PERMISSION":
                        DeviceAction permissionAction = (DeviceAction) ((ArcCommandExecutor) this.arg0).deviceActions.get(256);
                        JSONObject permissionJson = new JSONObject(payload);
                        Bundle permissionArgs = new Bundle();
                        // getString and getBoolean throw JSONException when a field is absent, so
                        // all three payload fields are required; the JSON field "permission" is
                        // stored under the bundle key "permissionName".
                        permissionArgs.putString("packageName", permissionJson.getString("packageName"));
                        permissionArgs.putString("permissionName", permissionJson.getString("permission"));
                        permissionArgs.putBoolean("granted", permissionJson.getBoolean("granted"));
                        execute = permissionAction.execute(permissionArgs);
                        break;
                    case "INSTALL_KEY_PAIR":
                        DeviceAction keyPairAction = (DeviceAction) ((ArcCommandExecutor) this.arg0).deviceActions.get(1024);
                        JSONObject keyPairJson = new JSONObject(payload);
                        Bundle keyPairArgs = new Bundle();
                        keyPairArgs.putString("alias", keyPairJson.getString("alias"));
                        keyPairArgs.putBoolean("is_user_selectable", keyPairJson.getBoolean("is_user_selectable"));
                        keyPairArgs.putString("key", keyPairJson.getString("key"));
                        // Copies the certs array element by element into a String[], e.g.
                        // ["c1","c2"] becomes a length-2 array with "c1" at index 0.
                        JSONArray array = keyPairJson.getJSONArray("certs");
                        String[] values = new String[array.length()];
                        for (int j = 0; j < array.length(); j++) {
                            values[j] = array.getString(j);
                        }
                        keyPairArgs.putStringArray("certs", values);
                        execute = keyPairAction.execute(keyPairArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown command");
                }
                // Blocks until the action's future completes; a failed action surfaces from call()
                // as ExecutionException, and the result value itself is discarded.
                execute.get();
                return null;
            case 1:
                // In mode 1, arg0 is the Account and arg1 the Context used to remove it.
                Account account = (Account) this.arg0;
                String.valueOf(account);
                MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
                // The removal result comes back as a Bundle, and its "booleanResult" entry becomes
                // this task's Boolean result.
                return Boolean.valueOf(GoogleAuthUtilLight.removeAccount((Context) this.arg1, account).getBoolean("booleanResult"));
            case 2:
                Bundle provisioningExtras = (Bundle) this.arg0;
                // In mode 2, every provisioning input is read from the extras bundle in arg0.
                String provisioningMode = provisioningExtras.getString("com.google.android.apps.work.clouddpc.EXTRA_PROVISION_MODE");
                String oAuthToken = provisioningExtras.getString("com.google.android.apps.work.clouddpc.EXTRA_AUTH_TOKEN");
                boolean isTransitioning = provisioningExtras.getBoolean("com.google.android.apps.work.clouddpc.EXTRA_IS_TRANSITIONING_TO_MANAGED");
                long androidId = provisioningExtras.getLong("com.google.android.apps.work.clouddpc.EXTRA_ANDROID_ID");
                // Zero counts as a missing id, which is accepted only for "arc_offline_demo_mode";
                // any other mode logs and returns false before anything is stored.
                if (androidId == 0) {
                    if (!"arc_offline_demo_mode".equals(provisioningMode)) {
                        ArcProvisioningJob.logger.e("AndroidId is missing");
                        return false;
                    }
                    androidId = 0;
                }
                ArcProvisioningJob arcProvisioningJob = (ArcProvisioningJob) this.arg1;
                // The id is stored as a decimal string, so the demo-mode case stores "0".
                SetupResultPrefs.androidId.put(arcProvisioningJob.setupPreferences, Long.toString(androidId));
                // Continues only when the mode needs no account, or the mode takes an auth token
                // and a non-empty token was supplied; a token mode with an empty token returns
                // false after only the id has been stored.
                if (!ArcProvisioningJob.SUPPORTED_MODES_WITHOUT_ACCOUNT.contains(provisioningMode) && (!ArcProvisioningJob.SUPPORTED_MODES_WITH_AUTH_TOKEN.contains(provisioningMode) || TextUtils.isEmpty(oAuthToken))) {
                    return false;
                }
                AppUtils appUtils = arcProvisioningJob.appUtils;
                StringBuilder stringBuilder = new StringBuilder("Starting provisioning. Mode: ");
                stringBuilder.append(provisioningMode);
                stringBuilder.append(", Version: ");
                stringBuilder.append(appUtils.getVersion());
                ArcProvisioningJob.logger.i(stringBuilder.toString());
                ComponentName componentName = arcProvisioningJob.adminComponentName;
                Context context = arcProvisioningJob.context;
                // The token and mode are written to the intent-parameter preferences before setup
                // starts, so later setup steps can read them from there.
                SetupParameters setupParameters = ViewCompat$Api23Impl.buildSetupParameters(oAuthToken, provisioningMode);
                SharedPreferences sharedPreferences = IntentParametersPrefs.getSharedPreferences(context);
                IntentParametersPrefs.oAuthToken.put(sharedPreferences, setupParameters.OAuthToken);
                IntentParametersPrefs.provisioningMode.put(sharedPreferences, setupParameters.provisioningMode);
                // If this app is already device owner, provisioning is skipped and the setup
                // service is started straight away.
                if (arcProvisioningJob.devicePolicyManagerHelper.isDeviceOwnerApp()) {
                    arcProvisioningJob.context.startService(new Intent(arcProvisioningJob.context, arcProvisioningJob.arcSetupServiceClass));
                } else {
                    Timer provisioningTimer = arcProvisioningJob.managedProvisioningTimer;
                    // The timer starts only if it exists and is not already running, so an earlier
                    // start is not reset.
                    if (provisioningTimer != null && !provisioningTimer.isRunning()) {
                        provisioningTimer.start();
                    }
                    // On T and later, the device is provisioned through the policy manager helper,
                    // and the timer reports its result; the setup service starts only when
                    // provisioning succeeded.
                    if (ViewCompat$Api20Impl.isAtleastT()) {
                        ArcProvisioningJob.logger.i("Skipping ArcManagedProvisioning in T+");
                        boolean provisionFullyManagedDeviceResult = arcProvisioningJob.devicePolicyManagerHelper.provisionFullyManagedDevice(provisioningMode, oAuthToken, isTransitioning);
                        if (provisioningTimer != null) {
                            provisioningTimer.stopAndReport(provisionFullyManagedDeviceResult);
                        }
                        if (provisionFullyManagedDeviceResult) {
                            arcProvisioningJob.context.startService(new Intent(arcProvisioningJob.context, arcProvisioningJob.arcSetupServiceClass));
                        }
                    } else {
                        // On older versions, a silent managed-provisioning broadcast goes to the
                        // managed provisioning package, carrying the admin component and the setup
                        // parameters as admin extras.
                        Intent startIntent = new Intent();
                        SetupParameters params = ViewCompat$Api23Impl.buildSetupParameters(oAuthToken, provisioningMode);
                        PersistableBundle extras = new PersistableBundle();
                        params.storeInPersistableBundle(extras);
                        startIntent.putExtra("android.app.extra.PROVISIONING_ADMIN_EXTRAS_BUNDLE", extras);
                        startIntent.putExtra("android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME", componentName);
                        startIntent.putExtra("android.app.extra.DEVICE_ADMIN", componentName);
                        startIntent.setAction("android.app.action.PROVISION_MANAGED_DEVICE_SILENTLY");
                        startIntent.setPackage("com.android.managedprovisioning");
                        startIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                        context.sendBroadcast(startIntent);
                    }
                }
                // Every path through mode 2 returns false; the return value does not carry the
                // outcome of provisioning.
                return false;
            case 3:
                MojoServiceBase mojoService = (MojoServiceBase) this.arg0;
                // In mode 3, arg0 is the Mojo service, and this blocks on its version future
                // before the host future is awaited.
                Integer hostVersion = (Integer) ((AbstractFuture) mojoService.versionFuture).get();
                // The host must report a version of at least 0.
                if (hostVersion.intValue() < 0) {
                    throw new MojoServiceBase.MojoHostVersionUnmatchedException(hostVersion, 0);
                }
                // Applies the Function in arg1 to the resolved host interface and returns whatever
                // it produces.
                return ((Function) this.arg1).apply((Interface) mojoService.hostFuture.get());
            default:
                // The default mode writes the message in arg1 to the URI of the SnapshotHandler in
                // arg0, with this queue attached as the opener's only behavior.
                PendingPostQueue postQueue = new PendingPostQueue();
                SnapshotHandler snapshotHandler = (SnapshotHandler) this.arg0;
                try {
                    ImmutableMap$Builder$DuplicateKey storageBackend = snapshotHandler.phenotypeContext.getStorageBackend();
                    Uri uri = snapshotHandler.uri;
                    WriteProtoOpener opener = new WriteProtoOpener((MessageLite) this.arg1);
                    opener.behaviors = new PendingPostQueue[]{postQueue};
                    storageBackend.open(uri, opener);
                } catch (IOException | RuntimeException e) {
                    snapshotHandler = (SnapshotHandler) this.arg0;
                    WindowInsetsCompat$BuilderImpl.logInternal$ar$ds(Level.WARNING, snapshotHandler.phenotypeContext.getExecutor(), e, "Failed to update snapshot for %s flags may be stale.", snapshotHandler.configPackage);
                }
                return null;
        }
    }

    /**
     * General entry point for the other modes: unlike the mode 2 constructor, arguments land in
     * arg0 and arg1 in parameter order.
     */
    public ArcCommandTask(Object arg0, Object arg1, int mode) {
        this.mode = mode;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
