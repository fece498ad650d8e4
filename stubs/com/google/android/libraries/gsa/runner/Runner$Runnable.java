// Stand-in (stubs/) for the GSA runner's Runner$Runnable: only the members this app calls.
package com.google.android.libraries.gsa.runner;

/** Work that a runner runs and that may throw. */
public interface Runner$Runnable {
    void run() throws Exception;
}
