/*
 * Empty marker interface; ServiceComponentProvider returns instances of it to callers.
 */
package com.google.android.apps.work.clouddpc.arc.base.inject;

public interface ServiceComponent {
}
