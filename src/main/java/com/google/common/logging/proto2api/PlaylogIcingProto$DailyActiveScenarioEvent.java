package com.google.common.logging.proto2api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PlaylogIcingProto$DailyActiveScenarioEvent extends GeneratedMessageLite<PlaylogIcingProto$DailyActiveScenarioEvent, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
	 private static volatile Parser PARSER;
	 public static final PlaylogIcingProto$DailyActiveScenarioEvent DEFAULT_INSTANCE;
	 public int bitField0_;
	 public long date_;
	 public long samplingInterval_;
	 public int samplingVersion_;
	 public String scenario_;
	
	 private PlaylogIcingProto$DailyActiveScenarioEvent() {
	  this.scenario_ = "";
	 }
	
	 @Override
	 protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object obj, Object obj2) {
	  switch (methodToInvoke.ordinal()) {
	   case 0:
	    return (byte) 1;
	   case 2:
	    Object[] objArr = new Object[5];
	    objArr[0] = "bitField0_";
	    objArr[1] = "scenario_";
	    objArr[2] = "date_";
	    objArr[3] = "samplingInterval_";
	    objArr[4] = "samplingVersion_";
	    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u1004\u0003", objArr);
	   case 3:
	    return new PlaylogIcingProto$DailyActiveScenarioEvent();
	   case 4:
	    return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
	   case 5:
	    return DEFAULT_INSTANCE;
	   case 6:
	    Parser parser = PARSER;
	    if (parser == null) {
	     synchronized (PlaylogIcingProto$DailyActiveScenarioEvent.class) {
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
	
	 static {
	  DEFAULT_INSTANCE = new PlaylogIcingProto$DailyActiveScenarioEvent();
	  GeneratedMessageLite.registerDefaultInstance(PlaylogIcingProto$DailyActiveScenarioEvent.class, DEFAULT_INSTANCE);
	 }
	}
