// Stand-in (stubs/) for the daily-active-scenario logging's DailyActiveScenarioLogging: only the
// members this app calls.
package com.google.android.libraries.mdi.daslogging;

/** The account whose daily-active scenarios are logged, and the sampling interval. */
public final class DailyActiveScenarioLogging {
    public final String accountName;
    public final int samplingInterval;

    public DailyActiveScenarioLogging(String accountName, int samplingInterval) {
        this.accountName = accountName;
        this.samplingInterval = samplingInterval;
    }
}
