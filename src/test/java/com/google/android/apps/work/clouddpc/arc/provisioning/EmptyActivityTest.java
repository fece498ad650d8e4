/*
 * Checks that Robolectric's setup() can take EmptyActivity through create, start and resume, and
 * that the activity is not finishing afterward.
 */
package com.google.android.apps.work.clouddpc.arc.provisioning;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {
    @Test
    public void launchesFromTheManifest() {
        Activity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
