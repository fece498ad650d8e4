/*
 * Extension registry whose lookup finds nothing: the switch on the message class name's hash has
 * only a default branch, so every field number gives null.
 */
package com.google.protobuf;

import com.google.common.flogger.context.ContextDataProvider;

final class java_com_google_android_apps_work_clouddpc_arc__arc_release_eb33e741GeneratedExtensionRegistryLite
        extends ExtensionRegistryLite {
    public java_com_google_android_apps_work_clouddpc_arc__arc_release_eb33e741GeneratedExtensionRegistryLite() {
        super(null);
    }

    @Override
    public final ContextDataProvider findLiteExtensionByNumber$ar$class_merging$ar$class_merging$ar$class_merging(MessageLite message,
            int number) {
        String s = message.getClass().getName();
        switch (s.hashCode()) {
            default:
                return null;
        }
    }

}
