// Stand-in (stubs/) for the footprints protos' FacsCacheClientLibraryEvent$ValueOrigin: only the
// members this app calls.
package com.google.personalization.footprints.oneplatform;

/** Where a settings value came from, with its proto enum number. */
public enum FacsCacheClientLibraryEvent$ValueOrigin {
    UNKNOWN_ORIGIN(0),
    IN_MEMORY_CACHE(1),
    SERVER(2);

    public final int value;

    FacsCacheClientLibraryEvent$ValueOrigin(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    public static FacsCacheClientLibraryEvent$ValueOrigin forNumber(int number) {
        for (FacsCacheClientLibraryEvent$ValueOrigin origin : values()) {
            if (origin.value == number) {
                return origin;
            }
        }
        return null;
    }
}
