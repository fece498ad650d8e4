/*
 * Defines fixed endpoint configs for five environments and a list of HTTP status codes to retry,
 * all static finals set once at class load. Static initializers run in textual order, so the map
 * block placed after the five configs sees them already assigned.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Device policy server configurations per environment and the status codes that are retried.
 */
public final class ServerConstants {

    static {
        // The list of known environments is built but not kept.
        ImmutableList.of(
                "test", "dev", "staging", "canary", "prod", "internal");
    }

    /**
     * Every non-prod config uses the sandbox host and differs only in environment name and API
     * path.
     */
    public static final ServerConfig SERVER_CONFIG_DEV =
            new ServerConfig("dev", "https://sandbox.google.com", "/clouddps-dev/");

    public static final ServerConfig SERVER_CONFIG_STAGING =
            new ServerConfig("staging", "https://sandbox.google.com", "/clouddps-staging/");

    public static final ServerConfig SERVER_CONFIG_CANARY =
            new ServerConfig("canary", "https://sandbox.google.com", "/clouddps-canary/");

    /**
     * Prod is the only config on a different host.
     */
    public static final ServerConfig SERVER_CONFIG_PROD =
            new ServerConfig("prod", "https://m.google.com", "/clouddps/");

    /**
     * Must stay above the map block below, which reads these fields; ImmutableMap.of rejects null
     * values, so moving a config after that block would make class initialization fail.
     */
    public static final ServerConfig SERVER_CONFIG_INTERNAL =
            new ServerConfig("internal", "https://sandbox.google.com", "/clouddps-internal/");

    static {
        // The environment-to-config map is built (checking entries for null) but not kept.
        ImmutableMap.of(
                "dev", SERVER_CONFIG_DEV,
                "staging", SERVER_CONFIG_STAGING,
                "canary", SERVER_CONFIG_CANARY,
                "prod", SERVER_CONFIG_PROD,
                "internal", SERVER_CONFIG_INTERNAL);
    }

    /**
     * Immutable list of boxed Integers; contains(code) is true only for these five, so codes such
     * as 504 or 429 are not in it.
     */
    public static final ImmutableList<Integer> STATUS_CODES_TO_RETRY = ImmutableList.of(
            409, 412, 500, 502, 503);

}
