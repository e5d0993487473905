/*
 * Helpers for connectivity, number and date formatting, campaign list conversion, the keyboard,
 * pixel conversion and SHA-256 signing; none keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.net.response.CampaignResponse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public final class AppUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a non-empty string of digits only. */
    public static boolean isNumeric(String text) {
        // matches needs the whole string to fit, so "12a", "-5" and "" are all false.
        return text != null && text.matches("\\d+");
    }

    /** Groups thousands, e.g. 1234567 -> "1,234,567". */
    public static String formatNumber(BigInteger number) {
        // Separators follow the device locale, so other locales may print "." instead of ",".
        return new DecimalFormat("#,###").format(number);
    }

    public static String formatDate(long millis) {
        // A new formatter each call because SimpleDateFormat is not thread-safe; the time zone is
        // the device's.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(millis));
    }

    public static ArrayList<CampaignResult> toArrayList(List<CampaignResponse> responses) {
        ArrayList<CampaignResult> results = new ArrayList<>();
        // Null input gives an empty list, never null.
        if (responses != null) {
            for (CampaignResponse response : responses) {
                results.add(new CampaignResult(response));
            }
        }
        return results;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 8 dp at density 2.75 gives 22.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** SHA-256 of the text as lower-case hex; the server computes the same to check a timestamp. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative and %064x pads leading zeros, so the result
            // is always 64 hex characters.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
