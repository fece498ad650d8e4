package com.google.android.apps.work.clouddpc.arc.provisioning;

import android.app.Activity;

/** An activity without any behavior of its own. */
public final class EmptyActivity extends Activity {}
