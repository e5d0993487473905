/*
 * Builds and holds the app's single Retrofit ApiService and the form parameters that requests
 * share. The service is created at class load with a plain OkHttpClient. create can be called
 * again with another client, and whatever is assigned to service is what every caller uses.
 * createParams supplies the stored e-mail and session token, and the submit helpers add their
 * fields on top and enqueue through CallbackSubscriber.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;

import java.util.HashMap;
import java.util.concurrent.Executor;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server's ApiService. Its base URL is the string resource base_url unless baseUrl is set;
 * LoginResponseCallback rebuilds the service with the server's certificate pins.
 */
public final class ApiClient {
    /**
     * Field names are mapped through JsonKey.NAMING when converting JSON in both directions.
     */
    public static final Gson gson = new GsonBuilder().setFieldNamingStrategy(JsonKey.NAMING).create();
    /** Retrofit answers calls on the main thread (it does so by itself only on a Dalvik VM). */
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
    /**
     * Null means the base_url resource; it is read only when create runs, so a change needs a new
     * service.
     */
    public static String baseUrl;
    public static CertificatePinner certPinner;
    /**
     * Built during class initialisation while baseUrl is still null, so
     * SubProApplication.appContext must be set before ApiClient is first used.
     */
    public static ApiService service = create(new OkHttpClient());

    public static String baseUrl() {
        return baseUrl != null ? baseUrl : SubProApplication.appContext.getString(R.string.base_url);
    }

    /**
     * Each call builds a new Retrofit with the current base URL; responses are delivered through
     * mainThread.
     */
    public static ApiService create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build()
                .create(ApiService.class);
    }

    /** Parameters every call carries: the signed-in e-mail and the session token. */
    public static HashMap<String, String> createParams() {
        // A new map each call, so callers can add fields without affecting other requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("email", PrefHelper.getString("pref_user_email"));
        params.put("token", SubProApplication.authToken);
        return params;
    }

    public static void submitView(String token, String timestamp, String hash, String campaignId, String channelName,
                                  String channelThumb, String appKey, ApiCallback callback) {
        HashMap<String, String> params = createParams();
        // Replaces the session token that createParams put in with the caller's token.
        params.put("token", token);
        params.put("timestamp", timestamp);
        params.put("hash", hash);
        params.put("campaignId", campaignId);
        params.put("channelName", channelName);
        params.put("channelThumb", channelThumb);
        params.put("appKey", appKey);
        service.submitView(params).enqueue(new CallbackSubscriber<>(callback));
    }

    public static void submitSubView(String checkEnabled, String timestamp, String hash, String campaignId, String channelName,
                                     String channelThumb, String customDuration, ApiCallback callback) {
        HashMap<String, String> params = createParams();
        params.put("checkEnabled", checkEnabled);
        params.put("timestamp", timestamp);
        params.put("hash", hash);
        params.put("campaignId", campaignId);
        params.put("channelName", channelName);
        params.put("channelThumb", channelThumb);
        params.put("customDuration", customDuration);
        service.submitSubView(params).enqueue(new CallbackSubscriber<>(callback));
    }
}
