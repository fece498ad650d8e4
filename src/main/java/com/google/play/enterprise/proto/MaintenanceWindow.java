package com.google.play.enterprise.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MaintenanceWindow extends GeneratedMessageLite<MaintenanceWindow, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  
  public static final MaintenanceWindow DEFAULT_INSTANCE;
  
  public int bitField0_;
  
  public long durationMs_;
  
  public long startTimeAfterMidnightMs_;
  
  static {
    MaintenanceWindow maintenanceWindow = new MaintenanceWindow();
    DEFAULT_INSTANCE = maintenanceWindow;
    GeneratedMessageLite.registerDefaultInstance(MaintenanceWindow.class, maintenanceWindow);
  }
  
  private MaintenanceWindow() {}
  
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
                  synchronized (MaintenanceWindow.class) {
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
        return new MaintenanceWindow();
      } 
      firstArg = "\u0004\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1002\0\u0002\u1002\u0001";
      return newMessageInfo(DEFAULT_INSTANCE, firstArg, new Object[] { "bitField0_", "startTimeAfterMidnightMs_", "durationMs_" });
    } 
    return Byte.valueOf((byte)1);
  }
}
