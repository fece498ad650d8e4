/*
 * Assembles a profile status report request. It reads the set of enabled reporting keys from app
 * preferences and turns each recognised key into a collector drawn from the CollectorFactory. Each
 * collector then writes its section into one shared request builder, and the request is built at
 * the end. Collectors run one after another on the caller's thread, in the order the preference
 * set iterates. Unknown keys are skipped, and an empty set yields a request with no sections
 * filled.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportingManager;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.DeviceSettingsInfoCollector_Factory;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.collectors.SoftwareInfoCollector;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ProfileStatusReportRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ReportingManagerImpl implements ReportingManager {
    private final static MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    private final CollectorFactory collectorFactory;

    static {
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ReportingManagerImpl"});
    }

    public ReportingManagerImpl(final CollectorFactory collectorFactory) {
        super();
        this.collectorFactory = collectorFactory;
    }

    @Override
    public final CloudDps$ProfileStatusReportRequest collectProfileStatus() {
        // All collectors share this single builder, and each writes its own fields into it.
        final GeneratedMessageLite$Builder build = CloudDps$ProfileStatusReportRequest.DEFAULT_INSTANCE.createBuilder();
        final List elements = new ArrayList();
        final CollectorFactory collectorFactory = this.collectorFactory;
        for (final String s : (Set<String>) AppPreferences.getStatusReportingEnabledSet(collectorFactory.context, 1)) {
            // The hashCode switch narrows the key to one candidate, and the equals check confirms
            // it, because different strings can share a hash; a key that matches no case adds
            // nothing.
            switch (s.hashCode()) {
                case 536692364: {
                    if (s.equals("softwareInfoEnabled")) {
                        final Context context = collectorFactory.context;
                        // A new SoftwareInfoCollector is made for every report, whereas the
                        // app-info collector is the same instance every time.
                        elements.add(new SoftwareInfoCollector(context));
                    }
                    break;
                }
                case -804490766: {
                    if (s.equals("applicationReportsEnabled")) {
                        elements.add(collectorFactory.appInfoCollector);
                    }
                    break;
                }
                case -1433431883: {
                    if (s.equals("profileSettingsEnabled")) {
                        // The provider must be a DeviceSettingsInfoCollector_Factory or this cast
                        // throws; each get returns a fresh collector.
                        elements.add(((DeviceSettingsInfoCollector_Factory) collectorFactory.deviceSettingsInfoCollectorProvider).get());
                    }
                    break;
                }
            }
        }
        for (final Object next : elements) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Starting profile collection: ");
            sb.append(String.valueOf(next));
            logger.d(sb.toString());
            final ProfileReportingDataCollector collector = (ProfileReportingDataCollector) next;
            // If any collect call throws, the loop stops, its finish message is never built, and
            // the exception leaves collectProfileStatus without a request.
            collector.collect(build);
            final StringBuilder finished = new StringBuilder();
            finished.append("Finished profile collection: ");
            finished.append(String.valueOf(next));
            logger.d(finished.toString());
        }
        return (CloudDps$ProfileStatusReportRequest) build.build();
    }
}
