/*
 * Value pairing a key alias with the package name it is granted to.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants

interface KeyGrantSubHandler {
    data class KeyGrant(val keyAlias: String, val packageName: String)
}
