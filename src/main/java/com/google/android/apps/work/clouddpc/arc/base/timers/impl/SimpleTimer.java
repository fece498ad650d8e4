/*
 * General AbstractTimer that logs "<name> success" or "<name> fail" under the SimpleTimer tag.
 */
package com.google.android.apps.work.clouddpc.arc.base.timers.impl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A simple implementation of an {@link AbstractTimer}.
 */
public class SimpleTimer extends AbstractTimer {
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"SimpleTimer"});

    public SimpleTimer(String name) {
        super(name);
    }

    @Override
    protected MainThreadSupport$AndroidHandlerMainThreadSupport getLogger() {
        return logger;
    }

    @Override
    protected final String getLoggingText(boolean success) {
        // For example, name "addAccount" with success false gives "addAccount fail".
        String str = success ? " success" : " fail";
        return name.concat(str);
    }
}
