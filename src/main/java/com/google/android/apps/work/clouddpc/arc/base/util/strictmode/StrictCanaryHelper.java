/*
 * Builds a per-thread StrictMode setup in which a ThreadStrictModeInterceptorP, configured from
 * method-name lists, is attached as the penalty listener of a detectAll thread policy. Some list
 * entries are fixed; others depend on device manufacturer, model and SDK level. Entries accumulate
 * in an ImmutableMap$Builder$DuplicateKey whose key and value1 fields hold ImmutableList$Builder
 * instances and whose value2 holds an Executor, so all entries must be added before the
 * interceptor is constructed. Failures in that stage are caught. In that case a second policy, built
 * from permitAll plus resource-mismatch detection, is passed instead to
 * EdgeEffectCompat$Api21Impl.setThreadPolicy.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.strictmode;

import android.os.Build;
import android.os.StrictMode;

import androidx.core.widget.EdgeEffectCompat$Api21Impl;

import com.google.android.apps.work.clouddpc.arc.base.producer.CloudDpcTaskGraphExecutor;
import com.google.android.libraries.strictmode.ThreadStrictModeInterceptorP;
import com.google.android.libraries.strictmode.ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0;
import com.google.android.libraries.strictmode.ThreadStrictModeInterceptorP$$ExternalSyntheticLambda1;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.DirectExecutor;

import java.util.Locale;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Helper to enable a StrictCanary. */
public final class StrictCanaryHelper {

  /**
   * Static logger tagged "StrictCanaryHelper"; it is only used on the generic failure path of
   * turnOnStrictCanary.
   */
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"StrictCanaryHelper"});

  /**
   * StrictMode thread policies govern the thread they are set on, so this should run on the thread
   * to be checked. The interceptor policy is installed inside the try; the one built after it is
   * installed only if that fails.
   */
  public static void turnOnStrictCanary() {
    try {
      CloudDpcTaskGraphExecutor lambda = new CloudDpcTaskGraphExecutor(2);
      // The builder is seeded with this lambda. Its key, value1 and value2 fields are read back at
      // the end to construct the interceptor.
      ImmutableMap$Builder$DuplicateKey interceptorBuilder = new ImmutableMap$Builder$DuplicateKey(lambda);
      // Each call pairs a numeric first argument with a name in "Class#method" form. <init> and
      // <clinit> are the JVM names for a constructor and a static initializer.
      interceptorBuilder.addAllowedMethod$ar$ds(3, "androidx.work.impl.WorkDatabasePathHelper#getDatabasePath");
      interceptorBuilder.addAllowedMethod$ar$ds(3, "android.support.v7.app.AppLocalesStorageHelper#readLocales");
      interceptorBuilder.addAllowedMethod$ar$ds(3, "android.support.v4.app.AppLocalesStorageHelper#readLocales");
      interceptorBuilder.addAllowedMethod$ar$ds(2, "com.google.android.libraries.material.productlockup.ProductLockupView#<init>");
      // Without this check, the lowercasing and string switch below would throw
      // NullPointerException instead. IllegalStateException goes to the first catch, so on such a
      // device no interceptor policy is built or set.
      if (Build.MANUFACTURER == null) {
        throw new IllegalStateException("Device manufacturer is null, something is horribly wrong");
      }
      // Locale.US keeps the lowercasing independent of the device locale; under a Turkish locale,
      // for example, "I" would not become "i" and the string cases below could miss. Build.MODEL
      // has no null check, and a NullPointerException there reaches the generic catch.
      String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.US);
      String device = Build.MODEL.toLowerCase(Locale.US);
      // Only exact lowercase matches pick an extra list. Any other manufacturer falls to default
      // and gets only the common entries added after the switch.
      switch (manufacturer) {
        case "samsung":
          interceptorBuilder.ignoreExternalMethod$ar$ds(3, "android.util.GeneralUtil#isSupportedGloveModeInternal");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.graphics.Typeface#SetAppTypeFace");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.graphics.Typeface#setAppTypeFace");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.app.ApplicationPackageManager#queryIntentActivities");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.app.ActivityThread#parseCSCAppResource");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.app.ActivityThread#performLaunchActivity");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.widget.Toast#makeText");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.widget.Toast#show");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.samsung.android.knox.custom.ProKioskManager#getProKioskState");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.bluetooth.BluetoothManager#<init>");
          // Model checks compare against the lowercased Build.MODEL, so "SM-G9350" matches. They
          // add to the Samsung entries above rather than replacing them.
          if (device.equals("sm-g9350")) {
            interceptorBuilder.ignoreExternalMethod$ar$ds(1, "android.content.res.Resources#loadDrawable");
          }
          device.equals("sm-j700f");
          // Two models share the same entry.
          if (device.equals("sm-t500") || device.equals("sm-t505")) {
            interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.util.BoostFramework#<init>");
          }
          if (device.equals("sm-a102u")) {
            interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.telephony.TelephonyManager#isSmsCapable");
          }
          // Added for every Samsung device, after the model-specific checks.
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.android.server.enterprise.application.ApplicationPolicy#retrieveDefaultAppFromDb");
          break;
        case "oneplus":
          interceptorBuilder.ignoreExternalMethod$ar$ds(3, "com.android.server.am.ActivityManagerService#checkProcessExist");
          break;
        case "vivo":
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.content.res.VivoResources#loadThemeValues");
          break;
        case "xiaomi":
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.android.internal.policy.PhoneWindow#getDecorView");
          interceptorBuilder.ignoreExternalMethod$ar$ds(1, "miui.content.res.ThemeResourcesSystem#checkUpdate");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.util.BoostFramework#<init>");
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.miui.server.AccessController#haveAccessControlPassword");
          break;
        case "realme":
          interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.oplus.uifirst.OplusUIFirstManager#writeProcNode");
          break;
        default:
          break;
      }
      // Entries from here on apply to every device, after any manufacturer-specific ones.
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.qualcomm.qti.Performance#<clinit>");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.android.messageformat.MessageFormat#formatNamedArgs");
      interceptorBuilder.ignoreExternalMethod$ar$ds(16, "com.android.internal.widget.SwipeDismissLayout#init");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "java.lang.ThreadGroup#uncaughtException");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "android.widget.VideoView#openVideo");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.google.android.gsf.UseLocationForServices#getUseLocationForServices");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "com.android.server.inputmethod.InputMethodManagerService#startInputOrWindowGainedFocus");
      interceptorBuilder.ignoreExternalMethod$ar$ds(1, "com.android.server.clipboard.HostClipboardMonitor#setHostClipboard");
      // Added only when the device reports SDK 33 or later; older devices never get this entry.
      if (Build.VERSION.SDK_INT >= 33) {
        interceptorBuilder.ignoreExternalMethod$ar$ds(64, "android.os.StrictMode#decrementExpectedActivityCount");
      }
      interceptorBuilder.addAllowedMethod$ar$ds(3, "androidx.core.content.res.ResourcesCompat#getFont");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "com.android.webview.chromium.WebViewChromiumFactoryProvider#startChromiumLocked");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "android.webkit.WebViewDelegate#addWebViewAssetPath");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "android.webkit.WebView#<init>");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.badlogic.gdx.utils.GdxNativesLoader#load");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.google.android.libraries.search.rendering.xuikit.runtime.persistentstore.PersistentByteStore#put");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.badlogic.gdx.backends.android.AndroidFragmentApplication#initializeForView");
      interceptorBuilder.ignoreExternalMethod$ar$ds(1, "com.badlogic.gdx.backends.android.AndroidFiles#<init>");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "io.flutter.plugins.imagepicker.ImagePickerPlugin#onAttachedToActivity");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "com.google.android.flutter.plugins.permissions.PermissionsPlugin#onAttachedToEngine");
      interceptorBuilder.ignoreExternalMethod$ar$ds(3, "com.google.android.flutter.plugins.ssoauth.SSOAuthPlugin#signInSilentlyV2");
      interceptorBuilder.ignoreExternalMethod$ar$ds(2, "com.google.android.flutter.plugins.phonenumber.PhonenumberLoader#loadLibrary");
      interceptorBuilder.addAllowedMethod$ar$ds(2, "com.google.apps.tiktok.tracing.SkipTrace#<clinit>");
      interceptorBuilder.addAllowedMethod$ar$ds(64, "com.google.apps.tiktok.tracing.debug.DebugTraceActivityPeer#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(2, "com.google.android.gms.maps.MapView#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(10, "com.google.android.gms.maps.SupportMapFragment#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(2, "com.google.android.libraries.gcoreclient.help.impl.GcoreHelpLauncherFactoryImpl#newInstance");
      interceptorBuilder.addAllowedMethod$ar$ds(2, "com.google.android.gms.cast.framework.CastContext#<init>");
      // The same constructor is registered a second time, with 8 instead of the 2 used above.
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.CastContext#<init>");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.CastSession#<init>");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.media.RemoteMediaClient#onMessageReceived");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.ReconnectionService#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.CastButtonFactory#setUpMediaRouteButton");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.media.uicontroller.UIMediaController#onSessionResumed");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.media.MediaNotificationService#onCreate");
      interceptorBuilder.addAllowedMethod$ar$ds(8, "com.google.android.gms.cast.framework.media.MediaNotificationService#onStartCommand");
      interceptorBuilder.addAllowedMethod$ar$ds(3, "com.google.android.gms.phenotype.provider.ConfigurationChimeraProvider#query");
      // The builder's three fields are cast back to their concrete types. key and value1 each
      // become an immutable Guava list, so entries added after this point could not reach the
      // interceptor.
      ThreadStrictModeInterceptorP interceptor = new ThreadStrictModeInterceptorP(
          (Executor) interceptorBuilder.value2,
          ((ImmutableList$Builder) interceptorBuilder.key).build(),
          ((ImmutableList$Builder) interceptorBuilder.value1).build());
      // This first builder only sets a ThreadStrictModeInterceptorP$$ExternalSyntheticLambda1
      // listener on DirectExecutor, which runs it inline on the reporting thread. It enables no
      // detection by itself.
      StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
      builder.penaltyListener(DirectExecutor.INSTANCE, new ThreadStrictModeInterceptorP$$ExternalSyntheticLambda1());
      StrictMode.ThreadPolicy oldPolicy = builder.build();
      // Copying oldPolicy and adding detectAll enables every thread check the running SDK
      // supports, while carrying over the listener.
      StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder(oldPolicy).detectAll().build();
      ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0 interceptorListener =
          new ThreadStrictModeInterceptorP$$ExternalSyntheticLambda0(interceptor);
      // builder2 starts from the detectAll policy and sets a listener wrapping the interceptor,
      // delivered on interceptor.executor. A ThreadPolicy.Builder holds a single penalty listener,
      // so this one replaces the DirectExecutor listener.
      StrictMode.ThreadPolicy.Builder builder2 = new StrictMode.ThreadPolicy.Builder(threadPolicy);
      builder2.penaltyListener(interceptor.executor, interceptorListener);
      StrictMode.ThreadPolicy combinedPolicy = builder2.build();
      // Reached only if every step above succeeded; any earlier exception skips installing the
      // interceptor policy.
      EdgeEffectCompat$Api21Impl.setThreadPolicy(combinedPolicy);
      return;
    } catch (IllegalStateException e) {
      // Not logged; the default policy below is still applied.
    } catch (Exception e) {
      // Covers failures other than IllegalStateException, such as a null Build.MODEL. They are
      // logged with the exception before falling through to the policy below.
      logger.e("Could not install StrictMode interceptors", e);
    }

    // Runs only when the try did not succeed. permitAll clears every detection, so this
    // policy checks only what is enabled afterwards, and reports it through a log entry and a
    // dialog.
    StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder()
        .permitAll()
        .penaltyLog()
        .penaltyDialog();
    // Must come after permitAll, because permitAll would clear this detection if it were enabled
    // first.
    builder.detectResourceMismatches();
    StrictMode.ThreadPolicy threadPolicy2 = builder.build();
    EdgeEffectCompat$Api21Impl.setThreadPolicy(threadPolicy2);
  }
}
