package com.google.android.apps.work.clouddpc.arc.base.util.content.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ComplianceRule;

public final class CloudDpcContent$ComplianceRuleList extends GeneratedMessageLite<CloudDpcContent$ComplianceRuleList, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   public static final CloudDpcContent$ComplianceRuleList DEFAULT_INSTANCE = new CloudDpcContent$ComplianceRuleList();
   public Internal$ProtobufList<CloudDps$ComplianceRule> rules_;

   static {
      GeneratedMessageLite.registerDefaultInstance(CloudDpcContent$ComplianceRuleList.class, DEFAULT_INSTANCE);
   }

   private CloudDpcContent$ComplianceRuleList() {
      this.rules_ = emptyProtobufList();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"rules_", CloudDps$ComplianceRule.class});
      case 3:
         return new CloudDpcContent$ComplianceRuleList();
      case 4:
         return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(CloudDpcContent$ComplianceRuleList.class) {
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
