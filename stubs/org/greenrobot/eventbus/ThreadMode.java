// Stand-in (stubs/) for EventBus's ThreadMode: only the members this app calls.
package org.greenrobot.eventbus;

/** The thread on which a subscriber method is called. */
public enum ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
