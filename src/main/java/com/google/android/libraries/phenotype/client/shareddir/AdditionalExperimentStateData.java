package com.google.android.libraries.phenotype.client.shareddir;

import com.google.android.libraries.phenotype.client.api.Flag;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdditionalExperimentStateData extends GeneratedMessageLite<AdditionalExperimentStateData, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   public static final AdditionalExperimentStateData DEFAULT_INSTANCE = new AdditionalExperimentStateData();
   private int bitField0_;
   public long configurationVersion_;
   public MapFieldLite<String, Flag> forcedFlags_ = MapFieldLite.EMPTY_MAP_FIELD;
   public String snapshotToken_ = "";
   public ByteString experimentToken_;
   public String serverToken_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AdditionalExperimentStateData.class, DEFAULT_INSTANCE);
   }

   private AdditionalExperimentStateData() {
      ByteString emptyToken = ByteString.EMPTY;
      this.experimentToken_ = emptyToken;
      this.serverToken_ = "";
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke.ordinal()) {
      case 3:
         return new AdditionalExperimentStateData();
      case 4:
         return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(AdditionalExperimentStateData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0005\0\u0001\u0001\u0005\u0005\u0001\0\0\u0001\u1008\0\u0002\u100a\u0001\u0003\u1008\u0002\u0004\u1002\u0003\u00052", new Object[]{"bitField0_", "snapshotToken_", "experimentToken_", "serverToken_", "configurationVersion_", "forcedFlags_", AdditionalExperimentStateData$ForcedFlagsDefaultEntryHolder.defaultEntry});
      default:
         throw null;
      }
   }
}
