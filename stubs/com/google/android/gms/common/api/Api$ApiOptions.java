// Stand-in (stubs/) for Play services' Api$ApiOptions: only the members this app calls.
package com.google.android.gms.common.api;

/** The options an API client is built with. */
public interface Api$ApiOptions {
    Api$ApiOptions$NoOptions NO_OPTIONS = new Api$ApiOptions$NoOptions();
}
