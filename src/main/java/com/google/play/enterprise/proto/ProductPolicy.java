package com.google.play.enterprise.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$IntList;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.finsky.proto2api.Common$Docid;

public final class ProductPolicy extends GeneratedMessageLite<ProductPolicy, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  public AutoInstallPolicy autoInstallPolicy_;
  
  public int bitField0_;
  
  public int productAvailability_;
  
  public Common$Docid docid_;
  
  private byte memoizedIsInitialized;
  
  private Internal$IntList tracks_;
  
  private Internal$ProtobufList<String> trackIds_;
  
  private Internal$ProtobufList enterpriseAuthenticationAppLinkConfigs_;
  
  private static volatile Parser PARSER;
  
  public static final ProductPolicy DEFAULT_INSTANCE;
  
  static {
    ProductPolicy productPolicy = new ProductPolicy();
    DEFAULT_INSTANCE = productPolicy;
    GeneratedMessageLite.registerDefaultInstance(ProductPolicy.class, productPolicy);
  }
  
  private ProductPolicy() {
    this.memoizedIsInitialized = 2;
    this.tracks_ = emptyIntList();
    this.trackIds_ = GeneratedMessageLite.emptyProtobufList();
    this.enterpriseAuthenticationAppLinkConfigs_ = emptyProtobufList();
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
          synchronized (ProductPolicy.class) {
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
        return new ProductPolicy();
      case 2:
        firstArg = "\u0004\u0003\0\u0001\u0001\b\u0003\0\0\u0001\u0001\u1409\0\u0006\u1009\u0003\b\u180c\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "docid_", "autoInstallPolicy_", "productAvailability_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE$4 });
      case 1:
        this.memoizedIsInitialized = firstArg == null ? (byte) 0 : (byte) 1;
        return null;
      case 0:
        break;
    } 
    return this.memoizedIsInitialized;
  }
}
