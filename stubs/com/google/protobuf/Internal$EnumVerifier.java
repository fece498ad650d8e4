// Stand-in (stubs/) for protobuf-lite's Internal.EnumVerifier: tells which numbers a closed enum field accepts.
package com.google.protobuf;

public interface Internal$EnumVerifier {
    boolean isInRange(int number);
}
