/*
 * Exception carrying a PolicyHandlerResult that describes which policy failed and why. It is
 * created only from a PolicyHandlerException$Builder. Both constructors copy the message and build
 * the result once at construction. equals and hashCode use the same two values, the result and the
 * message, so they stay consistent.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.base.MoreObjects$ToStringHelper;

import j$.util.Objects;

public final class PolicyHandlerException extends Exception {

  public final PolicyHandlerResult policyHandlerResult;

  /**
   * The result is built here, so changing the builder afterwards does not change this exception.
   */
  public PolicyHandlerException(final PolicyHandlerException$Builder builder) {
    super(builder.message);
    PolicyHandlerResult handlerResult = builder.policyHandlerResultBuilder.build();
    this.policyHandlerResult = handlerResult;
  }

  /**
   * Same as the one-argument constructor, but also records the throwable as the cause.
   */
  public PolicyHandlerException(final PolicyHandlerException$Builder builder, final Throwable throwable) {
    super(builder.message, throwable);
    PolicyHandlerResult handlerResult = builder.policyHandlerResultBuilder.build();
    this.policyHandlerResult = handlerResult;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this)
      return true;
    if(!(obj instanceof PolicyHandlerException))
      return false;
    PolicyHandlerException exception = (PolicyHandlerException)obj;
    // Two exceptions are equal only if both the result and the message match. The cause is
    // ignored.
    if(Objects.equals(policyHandlerResult, exception.policyHandlerResult))
      if(Objects.equals(getMessage(), exception.getMessage()))
        return true;
      else
        return false;
    else
      return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] {
      policyHandlerResult, getMessage()
    });
  }

  @Override
  public final String toString() {
    MoreObjects$ToStringHelper helper = EdgeEffectCompat$Api31Impl.toStringHelper(this);
    helper.omitNullValues();
    if(policyHandlerResult == null)
    {
      EdgeEffectCompat$Api31Impl.toStringHelper(null).omitNullValues();
      throw null;
    }
    helper.addHolder("policyHandlerResult", policyHandlerResult);
    helper.addHolder("exception", super.toString());
    return helper.toString();
  }
}
