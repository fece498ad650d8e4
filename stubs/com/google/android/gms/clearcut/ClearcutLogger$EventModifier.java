// Stand-in (stubs/) for Play services' ClearcutLogger$EventModifier: only the members this app calls.
package com.google.android.gms.clearcut;

/** Changes a log event before it is sent. */
public interface ClearcutLogger$EventModifier {
    void apply$ar$class_merging$fd9365b3_0$ar$ds(AbstractLogEventBuilder builder);
}
