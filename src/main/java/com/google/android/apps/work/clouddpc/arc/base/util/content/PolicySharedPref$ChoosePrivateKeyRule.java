/*
 * Immutable value type that pairs a private key alias with an optional URL pattern and an optional
 * set of package names, with equality, hashing and text form based on those values. Instances come
 * from the three-argument constructor. builder starts a ThreadFactoryBuilder that holds only the
 * alias.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Objects;

public final class PolicySharedPref$ChoosePrivateKeyRule {
   public final String privateKeyAlias;
   public final String urlPattern;
   public final ImmutableSet<String> packageNames;

   // Not meant to be called; instances are made through the three-argument constructor.
   public PolicySharedPref$ChoosePrivateKeyRule() {
      throw null;
   }

   /**
    * A null alias is rejected at once with a NullPointerException whose message is "Null
    * privateKeyAlias", before anything is stored in the builder.
    */
   public static ThreadFactoryBuilder builder(String privateKeyAlias) {
      ThreadFactoryBuilder builder = new ThreadFactoryBuilder(null);
      Objects.requireNonNull(privateKeyAlias, "Null privateKeyAlias");
      builder.ThreadFactoryBuilder$ar$nameFormat = privateKeyAlias;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof PolicySharedPref$ChoosePrivateKeyRule) {
         PolicySharedPref$ChoosePrivateKeyRule rule = (PolicySharedPref$ChoosePrivateKeyRule) other;
         // privateKeyAlias is used without a null check, so it must be non-null. The other two
         // fields may be null, and a null field matches only another null.
         if (this.privateKeyAlias.equals(rule.privateKeyAlias)
               && (this.urlPattern == null ? rule.urlPattern == null : this.urlPattern.equals(rule.urlPattern))
               && (this.packageNames == null ? rule.packageNames == null : this.packageNames.equals(rule.packageNames))) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int aliasHash = this.privateKeyAlias.hashCode();
      String urlPattern = this.urlPattern;
      int packageNamesHash = 0;
      int urlPatternHash;
      if (urlPattern == null) {
         urlPatternHash = 0;
      } else {
         urlPatternHash = urlPattern.hashCode();
      }

      ImmutableSet packageNames = this.packageNames;
      if (packageNames != null) {
         packageNamesHash = packageNames.hashCode();
      }

      // Each field is folded in by xor, then multiplied by 1000003, and int overflow wraps. A null
      // field adds 0, so with both optional fields null the result is (aliasHash ^ 1000003) *
      // 1000003 * 1000003.
      return ((aliasHash ^ 1000003) * 1000003 ^ urlPatternHash) * 1000003 ^ packageNamesHash;
   }

   @Override
   public final String toString() {
      String alias = this.privateKeyAlias;
      String urlPattern = this.urlPattern;
      String packageNames = String.valueOf(this.packageNames);
      // 221 only sizes the buffer ahead of time. Null fields are written as the text "null".
      return (new StringBuilder(221 + String.valueOf(alias).length() + String.valueOf(urlPattern).length() + String.valueOf(packageNames).length())).append("ChoosePrivateKeyRule{privateKeyAlias=").append(alias).append(", urlPattern=").append(urlPattern).append(", packageNames=").append(packageNames).append("}").toString();
   }

   public PolicySharedPref$ChoosePrivateKeyRule(String privateKeyAlias, String urlPattern, ImmutableSet packageNames) {
      this.privateKeyAlias = privateKeyAlias;
      this.urlPattern = urlPattern;
      this.packageNames = packageNames;
   }
}
