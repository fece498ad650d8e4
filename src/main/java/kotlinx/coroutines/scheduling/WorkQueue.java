/*
 * The app's merged class under this name (not the coroutines scheduler's queue). It holds five or
 * six values, told apart by the constructor used:
 * - the policy applicator factory (five providers: context, policy handlers, activity utils,
 *   scheduler compat, compliance utils), read by ArcPolicyUpdaterFactoryImpl;
 * - the compliance manager (context, MojoPolicyService, device actions by flag, compliance
 *   resolver, clock), read by the compliance run in GservicesLoader;
 * - a task description of the task graph (type, producer token, component id, task id), handed to
 *   the task event loggers.
 */
package kotlinx.coroutines.scheduling;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceResolver;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.taskgraph.lifecycle.TaskDescription$TaskType;

import java.util.Map;

import javax.inject.Provider;

public final class WorkQueue {
    /** Applicator factory: the context provider. Compliance manager: the MojoPolicyService. */
    public final Object WorkQueue$ar$consumerIndex;
    /** Applicator factory: the policy handler map factory. Compliance manager: the Context. */
    public final Object WorkQueue$ar$lastScheduledTask;
    /** Applicator factory: the activity utils provider. Compliance manager: the resolver. */
    public final Object WorkQueue$ar$blockingTasksInBuffer;
    /** Applicator factory: the scheduler compat provider. Compliance manager: the action map. */
    public final Object WorkQueue$ar$producerIndex;
    /** Applicator factory: the compliance utils factory. Compliance manager: the clock. */
    public final Object WorkQueue$ar$buffer;

    /** Task description: what kind of task, for which producer, in which component, its id. */
    public final TaskDescription$TaskType type;
    public final Object token;
    public final long componentId;
    public final long taskId;

    private WorkQueue(Object consumerIndex, Object lastScheduledTask, Object blockingTasksInBuffer,
            Object producerIndex, Object buffer, TaskDescription$TaskType type, Object token, long componentId, long taskId) {
        this.WorkQueue$ar$consumerIndex = consumerIndex;
        this.WorkQueue$ar$lastScheduledTask = lastScheduledTask;
        this.WorkQueue$ar$blockingTasksInBuffer = blockingTasksInBuffer;
        this.WorkQueue$ar$producerIndex = producerIndex;
        this.WorkQueue$ar$buffer = buffer;
        this.type = type;
        this.token = token;
        this.componentId = componentId;
        this.taskId = taskId;
    }

    /** The policy applicator factory. */
    public WorkQueue(Provider contextProvider, Provider policyHandlersProvider, Provider activityUtilsProvider,
            Provider schedulerCompatProvider, Provider complianceUtilsProvider) {
        this(contextProvider, policyHandlersProvider, activityUtilsProvider, schedulerCompatProvider,
                complianceUtilsProvider, null, null, 0L, 0L);
    }

    /** The compliance manager. */
    public WorkQueue(Context context, MojoPolicyService policyService, Map deviceActions, ComplianceResolver resolver,
            ViewCompat$Api20Impl clock) {
        this(policyService, context, resolver, deviceActions, clock, null, null, 0L, 0L);
    }

    /** A task description; the third and sixth arguments are not used. */
    public WorkQueue(TaskDescription$TaskType type, Object token, Object unused1, long componentId, long taskId, Object unused2) {
        this(null, null, null, null, null, type, token, componentId, taskId);
    }

    @Override
    public String toString() {
        return type == null ? super.toString()
                : "Task{type=" + (type.isProducer ? "producer" : "task") + ", token=" + token
                        + ", component=" + componentId + ", id=" + taskId + "}";
    }
}
