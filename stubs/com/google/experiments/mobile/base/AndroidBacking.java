// Stand-in (stubs/) for com.google.experiments.mobile.base.AndroidBacking: only the members this app calls.
package com.google.experiments.mobile.base;

/** Where a flag's value is backed on Android; the app registers flag-update eligibility checkers under it. */
public enum AndroidBacking {
    PROCESS_STABLE
}
