/*
 * Runs a single job when a broadcast arrives. The intent extras become a job config, and its job
 * info supplies the extras and tag, which are wrapped in a GservicesLoader. The job is looked up
 * by key in the cloudDpcJobs map and executed with that loader. Its future is then passed to
 * GoogleSignatureVerifier.addCallback together with a PolicyReapplyJobService$1 callback and
 * executorService.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfo;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobScheduler;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyReapplyJobServiceCallback;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornUdcJobConfig;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcProvisioningReceiver extends InjectableBroadcastReceiver<ArcReceiverComponent> {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{ArcProvisioningReceiver.class.getSimpleName()});
  /**
   * Not assigned in this class, so these must be set before onReceive uses them; injectContext
   * passes this receiver to injectArcProvisioningReceiver.
   */
  public Map cloudDpcJobs;
  public CloudDpcJobScheduler scheduler;
  public ListeningExecutorService executorService;
  
  public ArcProvisioningReceiver() {
    super(ArcReceiverComponent.class);
  }
  
  @Override
  public final void injectContext(Context context) {
    receiverComponent(context).injectArcProvisioningReceiver(this);
  }
  
  @Override
  public final void onReceive(Context context, Intent intent, boolean isEnrolled) {
    ArcUnicornUdcJobConfig jobConfig = new ArcUnicornUdcJobConfig(intent.getExtras(), 1);
    logger.i("Executing ARC provisioning job");
    CloudDpcJobInfo jobInfo = jobConfig.newJobInfo();
    
    GservicesLoader gservicesLoader =
        new GservicesLoader((Object) jobInfo.extras, (Object) jobInfo.tag, (char[]) null);
    
    // The map must hold a provider under GservicesLoader$ar$context, or get returns null and the
    // call fails. The callback is built from this receiver and jobConfig.
    GoogleSignatureVerifier.addCallback(
        GwtFluentFutureCatchingSpecialization.from$ar$class_merging(
            ((CloudDpcJob) ((Provider) cloudDpcJobs.get(gservicesLoader.GservicesLoader$ar$context)).get())
                .execute(gservicesLoader)),
        new PolicyReapplyJobServiceCallback(this, jobConfig, 4),
        executorService);
  }
}
