/*
 * Holds process-wide state for the app: the application context captured at startup, a set of
 * mutable static settings kept as strings, and helpers that persist a user entity as JSON through
 * PrefHelper. onCreate stores the context and records the installed version code as text under
 * "pref_versioncode". Code such as CampaignResult reads appContext, so it must run after onCreate.
 * loadYoutubeUser and saveYoutubeUser share the "pref_youtube_user_entity" key, so the user saved
 * by one is what the other reads back.
 */
package dev.selronex.channelpro;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.PrefHelper;
import unnamed.YoutubeUser;

public class SubProApplication extends Application {
    /**
     * Assigned in onCreate and null before that, so static readers must run after the Application
     * has started.
     */
    public static Context appContext;

    public static boolean debugMode = true;

    /**
     * Returns null when the stored string is empty; otherwise deserializes it with Gson under the
     * same key that saveYoutubeUser writes.
     */
    public static YoutubeUser loadYoutubeUser() {
        String serialize = PrefHelper.getString("pref_youtube_user_entity");
        if (serialize.isEmpty()) return null;
        // Gson yields an Object here, which the cast below narrows; stored text that is not valid
        // JSON for the class makes fromJson throw instead of returning null.
        Object user = new Gson().fromJson(serialize, TypeToken.get(YoutubeUser.class).getType());
        // wrap primitive types before casting
        Class<?> type = YoutubeUser.class;
        if (type == int.class) {
            type = Integer.class;
        } else if (type == float.class) {
            type = Float.class;
        } else if (type == byte.class) {
            type = Byte.class;
        } else if (type == double.class) {
            type = Double.class;
        } else if (type == long.class) {
            type = Long.class;
        } else if (type == char.class) {
            type = Character.class;
        } else if (type == boolean.class) {
            type = Boolean.class;
        } else if (type == short.class) {
            type = Short.class;
        } else if (type == void.class) {
            type = Void.class;
        }
        return (YoutubeUser) type.cast(user);
    }

    public static void saveYoutubeUser(YoutubeUser user) {
        // Gson writes a null user as the text "null", which is not empty, so loadYoutubeUser
        // passes it on to fromJson instead of returning early.
        String serialize = new Gson().toJson(user);
        PrefHelper.putString("pref_youtube_user_entity", serialize);
    }

    public static String multidexPackageName = "androidx.multidex";

    /**
     * These settings are numeric text parsed where used (vipBonusPercent, useCustomDuration,
     * vipTimer); a non-numeric value makes that parse throw NumberFormatException.
     */
    public static String campaignMin = "1";

    public static String campaignMax = "1000";

    public static String coinCreateCampaignView = "10";

    public static String coinReceiveCampaignView = "10";

    public static String coinCreateCampaignSub = "10";

    public static String coinCreateCampaignLike = "10";

    public static String coinReceiveCampaignLike = "10";

    public static String checkEnabled = "1";

    public static String dailyLimit = "50";

    public static String maxRetries = "3";

    public static String startOffset = "0";

    public static String useCustomDuration = "0";

    public static String vipBonusPercent = "10";

    public static String vipTimer = "60";

    /** "1" makes HomeActivity hand duration to the sub/like fragments. */
    public static String hasUserSubscribe = "0";

    public static String duration = "";

    /** Session token from the sign-in, sent with every call. */
    public static String authToken = "";

    public static String appKey = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity alive.
        appContext = getApplicationContext();
        try {
            // Stored as decimal text, so version code 12 becomes "12"; if the lookup throws, the
            // stack trace is printed and the key keeps whatever value it had.
            int versionCode = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
            PrefHelper.putString("pref_versioncode", versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
