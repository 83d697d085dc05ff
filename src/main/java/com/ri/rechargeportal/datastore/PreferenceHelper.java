/*
 * Keeps the app's login session, server default settings, cached JSON payloads and device-level
 * flags in two SharedPreferences files, "session" and "device". One shared instance from
 * getInstance owns both, and clearSomePreference wipes only the session file. Company numbers, the
 * token, the device id, biometric and prompt flags and language choices live in the device file
 * and outlive that clear. Structured values (contact-us data, per-service details, the
 * notification list) are turned into JSON strings by one Moshi instance on write and parsed back
 * on read, with parse failures becoming null or an empty list. Writes use apply(), so later reads
 * through the same instance see them at once while the disk write happens in the background.
 */
package com.ri.rechargeportal.datastore;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import com.ri.rechargeportal.domain.contactUs.model.ContactUsData;
import com.ri.rechargeportal.domain.dashboard.model.ServiceDetails;
import com.ri.rechargeportal.domain.login.model.DefaultSettings;
import com.ri.rechargeportal.domain.login.model.LoginUser;
import com.ri.rechargeportal.domain.notification.model.NotificationItem;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PreferenceHelper {
    /**
     * Rebuilt whenever getInstance receives a different Application; otherwise created once and
     * reused.
     */
    private static PreferenceHelper instance;
    /**
     * The Kotlin reflection adapter lets Moshi fill Kotlin data classes and their default values,
     * such as NotificationItem.read being false when it is absent from the JSON.
     */
    private static final Moshi MOSHI = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    /**
     * Built once because a generic list type must be spelled out through Types; both reading and
     * writing notifications go through it.
     */
    private static final JsonAdapter<List<NotificationItem>> NOTIFICATIONS =
            MOSHI.adapter(Types.newParameterizedType(List.class, NotificationItem.class));
    private final Context context;
    private final SharedPreferences session;
    private final SharedPreferences device;

    private PreferenceHelper(Context context) {
        this.context = context;
        // Session data is everything clearSomePreference may erase; the device file below outlives
        // it.
        session = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        device = context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first calls cannot build two instances. An Application argument rebuilds
     * the instance when it differs from the held context. Any other context matters only when no
     * instance exists, and then its application context is kept rather than the Activity itself.
     * Once an instance exists, passing an Activity returns it unchanged.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (context instanceof Application && (instance == null || instance.context != context)) {
            instance = new PreferenceHelper(context);
        } else if (instance == null) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Yields null for a missing key, so every string getter built on it returns null, not an empty
     * string, before anything is stored or after a clear.
     */
    private String s(String key) { return session.getString(key, null); }
    private void put(String key, String value) { session.edit().putString(key, value).apply(); }
    private void putDevice(String key, String value) { device.edit().putString(key, value).apply(); }
    private void putFlag(String key, boolean value) { device.edit().putBoolean(key, value).apply(); }

    /**
     * Clears the whole session file: login fields, default-settings values, cached JSON and
     * notifications alike.
     */
    public void clearSomePreference() { session.edit().clear().apply(); }

    /**
     * Uses one editor so all eight fields are applied together. A null field is written with
     * putString(null), which removes that key instead of keeping an older value.
     */
    public void storeLoginUser(LoginUser u) {
        session.edit().putString("userId", u.getUserId()).putString("userType", u.getUserType())
                .putString("firmName", u.getFirmName()).putString("profileImage", u.getProfileImage())
                .putString("forcePasswordChange", u.getForcePasswordChange())
                .putString("forcePINChange", u.getForcePINChange()).putString("kycStatus", u.getKycStatus())
                .putString("refCode", u.getRefCode()).apply();
    }

    public String getStoredUserId() { return s("userId"); }
    public String getStoredFirmName() { return s("firmName"); }
    public String getStoredUserType() { return s("userType"); }
    public String getStoredKYCStatus() { return s("kycStatus"); }
    public String getStoredForcePasswordChangeStatus() { return s("forcePasswordChange"); }
    public String getStoredForcePinChangeStatus() { return s("forcePINChange"); }
    public String getStoredProfileImage() { return s("profileImage"); }
    public void storeProfileImage(String url) { put("profileImage", url); }
    public String getStoredReferralCodeValue() { return s("refCode"); }

    public void storeDefaultSettings(DefaultSettings d) {
        // Company numbers go to the device file so they survive clearSomePreference.
        device.edit().putString("cmbl", d.getCompanyMobileNumber()).putString("cwan", d.getCompanyWhatsAppNumber()).apply();
        // kycStatus is also written by storeLoginUser, so whichever call runs later wins. sAL and
        // sMyM are stored as booleans, the rest as strings.
        session.edit().putString("sM", d.getShowMargin()).putString("sP", d.getShowPackage())
                .putBoolean("sAL", d.getShowAccountLedger()).putBoolean("sMyM", d.getShowMyMargin())
                .putString("SAFO", d.getFlowSAFO()).putString("SAMUPI", d.getFlowSAMUPI())
                .putString("sUW", d.getShowUtilityBalance()).putString("ytc", d.getYoutube())
                .putString("tc", d.getTelegram()).putString("fbp", d.getFacebook()).putString("ic", d.getInstagram())
                .putString("wc", d.getWhatsApp()).putString("kycStatus", d.getKycStatus())
                .putString("showHalfBanner", d.getShowHalfBanner()).apply();
    }

    public String getStoredCompanyMobileNumber() { return device.getString("cmbl", null); }
    public String getStoredCompanyWhatsAppNumber() { return device.getString("cwan", null); }
    public String getStoredShowMarginRefSM() { return s("sM"); }
    public String getStoredShowPackageValue() { return s("sP"); }
    /**
     * Boolean settings read as false until storeDefaultSettings has run.
     */
    public boolean getStoredSALValue() { return session.getBoolean("sAL", false); }
    public boolean getStoredShowMyMarginRefSMyM() { return session.getBoolean("sMyM", false); }
    public String getStoredSAFORef() { return s("SAFO"); }
    public String getStoredSAMUPIRef() { return s("SAMUPI"); }
    public String getStoredShowUtilityBal() { return s("sUW"); }
    public String getStoredYoutubeValue() { return s("ytc"); }
    public String getStoredTelegramValue() { return s("tc"); }
    public String getStoredFacebookValue() { return s("fbp"); }
    public String getStoredInstagramValue() { return s("ic"); }
    public String getStoredWhatsAppValue() { return s("wc"); }
    public String getStoredBannerSizeValue() { return s("showHalfBanner"); }
    public String getStoredMoveToBankRef() { return s("moveToBank"); }

    /**
     * Returns null both when nothing was stored and when the stored JSON cannot be parsed, since
     * every exception is swallowed.
     */
    public ContactUsData getContactUsData() {
        String json = s("contactUs");
        try {
            return json == null ? null : MOSHI.adapter(ContactUsData.class).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    public void storeContactUsData(ContactUsData data) { put("contactUs", MOSHI.adapter(ContactUsData.class).toJson(data)); }

    /**
     * Keys are "service_" plus the name and are case-sensitive: storeServiceDetails("DMT1", d) is
     * read back by getDMT1ServiceDetails, while "dmt1" would not be. Missing or unparsable data
     * gives null.
     */
    private ServiceDetails serviceDetails(String key) {
        String json = s("service_" + key);
        try {
            return json == null ? null : MOSHI.adapter(ServiceDetails.class).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    public void storeServiceDetails(String key, ServiceDetails details) {
        put("service_" + key, MOSHI.adapter(ServiceDetails.class).toJson(details));
    }

    public ServiceDetails getAEPS1ServiceDetails() { return serviceDetails("AEPS1"); }
    public ServiceDetails getAEPS2ServiceDetails() { return serviceDetails("AEPS2"); }
    public ServiceDetails getDMT1ServiceDetails() { return serviceDetails("DMT1"); }
    public ServiceDetails getDMT2ServiceDetails() { return serviceDetails("DMT2"); }
    public ServiceDetails getMATMServiceDetails() { return serviceDetails("MATM"); }
    public ServiceDetails getCashDepositServiceDetails() { return serviceDetails("CASH_DEPOSIT1"); }
    public ServiceDetails getPancardServiceDetails() { return serviceDetails("Pancard"); }

    /**
     * Removes only the fetch time and leaves stored service entries in place.
     */
    public void resetServiceListFetchTimeOnly() { session.edit().remove("serviceListFetchTime").apply(); }
    public void resetQuickSummaryCache() { session.edit().remove("quickSummary").apply(); }

    /**
     * Never returns null: an absent key, a JSON null or a parse error all give a new empty list.
     */
    public List<NotificationItem> getStoredNotifications() {
        String json = s("notifications");
        try {
            List<NotificationItem> list = json == null ? null : NOTIFICATIONS.fromJson(json);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void setStoredNotifications(List<NotificationItem> list) { put("notifications", NOTIFICATIONS.toJson(list)); }

    /**
     * Re-parses the stored JSON on each call and counts the items whose read flag is false.
     */
    public int getUnreadNotificationCount() {
        int count = 0;
        for (NotificationItem n : getStoredNotifications()) if (!n.getRead()) count++;
        return count;
    }

    /**
     * NotificationItem is immutable, so each item is rebuilt with read set to true, in the same
     * order, and the whole list is saved again. With three items of which one is unread, the
     * unread count drops from 1 to 0.
     */
    public void markAllNotificationsAsRead() {
        List<NotificationItem> read = new ArrayList<>();
        for (NotificationItem n : getStoredNotifications())
            read.add(new NotificationItem(n.getTitle(), n.getMessage(), n.getDate(), true));
        setStoredNotifications(read);
    }

    public int getStoredResolutionWidth() { return device.getInt("resolutionWidth", 0); }
    public void storeResolutionWidth(int width) { device.edit().putInt("resolutionWidth", width).apply(); }

    /**
     * Stores a locally generated random UUID only when no value exists, so repeated calls keep the
     * first one.
     */
    public void storeFcmToken() {
        if (device.getString("fcmToken", null) == null) putDevice("fcmToken", UUID.randomUUID().toString());
    }

    /**
     * Unlike most getters here, this defaults to an empty string rather than null.
     */
    public String getStoredFcmToken() { return device.getString("fcmToken", ""); }

    @SuppressLint("HardwareIds")
    public String retrieveDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        id = device.getString("deviceId", null);
        return id != null ? id : UUID.randomUUID().toString();
    }

    public void storeDeviceId(String id) { putDevice("deviceId", id); }
    public void storeIPAddress(String ip) { putDevice("ipAddress", ip); }

    /**
     * Keyed by user id in the device file, so each user on the device keeps a separate choice
     * across logouts; a null id gives the key "biometric_null".
     */
    public boolean isBiometricEnabled(String userId) { return device.getBoolean("biometric_" + userId, false); }
    public void setBiometricEnabled(String userId, boolean enabled) { putFlag("biometric_" + userId, enabled); }
    public boolean isBioMetricPromptShown() { return device.getBoolean("bioMetricPromptShown", false); }
    public void setBioMetricPromptShown(boolean shown) { putFlag("bioMetricPromptShown", shown); }
    public boolean isReferPromptShown() { return device.getBoolean("referPromptShown", false); }
    public void setReferPromptShown(boolean shown) { putFlag("referPromptShown", shown); }
    public boolean getDialogShownPreference() { return device.getBoolean("dialogShown", false); }
    public void setDialogShownPreference(boolean shown) { putFlag("dialogShown", shown); }
    public String getStoredStartUpImageCODE() { return device.getString("startUpImageCode", null); }
    public void storeStartUpImageCODE(String code) { putDevice("startUpImageCode", code); }

    /**
     * Every language choice defaults to "English" when none was stored.
     */
    private String language(String key) { return device.getString(key, "English"); }
    public String getStoredSelectedRechargeLanguage() { return language("rechargeLanguage"); }
    public String getStoredSelectedPaymentLanguage() { return language("paymentLanguage"); }
    public String getStoredSelectedAEPSLanguage() { return language("aepsLanguage"); }
    public String getStoredSelectedMAtmLanguage() { return language("mAtmLanguage"); }
    public void storeSelectedRechargeLanguage(String value) { putDevice("rechargeLanguage", value); }
    public void storeSelectedPaymentLanguage(String value) { putDevice("paymentLanguage", value); }
    public void storeSelectedAEPSLanguage(String value) { putDevice("aepsLanguage", value); }
    public void storeSelectedMAtmLanguage(String value) { putDevice("mAtmLanguage", value); }
}
