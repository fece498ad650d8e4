/*
 * Checks under Robolectric that the running application is a CloudDpcArcApplication and that
 * starting it leaves job 28 pending. It also checks that running HealthCheckJobService registers
 * jobs 27 and 11 only after the direct-boot preference setup_finished is true and the device is
 * marked as having been compliant. Both tests read the application's JobScheduler. runHealthCheck
 * starts the service directly and then polls, because the work continues after onStartJob returns.
 */
package com.google.android.apps.work.clouddpc.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;
import com.google.android.apps.work.clouddpc.arc.base.services.HealthCheckJobService;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CloudDpcArcApplicationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);

    @Test
    public void startAsksForTheHealthCheckWhichRegistersThePeriodicJobsAfterSetup() throws Exception {
        assertTrue(context instanceof CloudDpcArcApplication);
        assertNotNull(jobScheduler.getPendingJob(28));

        // Both conditions are set before the health check; the second test runs the health check
        // without them and expects neither job.
        AppPreferences.getDirectBootSharedPreferences(context).edit().putBoolean("setup_finished", true).apply();
        AppPreferences.setWasDeviceEverCompliant(context);
        runHealthCheck();

        // 3_600_000 ms is one hour, so job 27 must be periodic with an hourly interval.
        assertEquals(3_600_000L, jobScheduler.getPendingJob(27).getIntervalMillis());
        assertNotNull(jobScheduler.getPendingJob(11));
    }

    @Test
    public void healthCheckBeforeSetupRegistersNoPeriodicJob() throws Exception {
        // Cleared first: the app keeps its direct-boot context in a static, across tests.
        AppPreferences.getDirectBootSharedPreferences(context).edit().clear().commit();
        // Job 11 never appears here, so runHealthCheck polls its full 100 × 20 ms, about 2 s,
        // before the asserts run.
        runHealthCheck();
        assertNull(jobScheduler.getPendingJob(27));
        assertNull(jobScheduler.getPendingJob(11));
    }

    /** Runs the health-check job as the system would, and waits for it to finish. */
    private void runHealthCheck() throws Exception {
        HealthCheckJobService service = Robolectric.buildService(HealthCheckJobService.class).create().get();
        // Job id 28 matches the job asserted pending at start. The callback binder is null because
        // the test only watches the scheduler, not the job's completion.
        JobParameters params = new JobParameters(null, null, 28, new PersistableBundle(), null, null, 0,
                false, false, false, null, null, null);
        // True means the job keeps working after onStartJob returns, so its results are not yet
        // visible here.
        assertTrue(service.onStartJob(params));
        // Stops early once job 11 is pending; each pass idles the main looper so work posted there
        // can run.
        for (int i = 0; i < 100 && jobScheduler.getPendingJob(11) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
