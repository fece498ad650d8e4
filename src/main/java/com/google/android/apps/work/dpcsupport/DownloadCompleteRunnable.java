/*
 * Handles one download-complete broadcast for a PlayStoreDownloader on the background handler. It
 * confirms the broadcast's id and reads the final status from DownloadManager. On success it opens
 * the APK, builds a PlayStoreInstaller tied to the same EnvironmentPreparer, registers it for
 * install results, turns on ENSURE_VERIFY_APPS if it was off, and streams the file into a
 * PackageInstaller session that it commits. Failures before the install go to the downloader's
 * fail and an I/O error during the install goes to the installer's fail. The downloader is cleaned
 * up once the commit has been attempted.
 */
package com.google.android.apps.work.dpcsupport;

import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.database.Cursor;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class DownloadCompleteRunnable implements Runnable {

    final Intent intent;
    final PlayStoreDownloader downloader;

    public DownloadCompleteRunnable(PlayStoreDownloader downloader, Intent intent) {
        this.intent = intent;
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        // A missing extra yields -1, and Long.equals returns false when downloadId is null, so
        // broadcasts for other downloads, or for a downloader with no id, are dropped.
        if (!Long.valueOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
            .equals(downloader.downloadId)) {
            return;
        }

        Cursor cursor = null;
        int status;
        int reason;
        try {
            cursor =
                downloader.downloadManager.query(
                    new DownloadManager.Query().setFilterById(downloader.downloadId));
            cursor.moveToFirst();

            int columnStatusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int columnReasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);

            // getColumnIndex returns -1 when a column is absent, and either missing column ends
            // the download with code 26 instead of reading a bad index.
            if (columnStatusIndex == -1 || columnReasonIndex == -1) {
                Log.e(
                    "dpcsupport",
                    "Download failed with reason the index is -1. "
                        + String.format(
                        "Column status: %d Column reason: %d",
                        columnStatusIndex, columnReasonIndex));
                downloader.fail(26);
                return;
            }

            status = cursor.getInt(columnStatusIndex);
            reason = cursor.getInt(columnReasonIndex);
        } finally {
            // Runs on every path, including the early return after the column check, so the cursor
            // is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Any final status other than successful is logged with its DownloadManager reason, and
        // code 3 is passed on.
        if (status != DownloadManager.STATUS_SUCCESSFUL) {
            Log.e(
                "dpcsupport",
                String.format("Download failed with reason %d.", reason));
            downloader.fail(3);
            return;
        }

        InputStream inputStream;
        try {
            inputStream = new FileInputStream(downloader.downloadedFile);
            Log.i("dpcsupport", "Completed Play Store download.");
        } catch (IOException e) {
            Log.e("dpcsupport", "Failed to open play store apk", e);
            downloader.fail(3);
            return;
        }

        // Checked after the file opens, so if fail has already reported an outcome, no install is
        // started.
        if (downloader.downloadFinished) {
            closeQuietly(inputStream);
            return;
        }

        downloader.downloadFinished = true;
        TaskGraphExecutors$$ExternalSyntheticLambda0 listener = downloader.listener;
        Log.i("dpcsupport", "Play Store download complete.");
        EnvironmentPreparer environmentPreparer =
            (EnvironmentPreparer) listener.TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0;
        environmentPreparer.updateProgress();
        Log.i("dpcsupport", "Installing Play Store.");

        PlayStoreInstaller playStoreInstaller =
            new PlayStoreInstaller(
                environmentPreparer.context,
                environmentPreparer.admin,
                environmentPreparer.backgroundHandler);
        playStoreInstaller.callback = new PlayStoreUpdateCallback(environmentPreparer);
        // API 33 and later use the registerReceiver overload that takes a flags argument; older
        // releases only have the two-argument form. The same split repeats for the
        // package-replaced filter below.
        if (Build.VERSION.SDK_INT >= 33) {
            playStoreInstaller.context.registerReceiver(
                playStoreInstaller,
                new IntentFilter(PlayStoreInstaller.PLAY_STORE_UPDATE_COMPLETE),
                2);
        } else {
            playStoreInstaller.context.registerReceiver(
                playStoreInstaller,
                new IntentFilter(PlayStoreInstaller.PLAY_STORE_UPDATE_COMPLETE));
        }
        IntentFilter packageReplacedFilter =
            new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        // ACTION_PACKAGE_REPLACED carries a package: data URI, so without this scheme the filter
        // would match none of those broadcasts.
        packageReplacedFilter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            playStoreInstaller.context.registerReceiver(
                playStoreInstaller, packageReplacedFilter, 2);
        } else {
            playStoreInstaller.context.registerReceiver(
                playStoreInstaller, packageReplacedFilter);
        }
        // The prior value is saved so that the installer later clears the restriction only if this
        // code added it.
        playStoreInstaller.previousEnsureVerifyAppsSetting =
            playStoreInstaller
                .userManager
                .getUserRestrictions()
                .getBoolean(UserManager.ENSURE_VERIFY_APPS);
        if (!playStoreInstaller.previousEnsureVerifyAppsSetting) {
            playStoreInstaller.devicePolicyManager.addUserRestriction(
                playStoreInstaller.admin, UserManager.ENSURE_VERIFY_APPS);
        }
        OutputStream out = null;
        try {
            PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName("com.android.vending");
            int sessionId = playStoreInstaller.packageInstaller.createSession(params);
            playStoreInstaller.packageInstallerSession =
                playStoreInstaller.packageInstaller.openSession(sessionId);
            // Writes the whole APK as a single entry; offset 0 and length -1 mean the size is not
            // declared up front.
            out =
                playStoreInstaller.packageInstallerSession.openWrite(
                    "dpcsupport", 0, -1);

            byte[] buffer = new byte[65536];
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, byteCount);
            }

            playStoreInstaller.packageInstallerSession.fsync(out);
            inputStream.close();
            out.close();
            // The commit result comes back as a PLAY_STORE_UPDATE_COMPLETE broadcast to the
            // installer registered above; using sessionId as the request code keeps PendingIntents
            // from different sessions distinct.
            playStoreInstaller.packageInstallerSession.commit(
                PendingIntent.getBroadcast(
                    playStoreInstaller.context,
                    sessionId,
                    new Intent(PlayStoreInstaller.PLAY_STORE_UPDATE_COMPLETE),
                    PendingIntent.FLAG_IMMUTABLE)
                    .getIntentSender());
        } catch (IOException e) {
            Log.e("dpcsupport", "Failed to install play store apk", e);
            closeQuietly(inputStream);
            closeQuietly(out);
            closeQuietly(playStoreInstaller.packageInstallerSession);
            playStoreInstaller.fail();
        }

        // Runs whether the commit started or the install failed; the installer keeps its own
        // registrations.
        downloader.cleanup();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w("dpcsupport", "Failed to close stream", e);
        }
    }
}
