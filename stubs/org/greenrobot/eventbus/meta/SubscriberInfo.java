// Stand-in (stubs/) for EventBus's meta.SubscriberInfo: only the members this app calls.
package org.greenrobot.eventbus.meta;

import org.greenrobot.eventbus.SubscriberMethod;

/** Subscriber methods of a class known ahead of time (from an index). */
public interface SubscriberInfo {
    Class getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
