package com.google.play.enterprise.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StoreLayout extends GeneratedMessageLite<StoreLayout, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  public int bitField0_;
  
  private String homepageId_;
  
  public int storeLayoutType_;
  
  private static volatile Parser PARSER;
  
  public static final StoreLayout DEFAULT_INSTANCE;
  
  static {
    StoreLayout storeLayout = new StoreLayout();
    DEFAULT_INSTANCE = storeLayout;
    GeneratedMessageLite.registerDefaultInstance(StoreLayout.class, storeLayout);
  }
  
  private StoreLayout() {
    this.homepageId_ = "";
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
    int ordinal = methodToInvoke.ordinal();
    if (ordinal != 0) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 5) {
              if (ordinal == 6) {
                Parser existing = PARSER;
                Parser parser = existing;
                if (existing == null)
                  synchronized (StoreLayout.class) {
                    Parser current = PARSER;
                    parser = current;
                    if (current == null) {
                      parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                      PARSER = parser;
                    } 
                  }  
                return parser;
              } 
              throw null;
            } 
            return DEFAULT_INSTANCE;
          } 
          return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
        } 
        return new StoreLayout();
      } 
      firstArg = "\u0004\u0001\0\u0001\u0002\u0002\u0001\0\0\0\u0002\u180c\u0001";
      return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "storeLayoutType_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE$5 });
    } 
    return Byte.valueOf((byte)1);
  }
}
