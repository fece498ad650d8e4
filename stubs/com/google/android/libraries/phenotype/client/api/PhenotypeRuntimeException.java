// Stand-in (stubs/) for the Phenotype client's PhenotypeRuntimeException: only the members this app calls.
package com.google.android.libraries.phenotype.client.api;

/** A failed Phenotype call, with the status code of the failure. */
public class PhenotypeRuntimeException extends RuntimeException {
    public final int errorCode;

    public PhenotypeRuntimeException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public PhenotypeRuntimeException(int errorCode, String message) {
        this(errorCode, message, null);
    }
}
