// Stand-in (stubs/) for protobuf-lite's GeneratedExtensionRegistryLoader: finds the app's generated extension registry as a service.
package com.google.protobuf;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class GeneratedExtensionRegistryLoader {
    protected abstract ExtensionRegistryLite getInstance();

    /** The registry of the first loader installed as a service (META-INF/services), or null when there is none. */
    static ExtensionRegistryLite load() {
        Iterator<GeneratedExtensionRegistryLoader> loaders = ServiceLoader.load(GeneratedExtensionRegistryLoader.class,
                GeneratedExtensionRegistryLoader.class.getClassLoader()).iterator();
        return loaders.hasNext() ? loaders.next().getInstance() : null;
    }
}
