/*
 * One function object serves three unrelated callbacks, chosen by the kind fixed at construction;
 * invoke casts target and payload to whatever that kind needs, so the constructor used must match
 * the kind. For kind 0 the DAO is the target and the grants are the payload: invoke inserts them,
 * reads the count back through the DAO, and when over the cap selects and deletes the surplus,
 * each step as its own blocking database call.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db

import androidx.room.`CoroutinesRoom$Companion$createFlow$1`
import androidx.sqlite.SQLiteStatement
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.android.HandlerDispatcher
import androidx.core.widget.`EdgeEffectCompat$Api21Impl`
import androidx.core.widget.`EdgeEffectCompat$Api31Impl`
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`

/**
 * Shared function body: kind 0 inserts key grants and trims the table to 500 rows, kind 1 stops a
 * worker and cancels its future, any other kind removes a pending callback from a handler.
 */
class KeyGrantDaoBlock : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 takes the handler branch.
     */
    private val kind: Int
    private val target: Any?
    private val payload: Any?

    constructor(target: Any?, payload: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Stores the dispatcher as payload and the runnable as target, the reverse of the argument
     * order, which is how the handler branch casts them back.
     */
    constructor(dispatcher: HandlerDispatcher, runnable: Runnable, kind: Int) : super(1) {
        this.kind = kind
        this.payload = dispatcher
        this.target = runnable
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val dao = target as KeyGrantDao_Impl
                `EdgeEffectCompat$Api21Impl`.performBlocking(dao.__db, false, true, `CoroutinesRoom$Companion$createFlow$1`(payload, 7))
                val keyGrantCount = dao.getKeyGrantCount()
                // Delete the surplus rows once the table holds more than 500 grants.
                if (keyGrantCount > 500) {
                    // For 503 rows the limit is 3, so three rows are selected and deleted, leaving
                    // 500.
                    val limit = keyGrantCount - 500
                    val grantsToDelete = `EdgeEffectCompat$Api21Impl`.performBlocking(dao.__db, true, false) { db: `MainThreadSupport$AndroidHandlerMainThreadSupport` ->
                        val __db: `MainThreadSupport$AndroidHandlerMainThreadSupport` = db
                        // The query has no ORDER BY, so the rows removed are whichever ones SQLite
                        // returns first.
                        val _stmt: SQLiteStatement = __db.prepare("SELECT * FROM key_grants LIMIT ?")
                        try {
                            _stmt.`bindLong$ar$ds`(limit.toLong())
                            val _columnIndexOfKeyAlias: Int = `EdgeEffectCompat$Api31Impl`.getColumnIndexOrThrow(_stmt, "keyAlias")
                            val _columnIndexOfPackageName: Int = `EdgeEffectCompat$Api31Impl`.getColumnIndexOrThrow(_stmt, "packageName")
                            val _result: MutableList<KeyGrantEntity> = ArrayList()
                            while (_stmt.step()) {
                                val _tmpKeyAlias: String
                                _tmpKeyAlias = _stmt.getText(_columnIndexOfKeyAlias)
                                val _tmpPackageName: String
                                _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                                _result.add(KeyGrantEntity(_tmpKeyAlias, _tmpPackageName))
                            }
                            _result
                        } finally {
                            // Closes the statement even when stepping or reading a column throws.
                            _stmt.close()
                        }
                    } as List<KeyGrantEntity>
                    dao.deleteKeyGrants(grantsToDelete)
                }
                val result: Any = Unit
                return result
            }
            1 -> {
                // The input is used only as a stop cause; a null or any other value skips stop,
                // but the future is still cancelled, and cancel(false) does not interrupt a
                // running task.
                val __cause = input as? WorkerStoppedException
                if (__cause != null) {
                    val __reason = __cause.reason
                    (target as ListenableWorker).stop(__reason)
                }
                (payload as ListenableFuture<*>).cancel(false)
                val result: Any = Unit
                return result
            }
            else -> {
                (payload as HandlerDispatcher).handler.removeCallbacks(target as Runnable)
                val result: Any = Unit
                return result
            }
        }
    }

}
