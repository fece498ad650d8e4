/*
 * Decides whether the device has usable internet access, blocking the caller while it waits and
 * probes. isConnectedToNetwork first waits up to 15 seconds for an internet, unrestricted,
 * validated network if none is connected, then reads the active network's capabilities. A
 * captive-portal flag yields false, all three required capabilities yield true, and anything else
 * falls back to isConnectedWithoutCaptivePortal. That method makes an HTTPS request to
 * captivePortalCheckUrl and treats only a 204 reply as connected. Both methods are synchronized on
 * the instance, so concurrent checks run one after another.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.network.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.google.android.apps.work.clouddpc.arc.base.timers.impl.CaptivePortalCheckTimer;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.NetworkAvailabilityCheckTimer;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.NetworkTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.network.NetworkUtils;
import com.google.common.collect.ImmutableMultimap$Builder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** This class provides utility functions for network operation. */
public final class NetworkUtilsImpl implements NetworkUtils {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"NetworkUtils"});

  /**
   * Applied separately as the connect timeout and the read timeout, so one probe can take roughly
   * 6 seconds before timing out.
   */
  private static final int CAPTIVE_PORTAL_CHECK_TIMEOUT_MS = 3000; // 3 seconds

  private final ImmutableMultimap$Builder cachedSslContext;
  
  private final URL captivePortalCheckUrl;

  /**
   * A null URL is accepted; the HTTPS probe is then skipped and treated as passing.
   */
  public NetworkUtilsImpl(URL captivePortalCheckUrl) {
    this.cachedSslContext = new ImmutableMultimap$Builder();
    this.captivePortalCheckUrl = captivePortalCheckUrl;
  }

  /**
   * Returns false when there is no ConnectivityManager, the wait for a network times out or is
   * interrupted, or the network reports a captive portal. Otherwise the result comes from the
   * capability checks or the probe.
   */
  @Override
  public synchronized boolean isConnectedToNetwork(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      logger.e("ConnectivityManager is null.");
      return false;
    }
    // Check active network.
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    MainThreadSupport$AndroidHandlerMainThreadSupport logger = NetworkUtilsImpl.logger;
    logger.d("network info: ".concat(String.valueOf(String.valueOf(networkInfo))));
    if (networkInfo == null) {
      logger.w("No active network.");
    }
    NetworkInfo currentNetworkInfo =
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
            .getActiveNetworkInfo();
    // The wait is entered only when no network is connected; an already connected network goes
    // straight to the capability checks.
    if (currentNetworkInfo == null || !currentNetworkInfo.isConnected()) {
      logger.w("Network is not available. Wait until it becomes available.");
      // Wait until network is available.
      NetworkTimer timer = new NetworkAvailabilityCheckTimer();
      timer.start();
      CountDownLatch countDownLatch = new CountDownLatch(1);
      ConnectivityManager waitingConnectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (waitingConnectivityManager == null) {
        logger.w("Network is still not available after waiting");
        return false;
      }
      // The callback fires only for a network with all three capabilities, the same set that later
      // makes the capability check return true.
      NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build();
      ConnectivityManager.NetworkCallback networkCallback =
          new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
              logger.d("Network becomes available.");
              // Runs on the callback's thread; counting the latch down wakes the thread blocked in
              // await below.
              timer.stop();
              countDownLatch.countDown();
            }
          };
      waitingConnectivityManager.registerNetworkCallback(networkRequest, networkCallback);
      boolean networkIsAvailable = false;
      try {
        // await returns false after 15 seconds without a callback. On interruption the flag is
        // restored and networkIsAvailable stays false, so the method returns false.
        networkIsAvailable = countDownLatch.await(15L, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      // The callback is unregistered on every path, whether the wait succeeded, timed out or was
      // interrupted.
      waitingConnectivityManager.unregisterNetworkCallback(networkCallback);
      if (!networkIsAvailable) {
        logger.e("Network is not available - Timed out after 15s.");
        logger.w("Network is still not available after waiting");
        return false;
      }
    }
    // Check capabilities.
    Network network = connectivityManager.getActiveNetwork();
    logger.d("Active network: ".concat(String.valueOf(String.valueOf(network))));
    NetworkCapabilities networkCapabilities =
        connectivityManager.getNetworkCapabilities(network);
    logger.d("Network capabilities: ".concat(String.valueOf(String.valueOf(networkCapabilities))));
    // Missing capabilities are not treated as failure; control falls through to the HTTPS probe.
    if (networkCapabilities == null) {
      logger.w("Unknown network - perform captive portal check.");
    } else if (networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
      logger.w("Behind a captive portal.");
      return false;
        } else {
          // Example: a network with INTERNET and NOT_RESTRICTED but not yet VALIDATED fails this
          // test and is judged by the HTTPS probe.
          if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                  && networkCapabilities.hasCapability(
                  NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                  && networkCapabilities.hasCapability(
                  NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // All checks passed.
            return true;
          }
        }
        // Manual check for captive portal if the capabilities are inconclusive.
        return isConnectedWithoutCaptivePortal();
    }

  private synchronized boolean isConnectedWithoutCaptivePortal() {
    // With no URL to probe, inconclusive capabilities count as connected.
    if (captivePortalCheckUrl == null) {
      logger.w("Captive portal check URL is null");
      return true;
    }
    NetworkTimer timer = new CaptivePortalCheckTimer();
    try {
      MainThreadSupport$AndroidHandlerMainThreadSupport logger = NetworkUtilsImpl.logger;
      logger.d("Start checking for captive portal.");
      timer.start();
      // get() on cachedSslContext supplies the SSLContext whose socket factory the connection
      // uses; its checked exceptions are handled by the catch blocks below.
      SSLContext sslContext = cachedSslContext.get();
      HttpsURLConnection connection =
          (HttpsURLConnection) captivePortalCheckUrl.openConnection();
      connection.setSSLSocketFactory(sslContext.getSocketFactory());
      connection.setConnectTimeout(CAPTIVE_PORTAL_CHECK_TIMEOUT_MS);
      connection.setReadTimeout(CAPTIVE_PORTAL_CHECK_TIMEOUT_MS);
      int statusCode;
      try {
        connection.connect();
        statusCode = connection.getResponseCode();
      } finally {
        connection.disconnect();
      }
      // Captive portal check request responds with a 204 status code.
      if (statusCode != HttpURLConnection.HTTP_NO_CONTENT) {
        logger.w("Behind a captive portal.");
        return false;
      }
      logger.d("Network available - no captive portal.");
    } catch (KeyManagementException e) {
      logger.e("Error initializing SSL context", e);
      return false;
    } catch (SocketTimeoutException e) {
      logger.e("Timeout creating HTTPS connection to check connectivity", e);
      return false;
    } catch (IOException e) {
      logger.e("Error creating HTTPS connection to check connectivity", e);
      return false;
    } catch (NoSuchAlgorithmException e) {
      logger.e("Error creating SSL context", e);
      throw new RuntimeException(e);
    }
    // The timer is stopped only on the successful path; every early return above leaves it
    // running.
    timer.stop();
    return true;
  }

}
