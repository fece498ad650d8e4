/*
 * Packs the small result mappings and failure fallbacks of several future chains into one
 * Function, chosen by the index given at construction. Job chains map their outcome to the
 * reschedule flag (Boolean); the setup install step falls back to Done; the Mojo policy pull asks
 * the PolicyHost for its policies; the FACS and storage-info reads map or default their replies.
 * Pairing an index with an input of another type fails with ClassCastException in apply.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.policy.jobs.PlaySyncJob;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService$StringFutureCallback;
import com.google.android.gms.safetynet.internal.SafetyNetApiImpl$UserPromptResultImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin;
import com.google.android.libraries.phenotype.client.shareddir.StorageInfoProto$StorageInfos;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMultimap$Builder;
import com.google.personalization.footprints.oneplatform.FacsCacheClientLibraryEvent$ValueOrigin;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;

import org.chromium.arc.mojom.PolicyHost;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0 implements Function {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"FutureResults"});
    private final int switching_field;

    public ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 1:
                // The SafetyNet reply carries the verify-apps result; its flag is the answer.
                return ((SafetyNetApiImpl$UserPromptResultImpl) ((ImmutableMultimap$Builder) obj).ImmutableMultimap$Builder$ar$builderMap).isVerifyAppsEnabled();
            case 2:
                // A failed Play sync asks JobScheduler to run the job again with its backoff.
                PlaySyncJob.logger.e("Play sync failed, rescheduling", (Throwable) obj);
                return Boolean.TRUE;
            case 3:
                // The policy update finished: nothing to reschedule.
                return Boolean.FALSE;
            case 4:
                // A failed policy update is retried with the job's backoff.
                logger.e("Policy update job failed", (Throwable) obj);
                return Boolean.TRUE;
            case 5:
                // Initial installs that fail or time out do not fail setup; the uninstall step
                // still runs.
                PolicyProducerModule.logger.e("Initial app installs did not complete", (Throwable) obj);
                return Done.DONE;
            case 6:
                // The UDC bits were written: nothing to reschedule.
                return Boolean.FALSE;
            case 7: {
                // Asks Chrome for the policies; the callback is the future of the policy JSON.
                MojoPolicyService$StringFutureCallback callback = new MojoPolicyService$StringFutureCallback();
                ((PolicyHost) obj).getPolicies(callback);
                return callback;
            }
            case 8:
                return null;
            case 9:
                // A reply read from the server, paired with its origin.
                return new FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin((GetActivityControlsSettingsResponse) obj, FacsCacheClientLibraryEvent$ValueOrigin.SERVER);
            case 10: {
                // An absent cached value becomes null, which makes the next step read the server.
                Optional optional = (Optional) obj;
                return optional.isPresent() ? optional.get() : null;
            }
            case 12:
                // Without the storage-info API the defaults are written and cached.
                logger.w("Storage info unavailable: " + obj);
                return StorageInfoProto$StorageInfos.DEFAULT_INSTANCE;
            default:
                throw new IllegalStateException("Unknown function " + this.switching_field);
        }
    }
}
