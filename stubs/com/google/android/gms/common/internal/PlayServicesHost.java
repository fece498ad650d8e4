// Stand-in (stubs/) for the Play services process itself: the services that the app's Play services
// clients bind, answered in process from their input. Verify apps reports the state a run set
// (default off); the FACS device-level settings written are kept and read back; signing an account
// in adds it to Android's AccountManager; Phenotype registrations and commits are accepted.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.gms.facs.cache.ForceSettingsCacheRefreshResult;
import com.google.android.gms.facs.cache.GetActivityControlsSettingsResult;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResult;
import com.google.android.gms.phenotype.Features;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves Play services calls from binders held in a map keyed by descriptor, so a bind never goes
 * through bindService or another process. The host is one static instance per application context,
 * and what it keeps (FACS settings, commit records, listeners) lasts until that context changes or
 * reset() runs. Callbacks to local binders run on the caller's thread during the call, unlike
 * replies from the real service, which arrive asynchronously.
 */
public final class PlayServicesHost {
    public static final String PACKAGE = "com.google.android.gms";
    public static final String ACCOUNT_DATA_SERVICE = "com.google.android.gms.auth.firstparty.dataservice.IGoogleAccountDataService";
    public static final String SAFETY_NET_SERVICE = "com.google.android.gms.safetynet.internal.ISafetyNetService";
    public static final String PHENOTYPE_SERVICE = "com.google.android.gms.phenotype.internal.IPhenotypeService";
    public static final String FACS_CACHE_SERVICE = "com.google.android.gms.facs.cache.internal.IFacsCacheService";

    // Transaction codes of the services (the app's calls fix 2, 9, 11, 14, 27 and 28).
    public static final int FACS_GET_SETTINGS = 1;
    public static final int FACS_UPDATE_SETTINGS = 2;
    public static final int FACS_FORCE_REFRESH = 3;
    public static final int PHENOTYPE_COMMIT = 5;
    public static final int PHENOTYPE_REGISTER = 11;
    public static final int PHENOTYPE_GET_STORAGE_INFO = 27;
    public static final int PHENOTYPE_REGISTER_FLAG_UPDATE_LISTENER = 28;
    public static final int PHENOTYPE_COMMIT_V2 = 30;

    private static final String TAG = "PlayServicesHost";
    private static PlayServicesHost instance;
    private static volatile boolean verifyAppsEnabled;

    private final Context context;
    private final Map<String, IBinder> services = new HashMap<>();
    /** FACS device-level settings: null while never written. */
    private Boolean supplementalWebAndAppActivity;
    private Boolean deviceInformation;
    private final Map<String, IBinder> flagUpdateListeners = new HashMap<>();
    private final List<String> committedSnapshots = new ArrayList<>();

    private PlayServicesHost(Context context) {
        this.context = context;
        services.put(SAFETY_NET_SERVICE, new SafetyNetService());
        services.put(PHENOTYPE_SERVICE, new PhenotypeService());
        services.put(FACS_CACHE_SERVICE, new FacsCacheService());
        services.put(ACCOUNT_DATA_SERVICE, new AccountDataService());
    }

    public static synchronized PlayServicesHost get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One host per application: a new application (a new run of the app) gets a fresh one.
        if (instance == null || instance.context != app) {
            instance = new PlayServicesHost(app);
        }
        return instance;
    }

    /** Forgets the host and all it kept: the next run or test meets a fresh Play services. */
    public static synchronized void reset() {
        instance = null;
        verifyAppsEnabled = false;
    }

    /** Sets the verify-apps state that SafetyNet reports (a run's setting; off by default). */
    public static void setVerifyAppsEnabled(boolean enabled) {
        verifyAppsEnabled = enabled;
    }

    public static boolean isVerifyAppsEnabled() {
        return verifyAppsEnabled;
    }

    /** The service binder for the descriptor, or null when the host runs no such service. */
    public final IBinder bind(String descriptor) {
        return services.get(descriptor);
    }

    /** Whether a service offers the feature: the host offers every feature that it implements. */
    public static boolean offers(Feature feature) {
        String name = feature.name;
        return Features.REGISTER_FLAG_UPDATE_LISTENER_API.name.equals(name)
                || Features.GET_STORAGE_INFO_API.name.equals(name)
                || Features.COMMIT_TO_CONFIGURATION_V2_API.name.equals(name);
    }

    /** The device-level settings a FACS update left, as set ("true"/"false") or unset values. */
    public final synchronized String describeDeviceLevelSettings() {
        return "supplementalWebAndAppActivity=" + supplementalWebAndAppActivity + ", deviceInformation=" + deviceInformation;
    }

    public final synchronized List<String> committedSnapshots() {
        return new ArrayList<>(committedSnapshots);
    }

    /** Sends a one-way call to a callback binder: the token, then what the writer adds. */
    private static void callBack(IBinder callback, String descriptor, int code, ParcelWriter writer) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            writer.write(data);
            // The callback binders come from this process, so transact runs their onTransact at
            // once on this thread even with FLAG_ONEWAY: the app's callback has finished before
            // the service call returns, whereas calls from the Play services process arrive later
            // on a binder thread.
            callback.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    private interface ParcelWriter {
        void write(Parcel data);
    }

    private final class SafetyNetService extends BaseStub {
        SafetyNetService() {
            super(SAFETY_NET_SERVICE);
        }

        @Override
        protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
            // Only the verify-apps query is answered; any other SafetyNet call returns false and
            // goes unhandled here, unlike the real service.
            if (code != 14) {
                return false;
            }
            IBinder callbacks = data.readStrongBinder();
            final boolean enabled = verifyAppsEnabled;
            callBack(callbacks, "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks", 1, d -> {
                Codecs.writeParcelable(d, Status.RESULT_SUCCESS);
                d.writeInt(enabled ? 1 : 0);
            });
            return true;
        }
    }

    private final class PhenotypeService extends BaseStub {
        PhenotypeService() {
            super(PHENOTYPE_SERVICE);
        }

        @Override
        protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
            switch (code) {
                case PHENOTYPE_REGISTER: {
                    IBinder callbacks = data.readStrongBinder();
                    String configPackage = data.readString();
                    data.readString();
                    data.readString();
                    Log.i(TAG, "Phenotype registration of " + configPackage);
                    // Nothing of the registration is stored; the callback reports success whatever
                    // was sent.
                    statusCallback(callbacks);
                    return true;
                }
                case PHENOTYPE_COMMIT: {
                    IBinder callbacks = data.readStrongBinder();
                    String snapshotToken = data.readString();
                    synchronized (PlayServicesHost.this) {
                        committedSnapshots.add(snapshotToken);
                    }
                    statusCallback(callbacks);
                    return true;
                }
                case PHENOTYPE_COMMIT_V2: {
                    IBinder callbacks = data.readStrongBinder();
                    byte[] properties = data.createByteArray();
                    synchronized (PlayServicesHost.this) {
                        // A V2 commit keeps only the size of its properties for
                        // committedSnapshots(); no flag values are applied, while Play services
                        // applies the committed configuration.
                        committedSnapshots.add("v2:" + (properties == null ? 0 : properties.length) + " bytes");
                    }
                    statusCallback(callbacks);
                    return true;
                }
                case PHENOTYPE_GET_STORAGE_INFO: {
                    // The host keeps no shared flag storage: the storage infos are empty.
                    IBinder listener = data.readStrongBinder();
                    callBack(listener, "com.google.android.gms.phenotype.internal.IFlagUpdateListener", 2, d -> {
                        Codecs.writeParcelable(d, Status.RESULT_SUCCESS);
                        d.writeByteArray(new byte[0]);
                    });
                    return true;
                }
                case PHENOTYPE_REGISTER_FLAG_UPDATE_LISTENER: {
                    String key = data.readString();
                    IBinder listener = data.readStrongBinder();
                    synchronized (PlayServicesHost.this) {
                        // Listeners are kept per key but never called here, whereas Play services
                        // calls a registered listener when that key's flags change; a second
                        // registration under the same key replaces the first.
                        flagUpdateListeners.put(key, listener);
                    }
                    return true;
                }
                default:
                    return false;
            }
        }

        private void statusCallback(IBinder callbacks) throws RemoteException {
            callBack(callbacks, "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks", 1,
                    d -> Codecs.writeParcelable(d, Status.RESULT_SUCCESS));
        }
    }

    private final class FacsCacheService extends BaseStub {
        private static final String CALLBACKS = "com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks";

        FacsCacheService() {
            super(FACS_CACHE_SERVICE);
        }

        @Override
        protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
            switch (code) {
                case FACS_UPDATE_SETTINGS: {
                    IBinder callbacks = data.readStrongBinder();
                    byte[] request = data.createByteArray();
                    Codecs.createParcelable(data, FacsCacheCallOptions.CREATOR);
                    applyUpdate(request);
                    final byte[] response = field(1, getSettingsResponse());
                    callBack(callbacks, CALLBACKS, 2, d -> {
                        Codecs.writeParcelable(d, Status.RESULT_SUCCESS);
                        Codecs.writeParcelable(d, new UpdateActivityControlsSettingsResult(response));
                    });
                    return true;
                }
                case FACS_GET_SETTINGS: {
                    IBinder callbacks = data.readStrongBinder();
                    Codecs.createParcelable(data, FacsCacheCallOptions.CREATOR);
                    final byte[] response = getSettingsResponse();
                    callBack(callbacks, CALLBACKS, 3, d -> {
                        Codecs.writeParcelable(d, Status.RESULT_SUCCESS);
                        Codecs.writeParcelable(d, new GetActivityControlsSettingsResult(response));
                    });
                    return true;
                }
                case FACS_FORCE_REFRESH: {
                    IBinder callbacks = data.readStrongBinder();
                    Codecs.createParcelable(data, FacsCacheCallOptions.CREATOR);
                    final byte[] response = getSettingsResponse();
                    // Nothing is fetched from a server: the refresh returns the settings this host
                    // already keeps.
                    callBack(callbacks, CALLBACKS, 1, d -> {
                        Codecs.writeParcelable(d, Status.RESULT_SUCCESS);
                        Codecs.writeParcelable(d, new ForceSettingsCacheRefreshResult(response));
                    });
                    return true;
                }
                default:
                    return false;
            }
        }
    }

    /**
     * Applies the update request (wire format): field 5 holds the device-level settings to write,
     * whose field 1 (supplemental web and app activity) and field 2 (device information) are the
     * values written when present.
     */
    private synchronized void applyUpdate(byte[] request) {
        if (request == null) {
            return;
        }
        byte[] settings = readLengthDelimited(request, 5);
        if (settings == null) {
            return;
        }
        Long supplemental = readVarint(settings, 1);
        Long device = readVarint(settings, 2);
        if (supplemental != null) {
            supplementalWebAndAppActivity = supplemental != 0;
        }
        if (device != null) {
            deviceInformation = device != 0;
        }
        Log.i(TAG, "FACS device-level settings now " + describeDeviceLevelSettings());
    }

    /** The get-settings response: field 2 holds the device-level settings kept (set fields only). */
    private synchronized byte[] getSettingsResponse() {
        ByteArrayOutputStream settings = new ByteArrayOutputStream();
        if (supplementalWebAndAppActivity != null) {
            writeVarintField(settings, 1, supplementalWebAndAppActivity ? 1 : 0);
        }
        if (deviceInformation != null) {
            writeVarintField(settings, 2, deviceInformation ? 1 : 0);
        }
        return field(2, settings.toByteArray());
    }

    private final class AccountDataService extends BaseStub {
        AccountDataService() {
            super(ACCOUNT_DATA_SERVICE);
        }

        @Override
        protected boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code != 9) {
                return false;
            }
            AccountSignInRequest request = (AccountSignInRequest) Codecs.createParcelable(data, AccountSignInRequest.CREATOR);
            Codecs.writeParcelable(reply, signIn(request));
            return true;
        }
    }

    /**
     * Signs the account in: without a server to exchange the authorization code with, the code
     * must itself be the account's e-mail address; the account is then added to AccountManager.
     */
    private TokenResponse signIn(AccountSignInRequest request) {
        AccountCredentials credentials = request == null ? null : request.accountCredentials;
        String code = credentials == null ? null : credentials.mAuthorizationCode;
        if (code == null || code.indexOf('@') <= 0) {
            return new TokenResponse("BadAuthentication", null);
        }
        String type = credentials.mAccountType != null ? credentials.mAccountType : "com.google";
        Account account = new Account(code, type);
        // The account is added to this device's AccountManager with no password or extras, under
        // the app's own identity rather than that of the Play services process.
        AccountManager accountManager = AccountManager.get(context);
        for (Account existing : accountManager.getAccountsByType(type)) {
            if (existing.equals(account)) {
                return new TokenResponse("Ok", account);
            }
        }
        if (!accountManager.addAccountExplicitly(account, null, null)) {
            return new TokenResponse("ServiceUnavailable", null);
        }
        Log.i(TAG, "Signed in " + type + " account " + code);
        return new TokenResponse("Ok", account);
    }

    // ---- protocol buffer wire format (tag = field << 3 | wire type) ----

    private static byte[] field(int number, byte[] message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarint(out, (number << 3) | 2);
        writeVarint(out, message.length);
        out.write(message, 0, message.length);
        return out.toByteArray();
    }

    private static void writeVarintField(ByteArrayOutputStream out, int number, long value) {
        writeVarint(out, number << 3);
        writeVarint(out, value);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** The last value of a varint field, or null if absent. */
    private static Long readVarint(byte[] message, int number) {
        Object[] found = scan(message, number);
        return found[0] instanceof Long ? (Long) found[0] : null;
    }

    /** The last value of a length-delimited field, or null if absent. */
    private static byte[] readLengthDelimited(byte[] message, int number) {
        Object[] found = scan(message, number);
        return found[0] instanceof byte[] ? (byte[]) found[0] : null;
    }

    private static Object[] scan(byte[] message, int number) {
        Object[] found = new Object[1];
        int[] pos = {0};
        while (pos[0] < message.length) {
            long tag = varint(message, pos);
            int wireType = (int) (tag & 7);
            int fieldNumber = (int) (tag >>> 3);
            switch (wireType) {
                case 0: {
                    long value = varint(message, pos);
                    if (fieldNumber == number) {
                        found[0] = value;
                    }
                    break;
                }
                case 1:
                    pos[0] += 8;
                    break;
                case 2: {
                    int length = (int) varint(message, pos);
                    if (fieldNumber == number) {
                        byte[] value = new byte[length];
                        System.arraycopy(message, pos[0], value, 0, length);
                        found[0] = value;
                    }
                    pos[0] += length;
                    break;
                }
                case 5:
                    pos[0] += 4;
                    break;
                default:
                    return found;
            }
        }
        return found;
    }

    private static long varint(byte[] message, int[] pos) {
        long result = 0;
        int shift = 0;
        while (pos[0] < message.length) {
            int b = message[pos[0]++] & 0xFF;
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        return result;
    }
}
