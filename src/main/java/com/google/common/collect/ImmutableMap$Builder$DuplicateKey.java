// Under the name of Guava's ImmutableMap.Builder.DuplicateKey (a key with two values), merged with small holders of the app: the app's own members, with only what this app calls.
package com.google.common.collect;

import android.content.Context;
import android.net.Uri;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.TaskAdapter;
import com.google.android.gms.common.api.Api$ApiOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$Settings;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.android.libraries.storage.file.openers.WriteProtoOpener;
import com.google.android.libraries.storage.file.spi.Backend;
import com.google.android.libraries.strictmode.ViolationMatcher;
import com.google.taskgraph.logging.TaskGraphLoggerAdapter;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Three slots, key, value1 and value2, whose contents depend on the role the holder was made for:
 *
 * <ul>
 *   <li>three objects, in the order given (the daily-active-scenario logger: application id, log
 *       action, logging);
 *   <li>the SafetyNet client proxy: key the executor, value1 the SafetyNet GoogleApi of the
 *       context, value2 the task adapter;
 *   <li>the StrictMode interceptor builder: key and value1 collect the allowlist entries and the
 *       custom penalties, value2 the executor that reports;
 *   <li>the task graph: key its execution context (a lock and the set of running tasks), value1 its
 *       logger;
 *   <li>the file storage: value1 the list of its backends.
 * </ul>
 */
public final class ImmutableMap$Builder$DuplicateKey {
  public final Object key;
  public final Object value1;
  public final Object value2;

  public ImmutableMap$Builder$DuplicateKey(Object key, Object value1, Object value2) {
    this.key = key;
    this.value1 = value1;
    this.value2 = value2;
  }

  public ImmutableMap$Builder$DuplicateKey(Executor executor, TaskAdapter taskAdapter, Context context) {
    this(executor, new GoogleApi(context, SafetyNet.API, Api$ApiOptions.NO_OPTIONS, GoogleApi$Settings.DEFAULT_SETTINGS), taskAdapter);
  }

  public ImmutableMap$Builder$DuplicateKey(Executor reportingExecutor) {
    this(new ImmutableList$Builder<>(), new ImmutableList$Builder<>(), reportingExecutor);
  }

  public ImmutableMap$Builder$DuplicateKey(TaskGraphLoggerAdapter logger) {
    this(new GservicesLoader(new Object(), new LinkedHashSet<>()), logger, null);
  }

  public ImmutableMap$Builder$DuplicateKey(List<?> backends) {
    this(null, backends, null);
  }

  /** Allowlists the "Class#method" frame for the violation types in mask. */
  public void addAllowedMethod$ar$ds(int mask, String classAndMethod) {
    addMatcher(mask, classAndMethod, 0);
  }

  /** Allowlists a method outside the app, "Class#method", for the violation types in mask. */
  public void ignoreExternalMethod$ar$ds(int mask, String classAndMethod) {
    addMatcher(mask, classAndMethod, 1);
  }

  @SuppressWarnings("unchecked")
  private void addMatcher(int mask, String classAndMethod, int mode) {
    int hash = classAndMethod.indexOf('#');
    if (hash <= 0 || hash == classAndMethod.length() - 1) {
      throw new IllegalArgumentException("Expected Class#method, got " + classAndMethod);
    }
    ((ImmutableList$Builder<Object>) key).add(new ViolationMatcher(mask, classAndMethod.substring(0, hash), classAndMethod.substring(hash + 1), mode));
  }

  /** File storage: opens the URI with the opener through the backend named by the URI's scheme. */
  public Object open(Uri uri, WriteProtoOpener opener) throws IOException {
    String scheme = uri.getScheme();
    for (Object backend : (List<?>) value1) {
      if (((Backend) backend).name().equals(scheme)) {
        return opener.open((Backend) backend, uri);
      }
    }
    throw new IOException("No backend for scheme " + scheme + " of " + uri);
  }

  @Override
  public String toString() {
    return "(" + key + ", " + value1 + ", " + value2 + ")";
  }
}
