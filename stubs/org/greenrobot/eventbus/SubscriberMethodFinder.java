// Stand-in (stubs/) for EventBus's SubscriberMethodFinder: only the members this app calls.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.meta.SubscriberInfo;

/** Finds the @Subscribe methods of a class by reflection, cached per class. */
public final class SubscriberMethodFinder {
    public static final Map<Class, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
    public static final SubscriberMethodFinder$FindState[] FIND_STATE_POOL = new SubscriberMethodFinder$FindState[4];
    private static final int IGNORED_MODIFIERS = Modifier.ABSTRACT | Modifier.STATIC | 0x40 | 0x1000;

    public final List<SubscriberMethod> findSubscriberMethods(Class subscriberClass) {
        List<SubscriberMethod> cached = METHOD_CACHE.get(subscriberClass);
        if (cached != null) {
            return cached;
        }
        SubscriberMethodFinder$FindState findState = prepareFindState();
        findState.clazz = subscriberClass;
        findState.skipSuperClasses = false;
        // subscriberInfo stays null and no index is read, so this stub always scans by reflection;
        // real EventBus first tries a generated subscriber index unless it is told to ignore one.
        findState.subscriberInfo = null;
        while (findState.clazz != null) {
            findUsingReflectionInSingleClass(findState);
            if (findState.skipSuperClasses) {
                findState.clazz = null;
            } else {
                findState.clazz = findState.clazz.getSuperclass();
                String name = findState.clazz == null ? "java." : findState.clazz.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                    findState.clazz = null;
                }
            }
        }
        List<SubscriberMethod> methods = new ArrayList<>(findState.subscriberMethods);
        recycle(findState);
        if (methods.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");
        }
        METHOD_CACHE.put(subscriberClass, methods);
        return methods;
    }

    private static void findUsingReflectionInSingleClass(SubscriberMethodFinder$FindState findState) {
        Method[] methods;
        try {
            methods = findState.clazz.getDeclaredMethods();
        } catch (Throwable t) {
            methods = findState.clazz.getMethods();
            findState.skipSuperClasses = true;
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & IGNORED_MODIFIERS) != 0) {
                continue;
            }
            Class[] parameterTypes = method.getParameterTypes();
            // This stub always skips methods with other parameter counts; real EventBus throws
            // EventBusException for an annotated one when strict method verification is on.
            if (parameterTypes.length != 1) {
                continue;
            }
            Subscribe annotation = method.getAnnotation(Subscribe.class);
            if (annotation != null && findState.checkAdd(method, parameterTypes[0])) {
                findState.subscriberMethods.add(new SubscriberMethod(method, parameterTypes[0], annotation.threadMode(), annotation.priority(), annotation.sticky()));
            }
        }
    }

    private static SubscriberMethodFinder$FindState prepareFindState() {
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < FIND_STATE_POOL.length; i++) {
                SubscriberMethodFinder$FindState state = FIND_STATE_POOL[i];
                if (state != null) {
                    FIND_STATE_POOL[i] = null;
                    return state;
                }
            }
        }
        return new SubscriberMethodFinder$FindState();
    }

    private static void recycle(SubscriberMethodFinder$FindState findState) {
        findState.subscriberMethods.clear();
        findState.anyMethodByEventType.clear();
        findState.subscriberClassByMethodKey.clear();
        findState.methodKeyBuilder.setLength(0);
        findState.clazz = null;
        findState.skipSuperClasses = false;
        findState.subscriberInfo = (SubscriberInfo) null;
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < FIND_STATE_POOL.length; i++) {
                if (FIND_STATE_POOL[i] == null) {
                    FIND_STATE_POOL[i] = findState;
                    return;
                }
            }
        }
    }
}
