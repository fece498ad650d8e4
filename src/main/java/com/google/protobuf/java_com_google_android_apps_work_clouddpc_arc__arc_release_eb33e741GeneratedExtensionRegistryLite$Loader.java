/*
 * Loader whose getInstance builds a new registry on every call.
 */
package com.google.protobuf;

public class java_com_google_android_apps_work_clouddpc_arc__arc_release_eb33e741GeneratedExtensionRegistryLite$Loader
        extends GeneratedExtensionRegistryLoader {
    @Override
    protected final ExtensionRegistryLite getInstance() {
        return new java_com_google_android_apps_work_clouddpc_arc__arc_release_eb33e741GeneratedExtensionRegistryLite();
    }
}
