/*
 * Tracks one Play Store APK download through the system DownloadManager and reacts when it ends.
 * onReceive only hands each download-complete broadcast to the background handler as a
 * DownloadCompleteRunnable, which checks the id and then either installs the APK or calls fail.
 * Both outcomes share the downloadFinished flag, so only the first one reaches the
 * EnvironmentPreparer held by listener. cleanup then unregisters this receiver and removes the
 * download entry.
 */
package com.google.android.apps.work.dpcsupport;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads Play store and listens for download completion.
 */
public final class PlayStoreDownloader extends BroadcastReceiver {

    static final Uri PLAY_STORE_PROD_URI =
        Uri.parse("https://play.google.com/managed/downloadManagingApp?identifier=o1u2mkmd6taq");
    static final Uri PLAY_STORE_DEBUG_URI =
        Uri.parse("https://play.google.com/managed/downloadManagingApp?identifier=ljhflno0k3nm");

    /**
     * Matches the broadcast the system sends when any DownloadManager download ends; filtering by
     * download id happens later, in DownloadCompleteRunnable.
     */
    public static final IntentFilter DOWNLOAD_COMPLETE_INTENT_FILTER =
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

    static final long PLAY_STORE_DOWNLOAD_TIMEOUT_MS =
        TimeUnit.MILLISECONDS.convert(10, TimeUnit.HOURS);

    /**
     * Shared by all instances so each downloader gets its own cache file name: the first uses
     * suffix 0, the next 1, and so on.
     */
    static final AtomicInteger DOWNLOAD_SUFFIX = new AtomicInteger(0);

    public final Context context;
    public final Handler backgroundHandler;
    public final DownloadManager downloadManager;
    public final PackageManager packageManager;

    public final String filePath;

    /**
     * Id of the download this instance owns; completion broadcasts for any other id are ignored,
     * and cleanup resets it to null after removing the entry.
     */
    public Long downloadId;
    public File downloadedFile;
    /**
     * Set by whichever of fail or the success path runs first, so any later outcome does nothing.
     */
    public boolean downloadFinished;
    public TaskGraphExecutors$$ExternalSyntheticLambda0 listener;

    public PlayStoreDownloader(Context context, Handler backgroundHandler) {
        this.context = context;
        this.backgroundHandler = backgroundHandler;
        this.downloadManager =
            (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.packageManager = context.getPackageManager();
        this.filePath =
            String.format(
                "/dpcsupport_download_cache/play-store-%s.apk",
                DOWNLOAD_SUFFIX.getAndIncrement());
    }

    /**
     * The receiver is unregistered before the download is removed, so no further completion
     * broadcasts reach this instance; the null check lets a second call skip the remove.
     */
    public final void cleanup() {
        Log.i("dpcsupport", "Cleanup Play Store download");
        context.unregisterReceiver(this);
        if (downloadId != null) {
            downloadManager.remove(downloadId);
            downloadId = null;
        }
    }

    public final void fail(int reason) {
        if (downloadFinished) {
            return;
        }
        downloadFinished = true;
        Log.i("dpcsupport", "Play Store download failed.");
        EnvironmentPreparer environmentPreparer =
            (EnvironmentPreparer) listener.TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0;
        // A failed download is not fatal if the installed Play Store is already compatible.
        if (environmentPreparer.packageVersionUtils.isPlayStoreVersionCompatible()) {
            environmentPreparer.updateProgress();
            environmentPreparer.checkPlayServicesVersion();
        } else {
            environmentPreparer.fail(reason);
        }
        cleanup();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Posting to the handler keeps the cursor query and the APK copy off the broadcast thread.
        backgroundHandler.post(new DownloadCompleteRunnable(this, intent));
    }
}
