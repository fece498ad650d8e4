package com.google.android.apps.work.clouddpc.arc.base.util.content.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;

public final class CloudDpcContent$NonComplianceDetailList extends GeneratedMessageLite<CloudDpcContent$NonComplianceDetailList, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   public static final CloudDpcContent$NonComplianceDetailList DEFAULT_INSTANCE = new CloudDpcContent$NonComplianceDetailList();
   public Internal$ProtobufList<CloudDps$NonComplianceDetail> details_;

   static {
      GeneratedMessageLite.registerDefaultInstance(CloudDpcContent$NonComplianceDetailList.class, DEFAULT_INSTANCE);
   }

   private CloudDpcContent$NonComplianceDetailList() {
      this.details_ = emptyProtobufList();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"details_", CloudDps$NonComplianceDetail.class});
      case 3:
         return new CloudDpcContent$NonComplianceDetailList();
      case 4:
         return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(CloudDpcContent$NonComplianceDetailList.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }
}
