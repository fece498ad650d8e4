// Stand-in (stubs/) for protobuf-lite's ExtensionRegistryLite: only the members this app calls.
package com.google.protobuf;

import com.google.common.flogger.context.ContextDataProvider;

public class ExtensionRegistryLite {
    private static volatile ExtensionRegistryLite generatedRegistry;

    /** The argument names a registry to copy; this app's registries hold no extensions, so there is nothing to copy. */
    ExtensionRegistryLite(ExtensionRegistryLite other) {}

    /** The app's generated registry, found through its GeneratedExtensionRegistryLoader; an empty registry when none is installed. */
    public static ExtensionRegistryLite getGeneratedRegistry() {
        ExtensionRegistryLite result = generatedRegistry;
        if (result == null) {
            synchronized (ExtensionRegistryLite.class) {
                result = generatedRegistry;
                if (result == null) {
                    result = GeneratedExtensionRegistryLoader.load();
                    generatedRegistry = result = result != null ? result : new ExtensionRegistryLite(null);
                }
            }
        }
        return result;
    }

    /** The extension registered for this containing message and field number, or null. */
    public ContextDataProvider findLiteExtensionByNumber$ar$class_merging$ar$class_merging$ar$class_merging(MessageLite message, int number) {
        return null;
    }
}
