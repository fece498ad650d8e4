/*
 * Stores the ARC status reporting configuration from a JSON policy value in one shared preferences
 * file. The file name joins a fixed base with the request type string for type 1. The interval is
 * stored under one key and the set of enabled report fields under another, and each is written
 * with its own editor. Which fields can be enabled comes from the inherited
 * allowedReportingFields.
 */
package com.google.android.apps.work.clouddpc.arc.policy.handlers;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.constants.PolicyConstants;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.StatusReportingHandler;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;

import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONObject;

/**
 * Policy handler that would be responsible to handle the configuration of the ARC status reporting.
 */
public class ArcStatusReportingHandler extends StatusReportingHandler {
    public ArcStatusReportingHandler(Context context, MainThreadSupport$AndroidHandlerMainThreadSupport support) {
        super(context, PolicyConstants.ARC_STATUS_REPORT_SET, support);
    }

    @Override
    public void apply(String policyName, Object policyValue) throws PolicyHandlerException {
        // A value that is not a JSONObject throws ClassCastException here, before anything is
        // written.
        final JSONObject statusReportingConfigJson = (JSONObject) policyValue;
        final Set<String> enabledSet = new ArraySet<>();
        // optInt returns 0 when the key is absent or cannot be read as a number. For example,
        // {"statusReportingIntervalInMin": 15} gives 15 and {} gives 0.
        final int interval = statusReportingConfigJson.optInt(
                "statusReportingIntervalInMin", 0);
        final String requestType = AppPreferences.getStatusReportRequestTypeString(1);
        ViewCompat$Api23Impl.getSharedPreferences(context, ViewCompat$Api23Impl.combineKeyBaseAndSpecializer(
                "reporting_settings_deviceStatusReport", requestType)).edit().putInt(
                "reporting_settings_policy_interval", interval).apply();
        // Only the allowed fields are read, so extra JSON keys are ignored and a field that is
        // missing or false is left out. For example, allowed {a, b} with JSON {a: true, c: true}
        // gives {a}.
        for (final String prefKey : (Set<String>) allowedReportingFields) {
            final boolean enabled = statusReportingConfigJson.optBoolean(prefKey, false);
            if (enabled) {
                enabledSet.add(prefKey);
            }
        }
        // Writes the whole set and replaces any earlier one, so fields turned off since the last
        // policy drop out.
        ViewCompat$Api23Impl.getSharedPreferences(context, ViewCompat$Api23Impl.combineKeyBaseAndSpecializer(
                "reporting_settings_deviceStatusReport", AppPreferences.getStatusReportRequestTypeString(1)))
                .edit().putStringSet("reporting_settings_enabled_set", enabledSet).apply();
    }
}
