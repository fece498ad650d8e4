/*
 * An event modifier that changes each log event whose logger is not deidentified. It runs two
 * modifications through MapEntryLite$Metadata.modifyLogEvent$ar$class_merging$ar$ds, each a
 * DasuLogger$$ExternalSyntheticLambda0 that captures this modifier and the builder.
 */
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.clearcut.ClearcutLogger$EventModifier;
import com.google.android.libraries.personalization.footprints.common.logging.DasuLogger$$ExternalSyntheticLambda0;
import com.google.protobuf.MapEntryLite$Metadata;

public final class ExperimentTokenDecoratorImpl$ExperimentTokenEventModifier implements ClearcutLogger$EventModifier {
   public final MapEntryLite$Metadata decorator$ar$class_merging$ar$class_merging$ar$class_merging;

   public ExperimentTokenDecoratorImpl$ExperimentTokenEventModifier(MapEntryLite$Metadata decorator) {
      this.decorator$ar$class_merging$ar$class_merging$ar$class_merging = decorator;
   }

   @Override
   public final void apply$ar$class_merging$fd9365b3_0$ar$ds(AbstractLogEventBuilder builder) {
      // A deidentified logger gets no modification, and the builder is left unchanged.
      if(!builder.logger.isDeidentified()) {
         // The two lambdas differ only in their last argument, 3 and 4, and are applied in this
         // order.
         MapEntryLite$Metadata.modifyLogEvent$ar$class_merging$ar$ds(builder, new DasuLogger$$ExternalSyntheticLambda0(this, builder, 3));
         MapEntryLite$Metadata.modifyLogEvent$ar$class_merging$ar$ds(builder, new DasuLogger$$ExternalSyntheticLambda0(this, builder, 4));
      }
   }
}
