// Under the name of Guava's ThreadFactoryBuilder, merged with the builder of the app's ChoosePrivateKeyRule: the app's own members, with only what this app calls.
package com.google.common.util.concurrent;

import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref$ChoosePrivateKeyRule;
import com.google.common.collect.ImmutableSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * As a thread factory builder: build gives a factory whose threads get the name format (with a
 * running count for %d), the daemon flag and the priority that were set.
 *
 * <p>As a rule builder (made by ChoosePrivateKeyRule.builder): the name-format field holds the
 * private key alias, the daemon field the URL pattern, and setPackageNames the package names;
 * buildChoosePrivateKeyRule gives the rule.
 */
public final class ThreadFactoryBuilder {
  public Object ThreadFactoryBuilder$ar$nameFormat;
  public Object ThreadFactoryBuilder$ar$daemon;
  public Object ThreadFactoryBuilder$ar$priority;

  private final boolean ruleBuilder;

  public ThreadFactoryBuilder() {
    ruleBuilder = false;
  }

  /** The rule builder's constructor; the argument is unused. */
  public ThreadFactoryBuilder(Object unused) {
    ruleBuilder = true;
  }

  public ThreadFactoryBuilder setNameFormat(String nameFormat) {
    String.format(Locale.ROOT, nameFormat, 0); // fails now on a bad format
    ThreadFactoryBuilder$ar$nameFormat = nameFormat;
    return this;
  }

  public ThreadFactoryBuilder setDaemon(boolean daemon) {
    ThreadFactoryBuilder$ar$daemon = daemon;
    return this;
  }

  public ThreadFactoryBuilder setPriority(int priority) {
    if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
      throw new IllegalArgumentException(String.format(Locale.ROOT, "Thread priority (%s) must be between %s and %s", priority, Thread.MIN_PRIORITY, Thread.MAX_PRIORITY));
    }
    ThreadFactoryBuilder$ar$priority = priority;
    return this;
  }

  public ThreadFactory build() {
    if (ruleBuilder) throw new IllegalStateException("This builder holds a ChoosePrivateKeyRule: use buildChoosePrivateKeyRule()");
    String nameFormat = (String) ThreadFactoryBuilder$ar$nameFormat;
    Boolean daemon = (Boolean) ThreadFactoryBuilder$ar$daemon;
    Integer priority = (Integer) ThreadFactoryBuilder$ar$priority;
    ThreadFactory backing = Executors.defaultThreadFactory();
    AtomicLong count = nameFormat == null ? null : new AtomicLong(0);
    return runnable -> {
      Thread thread = backing.newThread(runnable);
      if (nameFormat != null) thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
      if (daemon != null) thread.setDaemon(daemon);
      if (priority != null) thread.setPriority(priority);
      return thread;
    };
  }

  /** Sets the rule's package names; null means no package restriction. */
  public void setPackageNames$ar$ds(Set<String> packageNames) {
    ThreadFactoryBuilder$ar$priority = packageNames == null ? null : ImmutableSet.copyOf(packageNames);
  }

  public PolicySharedPref$ChoosePrivateKeyRule buildChoosePrivateKeyRule() {
    if (ThreadFactoryBuilder$ar$nameFormat == null) throw new IllegalStateException("Missing required properties: privateKeyAlias");
    return new PolicySharedPref$ChoosePrivateKeyRule((String) ThreadFactoryBuilder$ar$nameFormat, (String) ThreadFactoryBuilder$ar$daemon, (ImmutableSet<?>) ThreadFactoryBuilder$ar$priority);
  }
}
