/*
 * Declares one runnable job: execute receives the wrapped job parameters and returns a future
 * whose Boolean result becomes the reschedule flag.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;

public interface CloudDpcJob {
    ListenableFuture execute(GservicesLoader gservicesLoader);
}
