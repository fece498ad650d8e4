/*
 * Conversions between the wire numbers of the app report enums and the app's int form of them
 * (the constant's position counted from 1, 0 for an unknown number). App event types run from wire
 * number 0 to 8 (the app's 1 to 9, 9 being the end of lock task mode); application states are
 * stored by their wire number, one less than the app's value.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting;

public final class AppReportEnums {
    private static final int EVENT_TYPE_COUNT = 9;

    private AppReportEnums() {}

    /** The app's value of an AppEvent event type wire number; 0 when the number is unknown. */
    public static int forNumber$ar$edu$d6e67b14_0(int number) {
        return number >= 0 && number < EVENT_TYPE_COUNT ? number + 1 : 0;
    }

    /** The wire number of an ApplicationInfo state given as the app's value. */
    public static int getNumber$ar$edu$f5540b9f_0(int state) {
        if (state <= 0) {
            throw new IllegalArgumentException("Unknown application state " + state);
        }
        return state - 1;
    }
}
