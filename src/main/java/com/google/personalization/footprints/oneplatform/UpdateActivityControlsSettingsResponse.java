package com.google.personalization.footprints.oneplatform;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UpdateActivityControlsSettingsResponse extends GeneratedMessageLite<UpdateActivityControlsSettingsResponse, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  
  public static final UpdateActivityControlsSettingsResponse DEFAULT_INSTANCE;
  
  private int bitField0_;
  
  public GetActivityControlsSettingsResponse getActivityControlsSettingsResponse_;
  
  static {
    UpdateActivityControlsSettingsResponse updateActivityControlsSettingsResponse = new UpdateActivityControlsSettingsResponse();
    DEFAULT_INSTANCE = updateActivityControlsSettingsResponse;
    GeneratedMessageLite.registerDefaultInstance(UpdateActivityControlsSettingsResponse.class, updateActivityControlsSettingsResponse);
  }
  
  private UpdateActivityControlsSettingsResponse() {}
  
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
                  synchronized (UpdateActivityControlsSettingsResponse.class) {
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
        return new UpdateActivityControlsSettingsResponse();
      } 
      firstArg = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0";
      return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "getActivityControlsSettingsResponse_" });
    } 
    return Byte.valueOf((byte)1);
  }
}
