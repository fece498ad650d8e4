// Stand-in (stubs/) for Play services' Api$ApiOptions$NoOptions: only the members this app calls.
package com.google.android.gms.common.api;

/** The options of an API that takes none. */
public final class Api$ApiOptions$NoOptions implements Api$ApiOptions {
    Api$ApiOptions$NoOptions() {
    }
}
