package com.google.play.enterprise.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Policy extends GeneratedMessageLite<Policy, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  
  public static final Policy DEFAULT_INSTANCE;
  
  public int bitField0_;
  
  public MaintenanceWindow maintenanceWindow_;
  
  private String policyId_;
  
  public int productAvailabilityPolicy_;
  
  public Internal$ProtobufList<ProductPolicy> productPolicy_;
  
  public StoreLayout storeLayout_;
  
  private byte memoizedIsInitialized;
  
  static {
    Policy policy = new Policy();
    DEFAULT_INSTANCE = policy;
    GeneratedMessageLite.registerDefaultInstance(Policy.class, policy);
  }
  
  private Policy() {
    this.memoizedIsInitialized = 2;
    this.productPolicy_ = emptyProtobufList();
    this.policyId_ = "";
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
    switch (methodToInvoke.ordinal()) {
      default:
        throw null;
      case 6:
        Parser existing = PARSER;
        Parser parser = existing;
        if (existing == null)
          synchronized (Policy.class) {
            Parser current = PARSER;
            parser = current;
            if (current == null) {
              parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
      case 3:
        return new Policy();
      case 2:
        firstArg = "\u0004\u0004\0\u0001\u0002\u0005\u0004\0\u0001\u0001\u0002\u180c\u0001\u0003\u041b\u0004\u1009\u0003\u0005\u1009\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "productAvailabilityPolicy_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE$3, "productPolicy_", ProductPolicy.class, "maintenanceWindow_", "storeLayout_" });
      case 1:
        this.memoizedIsInitialized = firstArg == null ? (byte) 0 : (byte) 1;
        return null;
      case 0:
        break;
    } 
    return this.memoizedIsInitialized;
  }
}
