// Stand-in (stubs/) for the GSA runner's Runner$Callable: only the members this app calls.
package com.google.android.libraries.gsa.runner;

/** Work that a runner runs for a result and that may throw. */
public interface Runner$Callable {
    Object call() throws Exception;
}
