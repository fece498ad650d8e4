/*
 * Sets up the per-account FACS settings cache for the child ("unicorn") flow, and also holds
 * static drawable-tinting helpers. configureForUnicornUse returns an already-done future unless
 * three guards pass: child flow, device owner, and a primary account is present. When they pass,
 * it looks up the account's cache in the shared factory map under the factory lock, creating and
 * registering it on first use. It then refreshes the cached settings only if needed and chains
 * logging, a follow-up step and error handling on the injected executor. The no-argument
 * constructor fills the same six fields with resource id arrays instead, and only the static
 * helpers use it.
 */
package com.google.android.apps.work.clouddpc.arc.integ.gms.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.ResourceManagerInternal;
import android.support.v7.widget.ThemeUtils;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.R;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyAsyncFunction;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda1;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda2;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.facs.cache.FacsCache$FacsCacheOptions;
import com.google.android.gms.facs.cache.FacsCacheClient;
import com.google.android.libraries.mdi.daslogging.DailyActiveScenarioLogging;
import com.google.android.libraries.personalization.footprints.common.ApplicationId;
import com.google.android.libraries.personalization.footprints.common.logging.DasuLogger$$ExternalSyntheticLambda0;
import com.google.android.libraries.personalization.footprints.facs.internal.GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1;
import com.google.android.libraries.personalization.footprints.facs.internal.InMemoryGmsCoreFacsCacheFactory$Deps;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl$$ExternalSyntheticLambda2;
import com.google.android.libraries.personalization.footprints.facs.internal.receiver.FacsImplicitBroadcastReceiver;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.personalization.footprints.oneplatform.FacsCacheClientLibraryEvent$ValueOrigin;
import com.google.personalization.footprints.oneplatform.OneplatformLogsExtension$FootprintsOnePlatformLogsExtension;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MapEntryLite$Metadata;

import googledata.experiments.mobile.footprints_components.features.FacsCacheLibraryFeature;

import java.util.Map;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DeviceConfigurationProxyImpl {
    /**
     * The fields are typed Object because each constructor stores different things in them:
     * resource id int arrays in the no-argument one, injected dependencies in the other. Casting a
     * field to the other constructor's type throws ClassCastException.
     */
    public final Object accountUtil;
    public final Object facsCacheFactory;
    public final Object lightweightExecutor;
    public final Object context;
    public final Object devicePolicyManagerHelper;
    public final Object logger;

    // Holds groups of drawable resource ids used when tinting AppCompat drawables.
    public DeviceConfigurationProxyImpl() {
        this.accountUtil = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.facsCacheFactory = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.devicePolicyManagerHelper = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.context = new int[]{R.drawable.abc_popup_background_mtrl_mult,
                R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.lightweightExecutor = new int[]{R.drawable.abc_tab_indicator_material,
                R.drawable.abc_textfield_search_material};
        this.logger = new int[]{R.drawable.abc_btn_check_material,
                R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim,
                R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Only this constructor makes configureForUnicornUse usable. The logger is tagged
     * "DeviceConfigurationProxy", and the executor later runs the follow-up and error-handling
     * stages of the returned future.
     */
    public DeviceConfigurationProxyImpl(Context context, ListeningExecutorService listeningExecutorService, DevicePolicyManagerHelper devicePolicyManagerHelper, MapEntryLite$Metadata facsCacheFactory, AccountUtil accountUtil) {
        String[] loggerTags = {"DeviceConfigurationProxy"};
        this.logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(loggerTags);
        this.context = context;
        this.lightweightExecutor = listeningExecutorService;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.facsCacheFactory = facsCacheFactory;
        this.accountUtil = accountUtil;
    }

    /**
     * Each early exit returns an already-completed future, so callers can chain on the result
     * without special cases. Only the full path touches FACS. Its future fails whenever any stage
     * fails, because the final catch stage logs the exception and then re-fails with it.
     */
    public final ListenableFuture configureForUnicornUse() {
        // Guards run in a fixed order: flow type, then device-owner status, then the account
        // lookup. The cheaper preference check comes first, and the account is only fetched when
        // the device-level change could apply.
        if (!AppPreferences.isArcChildFlow((Context) this.context)) {
            ((MainThreadSupport$AndroidHandlerMainThreadSupport) this.logger).d("Non-child flow, do not update device-level bits");
            return Done.IMMEDIATE_FUTURE;
        } else if (!((DevicePolicyManagerHelper) this.devicePolicyManagerHelper).isDeviceOwnerApp()) {
            ((MainThreadSupport$AndroidHandlerMainThreadSupport) this.logger).d("Graduated account, do not update device-level bits");
            return Done.IMMEDIATE_FUTURE;
        } else {
            Account primaryAccount = ((AccountUtil) this.accountUtil).getPrimaryAccount((Context) this.context);
            if (primaryAccount == null) {
                ((MainThreadSupport$AndroidHandlerMainThreadSupport) this.logger).d("Account not found, do not update device-level bits");
                return Done.IMMEDIATE_FUTURE;
            }
            // The factory's slots serve distinct roles here: defaultValue is the lock,
            // MapEntryLite$Metadata$ar$keyType is the Account-to-cache map,
            // MapEntryLite$Metadata$ar$valueType holds the shared deps, and defaultKey is the
            // ApplicationId.
            MapEntryLite$Metadata cacheFactory = (MapEntryLite$Metadata) this.facsCacheFactory;
            MapEntryLite$Metadata accountCache;
            // The containsKey check and the put must happen under one lock. Otherwise two
            // concurrent callers for the same account could each build a cache and each register a
            // broadcast receiver.
            synchronized (cacheFactory.defaultValue) {
                // Create and register the FACS cache for this account on first use.
                if (!((Map) cacheFactory.MapEntryLite$Metadata$ar$keyType).containsKey(primaryAccount)) {
                    Object cachesByAccount = cacheFactory.MapEntryLite$Metadata$ar$keyType;
                    InMemoryGmsCoreFacsCacheFactory$Deps deps = (InMemoryGmsCoreFacsCacheFactory$Deps) cacheFactory.MapEntryLite$Metadata$ar$valueType;
                    Context depsContext = deps.context;
                    FacsCache$FacsCacheOptions facsCacheOptions = new FacsCache$FacsCacheOptions(primaryAccount);
                    FacsCacheClient facsCacheClient = new FacsCacheClient(depsContext, facsCacheOptions);
                    GservicesLoader serviceLoader = new GservicesLoader(facsCacheClient, deps.instanceId);
                    FacsServiceCacheImpl serviceCache = new FacsServiceCacheImpl(serviceLoader, deps.flags);
                    MainThreadSupport$AndroidHandlerMainThreadSupport loggerFactory = deps.loggerFactory;
                    MainThreadSupport$AndroidHandlerMainThreadSupport eventLogger = new MainThreadSupport$AndroidHandlerMainThreadSupport((byte[]) null, (short[]) null);
                    MainThreadSupport$AndroidHandlerMainThreadSupport flags = deps.flags;
                    ApplicationId applicationId = (ApplicationId) cacheFactory.defaultKey;
                    ArcUnicornGraduationJob$$ExternalSyntheticLambda1 loggerSupplier = new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(loggerFactory, 3);
                    GeneratedMessageLite$Builder builder = OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo.DEFAULT_INSTANCE.createBuilder();
                    // Joins package name and instance id with '#'; for example, a package "pkg"
                    // and instance id 7 give "pkg#7".
                    String clientApplicationId = applicationId.packageName + "#" + applicationId.instanceId;
                    // A builder may share its message instance, so it is copied before the first
                    // field write to keep the shared instance unchanged.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    GeneratedMessageLite instance = builder.instance;
                    OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo clientInfoInstance = (OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo) instance;
                    // Bit 1 of bitField0_ records that applicationId_ is set; bit 2, set below,
                    // records componentVersion_. Without these bits the fields would be treated as
                    // absent.
                    clientInfoInstance.bitField0_ |= 1;
                    clientInfoInstance.applicationId_ = clientApplicationId;
                    if (!instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo updatedInstance = (OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo) builder.instance;
                    updatedInstance.bitField0_ |= 2;
                    updatedInstance.componentVersion_ = 1;
                    OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo clientInfo = (OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.ClientInfo) builder.build();
                    MapEntryLite$Metadata eventLogging = new MapEntryLite$Metadata(loggerSupplier, eventLogger, flags, clientInfo);
                    Object dasuApplicationId = cacheFactory.defaultKey;
                    MainThreadSupport$AndroidHandlerMainThreadSupport dasuLoggerFactory = deps.loggerFactory;
                    String accountName = primaryAccount.toString();
                    Object flagsContext = deps.flags.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                    // The DASU sampling interval comes from the feature flag read with the context
                    // held in deps.flags, narrowed to int.
                    int samplingInterval = (int) FacsCacheLibraryFeature.INSTANCE.get().dasuLoggingSamplingInterval((Context) flagsContext);
                    DailyActiveScenarioLogging dasLogging = new DailyActiveScenarioLogging(accountName, samplingInterval);
                    DasuLogger$$ExternalSyntheticLambda0 dasuLogAction = new DasuLogger$$ExternalSyntheticLambda0(dasuLoggerFactory, primaryAccount, 0);
                    ImmutableMap$Builder$DuplicateKey dasuLogger = new ImmutableMap$Builder$DuplicateKey((ApplicationId) dasuApplicationId, dasuLogAction, dasLogging);
                    Context receiverContext = deps.context;
                    // The receiver shares the same serviceCache and eventLogging objects as the
                    // entry stored below, so broadcasts act on the cache that callers read.
                    FacsImplicitBroadcastReceiver receiver = new FacsImplicitBroadcastReceiver(serviceCache, eventLogging);
                    IntentFilter filter = new IntentFilter("com.google.android.gms.udc.action.FACS_CACHE_UPDATED");
                    // Flag 2 registers the receiver as exported on API 33 and later.
                    if (Build.VERSION.SDK_INT >= 33) {
                        receiverContext.registerReceiver(receiver, filter, null, null, 2);
                    } else {
                        receiverContext.registerReceiver(receiver, filter, null, null, 0);
                    }
                    ((Map) cachesByAccount).put(primaryAccount, new MapEntryLite$Metadata(serviceCache, eventLogging, dasuLogger, deps.flags));
                }
                // The value is never null here, because a missing entry was inserted just above
                // inside the same lock.
                accountCache = (MapEntryLite$Metadata) ((Map) cacheFactory.MapEntryLite$Metadata$ar$keyType).get(primaryAccount);
            }
            // DASU is logged on every call that reaches this point, outside the lock, not only
            // when the cache is created.
            accountCache.logDasu();
            FacsServiceCacheImpl facsServiceCacheImpl = (FacsServiceCacheImpl) accountCache.defaultValue;
            // The start time feeds both the error-logging stage and the completion lambda, so both
            // measure from the same point.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // The default origin is IN_MEMORY_CACHE; it is replaced only when a refresh is
            // actually started.
            ListenableFuture listenableFuture = GoogleSignatureVerifier.immediateFuture(FacsCacheClientLibraryEvent$ValueOrigin.IN_MEMORY_CACHE);
            // Double-checked: the unlocked check skips the lock when the cache is fresh. The
            // recheck under futureLock stops concurrent callers from queuing duplicate refreshes
            // after one has already begun.
            if (facsServiceCacheImpl.shouldRefreshResponse()) {
                synchronized (facsServiceCacheImpl.futureLock) {
                    if (facsServiceCacheImpl.shouldRefreshResponse()) {
                        listenableFuture = facsServiceCacheImpl.appendToOngoingOperations(new FacsServiceCacheImpl$$ExternalSyntheticLambda2(facsServiceCacheImpl, 0));
                    } else {
                        listenableFuture = GoogleSignatureVerifier.immediateFuture(FacsCacheClientLibraryEvent$ValueOrigin.IN_MEMORY_CACHE);
                    }
                }
            }
            // Stages, inner to outer: transform the origin with the service cache on the direct
            // executor, then add error logging with code 3008 and the start time, then apply the
            // completion lambda. An async step built from this instance and accountCache then runs
            // on lightweightExecutor. Finally any Exception goes to ContinuationFunction id 0,
            // which logs it and returns a failed future.
            return AbstractCatchingFuture.createAsync(AbstractTransformFuture.createAsync(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(EdgeEffectCompat$Api31Impl.transform(accountCache.addErrorLogging$ar$edu(EdgeEffectCompat$Api31Impl.transform(listenableFuture, new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(facsServiceCacheImpl, 3), DirectExecutor.INSTANCE), 3008, elapsedRealtime), new GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1(accountCache, elapsedRealtime, 0), DirectExecutor.INSTANCE)), new PolicyAsyncFunction(this, accountCache, 4), (Executor) this.lightweightExecutor), Exception.class, new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(this, 0), (Executor) this.lightweightExecutor);
        }
    }

    /**
     * Linear scan that returns on the first match. An empty array returns false, and duplicates
     * make no difference.
     */
    public static final boolean arrayContains(int[] array, int value) {
        for (int index = 0; index < array.length; index++) {
            if (array[index] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * mutate() comes first so the color filter does not spread to other drawables that share the
     * same constant state. A null mode falls back to AppCompatDrawableManager.DEFAULT_MODE.
     */
    public static final void setPorterDuffColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            mode = AppCompatDrawableManager.DEFAULT_MODE;
        }
        mutated.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(i, mode));
    }

    /**
     * A ColorStateList uses the first state set that matches, so EMPTY_STATE_SET must stay last as
     * the fallback to i. Pressed and focused both get the colorControlHighlight color composited
     * over i. Disabled gets the theme's disabled colorButtonNormal.
     */
    public static final ColorStateList createButtonColorStateList(Context context, int i) {
        int themeAttrColor = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
        int disabledThemeAttrColor = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        return new ColorStateList(new int[][]{ThemeUtils.DISABLED_STATE_SET, ThemeUtils.PRESSED_STATE_SET, ThemeUtils.FOCUSED_STATE_SET, ThemeUtils.EMPTY_STATE_SET}, new int[]{disabledThemeAttrColor, ColorUtils.compositeColors(themeAttrColor, i), ColorUtils.compositeColors(themeAttrColor, i), i});
    }

    /**
     * i is a dimension resource giving the star size in pixels. A star drawable is reused only if
     * it is already a bitmap of exactly that size; otherwise it is drawn into a new square
     * ARGB_8888 bitmap.
     */
    public static final LayerDrawable getRatingBarLayerDrawable(ResourceManagerInternal resourceManagerInternal, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable starDrawable = resourceManagerInternal.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStarDrawable = resourceManagerInternal.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable backgroundDrawable;
        BitmapDrawable progressDrawable;
        if (starDrawable instanceof BitmapDrawable && starDrawable.getIntrinsicWidth() == dimensionPixelSize
                && starDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            backgroundDrawable = (BitmapDrawable) starDrawable;
            // A separate BitmapDrawable over the same bitmap lets the progress layer be tiled
            // without changing the background layer.
            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            backgroundDrawable = new BitmapDrawable(bitmap);
            progressDrawable = new BitmapDrawable(bitmap);
        }
        // Repeating horizontally makes the progress layer draw one star after another across its
        // width.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgressDrawable;
        if (halfStarDrawable instanceof BitmapDrawable && halfStarDrawable.getIntrinsicWidth() == dimensionPixelSize
                && halfStarDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryProgressDrawable = (BitmapDrawable) halfStarDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(canvas);
            secondaryProgressDrawable = new BitmapDrawable(bitmap);
        }
        // Layers are stacked background, secondary progress, then progress. The ids let the rating
        // bar find each layer, and they must match these indices.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryProgressDrawable, progressDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }
}
