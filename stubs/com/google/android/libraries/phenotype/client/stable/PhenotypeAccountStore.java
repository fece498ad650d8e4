// Stand-in (stubs/) for the Phenotype client's PhenotypeAccountStore: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import android.net.Uri;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.android.libraries.storage.file.backends.AndroidFileBackend;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore;
import com.google.common.base.Absent;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** The store of the accounts used with each configuration package, in the app's files. */
public final class PhenotypeAccountStore {
    public static final int PhenotypeAccountStore$ar$NoOp = 0;
    private static final Map<PhenotypeContext, SingleProcProtoDataStore> STORES = new WeakHashMap<>();

    private PhenotypeAccountStore() {
    }

    public static synchronized SingleProcProtoDataStore getAccountsStore$ar$class_merging(PhenotypeContext context) {
        SingleProcProtoDataStore store = STORES.get(context);
        if (store == null) {
            Uri uri = Uri.parse("android://" + context.context.getPackageName() + "/files/phenotype/shared/accounts.pb");
            store = new SingleProcProtoDataStore(new AndroidFileBackend(new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) context.context)),
                    uri, Accounts.DEFAULT_INSTANCE, context.getExecutor$ar$class_merging(), Absent.INSTANCE);
            STORES.put(context, store);
        }
        return store;
    }

    /** Deletes the file or directory tree; false if anything could not be deleted. */
    public static boolean deleteRecursively(File file) {
        boolean success = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                success &= deleteRecursively(child);
            }
        }
        return file.delete() && success;
    }
}
