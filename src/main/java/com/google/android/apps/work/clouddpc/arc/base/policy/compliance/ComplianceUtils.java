/*
 * Turns plain Java values into CloudDps$PolicyValue protobuf messages. parsePolicyValue checks the
 * runtime type and builds the matching number, string, bool or list sub-message. It stores that
 * sub-message in a fresh PolicyValue builder and sets the presence bit for that field. Lists
 * recurse element by element. The instance also holds a context, a compliance manager and a clock.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.compliance;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerResult$PolicyValueType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal$ProtobufList;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$BoolPolicyValue;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ListPolicyValue;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NumberPolicyValue;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$PolicyValue;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$StringPolicyValue;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.scheduling.WorkQueue;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Only the static parsePolicyValue is shown; it needs no instance.
 */
public final class ComplianceUtils {

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ComplianceUtils"});
  public final Context context;
  public final WorkQueue complianceManager;
  public final ViewCompat$Api20Impl clock;

  public ComplianceUtils(final Context context, final WorkQueue complianceManager, final ViewCompat$Api20Impl clock) {
    this.context = context;
    this.complianceManager = complianceManager;
    this.clock = clock;
  }

  /** Converts a plain value (number, string, boolean or list of those) into a policy value proto. */
  public static CloudDps$PolicyValue parsePolicyValue(final Object policyValue) {
    GeneratedMessageLite$Builder policyValueBuilder = CloudDps$PolicyValue.DEFAULT_INSTANCE.createBuilder();

    if(policyValue instanceof Integer) {
      GeneratedMessageLite$Builder mBuilder = CloudDps$NumberPolicyValue.DEFAULT_INSTANCE.createBuilder();
      double value = ((Integer)policyValue).intValue();

      // Protobuf-lite builders share an immutable instance until written; copying first keeps the
      // shared default instance unchanged.
      if(!mBuilder.instance.isMutable())
        mBuilder.copyOnWriteInternal();

      CloudDps$NumberPolicyValue numberPolicyValueBuilder = (CloudDps$NumberPolicyValue)mBuilder.instance;
      // Presence bit 1 marks value_ as set, so a value of 0.0 is still reported as present.
      numberPolicyValueBuilder.bitField0_ = numberPolicyValueBuilder.bitField0_ | 1;
      numberPolicyValueBuilder.value_ = value;

      CloudDps$NumberPolicyValue numberValue = (CloudDps$NumberPolicyValue)mBuilder.build();

      if(!policyValueBuilder.instance.isMutable())
        policyValueBuilder.copyOnWriteInternal();

      CloudDps$PolicyValue policyValueData = (CloudDps$PolicyValue)policyValueBuilder.instance;
      // Throws NullPointerException on a null message before it is stored in the parent.
      numberValue.getClass();

      policyValueData.numberValue_ = numberValue;
      // Each branch sets a different presence bit: number 1, string 2, bool 4, list 8. Exactly one
      // is set for any supported input.
      policyValueData.bitField0_ = policyValueData.bitField0_ | 1;

    } else 

    if(policyValue instanceof Long) {
      GeneratedMessageLite$Builder mBuilder = CloudDps$NumberPolicyValue.DEFAULT_INSTANCE.createBuilder();
      double value = ((Long)policyValue).longValue();

      if(!mBuilder.instance.isMutable())
        mBuilder.copyOnWriteInternal();

      CloudDps$NumberPolicyValue numberPolicyValueBuilder = (CloudDps$NumberPolicyValue)mBuilder.instance;
      numberPolicyValueBuilder.bitField0_ = numberPolicyValueBuilder.bitField0_ | 1;
      numberPolicyValueBuilder.value_ = value;

      CloudDps$NumberPolicyValue numberValue = (CloudDps$NumberPolicyValue)mBuilder.build();

      if(!policyValueBuilder.instance.isMutable())
        policyValueBuilder.copyOnWriteInternal();

      CloudDps$PolicyValue policyValueData = (CloudDps$PolicyValue)policyValueBuilder.instance;
      numberValue.getClass();

      policyValueData.numberValue_ = numberValue;
      policyValueData.bitField0_ = policyValueData.bitField0_ | 1;      
    } else 

    if(policyValue instanceof String) {
      GeneratedMessageLite$Builder mBuilder = CloudDps$StringPolicyValue.DEFAULT_INSTANCE.createBuilder();

      if(!mBuilder.instance.isMutable())
        mBuilder.copyOnWriteInternal();

      CloudDps$StringPolicyValue stringPolicyValueBuilder = (CloudDps$StringPolicyValue)mBuilder.instance;
      // Null check on the string before it is stored.
      policyValue.getClass();
      stringPolicyValueBuilder.bitField0_ = stringPolicyValueBuilder.bitField0_ | 1;
      stringPolicyValueBuilder.value_ = (String)policyValue;

      CloudDps$StringPolicyValue stringValue = (CloudDps$StringPolicyValue)mBuilder.build();

      if(!policyValueBuilder.instance.isMutable())
        policyValueBuilder.copyOnWriteInternal();

      CloudDps$PolicyValue policyValueData = (CloudDps$PolicyValue)policyValueBuilder.instance;
      stringValue.getClass();
      policyValueData.stringValue_ = stringValue;
      // The empty string is stored as given and still marked present by bit 2.
      policyValueData.bitField0_ = policyValueData.bitField0_ | 2;
    } else 

    if(policyValue instanceof Boolean) {
      GeneratedMessageLite$Builder mBuilder = CloudDps$BoolPolicyValue.DEFAULT_INSTANCE.createBuilder();
      boolean value = ((Boolean)policyValue).booleanValue();

      if(!mBuilder.instance.isMutable())
        mBuilder.copyOnWriteInternal();

      CloudDps$BoolPolicyValue boolPolicyValueBuilder = (CloudDps$BoolPolicyValue)mBuilder.instance;
      boolPolicyValueBuilder.bitField0_ = boolPolicyValueBuilder.bitField0_ | 1;
      // false is stored with its presence bit set, so it stays distinct from an unset bool.
      boolPolicyValueBuilder.value_ = value;

      CloudDps$BoolPolicyValue boolValue = (CloudDps$BoolPolicyValue)mBuilder.build();

      if(!policyValueBuilder.instance.isMutable())
        policyValueBuilder.copyOnWriteInternal();

      CloudDps$PolicyValue policyValueData = (CloudDps$PolicyValue)policyValueBuilder.instance;
      boolValue.getClass();
      policyValueData.boolValue_ = boolValue;
      policyValueData.bitField0_ = policyValueData.bitField0_ | 4;
    } else 

    if(policyValue instanceof List) {
      GeneratedMessageLite$Builder mBuilder = CloudDps$ListPolicyValue.DEFAULT_INSTANCE.createBuilder();
      java.util.List list = ((java.util.List)policyValue);
      Iterator iterator = list.iterator();
      do {
        if(!iterator.hasNext())
          break;
        Object elem = iterator.next();
        // An element of type PolicyValueType returns null here, and the null check two lines down
        // then throws NullPointerException.
        CloudDps$PolicyValue elementValue = parsePolicyValue(elem);

        if(!mBuilder.instance.isMutable())
          mBuilder.copyOnWriteInternal();

        CloudDps$ListPolicyValue listPolicyValueBuilder = (CloudDps$ListPolicyValue)mBuilder.instance;
        elementValue.getClass();
        Internal$ProtobufList<CloudDps$PolicyValue> values = listPolicyValueBuilder.values_;
        // The list held by the default instance cannot be modified, so the first add swaps in a
        // mutable copy.
        if(!values.isModifiable())
          listPolicyValueBuilder.values_ = GeneratedMessageLite.mutableCopy(values);

        listPolicyValueBuilder.values_.add(elementValue);
      } while(true);

      if(!policyValueBuilder.instance.isMutable())
        policyValueBuilder.copyOnWriteInternal();

      CloudDps$PolicyValue polValue = (CloudDps$PolicyValue)policyValueBuilder.instance;
      // The list builder is built only after every element is added, so the parent holds the
      // complete list.
      CloudDps$ListPolicyValue listValue = (CloudDps$ListPolicyValue)mBuilder.build();
      listValue.getClass();
      polValue.listValue_ = listValue;
      polValue.bitField0_ = polValue.bitField0_ | 8;
    } else 

    if(policyValue instanceof PolicyHandlerResult$PolicyValueType) {
      return null;
    }
    // For supported types, the one populated sub-message decides which field of the result is set.
    return (CloudDps$PolicyValue)policyValueBuilder.build();
  }

}
