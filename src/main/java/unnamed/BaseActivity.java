/*
 * Base screen that owns one reusable loading dialog and error and toast helpers. It listens on
 * EventBus only between onStart and onStop, for API errors that end the session.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import dev.selronex.channelpro.LoginActivity;
import dev.selronex.channelpro.eventbus.ApiErrorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loading, error and message helpers, and the API error events: 401, 601 and 602 end the session and
 * return to sign-in.
 */
public class BaseActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws when an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Events posted while stopped are not delivered to this screen.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so only hideLoading closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiErrorEvent(ApiErrorEvent event) {
        // Other codes are ignored here.
        if (event.errorCode == 401 || event.errorCode == 601 || event.errorCode == 602) {
            hideLoading();
            // With the e-mail blanked, createParams sends an empty e-mail until the next sign-in.
            PrefHelper.putString("pref_user_email", "");
            Intent intent = new Intent(this, LoginActivity.class);
            // Clearing the task closes every screen, so only sign-in remains.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
