/*
 * Builds the default map entry for the forcedFlags_ map of AdditionalExperimentStateData once,
 * when this class is initialized. The entry has string keys, message values and
 * Flag.DEFAULT_INSTANCE as the default value.
 */
package com.google.android.libraries.phenotype.client.shareddir;

import com.google.android.libraries.phenotype.client.api.Flag;
import com.google.protobuf.WireFormat$FieldType;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

final class AdditionalExperimentStateData$ForcedFlagsDefaultEntryHolder {
   static final MainThreadSupport$AndroidHandlerMainThreadSupport defaultEntry;

   static {
      WireFormat$FieldType keyType = WireFormat$FieldType.STRING;
      WireFormat$FieldType valueType = WireFormat$FieldType.MESSAGE;
      Flag defaultValue = Flag.DEFAULT_INSTANCE;
      defaultEntry = new MainThreadSupport$AndroidHandlerMainThreadSupport(keyType, valueType, defaultValue);
   }
}
