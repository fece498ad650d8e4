package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.List;

/**
 * Interface for services that update the visibility of applications.
 */
public interface ApplicationsVisibilityController {

    /**
     * Registers a listener.
     */
    void registerListener(Object obj);

    /**
     * Updates the visibility of applications.
     * @return Set of packages whose visibility has changed.
     */
    ImmutableSet updateVisibility();

    /**
     * For a given set of apps, updates their visibility.
     */
    ImmutableSet updateVisibility(Collection shownPackages);

    /**
     * Updates visibility based on the two given lists of apps.
     */
    ImmutableSet updateVisibility(
            List androidAppsHiddenInCurrentOrg,
            List androidAppsHiddenInNoOrg);
}
