/*
 * Retrofit callback for the certificate-pin step of login. On a successful body it saves the
 * returned pins, rebuilds the shared OkHttp client and ApiClient.service around a pinner for those
 * pins, then starts the actual login with the module's email, password and token. Error codes 601,
 * 602 and 401 are posted to EventBus as ApiErrorEvent. Every other failure hides loading and shows
 * a message on the login activity. The handler is always a LoginPinsHandler, whose module supplies
 * both the activity and the credentials.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dev.selronex.channelpro.LoginActivity;
import dev.selronex.channelpro.LoginModule;
import dev.selronex.channelpro.LoginPinsHandler;
import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback<T extends BaseResponse> implements Callback<T> {
    public final ResultHandler<T> handler;

    public LoginResponseCallback(LoginPinsHandler handler) {
        // Only a LoginPinsHandler can be passed in, so the casts back to that class in each branch
        // always hold.
        this.handler = (ResultHandler<T>) (ResultHandler) handler;
    }

    @Override public final void onResponse(Call<T> call, Response<T> response) {
        String url = response.raw().request().url().toString();
        BaseResponse baseResponse = response.body();
        ResultHandler<T> handler = this.handler;
        // The code stays -1 when the body is missing or has no errorCode, and
        // ErrorMessages.forCode(-1) then supplies the text.
        int errorCode = -1;
        // Retrofit leaves body() null for non-2xx replies, which carry their payload in errorBody
        // instead.
        if (baseResponse == null) {
            String errorMessage = ErrorMessages.forCode(errorCode);
            LoginModule module = ((LoginPinsHandler)handler).module;
            module.activity.hideLoading();
            module.activity.showError(errorMessage);
        } else if (baseResponse.success.equalsIgnoreCase("true")) {
            ApiClient.gson.toJson(response.body());
            
            // Setup cert pinning
            LoginPinsHandler pinsHandler = (LoginPinsHandler)handler;
            // A successful body is cast to PinsResponse, so this callback fits only the pins
            // request.
            PinsResponse pinsResponse = (PinsResponse)baseResponse;
            LoginModule module = pinsHandler.module;
            module.activity.hideLoading();
            
            // The pins are copied to an array so the same values can be saved as a JSON list and
            // added one by one to the pinner.
            String[] pinsArray = pinsResponse.pins.toArray(new String[0]);
            List<String> list = Arrays.asList(pinsArray);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(SubProApplication.appContext).edit();
            // Stored as a JSON array string under PREF_CERT_PINS, so the pins outlive this
            // process.
            edit.putString("PREF_CERT_PINS", ApiClient.gson.toJson(list));
            edit.apply();
            
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
            for (String pin : pinsArray) {
                // Every pin is bound to the single host from the response; OkHttp accepts a
                // connection to that host when at least one of its pins matches the server's
                // certificate chain.
                pinnerBuilder.add(pinsResponse.host, pin);
            }
            // Set before the client is built, because the builder below reads ApiClient.certPinner
            // back.
            ApiClient.certPinner = pinnerBuilder.build();
            
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            interceptor.setLevel(level);
            
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            CertificatePinner pinner = ApiClient.certPinner;
            if (pinner == null) {
                throw new NullPointerException("certificatePinner == null");
            }
            okBuilder.certificatePinner(pinner);
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect, read and write time out after 30 seconds each, logging records only request
            // and response lines, and failed connections are retried.
            okBuilder.connectTimeout(30, unit);
            okBuilder.readTimeout(30, unit);
            okBuilder.writeTimeout(30, unit);
            okBuilder.addInterceptor(interceptor);
            okBuilder.retryOnConnectionFailure(true);
            OkHttpClient realClient = okBuilder.build();
            
            // Replaces the shared service, so requests made after this point go through the pinned
            // client.
            ApiClient.service = ApiClient.create(realClient);
            
            LoginActivity act = module.activity;
            // Loading was hidden above and is shown again here because the second request, the
            // login itself, starts now.
            act.showLoading(act.getString(R.string.loading));
            act.login(module.email, module.password, module.token);
            
        } else {
            // errorCode arrives as a string; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            String errorCodeStr = baseResponse.errorCode;
            if (errorCodeStr != null) {
                errorCode = Integer.parseInt(errorCodeStr);
            }
            // These three codes go to ApiErrorEvent subscribers instead of being shown here, and
            // this branch does not call hideLoading.
            if (errorCode == 601 || errorCode == 602 || errorCode == 401) {
                EventBus.getDefault().post(new ApiErrorEvent(errorCode));
            } else {
                String msg = ErrorMessages.forCode(errorCode);
                LoginModule module = ((LoginPinsHandler)handler).module;
                module.activity.hideLoading();
                module.activity.showError(msg);
            }
        }
    }

    @Override public final void onFailure(Call<T> call, Throwable t) {
        // Network and conversion failures show the throwable's localized message, which may be
        // null.
        String msg = t.getLocalizedMessage();
        LoginModule module = ((LoginPinsHandler)handler).module;
        module.activity.hideLoading();
        module.activity.showError(msg);
    }
}
