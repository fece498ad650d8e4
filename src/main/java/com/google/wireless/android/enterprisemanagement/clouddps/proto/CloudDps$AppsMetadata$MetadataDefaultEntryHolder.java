/*
 * Supplies the map-entry descriptor that CloudDps$AppsMetadata passes to newMessageInfo for its
 * metadata_ map: string keys, message values, and Metadata.DEFAULT_INSTANCE as the default value.
 */
package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.WireFormat$FieldType;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class CloudDps$AppsMetadata$MetadataDefaultEntryHolder {
    static final MainThreadSupport$AndroidHandlerMainThreadSupport defaultEntry = new MainThreadSupport$AndroidHandlerMainThreadSupport(WireFormat$FieldType.STRING, WireFormat$FieldType.MESSAGE, CloudDps$AppsMetadata.Metadata.DEFAULT_INSTANCE);
}
