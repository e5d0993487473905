/*
 * Signs a user in with e-mail and password and opens the home screen. A click checks the two
 * fields, shows a loading dialog and requests the server's pins, passing a LoginModule with the
 * credentials down the callback chain, which later calls login. login overwrites the shared
 * request parameters with the entered values and stores the returned profile in PrefHelper. It
 * puts the session token and campaign settings in SubProApplication statics, then starts
 * HomeActivity and closes itself. An error only hides the dialog and shows the message.
 */
package dev.selronex.channelpro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.LoginResponse;

import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CallbackSubscriber;
import unnamed.LoginResponseCallback;
import unnamed.PrefHelper;
import unnamed.UserInfo;

/**
 * Launcher: e-mail and password sign-in. The button first fetches the server's certificate pins
 * (LoginResponseCallback), which then calls login; a signed-in user and the server's settings are
 * stored before Home opens.
 */
public class LoginActivity extends BaseActivity {
    public EditText edtEmail;
    public EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // findViewById only finds these views after setContentView, so the lookups must follow it.
        edtEmail = findViewById(R.id.edtEmail);
        edtPassword = findViewById(R.id.edtPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // The e-mail is trimmed but the password is sent as typed, so spaces around it count.
            String email = edtEmail.getText().toString().trim();
            String password = edtPassword.getText().toString();
            // Only emptiness is checked; a malformed address still goes to the server.
            if (email.isEmpty() || password.isEmpty()) {
                showError(getString(R.string.error_empty_login));
                return;
            }
            // No push token service here: the server gets an empty one.
            String token = "";
            showLoading(getString(R.string.loading));
            // The pins request carries whatever createParams holds before sign-in, which may be a
            // previously stored e-mail and session token.
            ApiClient.service.getPins(ApiClient.createParams()).enqueue(new LoginResponseCallback<>(
                    new LoginPinsHandler(new LoginModule(this, email, password, token))));
        });
    }

    public void login(String email, String password, String token) {
        // The puts below replace the email and token that createParams added, so the server sees
        // the entered e-mail and the empty token.
        HashMap<String, String> params = ApiClient.createParams();
        params.put("email", email);
        params.put("password", password);
        params.put("token", token);
        ApiClient.service.login(params).enqueue(new CallbackSubscriber<>(new ApiCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                LoginResponse loginResponse = (LoginResponse) response;
                UserInfo user = loginResponse.userInfor;
                // pref_user_email is what createParams reads, so every later request carries the
                // signed-in e-mail.
                PrefHelper.putString("pref_user_email", user.email);
                PrefHelper.putString("pref_user_point", user.point);
                PrefHelper.putString("pref_user_joint_at", user.jointAt);
                PrefHelper.putString("pref_thumb_url", user.thumbUrl);
                PrefHelper.putString("pref_channel_name", user.channelName);
                PrefHelper.putString("pref_channel_id", user.channelId);

                // Every later createParams call sends this token as the session token.
                SubProApplication.authToken = loginResponse.accessToken;
                SubProApplication.useCustomDuration = user.vip;
                // Campaign size bounds and the per-unit creation cost of sub (1), view (2), like (3).
                SubProApplication.campaignMin = loginResponse.campaignMin;
                SubProApplication.campaignMax = loginResponse.campaignMax;
                SubProApplication.coinCreateCampaignSub = loginResponse.coinCreateCampaignSub;
                SubProApplication.coinCreateCampaignView = loginResponse.coinCreateCampaignView;
                SubProApplication.coinCreateCampaignLike = loginResponse.coinCreateCampaignLike;
                // Coins per minute of video paid for a view and for a like.
                SubProApplication.coinReceiveCampaignView = loginResponse.coinReceiveCampaignView;
                SubProApplication.coinReceiveCampaignLike = loginResponse.coinReceiveCampaignLike;
                SubProApplication.vipBonusPercent = loginResponse.vipAddOn;
                // Watch time in seconds a VIP (useCustomDuration "1") needs.
                SubProApplication.vipTimer = loginResponse.vipTimer;

                hideLoading();
                // A notification that opened the app left its data on this intent: Home hands it on.
                startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtras(getIntent()));
                // finish removes sign-in from the back stack, so Back from Home does not return
                // here.
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                // Nothing is stored on failure and the fields keep their text, so the user can
                // press the button again.
                hideLoading();
                showError(message);
            }
        }));
    }
}
