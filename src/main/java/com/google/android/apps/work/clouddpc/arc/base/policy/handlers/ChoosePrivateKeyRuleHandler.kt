/*
 * Replaces the stored private key rules with the rules in a policy JSON array, then brings the
 * device's key grants into line with them. apply first clears every stored alias entry, then
 * validates and stores each rule in preferences, and collects a grant for each listed package
 * whose signature check passes when the rule's URL pattern matches everything. It then revokes
 * database grants that are no longer requested and grants the new set, going through
 * KeyGrantSubHandlerImpl's DAO and device policy helper. Any malformed rule stops the whole run
 * with a PolicyHandlerException.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers

import android.content.Context
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent
import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.`PolicyHandlerException$Builder`
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.KeyGrantSubHandler
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.KeyGrantSubHandler.KeyGrant
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.KeyGrantSubHandlerImpl
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantEntity
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PrivateKeyResolver
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref
import com.google.android.apps.work.clouddpc.arc.base.util.content.`PolicySharedPref$ChoosePrivateKeyRule` as ChoosePrivateKeyRule
import com.google.common.collect.ImmutableSet
import com.google.common.collect.`ImmutableSet$Builder`
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$NonComplianceDetail$NonComplianceReason` as NonComplianceReason
import java.util.Collections
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport` as AndroidHandlerMainThreadSupport
import org.json.JSONArray
import org.json.JSONException

/** Handles private key rules by storing them and granting key pairs to matching apps. */
open class ChoosePrivateKeyRuleHandler(
    private val context: Context,
    private val keyGrantSubHandler: KeyGrantSubHandler,
    mainThreadSupport: AndroidHandlerMainThreadSupport
) : PolicyHandler(mainThreadSupport) {

    /**
     * The value must be a JSONArray; any other type fails the cast with a ClassCastException
     * rather than a PolicyHandlerException.
     */
    @Throws(PolicyHandlerException::class, BulkPolicyException::class)
    override fun apply(policyKey: String, o: Any) {
        logger.i("Begin applying with enableGrantKeyPairToApp")
        val context = this.context
        val rules = o as JSONArray
        // Old alias entries are removed before any rule is written, so rules left out of the new
        // policy do not linger.
        val policySharedPref = PolicySharedPref.getSharedPreferences(context).edit()
        for (storedAlias in PolicySharedPref.getSharedPreferences(context)
            .getStringSet("privateKeyAlias", ImmutableSet.of<String>())!!) {
            val aliasParts = PolicySharedPref.splitString(storedAlias)
            if (aliasParts.hasNext()) aliasParts.next()
            if (!aliasParts.hasNext()) continue
            val bareAlias = aliasParts.next() as String
            policySharedPref.remove(
                PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasPackageNames_", bareAlias))
            policySharedPref.remove(
                PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasUrlPattern_", bareAlias))
        }
        // SharedPreferences.apply updates the in-memory values at once, so the reads in the loop
        // below already see an empty alias set, and the first rule takes the index 0 branch.
        policySharedPref.remove("privateKeyAlias")
        policySharedPref.apply()
        val builder: `ImmutableSet$Builder`<KeyGrant> = ImmutableSet.builder()
        // Rules are stored one at a time, so an error in rule i leaves rules 0 to i-1 stored and
        // the older rules already cleared.
        for (i in 0 until rules.length()) {
            try {
                val ruleJson = rules.getJSONObject(i)
                val alias = ruleJson.getString("privateKeyAlias")
                val ruleBuilder = ChoosePrivateKeyRule.builder(alias)
                // optString gives an empty string when urlPattern is absent; this compiles and is
                // treated below the same way as ".*".
                val urlPattern = ruleJson.optString("urlPattern")
                // The compiled pattern is discarded; the call only rejects bad syntax through
                // PatternSyntaxException, which is reported as INVALID_VALUE.
                Pattern.compile(urlPattern)
                ruleBuilder.`ThreadFactoryBuilder$ar$daemon` = urlPattern
                var packageNamesJson = ruleJson.optJSONArray("packageNames")
                // A rule without packageNames is still stored, with an empty package set, and
                // yields no grants.
                if (packageNamesJson == null) {
                    packageNamesJson = JSONArray()
                }
                val packageNamesBuilder = ImmutableSet.builderWithExpectedSize<String>(packageNamesJson.length())
                for (j in 0 until packageNamesJson.length()) {
                    packageNamesBuilder.add(packageNamesJson.getString(j))
                }
                val packageNames = packageNamesBuilder.build()
                ruleBuilder.`setPackageNames$ar$ds`(packageNames)
                val tokenKey = AppPreferences.getTokenKey(context)
                if (urlPattern.isEmpty() || urlPattern == ".*") {
                    for (packageName in packageNames) {
                        // The package is recorded against this policy key even when the signature
                        // check below fails.
                        AppPreferences.addToPackageToPolicyIdMap(
                            context, tokenKey, packageName, policyKey)
                        // A grant is collected only when this check passes; otherwise the package
                        // is skipped and logged.
                        if (PrivateKeyResolver.doesDeviceSignatureMatchPlaySignature(context, packageName)
                        ) {
                            builder.add(KeyGrant(alias, packageName))
                        } else {
                            logger.i("Signature did not match or app not installed, skipping key grant for package $packageName")
                        }
                    }
                }
                val rule = ruleBuilder.buildChoosePrivateKeyRule()
                val ruleContext = this.context
                val ruleEditor = PolicySharedPref.getSharedPreferences(ruleContext).edit()
                val privateKeyAlias = rule!!.privateKeyAlias
                val sharedPreferences = PolicySharedPref.getSharedPreferences(ruleContext)
                val storedAliases = sharedPreferences.getStringSet("privateKeyAlias", ImmutableSet.of<String>())!!
                // When the stored set is empty, the alias is stored with index 0; otherwise the
                // index comes from the last alias after sorting.
                if (!storedAliases.isEmpty()) {
                    // The next alias gets the index of the last stored alias plus one.
                    val list = ArrayList<String>()
                    list.addAll(storedAliases)
                    Collections.sort(list)
                    val iterator = PolicySharedPref.splitString(ApplicationsVisibilityChangedEvent.getLast(list) as String)
                    // If the last alias has no part to read, or that part is not an integer,
                    // persisted stays false and the rule fails with reason UNKNOWN.
                    var persisted = false
                    if (iterator.hasNext()) {
                        try {
                            list.add(PolicySharedPref.addPrefix(Integer.parseInt(iterator.next() as String) + 1,
                                privateKeyAlias))
                            sharedPreferences.edit()
                                .putStringSet("privateKeyAlias",
                                    ApplicationsVisibilityChangedEvent.newHashSet(list)).apply()
                            persisted = true
                        } catch (e: NumberFormatException) {
                            PolicySharedPref.logger.e("Unable to add key to list", e)
                        }
                    }
                    if (!persisted) {
                        val exceptionBuilder = `PolicyHandlerException$Builder`()
                        exceptionBuilder.setPolicyKey(policyKey)
                        exceptionBuilder.setNonComplianceReason(NonComplianceReason.UNKNOWN)
                        exceptionBuilder.message = "Unable to persist private key rule"
                        throw exceptionBuilder.build()
                    }
                } else {
                    sharedPreferences.edit()
                        .putStringSet("privateKeyAlias", ImmutableSet.of(PolicySharedPref.addPrefix(0, privateKeyAlias)))
                        .apply()
                }
                // A null package set is stored as an empty set.
                var set: Set<String>? = rule.packageNames
                if (set == null) {
                    set = ImmutableSet.of<String>()
                }
                // These per-alias keys go through the editor opened at 202, separate from the
                // alias set written above, and are committed together by apply.
                ruleEditor.putStringSet(
                    PolicySharedPref.combineKeyBaseAndSpecializer(
                        "privateKeyAliasPackageNames_", rule.privateKeyAlias),
                    set)
                ruleEditor.putString(
                    PolicySharedPref.combineKeyBaseAndSpecializer(
                        "privateKeyAliasUrlPattern_", rule.privateKeyAlias),
                    rule.urlPattern)
                ruleEditor.apply()
            } catch (e: JSONException) {
                val exceptionBuilder = `PolicyHandlerException$Builder`()
                exceptionBuilder.setPolicyKey(policyKey)
                exceptionBuilder.setNonComplianceReason(NonComplianceReason.INVALID_VALUE)
                exceptionBuilder.throwable = e
                throw exceptionBuilder.build()
            } catch (e: PatternSyntaxException) {
                val exceptionBuilder = `PolicyHandlerException$Builder`()
                exceptionBuilder.setPolicyKey(policyKey)
                exceptionBuilder.setNonComplianceReason(NonComplianceReason.INVALID_VALUE)
                exceptionBuilder.throwable = e
                throw exceptionBuilder.build()
            }
        }
        logger.i("setKeyGrants")
        // From here on the grants are reconciled; this runs only if every rule was parsed and
        // stored.
        val keyGrants: Iterable<KeyGrant> = builder.build()
        val newGrants = keyGrants.map { KeyGrantEntity(it.keyAlias, it.packageName) }.toSet()
        // The cast requires KeyGrantSubHandlerImpl; any other KeyGrantSubHandler throws
        // ClassCastException here.
        val impl = keyGrantSubHandler as KeyGrantSubHandlerImpl
        val existingGrants = ImmutableSet.copyOf(impl.keyGrantDao.getKeyGrantsAsList())
        // Revoke the grants that are no longer requested.
        val grantsToRevoke = ApplicationsVisibilityChangedEvent.difference(existingGrants, newGrants)
        val revokedBuilder = `ImmutableSet$Builder`<KeyGrantEntity>()
        for (entity in grantsToRevoke) {
            try {
                // A grant is deleted from the database only when revocation returns true, so
                // failed revocations stay stored and are tried again on the next apply.
                val revokeKeyPairFromApp = impl.devicePolicyManagerHelper
                    .revokeKeyPairFromApp(entity.keyAlias, entity.packageName)
                KeyGrantSubHandlerImpl.logger.i("revokeKeyPairFromApp for alias " +
                    entity.keyAlias + " for package " + entity.packageName + " resulted in " +
                    revokeKeyPairFromApp)
                if (revokeKeyPairFromApp) {
                    revokedBuilder.add(entity)
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException skips this grant and leaves its row in the database.
                KeyGrantSubHandlerImpl.logger.i("Could not revokeKeyPairFromApp. This is expected for apps which are not installed.",
                    e)
            }
        }
        val keyGrantDao = impl.keyGrantDao
        keyGrantDao.deleteKeyGrants(revokedBuilder.build())
        val grantedBuilder = `ImmutableSet$Builder`<KeyGrantEntity>()
        // Every requested grant is granted again, including ones already in the database; only
        // grants that return true are inserted.
        for (entity in newGrants) {
            try {
                val grantKeyPairToApp = impl.devicePolicyManagerHelper
                    .grantKeyPairToApp(entity.keyAlias, entity.packageName)
                KeyGrantSubHandlerImpl.logger.i("grantKeyPairToApp for alias " +
                    entity.keyAlias + " for package " + entity.packageName + " resulted in " + grantKeyPairToApp)
                if (grantKeyPairToApp) {
                    grantedBuilder.add(entity)
                }
            } catch (e: IllegalArgumentException) {
                KeyGrantSubHandlerImpl.logger.i("Could not grantKeyPairToApp. This is expected for apps which are not installed.",
                    e)
            }
        }
        // Insertion goes through the DAO's row limit method, and the count read afterwards only
        // decides which log line is written.
        impl.keyGrantDao.insertKeyGrantsAndEnforceDbRowLimit(grantedBuilder.build())
        val keyGrantCount = impl.keyGrantDao.getKeyGrantCount()
        // At 500 or more rows the limit is reported through logger.f and the method returns; both
        // paths only log.
        if (keyGrantCount >= 500) {
            KeyGrantSubHandlerImpl.logger.f(Exception("Number of grants in db ($keyGrantCount) has reached the limit."))
            return
        }
        KeyGrantSubHandlerImpl.logger.i("Number of grants in db : $keyGrantCount")
    }

    private companion object {
        /**
         * Rule parsing uses this logger tag, while the grant reconciliation logs through
         * KeyGrantSubHandlerImpl's logger.
         */
        private val logger =
            AndroidHandlerMainThreadSupport(arrayOf("ChoosePrivateKeyRuleHandler"))
    }
}
