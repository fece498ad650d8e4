// Stand-in (stubs/) for the Phenotype client's StorageInfoHandler: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import android.content.Context;
import android.net.Uri;

import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda1;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$CredentialEncryptedStorageInfo;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$DeviceEncryptedStorageInfo;
import com.google.common.base.Supplier;

/** Knows where flags shared with Play services are stored, as Play services last reported. */
public final class StorageInfoHandler {
    public static final Object CREDENTIAL_ENCRYPTED_STORAGE_INFO_LOCK = new Object();
    public static final Object DEVICE_ENCRYPTED_STORAGE_INFO_LOCK = new Object();
    public final Supplier executorProvider;
    public final Supplier clientProvider;
    public final Supplier storageProvider;
    public final Uri storageInfoUri;
    public final Uri deviceEncryptedStorageInfoUri;
    public volatile StorageInfoProto$CredentialEncryptedStorageInfo credentialEncryptedStorageInfo;
    public volatile StorageInfoProto$DeviceEncryptedStorageInfo deviceEncryptedStorageInfo;
    /** Asks Play services for the storage infos once; later calls share that answer. */
    public final Supplier memoizedStorageInfosUpdateFromGms;

    public StorageInfoHandler(Context context, Supplier executorProvider, Supplier clientProvider, Supplier storageProvider) {
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        String packageName = context.getPackageName();
        this.storageInfoUri = Uri.parse("android://" + packageName + "/files/phenotype/shared/storage-info.pb");
        this.deviceEncryptedStorageInfoUri = Uri.parse("android://" + packageName + "/directboot-files/phenotype/shared/storage-info.pb");
        final ArcUnicornGraduationJob$$ExternalSyntheticLambda1 update = new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(this, 11);
        this.memoizedStorageInfosUpdateFromGms = new Supplier() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = update.get();
                }
                return value;
            }
        };
    }

    /** Commit options from the storage infos Play services reported; none were, so the defaults. */
    public final SharedStorageInfo getSharedStorageInfo(boolean deviceEncrypted) {
        return SharedStorageInfo.DEFAULT;
    }
}
