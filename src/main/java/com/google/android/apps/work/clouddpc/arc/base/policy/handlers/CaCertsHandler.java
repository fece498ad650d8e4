/*
 * Brings the device's CA certificates in line with a policy given as a JSON array of certificate
 * objects. Each entry's base64 text is decoded and installed through DevicePolicyManager unless an
 * identical certificate is already present, and it is added to a set of wanted certificates.
 * Certificates that an earlier apply saved under corpCerts in the installedCaCerts preferences are
 * uninstalled once they are no longer wanted, and the preference is then rewritten to the wanted
 * set. Failures are collected per entry into one BulkPolicyException thrown at the end, so a bad
 * entry never stops the rest.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.base.PolicyHandler;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.common.io.BaseEncoding;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaCertsHandler extends PolicyHandler {
    private final Context context;
    private final DevicePolicyManager devicePolicyManager;
    private final ComponentName adminComponentName;

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        String[] strArray = new String[1];
        strArray[0] = "CaCertsHandler";
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArray);
    }



    public CaCertsHandler(Context context, DevicePolicyManager devicePolicyManager, ComponentName componentName, MainThreadSupport$AndroidHandlerMainThreadSupport defaultValue) {
        super(defaultValue);
        this.context = context;
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = componentName;
    }

    /**
     * Decodes base64 text and returns the certificate's re-encoded bytes for comparison, or null
     * if certificate parsing fails. Invalid base64 still throws IllegalArgumentException from the
     * decoder.
     */
    public static byte[] convertCertForCompare(String string) {
        try {
            return CaCertsHandler.convertRawCertForCompare(BaseEncoding.BASE64.decode(string));
        }
        catch (CertificateException certificateException) {
            return null;
        }
    }

    /**
     * Parses the bytes as X.509 and returns getEncoded, so two inputs that parse to the same
     * certificate compare equal as bytes. Returns null when no X.509 factory is available; parse
     * errors propagate as a CertificateException.
     */
    private static byte[] convertRawCertForCompare(byte[] arrby) throws CertificateException {
        CertificateFactory certificateFactory;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
        }
        catch (CertificateException certificateException) {
            return null;
        }
        X509Certificate x509Certificate = (X509Certificate)certificateFactory.generateCertificate(new ByteArrayInputStream(arrby));
        if (x509Certificate != null) {
            return x509Certificate.getEncoded();
        }
        return null;
    }

    /**
     * Used only for the install log. A parse failure is logged and gives an empty name, so the
     * install still goes ahead.
     */
    private static String getCertIssuerName(byte[] arrby) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate)certificateFactory.generateCertificate(new ByteArrayInputStream(arrby));
            return x509Certificate.getIssuerX500Principal().getName();
        }
        catch (CertificateException certificateException) {
            logger.e("Failed to parse cert", certificateException);
            return "";
        }
    }

    private static SharedPreferences getInstalledCaCertsSharedPref(Context aContext) {
        // Mode 0 is Context.MODE_PRIVATE. This file holds the corpCerts set of base64 texts that
        // the last apply installed or kept.
        return aContext.getSharedPreferences("installedCaCerts", 0);
    }

    /**
     * Returns the base64 texts saved under corpCerts by the last apply, read through
     * getModifiableStringSet with a null default.
     */
    public static Set<String> getPolicyInstalledCaCerts(Context aContext) {
        return ViewCompat$Api23Impl.getModifiableStringSet(CaCertsHandler.getInstalledCaCertsSharedPref(aContext), "corpCerts", null);
    }

    /**
     * Normalises the candidate through convertRawCertForCompare and compares it byte for byte with
     * each entry of the installed list. A candidate whose normal form is null counts as not
     * contained.
     */
    private static boolean listContainsCert(List list, byte[] arrby) throws CertificateException {
        byte[] arrby2 = CaCertsHandler.convertRawCertForCompare(arrby);
        if (arrby2 == null) {
            return false;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!Arrays.equals((byte[])iterator.next(), arrby2)) continue;
            return true;
        }
        return false;
    }

    @Override
    public void apply(String string, Object object) throws PolicyHandlerException, BulkPolicyException {
        BulkPolicyException bulkPolicyException = new BulkPolicyException();
        Context context = this.context;

        DevicePolicyManager devicePolicyManager = this.devicePolicyManager;

        ComponentName componentName = this.adminComponentName;
        JSONArray jsonArray = (JSONArray) object;
        // A snapshot taken once, before any install or uninstall, and used for both the install
        // check and the removal check below.
        List installedCerts = devicePolicyManager.getInstalledCaCerts(componentName);

        // Certificates saved by the previous apply. Only these can be removed, so certificates
        // installed by other means are never uninstalled here.
        Set<String> policyInstalledCerts = getPolicyInstalledCaCerts(context);
        // The base64 texts of every certificate the current policy wants, whether newly installed
        // or already present.
        ArraySet arraySet = new ArraySet();
        int n = 0;

        while (n < jsonArray.length()) {
            try {
                String certData;
                JSONObject jSONObject = jsonArray.getJSONObject(n);
                // optString returns an empty string when x509 is absent, which sends the entry to
                // the X509 fallback.
                String string2 = jSONObject.optString("x509");

                // Fall back to a PEM-formatted "X509" entry and strip its armor and whitespace.
                if (TextUtils.isEmpty(string2) && !TextUtils.isEmpty((string2 = jSONObject.optString("X509")))) {
                    // Example: "-----BEGIN CERTIFICATE-----\nMIIB\nAQ==\n-----END
                    // CERTIFICATE-----" loses its newlines to become "-----BEGIN
                    // CERTIFICATE-----MIIBAQ==-----END CERTIFICATE-----". Removing the END marker
                    // and then the BEGIN marker leaves "MIIBAQ==".
                    certData = string2.replaceAll("[\r\n\f\t]", "");
                    String END = "-----END CERTIFICATE-----";
                    // Each marker is removed only when it sits exactly at the end or the start of
                    // the text after the control characters are gone.
                    if (certData.endsWith(END)) {
                        certData = certData.substring(0, certData.length() - (END.length()));
                    }
                    String BEGIN = "-----BEGIN CERTIFICATE-----";
                    if (certData.startsWith(BEGIN)) {
                        certData = certData.substring(BEGIN.length());
                    }
                    string2 = certData.replaceAll("\\s", "");
                }
                // An entry with neither key, or with both empty, is reported as INVALID_VALUE with
                // no cause.
                if (!TextUtils.isEmpty(string2)) {
                    byte[] certBuff = BaseEncoding.BASE64.decode(string2);
                    // A certificate already on the device, including one installed outside this
                    // handler, is only added to the wanted set; installCaCert is called only for
                    // certificates not yet present.
                    if (!CaCertsHandler.listContainsCert(installedCerts, certBuff)) {
                        String certName = CaCertsHandler.getCertIssuerName(certBuff);
                        logger.i("Installing CaCert with issuer name: " + certName);
                        if (this.devicePolicyManager.installCaCert(this.adminComponentName, certBuff)) {
                            logger.i("CaCert install successful");
                            // The cleaned base64 text is what gets saved, and the next apply
                            // matches saved entries against wanted ones by this exact text.
                            arraySet.add(string2);
                        } else {
                            logger.e("Cannot install CaCert");
                            PolicyHandlerException$Builder builder1 = new PolicyHandlerException$Builder();
                            builder1.setPolicyKey(string);
                            builder1.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
                            builder1.message = "Cannot install CaCert";
                            bulkPolicyException.add(builder1.build());
                        }
                    } else {
                        arraySet.add(string2);
                    }
                } else {
                    logger.e("CaCert: x509 is empty");
                    PolicyHandlerException$Builder builder1 = new PolicyHandlerException$Builder();
                    builder1.setPolicyKey(string);
                    builder1.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
                    bulkPolicyException.add(builder1.build());
                }
            } catch (JSONException | IllegalArgumentException | CertificateException exception) {
                Exception exception1 = exception;
                logger.e("Failed to parse/install CaCert", exception1);
                PolicyHandlerException$Builder builder2 = new PolicyHandlerException$Builder();
                builder2.setPolicyKey(string);
                builder2.throwable = exception1;
                builder2.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
                bulkPolicyException.add(builder2.build());
            } finally {
                // Incrementing in finally moves past the entry whichever branch or catch it took,
                // so the loop always ends.
                n++;
            }
        }
        // Uninstalls certificates saved by the last apply that the policy no longer lists and that
        // the snapshot still shows as installed. Example: if {A, B} was saved and the policy now
        // lists B and C, A is uninstalled if present, B is kept, and C was installed above.
        for (String cert : policyInstalledCerts) {
            try {
                // Saved and wanted entries are matched as exact strings, not as parsed
                // certificates.
                if (arraySet.contains(cert)) continue;
                byte[] certBuff = BaseEncoding.BASE64.decode(cert);
                if (!CaCertsHandler.listContainsCert(installedCerts, certBuff)) continue;
                this.devicePolicyManager.uninstallCaCert(this.adminComponentName, certBuff);
            } catch (IllegalArgumentException | CertificateException exception) {
                Exception exception1 = exception;
                logger.e("Failed to parse/uninstall old CaCert", exception1);
                PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
                builder.setPolicyKey(string);
                builder.throwable = exception1;
                builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
                bulkPolicyException.add(builder.build());
            }
        }
        // The old set is removed and the new one written in two separate edits. When the policy
        // wants nothing, the key stays absent.
        SharedPreferences installedCerts2 = CaCertsHandler.getInstalledCaCertsSharedPref(this.context);
        if (installedCerts2.contains("corpCerts")) {
            installedCerts2.edit().remove("corpCerts").apply();
        }
        if (!arraySet.isEmpty()) {
            CaCertsHandler.getInstalledCaCertsSharedPref(this.context).edit().putStringSet("corpCerts", arraySet).apply();
        }
        // Thrown only after the preferences are updated, so successful installs are recorded even
        // when some entries failed.
        if (!bulkPolicyException.getExceptions().isEmpty()) {
            throw bulkPolicyException;
        }
    }
}
