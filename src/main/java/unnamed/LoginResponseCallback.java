package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dev.selronex.channelpro.LoginActivity;
import dev.selronex.channelpro.LoginModuleFactory;
import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoginResponseCallback<T extends BaseResponse> implements ResponseCallback<T> {
    public final ResultHandler<T> handler;

    public LoginResponseCallback(LoginModuleFactory handler) {
        this.handler = (ResultHandler<T>) (ResultHandler) handler;
    }

    @Override public final void onResponse(ApiCall<T> call, ApiResponse<T> response) {
        String url = response.raw.url;
        BaseResponse baseResponse = (BaseResponse)response.body;
        ResultHandler<T> handler = this.handler;
        int errorCode = -1;
        if (baseResponse == null) {
            String errorMessage = ErrorMessages.forCode(errorCode);
            LoginModule module = ((LoginModuleFactory)handler).module;
            module.activity.hideLoading();
            module.activity.showError(errorMessage);
        } else if (baseResponse.success.equalsIgnoreCase("true")) {
            new JsonMapper().toJson(response.body);
            
            // Setup cert pinning
            LoginModuleFactory factory = (LoginModuleFactory)handler;
            PinsResponse loginResp = (PinsResponse)baseResponse;
            LoginModule module = factory.module;
            module.activity.hideLoading();
            
            String[] pinsArray = loginResp.pins.toArray(new String[0]);
            CertPinner pinner = ApiClient.certPinner;
            List<String> list = Arrays.asList(pinsArray);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(SubProApplication.appContext).edit();
            edit.putString("PREF_CERT_PINS", new JsonMapper().toJson(list));
            edit.apply();
            
            List<CertPinner.Pin> pinsList = new ArrayList<>();
            for (String pin : pinsArray) {
                pinsList.add(new CertPinner.Pin(pin));
            }
            ApiClient.certPinner = new CertPinner(new LinkedHashSet<>(pinsList), null);
            
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            interceptor.level = level;
            
            HttpClient.Builder okBuilder = new HttpClient.Builder();
            pinner = ApiClient.certPinner;
            if (pinner == null) {
                throw new NullPointerException("certificatePinner == null");
            }
            okBuilder.certPinner = pinner;
            TimeUnit unit = TimeUnit.SECONDS;
            okBuilder.connectTimeout = TimeUtil.timeoutMillis(unit);
            okBuilder.readTimeout = TimeUtil.timeoutMillis(unit);
            okBuilder.writeTimeout = TimeUtil.timeoutMillis(unit);
            okBuilder.addInterceptor(interceptor);
            okBuilder.retryOnFailure = true;
            HttpClient realClient = new HttpClient(okBuilder);
            
            RestAdapter.Builder retrofitBuilder = new RestAdapter.Builder();
            retrofitBuilder.applyBaseUrl();
            JsonMapper gson = new JsonMapper();
            JsonConverterFactory rxFac = new JsonConverterFactory(gson);
            retrofitBuilder.converterFactories.add(rxFac);
            retrofitBuilder.client = realClient;
            ApiClient.service = retrofitBuilder.build().create(ApiService.class);
            
            LoginActivity act = module.activity;
            act.showLoading(act.getString(R.string.loading));
            String token = module.token;
            String email = module.email;
            String password = module.password;
            act.login(email, password, token);
            
        } else {
            String errorCodeStr = baseResponse.errorCode;
            if (errorCodeStr != null) {
                errorCode = Integer.parseInt(errorCodeStr);
            }
            if (errorCode == 601 || errorCode == 602 || errorCode == 401) {
                EventHub.getDefault().post(new ApiErrorEvent(errorCode));
            } else {
                String msg = ErrorMessages.forCode(errorCode);
                LoginModule module = ((LoginModuleFactory)handler).module;
                module.activity.hideLoading();
                module.activity.showError(msg);
            }
        }
    }

    @Override public final void onFailure(ApiCall<T> call, Throwable t) {
        String msg = t.getLocalizedMessage();
        ResultHandler<T> handler = this.handler;
        LoginModule module = ((LoginModuleFactory)handler).module;
        module.activity.hideLoading();
        module.activity.showError(msg);
    }
}
