/*
 * Mutable builder for PolicyHandlerException. The constructor fills the nested result builder with
 * placeholder values such as "Unspecified" and an UNKNOWN reason. The setters overwrite those
 * values. build then derives a message if none was set and picks the constructor by whether a
 * throwable is present.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

public final class PolicyHandlerException$Builder {
  public String message;
  public Throwable throwable;
  public final PolicyHandlerResult$Builder policyHandlerResultBuilder;

  public PolicyHandlerException$Builder() {
    PolicyHandlerResult$Builder policyHandlerResultBuilder = new PolicyHandlerResult$Builder();
    policyHandlerResultBuilder.setPolicyKey("Unspecified");
    policyHandlerResultBuilder.currentPolicyValue = PolicyHandlerResult$PolicyValueType.POLICY_VALUE_UNSPECIFIED;
    policyHandlerResultBuilder.setFieldPath("Unspecified");
    policyHandlerResultBuilder.setPackageName("");
    policyHandlerResultBuilder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN);
    policyHandlerResultBuilder.setFlags = 1;
    this.policyHandlerResultBuilder = policyHandlerResultBuilder;
    // "Unspecified" acts as a sentinel that build tests for, so setting this exact text as a
    // message makes build replace it.
    message = "Unspecified";
    throwable = null;
  }

  /**
   * Message order: an explicit message first, then the throwable's message, then text for the
   * non-compliance reason. Example: a reason with ordinal 5 and no throwable gives "App not
   * installed.". Ordinal 6, or any ordinal above 7, falls to the default and gives "Undef reason
   * [n]." using the reason's value. build writes the result back to message, so a second build
   * reuses it. A throwable with a null message gives a null message.
   */
  public final PolicyHandlerException build() {

    if("Unspecified".equals(message)) {
      if(throwable != null) {
        message = throwable.getMessage();
      } else {
        CloudDps$NonComplianceDetail$NonComplianceReason nonComplianceReason = policyHandlerResultBuilder.nonComplianceReason;
        if(nonComplianceReason == null)
        {
          // Only reached if a caller set the reason to null after construction.
          throw new IllegalStateException("Property \"nonComplianceReason\" has not been set");
        } else
        {
          String s1;
          switch(nonComplianceReason.ordinal())
          {
          case 0:
            s1 = "Unknown reason.";
            break;

          case 1:
            s1 = "Insufficient API level.";
            break;

          case 2:
            s1 = "Incompatible admin type.";
            break;

          case 3:
            s1 = "Non-compliant user action.";
            break;

          case 4:
            s1 = "Invalid policy value.";
            break;

          case 5:
            s1 = "App not installed.";
            break;

          case 7:
            s1 = "App installed.";
            break;

          default:
            s1 = "Undef reason [" + nonComplianceReason.value + "].";
            break;
          }
          message = s1;
        }
      }
    }
     Throwable throwval = throwable;
    if(throwval == null)
      return new PolicyHandlerException(this);
    else
      return new PolicyHandlerException(this, throwval);
  }

  /**
   * Assigns the field directly and accepts any object, including a PolicyValueType constant.
   */
  public final void setCurrentPolicyValue(Object policyValue) {
     PolicyHandlerResult$Builder policyHandlerResultBuilder1 = policyHandlerResultBuilder;
    policyHandlerResultBuilder1.currentPolicyValue = policyValue;
  }

  public final void setFieldPath(String fieldPath) {
     PolicyHandlerResult$Builder policyHandlerResultBuilder1 = policyHandlerResultBuilder;
    policyHandlerResultBuilder1.setFieldPath(fieldPath);
  }

  /**
   * The value set here is also what build uses for the fallback message text.
   */
  public final void setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason NonReason) {
     PolicyHandlerResult$Builder policyHandlerResultBuilder1 = policyHandlerResultBuilder;
    policyHandlerResultBuilder1.setNonComplianceReason(NonReason);
  }

  public final void setPackageName(String packageName) {
     PolicyHandlerResult$Builder policyHandlerResultBuilder1 = policyHandlerResultBuilder;
    policyHandlerResultBuilder1.setPackageName(packageName);
  }

  public final void setPolicyKey(String policyKey) {
     PolicyHandlerResult$Builder policyHandlerResultBuilder1 = policyHandlerResultBuilder;
    policyHandlerResultBuilder1.setPolicyKey(policyKey);
  }
}
