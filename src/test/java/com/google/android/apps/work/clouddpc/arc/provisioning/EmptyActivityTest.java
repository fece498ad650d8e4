package com.google.android.apps.work.clouddpc.arc.provisioning;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyActivityTest {
    @Test
    public void launchesFromTheManifest() {
        Activity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
