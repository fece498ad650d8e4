// Stand-in (stubs/) for Play services' Continuation: only the members this app calls.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
