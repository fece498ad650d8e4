/*
 * Turns a set of package names into Play product policies. For each non-null name it builds an
 * auto-install policy from the given mode, priority, setup and foreground-service flags, and an
 * optional minimum version code. It wraps that in a product policy whose docid carries the package
 * name and whose availability is fixed, then appends the product policy to the caller's builder.
 * Fields are written straight onto each protobuf builder's instance, so each write is preceded by
 * a copy-on-write check.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import _COROUTINE._BOUNDARY;

import com.google.common.flogger.context.ContextDataProvider;
import com.google.play.enterprise.proto.AutoInstallPolicy;
import com.google.play.enterprise.proto.ProductPolicy;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.finsky.proto2api.Common$Docid;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PlayLocalPolicyUtils {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    /**
     * Adds one product policy per non-null name; the caller's builder keeps any policies it
     * already had. minimumVersionCodes must be non-null whenever a non-null name is present.
     * cachedPackageNames is read only when the priority is 10.
     */
    public static void addAvailableApps(GeneratedMessageLite$Builder builder, Set<String> packageNames, int autoInstallMode, int autoInstallPriority, boolean allowedDuringSetup, boolean foregroundServiceEnabled, Set<String> cachedPackageNames, Map<String, Integer> minimumVersionCodes) {
        // A null set adds nothing.
        if (packageNames != null) {
            for (String packageName : packageNames) {
                if (packageName != null) {
                    int priority = autoInstallPriority;
                    // Only priority 10 is raised, and only for cached packages: priority 10 with
                    // the package in cachedPackageNames becomes 7, while priority 10 for an
                    // uncached package, or any other priority, is kept as given.
                    if (priority == 10 && cachedPackageNames.contains(packageName)) {
                        logger.i(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_1(packageName, "Package ", " exists in cache, raising priority."));
                        priority = 7;
                    }
                    // A package missing from the map leaves minimumVersionCode unset, and its
                    // presence bit 4 stays clear.
                    Integer minimumVersionCode = minimumVersionCodes.get(packageName);
                    GeneratedMessageLite$Builder autoInstallPolicyBuilder = AutoInstallPolicy.DEFAULT_INSTANCE.createBuilder();
                    // The mode is stored one lower than passed, e.g. autoInstallMode 2 is written
                    // as 1.
                    int modeValue = autoInstallMode - 1;
                    // The builder's instance may be an immutable shared message, such as the
                    // default instance, so it must be copied before any direct field write;
                    // skipping this would change a message other code also holds.
                    if (!autoInstallPolicyBuilder.instance.isMutable()) {
                        autoInstallPolicyBuilder.copyOnWriteInternal();
                    }
                    AutoInstallPolicy autoInstallPolicy = (AutoInstallPolicy) autoInstallPolicyBuilder.instance;
                    autoInstallPolicy.autoInstallMode_ = modeValue;
                    // bitField0_ records which optional fields are present: 1 for mode, 2 for
                    // priority, 4 for minimum version code, 8 for foreground service and 16 for
                    // allowed during setup.
                    autoInstallPolicy.bitField0_ |= 1;
                    if (!autoInstallPolicyBuilder.instance.isMutable()) {
                        autoInstallPolicyBuilder.copyOnWriteInternal();
                    }
                    AutoInstallPolicy autoInstallPolicy2 = (AutoInstallPolicy) autoInstallPolicyBuilder.instance;
                    autoInstallPolicy2.bitField0_ |= 2;
                    autoInstallPolicy2.autoInstallPriority_ = priority;
                    if (!autoInstallPolicyBuilder.instance.isMutable()) {
                        autoInstallPolicyBuilder.copyOnWriteInternal();
                    }
                    AutoInstallPolicy autoInstallPolicy3 = (AutoInstallPolicy) autoInstallPolicyBuilder.instance;
                    autoInstallPolicy3.bitField0_ |= 8;
                    autoInstallPolicy3.foregroundServiceEnabled_ = foregroundServiceEnabled;
                    if (!autoInstallPolicyBuilder.instance.isMutable()) {
                        autoInstallPolicyBuilder.copyOnWriteInternal();
                    }
                    AutoInstallPolicy autoInstallPolicy4 = (AutoInstallPolicy) autoInstallPolicyBuilder.instance;
                    autoInstallPolicy4.bitField0_ |= 16;
                    autoInstallPolicy4.allowedDuringSetup_ = allowedDuringSetup;
                    if (minimumVersionCode != null) {
                        int intValue = minimumVersionCode.intValue();
                        if (!autoInstallPolicyBuilder.instance.isMutable()) {
                            autoInstallPolicyBuilder.copyOnWriteInternal();
                        }
                        AutoInstallPolicy autoInstallPolicy5 = (AutoInstallPolicy) autoInstallPolicyBuilder.instance;
                        autoInstallPolicy5.bitField0_ |= 4;
                        autoInstallPolicy5.minimumVersionCode_ = intValue;
                    }
                    GeneratedMessageLite$Builder productPolicyBuilder = ProductPolicy.DEFAULT_INSTANCE.createBuilder();
                    GeneratedMessageLite$Builder docidBuilder = Common$Docid.DEFAULT_INSTANCE.createBuilder();
                    if (!docidBuilder.instance.isMutable()) {
                        docidBuilder.copyOnWriteInternal();
                    }
                    Common$Docid docid = (Common$Docid) docidBuilder.instance;
                    docid.bitField0_ |= 1;
                    // The docid is the package name, marked present by bit 1 of the docid's
                    // bitField0_.
                    docid.backendDocid_ = packageName;
                    if (!docidBuilder.instance.isMutable()) {
                        docidBuilder.copyOnWriteInternal();
                    }
                    Common$Docid docid2 = (Common$Docid) docidBuilder.instance;
                    // backend_ and type_ get fixed values for every package, with presence bits 4
                    // and 2.
                    docid2.backend_ = 3;
                    docid2.bitField0_ |= 4;
                    if (!docidBuilder.instance.isMutable()) {
                        docidBuilder.copyOnWriteInternal();
                    }
                    Common$Docid docid3 = (Common$Docid) docidBuilder.instance;
                    docid3.type_ = 1;
                    docid3.bitField0_ |= 2;
                    if (!productPolicyBuilder.instance.isMutable()) {
                        productPolicyBuilder.copyOnWriteInternal();
                    }
                    ProductPolicy productPolicy = (ProductPolicy) productPolicyBuilder.instance;
                    // The docid must be built before it is attached to the product policy;
                    // getClass() fails fast with a NullPointerException on a null message.
                    Common$Docid builtDocid = (Common$Docid) docidBuilder.build();
                    builtDocid.getClass();
                    productPolicy.docid_ = builtDocid;
                    productPolicy.bitField0_ |= 1;
                    if (!productPolicyBuilder.instance.isMutable()) {
                        productPolicyBuilder.copyOnWriteInternal();
                    }
                    ProductPolicy productPolicy2 = (ProductPolicy) productPolicyBuilder.instance;
                    // Every package gets the same availability value, derived from 2, with
                    // presence bit 2.
                    productPolicy2.productAvailability_ = ContextDataProvider.getNumber$ar$edu$f25e4cba_0(2);
                    productPolicy2.bitField0_ |= 2;
                    // The auto-install policy is built only after all its fields, including the
                    // optional minimum version code, have been written, so the attached copy is
                    // complete.
                    AutoInstallPolicy autoInstallPolicy6 = (AutoInstallPolicy) autoInstallPolicyBuilder.build();
                    if (!productPolicyBuilder.instance.isMutable()) {
                        productPolicyBuilder.copyOnWriteInternal();
                    }
                    ProductPolicy productPolicy3 = (ProductPolicy) productPolicyBuilder.instance;
                    autoInstallPolicy6.getClass();
                    productPolicy3.autoInstallPolicy_ = autoInstallPolicy6;
                    productPolicy3.bitField0_ |= 8;
                    // Presence bits 1, 2 and 8 mark docid, availability and auto-install policy as
                    // set on the product policy before it is built and appended.
                    builder.addProductPolicy$ar$ds((ProductPolicy) productPolicyBuilder.build());
                }
            }
        }
    }

    private PlayLocalPolicyUtils() {
    }

    static {
        String[] tags = {"PlayLocalPolicyUtils"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
    }
}
