// Stand-in (stubs/) for protobuf-lite's Internal.EnumLite: only the members this app calls.
package com.google.protobuf;

public interface Internal$EnumLite {
    int getNumber();
}
