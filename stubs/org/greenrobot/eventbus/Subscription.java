// Stand-in (stubs/) for EventBus's Subscription: only the members this app calls.
package org.greenrobot.eventbus;

/** One subscriber object with one of its subscriber methods. */
public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /** Cleared on unregister, so queued deliveries to it are dropped. */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription o = (Subscription) other;
            return subscriber == o.subscriber && subscriberMethod.equals(o.subscriberMethod);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return subscriber.hashCode() + subscriberMethod.hashCode();
    }
}
