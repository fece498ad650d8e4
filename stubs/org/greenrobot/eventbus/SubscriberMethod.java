// Stand-in (stubs/) for EventBus's SubscriberMethod: only the members this app calls.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;

/** A subscriber method with its event type and the options of its annotation. */
public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final int priority;
    public final boolean sticky;
    private String methodString;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    private synchronized String methodString() {
        if (methodString == null) {
            methodString = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName();
        }
        return methodString;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof SubscriberMethod && methodString().equals(((SubscriberMethod) other).methodString());
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
