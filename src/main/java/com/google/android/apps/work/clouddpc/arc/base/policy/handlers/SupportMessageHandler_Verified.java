/*
 * Applies the shortSupportMessage policy. After the admin-type and value-type checks, it saves the
 * raw JSON in app preferences and picks the message text that best matches the device's first
 * locale. That text goes to DevicePolicyManager.setShortSupportMessage for the stored admin
 * component. Any other policy id is rejected as UNSUPPORTED. A JSONException from reading the
 * value, for example when localizedMessages is missing, becomes INVALID_VALUE with the exception
 * attached as its cause.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.UserFacingMessageUtil;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;

public final class SupportMessageHandler_Verified extends SupportMessageHandler {
    public SupportMessageHandler_Verified(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport) {
        super(context, devicePolicyManager, componentName, mainThreadSupport);
    }

    @Override
    public final void apply(String policyId, Object policyValue) throws PolicyHandlerException {
        // Both checks run before any preference is written or the value is cast to JSONObject.
        verifier.verifyAdminType(policyId, 5);
        MainThreadSupport$AndroidHandlerMainThreadSupport.verifyValueType$ar$ds(policyId, policyValue, 1);
        JSONObject jsonObject = (JSONObject) policyValue;
        try {
            if ("shortSupportMessage".equals(policyId)) {
                // The raw JSON is saved before it is parsed. If parsing below fails with
                // INVALID_VALUE, the preference still holds the new value.
                // SharedPreferences.Editor.apply writes to disk asynchronously.
                SharedPreferences.Editor editor = AppPreferences.getSharedPreferences(context).edit();
                editor.putString("short_support_message", jsonObject.toString());
                editor.apply();
                String message = "";
                if (jsonObject != null) {
                    // getJSONObject throws JSONException when localizedMessages is absent or not
                    // an object, so the value must always carry this key.
                    JSONObject localizedMessagesJson = jsonObject.getJSONObject("localizedMessages");
                    // The map is sized from the number of localized entries and filled with
                    // tag-to-text pairs; getString throws for an entry it cannot read as a string.
                    Map<String, String> localizedMessages = new HashMap<>(ApplicationsVisibilityChangedEvent.capacity(localizedMessagesJson.length()));
                    Iterator<String> keys = localizedMessagesJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        localizedMessages.put(key, localizedMessagesJson.getString(key));
                    }
                    // defaultMessage is the fallback when no locale matches; without it the
                    // fallback is the empty string.
                    if (jsonObject.has("defaultMessage")) {
                        message = jsonObject.getString("defaultMessage");
                    }
                    // Prefer the exact language tag, then the bare language, then any tag of the same language.
                    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                    // Worked example for a device locale of fr-CA: the key "fr-CA" wins if
                    // present, then "fr", then the first key whose language is fr, such as
                    // "fr-FR". If several keys share the language, HashMap iteration order decides
                    // which one is used.
                    String languageTag = locale.toLanguageTag();
                    String language = locale.getLanguage();
                    if (localizedMessages.containsKey(languageTag)) {
                        message = localizedMessages.get(languageTag);
                    } else if (localizedMessages.containsKey(language)) {
                        message = localizedMessages.get(language);
                    } else {
                        for (Map.Entry<String, String> entry : localizedMessages.entrySet()) {
                            String entryLanguage = Locale.forLanguageTag(entry.getKey()).getLanguage();
                            UserFacingMessageUtil.logger.d(language + " " + entryLanguage + " " + entry.getKey());
                            if (language.equals(entryLanguage)) {
                                message = entry.getValue();
                                break;
                            }
                        }
                    }
                }
                // If there is no defaultMessage and no locale match, message is "" when it is
                // passed through emptyToNull.
                devicePolicyManager.setShortSupportMessage(adminComponentName, EdgeEffectCompat$Api31Impl.emptyToNull(message.toString()));
                return;
            }
            // Only shortSupportMessage is handled; every other policy id ends here.
            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
            builder.setPolicyKey(policyId);
            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.UNSUPPORTED);
            throw builder.build();
        } catch (JSONException e) {
            // This catches a JSONException thrown by any of the getJSONObject or getString calls
            // above.
            PolicyHandlerException$Builder builder2 = new PolicyHandlerException$Builder();
            builder2.setPolicyKey(policyId);
            builder2.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
            builder2.throwable = e;
            throw builder2.build();
        }
    }
}
