/*
 * Lets the user sign in on the mobile YouTube account page in one WebView, then reads the
 * signed-in name and avatar URL from a page loaded in a second WebView. The confirm button and the
 * back key both start that check. After each page finishes, the second WebView's client injects a
 * script that passes the whole HTML to a JavaScript bridge. The bridge unescapes the markup, cuts
 * the profile data out with regular expressions and posts the result through the shared handler.
 * onCreate must run before any check, because it creates that handler.
 */
package dev.selronex.channelpro.loginyoutube;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AccountResultRunnable;
import unnamed.BaseActivity;
import unnamed.WebViewSettings;
import unnamed.YoutubeAccount;

public class LoginYoutubeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.secondWebView)
    WebView webViewCheck;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    /**
     * Created in onCreate on the main thread, so everything posted to it runs on the main thread;
     * both ScriptWebClient and HtmlOutBridge post through it.
     */
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_youtube);
        ButterKnife.bind(this);

        confirmBtn.setOnClickListener(v -> checkAccount());

        // Must exist before any client or bridge can post to it.
        handler = new Handler();
        WebViewSettings.apply(this, webView);
        webView.setWebViewClient(new PageLoadClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://m.youtube.com/feed/account?persist_app=1&noapp=1&app=mobile");
        // PageLoadClient hides this indicator in onPageFinished or onReceivedError.
        showLoading(getString(R.string.loading));
    }

    /**
     * Each call applies the settings to the second WebView again, registers a new bridge, sets a
     * new client and reloads the account URL. The answer comes back asynchronously through
     * HtmlOutBridge.processHTML, not as a return value.
     */
    public final void checkAccount() {
        showLoading("Checking...");
        WebViewSettings.apply(this, webViewCheck);
        // The name HTMLOUT must match window.HTMLOUT in the script injected by ScriptWebClient.
        webViewCheck.addJavascriptInterface(new HtmlOutBridge(), "HTMLOUT");
        webViewCheck.setWebViewClient(new ScriptWebClient());
        webViewCheck.setWebChromeClient(new WebChromeClient());
        webViewCheck.loadUrl(getString(R.string.app_youtube_feed_account));
    }

    /**
     * The superclass is not called, so the back key never closes the activity here; it starts the
     * account check instead.
     */
    @Override
    public final void onBackPressed() {
        checkAccount();
    }

    public final class PageLoadClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigation inside this same WebView and returns true, so no link leaves
            // the view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the indicator after every finished page, including each redirect.
            hideLoading();
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
            showError(description);
        }
    }

    /**
     * Client for the checking WebView; it runs the HTML-export script after pages load.
     */
    public final class ScriptWebClient extends WebViewClient {
        public static final int NO_FLAG = 0;

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script runs after every finished page in this WebView, including pages reached
            // through shouldOverrideUrlLoading, so processHTML can run several times in one check.
            // The inner HTML is wrapped in html tags again before it is sent.
            handler.post(() -> view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"));
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
            showError(description);
        }
    }

    public final class HtmlOutBridge {

        @JavascriptInterface
        public void processHTML(final String html) {
            final String escaped = html.replaceAll("\\\\x", "\\\\u00");
            final CharSequenceTranslator unescaper = StringEscapeUtils.UNESCAPE_JAVA;
            final String body;
            if (escaped == null) {
                body = null;
            } else {
                try {
                    final StringWriter writer = new StringWriter(escaped.length() * 2);
                    final int length = escaped.length();
                    int index = 0;
                    while (index < length) {
                        // translate returns the number of code points it consumed at index; 0
                        // means no escape starts there.
                        final int consumed = unescaper.translate(escaped, index, writer);
                        if (consumed == 0) {
                            // nothing translated: copy the char, keeping surrogate pairs together
                            final char current = escaped.charAt(index);
                            writer.write(current);
                            index++;
                            // A high surrogate followed by its low surrogate is copied as one
                            // unit, so a pair is never split.
                            if (Character.isHighSurrogate(current) && index < length) {
                                final char next = escaped.charAt(index);
                                if (Character.isLowSurrogate(next)) {
                                    writer.write(next);
                                    index++;
                                }
                            }
                            continue;
                        }
                        // skip the code points consumed by the translator
                        for (int i = 0; i < consumed; i++) {
                            index += Character.charCount(Character.codePointAt(escaped, index));
                        }
                    }
                    body = writer.toString();
                } catch (IOException e) {
                    // The IOException declared by translate is rethrown unchecked, because the
                    // bridge method cannot declare it.
                    throw new RuntimeException(e);
                }
            }
            String user = "";
            String userPhoto = "";
            // The non-greedy match takes the first text between profileColumnUserInfoRenderer":
            // and ,{"profileColumnStatsRenderer. The two replace calls strip those markers,
            // leaving what group(1) holds. With no match, column stays empty and both later
            // searches fail.
            final Matcher cut = Pattern.compile("profileColumnUserInfoRenderer\":(.*?),\\{\"profileColumnStatsRenderer").matcher(body);
            String column = "";
            if (cut.find()) {
                column = cut.group(0).replace("profileColumnUserInfoRenderer\":", "")
                        .replace(",\\{\"profileColumnStatsRenderer", "");
            }
            // The name is the first simpleText value followed directly by },"thumbnail; for
            // simpleText":"Ann"},"thumbnail this yields Ann.
            final Matcher mUser = Pattern.compile("simpleText\":\"(.*?)\"\\},\"thumbnail").matcher(column);
            if (mUser.find()) {
                user = mUser.group(0).replace("simpleText\":\"", "")
                        .replace("\"},\"thumbnail", "");
            }
            // The avatar is the first url value followed by ,"width":, searched only inside the
            // cut-out column.
            final Matcher mUserPhoto = Pattern.compile("url\":\"(.*?)\",\"width\":").matcher(column);
            if (mUserPhoto.find()) {
                userPhoto = mUserPhoto.group(0).replace("url\":\"", "")
                        .replace("\",\"width\":", "");
            }
            final YoutubeAccount account;
            // An account is built only when both the name and the photo were found; otherwise null
            // is posted.
            if (!userPhoto.isEmpty() && !user.isEmpty()) {
                account = new YoutubeAccount();
                account.setName(user);
                account.setAvatarUrl(userPhoto);
            } else {
                account = null;
            }
            // Posted to the main-thread handler because this method runs off the UI thread.
            handler.post(new AccountResultRunnable(this, 1, account));
        }

        /**
         * Gives holders of the bridge access to the enclosing activity.
         */
        public LoginYoutubeActivity getActivity() {
            return LoginYoutubeActivity.this;
        }
    }
}
