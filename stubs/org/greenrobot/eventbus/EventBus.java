// Stand-in (stubs/) for EventBus's EventBus: only the members this app calls. Posts events to the
// @Subscribe methods registered for the event's type (and its supertypes), on their thread mode.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String TAG = "EventBus";
    private static final Map<Class, List<Class>> EVENT_TYPES_CACHE = new HashMap<>();

    public final Map<Class, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class>> typesBySubscriber = new HashMap<>();
    public final Map<Class, Object> stickyEvents = new ConcurrentHashMap<>();
    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    public final boolean eventInheritance = true;
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final PendingPostQueue backgroundQueue = new PendingPostQueue();
    private boolean backgroundRunning;
    private Handler mainHandler;

    public EventBus() {
    }

    public void register(Object subscriber) {
        List<SubscriberMethod> methods = subscriberMethodFinder.findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            for (SubscriberMethod method : methods) {
                subscribe(subscriber, method);
            }
        }
    }

    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        typesBySubscriber.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(eventType);
        if (subscriberMethod.sticky) {
            for (Map.Entry<Class, Object> entry : stickyEvents.entrySet()) {
                if (eventType.isAssignableFrom(entry.getKey())) {
                    checkPostStickyEventToSubscription(newSubscription, entry.getValue());
                }
            }
        }
    }

    public final void checkPostStickyEventToSubscription(Subscription subscription, Object stickyEvent) {
        if (stickyEvent != null) {
            postToSubscription(subscription, stickyEvent, Looper.myLooper() == Looper.getMainLooper());
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return typesBySubscriber.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Class> subscribedTypes = typesBySubscriber.remove(subscriber);
        if (subscribedTypes == null) {
            Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Class eventType : subscribedTypes) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            if (subscriptions == null) {
                continue;
            }
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    /** Delivers the event to every subscription of its type and, with inheritance, its supertypes. */
    public void post(Object event) {
        // An event posted from inside a subscriber is delivered at once, before the outer event
        // reaches its remaining subscribers, unlike EventBus, which queues it per thread until the
        // current post has finished.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        boolean found = false;
        for (Class type : lookupAllEventTypes(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(type);
            }
            if (subscriptions == null || subscriptions.isEmpty()) {
                continue;
            }
            found = true;
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event, isMainThread);
            }
        }
        // With no subscriber this stub only logs, while EventBus by default also posts a
        // NoSubscriberEvent.
        if (!found) {
            Log.d(TAG, "No subscribers registered for event " + event.getClass());
        }
    }

    private void postToSubscription(final Subscription subscription, final Object event, boolean isMainThread) {
        switch (subscription.subscriberMethod.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainHandler().post(() -> invokeSubscriber(subscription, event));
                }
                break;
            case MAIN_ORDERED:
                mainHandler().post(() -> invokeSubscriber(subscription, event));
                break;
            case BACKGROUND:
                if (isMainThread) {
                    enqueueBackground(() -> invokeSubscriber(subscription, event));
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                executorService.execute(() -> invokeSubscriber(subscription, event));
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Background deliveries run one after another on one pool thread. */
    private void enqueueBackground(Runnable delivery) {
        synchronized (backgroundQueue) {
            backgroundQueue.enqueue(delivery);
            if (backgroundRunning) {
                return;
            }
            backgroundRunning = true;
        }
        executorService.execute(() -> {
            while (true) {
                Runnable next;
                synchronized (backgroundQueue) {
                    next = backgroundQueue.poll();
                    if (next == null) {
                        backgroundRunning = false;
                        return;
                    }
                }
                next.run();
            }
        });
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private static List<Class> lookupAllEventTypes(Class eventClass) {
        synchronized (EVENT_TYPES_CACHE) {
            List<Class> types = EVENT_TYPES_CACHE.get(eventClass);
            if (types == null) {
                types = new ArrayList<>();
                for (Class c = eventClass; c != null; c = c.getSuperclass()) {
                    types.add(c);
                    addInterfaces(types, c.getInterfaces());
                }
                types = Collections.unmodifiableList(types);
                EVENT_TYPES_CACHE.put(eventClass, types);
            }
            return types;
        }
    }

    private static void addInterfaces(List<Class> types, Class[] interfaces) {
        for (Class iface : interfaces) {
            if (!types.contains(iface)) {
                types.add(iface);
                addInterfaces(types, iface.getInterfaces());
            }
        }
    }
}
