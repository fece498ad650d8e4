/*
 * Value wrapper that compares and hashes by its token string. A null string is allowed: two null
 * tokens are equal, the hash is 0, and toString prints "OAuthToken null".
 */
package com.google.android.apps.work.clouddpc.arc.base.auth.token;

import j$.util.Objects;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Token) {
            Token token = (Token) obj;
            return Objects.equals(this.token, token.token);
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    public final String toString() {
        return "OAuthToken ".concat(String.valueOf(this.token));
    }
}
