package com.google.personalization.footprints.oneplatform;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UpdateActivityControlsSettingsRequest extends GeneratedMessageLite<UpdateActivityControlsSettingsRequest, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  
  public static final UpdateActivityControlsSettingsRequest DEFAULT_INSTANCE;
  
  public int bitField0_;
  
  public DeviceLevelSettings deviceLevelSettings_;
  
  private ByteString extraInformation_;
  
  private Internal$ProtobufList updateSetting_;
  
  public DeviceLevelSettings updateDeviceLevelSettings_;
  
  static {
    UpdateActivityControlsSettingsRequest updateActivityControlsSettingsRequest = new UpdateActivityControlsSettingsRequest();
    DEFAULT_INSTANCE = updateActivityControlsSettingsRequest;
    GeneratedMessageLite.registerDefaultInstance(UpdateActivityControlsSettingsRequest.class, updateActivityControlsSettingsRequest);
  }
  
  private UpdateActivityControlsSettingsRequest() {
    this.updateSetting_ = emptyProtobufList();
    this.extraInformation_ = ByteString.EMPTY;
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
                  synchronized (UpdateActivityControlsSettingsRequest.class) {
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
        return new UpdateActivityControlsSettingsRequest();
      } 
      firstArg = "\u0001\u0002\0\u0001\u0004\u0005\u0002\0\0\0\u0004\u1009\u0002\u0005\u1009\u0003";
      return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "deviceLevelSettings_", "updateDeviceLevelSettings_" });
    } 
    return Byte.valueOf((byte)1);
  }
}
