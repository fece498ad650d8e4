package com.google.play.enterprise.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AutoInstallPolicy extends GeneratedMessageLite<AutoInstallPolicy, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  
  public static final AutoInstallPolicy DEFAULT_INSTANCE;
  
  public int autoInstallMode_;
  
  private Internal$ProtobufList autoInstallConstraint_;
  
  public int autoInstallPriority_;
  
  public int bitField0_;
  
  public boolean foregroundServiceEnabled_;
  
  public boolean allowedDuringSetup_;
  
  public int minimumVersionCode_;
  
  static {
    AutoInstallPolicy autoInstallPolicy = new AutoInstallPolicy();
    DEFAULT_INSTANCE = autoInstallPolicy;
    GeneratedMessageLite.registerDefaultInstance(AutoInstallPolicy.class, autoInstallPolicy);
  }
  
  private AutoInstallPolicy() {
    this.autoInstallConstraint_ = emptyProtobufList();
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
                  synchronized (AutoInstallPolicy.class) {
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
        return new AutoInstallPolicy();
      } 
      firstArg = "\u0004\u0005\0\u0001\u0001\u0006\u0005\0\0\0\u0001\u180c\0\u0002\u1004\u0001\u0004\u1004\u0002\u0005\u1007\u0003\u0006\u1007\u0004";
      return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "autoInstallMode_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE$2, "autoInstallPriority_", "minimumVersionCode_", "foregroundServiceEnabled_", "allowedDuringSetup_" });
    } 
    return Byte.valueOf((byte)1);
  }
}
