/*
 * Immutable value type for one server endpoint: three strings set once by the constructor,
 * compared field by field in equals and mixed into hashCode, so equal configs hash alike.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver;

/**
 * Environment name, base URL and API path of a device policy server.
 */
public final class ServerConfig {

    private final String environment;
    private final String url;
    private final String apiPath;

    public ServerConfig() {
        // Always throws NullPointerException, so the three-argument constructor is the only way to
        // get an instance.
        throw null;
    }

    /**
     * Arguments are expected to be non-null, because equals and hashCode dereference all three
     * fields and would throw on a null one.
     */
    public ServerConfig(String environment, String url, String apiPath) {
        this.environment = environment;
        this.url = url;
        this.apiPath = apiPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServerConfig) {
            ServerConfig config = (ServerConfig) o;
            if (environment.equals(config.environment) && url.equals(config.url) && apiPath.equals(config.apiPath)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field hash and multiplies by 1000003, so configs that are equal
        // per equals get the same hash, as the equals contract requires.
        return ((environment.hashCode() ^ 0xf4243) * 1000003 ^ url.hashCode()) * 1000003 ^ apiPath.hashCode();
    }

    @Override
    public final String toString() {
        return "ServerConfig{environment=" + environment + ", url=" + url + ", apiPath=" + apiPath + "}";
    }
}
