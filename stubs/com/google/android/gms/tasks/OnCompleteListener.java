// Stand-in (stubs/) for Play services' OnCompleteListener: only the members this app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
