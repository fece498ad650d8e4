package com.google.android.libraries.strictmode;

/**
 * Defines a custom penalty to be run if a Strict Mode violation is not allowlisted.
 * It's recommended to do expensive checks or operations asynchronously.
 */
public interface CustomStrictModePenalty {
  /**
   * Implementations should code the penalty here. This method will be run if the violation passed
   * to the listener was not allowlisted.
   */
  void onViolation();
}
