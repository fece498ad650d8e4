// Stand-in (stubs/) for EventBus's SubscriberMethodFinder$FindState: only the members this app calls.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.meta.SubscriberInfo;

/** The working state of one scan of a subscriber class and its superclasses. */
public final class SubscriberMethodFinder$FindState {
    public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
    public final Map<Class, Object> anyMethodByEventType = new HashMap<>();
    public final Map<String, Class> subscriberClassByMethodKey = new HashMap<>();
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    public Class clazz;
    public boolean skipSuperClasses;
    public SubscriberInfo subscriberInfo;

    /**
     * Whether the method is a new subscriber for the event type: the first method for a type is
     * taken; a further one is taken unless a subclass already declared a method of the same
     * signature (an override).
     */
    public final boolean checkAdd(Method method, Class eventType) {
        Object existing = anyMethodByEventType.put(eventType, method);
        if (existing == null) {
            return true;
        }
        if (existing instanceof Method) {
            if (!checkAddWithMethodSignature((Method) existing, eventType)) {
                throw new IllegalStateException();
            }
            anyMethodByEventType.put(eventType, this);
        }
        return checkAddWithMethodSignature(method, eventType);
    }

    private boolean checkAddWithMethodSignature(Method method, Class eventType) {
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName()).append('>').append(eventType.getName());
        String methodKey = methodKeyBuilder.toString();
        Class methodClass = method.getDeclaringClass();
        Class methodClassOld = subscriberClassByMethodKey.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        // Keep the subclass's method; the superclass's one is overridden.
        subscriberClassByMethodKey.put(methodKey, methodClassOld);
        return false;
    }
}
