/*
 * Drives the earning flows end to end under Robolectric. A signed-in Home is opened and a view,
 * subscribe or like campaign is started. The test checks the service start and the YouTube intent,
 * advances the looper clock for the watch time, and pauses and resumes the same Home to come back.
 * The balance, reward dialog and server progress are then compared with the campaign as another
 * account sees it listed. The server is queried directly through ApiClient.service with fresh
 * login tokens, so expected coins come from the server's campaign time and not only from the
 * screen.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import dev.selronex.channelpro.android_service.ResumeAppService;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.earncoin.ViewVideoFragment;
import dev.selronex.channelpro.loginyoutube.LoginYoutubeActivity;
import dev.selronex.channelpro.net.response.CampaignResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ApiClient;
import unnamed.PrefHelper;
import unnamed.YoutubeUser;

/**
 * The watch checks compare System.currentTimeMillis() readings (the fragments' start, the service's or the
 * overlay button's end): the classes that take them are instrumented so that they read the looper's clock,
 * which the tests advance for the watch time.
 */
@Config(instrumentedPackages = {"dev.selronex.channelpro.earncoin.ViewVideoFragment",
        "dev.selronex.channelpro.earncoin.SubChannelFragment", "unnamed.OverlayClickListener",
        "dev.selronex.channelpro.android_service.ResumeAppService"})
public class EarnTest extends AppTest {
    // Set by open(Intent) and used by returnToApp, so any test that returns to the app must have
    // opened Home through open, or this is still null.
    private ActivityController<HomeActivity> controller;

    // Runs after every test because dailyLimit and the overlay permission are static and would
    // otherwise carry into the next test; "50" is the limit the other tests rely on.
    @After
    public void resetStatics() {
        SubProApplication.dailyLimit = "50";
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** openHome, keeping the controller so the app can be left for the video and returned to. */
    private HomeActivity open(String email) {
        // Every test account here signs in with the same password; the intent sign-in produced is
        // what Home is built from.
        return open(signIn(email, "secret1"));
    }

    /** Opens Home with the intent that sign-in started. */
    private HomeActivity open(Intent intent) {
        // Marks the terms as agreed so Home skips the terms dialog, which otherwise keeps the view
        // tab from loading (see HomeTest).
        PrefHelper.putString("pref_agreed_term", "1");
        // Granting overlay permission lets the play and subscribe taps go on to start the service;
        // resetStatics revokes it again.
        ShadowSettings.setCanDrawOverlays(true);
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        // Every earn test starts only once the view tab has loaded a campaign, so a video id is
        // always there to compare.
        waitFor(() -> home.viewVideoFragment.videoId != null);
        return home;
    }

    private void returnToApp() {
        // Pausing and resuming the same activity stands for leaving to YouTube and coming back;
        // the return checks that the tests assert on follow this resume.
        controller.pause().resume();
        // A condition that is already true is used, here and below, to let work queued by the
        // preceding step run before the caller asserts.
        waitFor(() -> true);
    }

    private static void idleFor(int seconds) {
        // Advances the main looper clock, which the instrumented classes read as the current time,
        // so watch time passes without real waiting and delayed tasks due in that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next video the app opened (other started intents skipped). */
    private static Intent videoOpened(Activity activity) {
        // Each getNextStartedActivity call consumes one recorded start, so non-VIEW starts are
        // dropped and a later call only sees videos opened after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                // The video must be handed to the YouTube app package, not to any viewer of the
                // URL.
                assertEquals("com.google.android.youtube", intent.getPackage());
                return intent;
            }
        }
        throw new AssertionError("no video opened");
    }

    private static Intent serviceStarted(Activity activity) {
        // The start may be posted, so wait until one is queued, then remove it so the next call
        // only matches a newer start.
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ResumeAppService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    private static String token(String email, String password) throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put("email", email);
        p.put("password", password);
        // Logs in through the API and returns the access token; if the call has no body, the field
        // access throws NullPointerException.
        return ApiClient.service.login(p).execute().body().accessToken;
    }

    /** The campaign as the server lists it to another user (type 2 view, 1 sub, 3 like). */
    private static CampaignResponse onServer(String type, String campaignId) throws Exception {
        // An observer account lists the campaigns, so progress here counts the tested user's
        // action and not the observer's own.
        HashMap<String, String> p = new HashMap<>();
        p.put("email", "observer@example.com");
        p.put("token", token("observer@example.com", "secret1"));
        p.put("maxResult", "100");
        p.put("orderBy", "0");
        // View campaigns come from a call executed synchronously, while sub and like lists come
        // from streams read with blockingFirst.
        ListCampaignResponse list = type.equals("2") ? ApiClient.service.listCampaigns(p).execute().body()
                : type.equals("1") ? ApiClient.service.getSubCampaign(p).blockingFirst()
                : ApiClient.service.getLikeCampaign(p).blockingFirst();
        // Matches by campaign id within the at most 100 requested entries; a campaign not among
        // them fails the test.
        for (CampaignResponse campaign : list.campaigns) {
            if (campaign.campaignId.equals(campaignId)) return campaign;
        }
        throw new AssertionError("campaign " + campaignId + " not listed");
    }

    private static String coins(String videoTime) {
        // Ten coins per minute of watch time, rounded: "45" gives 45 / 60 * 10 = 7.5, which rounds
        // to "8"; "90" gives "15".
        return String.valueOf(Math.round(Integer.parseInt(videoTime) / 60.0 * 10));
    }

    private static String balance(String reward) {
        // Each test account starts at 1000 coins; US grouping makes a reward of "8" read "1,008",
        // the same format as the "1,000" checks for no reward.
        return String.format(Locale.US, "%,d", 1000 + Integer.parseInt(reward));
    }

    private static String dialogText(int id) {
        // Reads from the most recently shown dialog, so it must be called while the dialog under
        // test is the latest one.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void videoWatchedUntilTheOverlaysBackButtonIsSubmittedAndPaysTheShownCoins() throws Exception {
        HomeActivity home = open("viewer@example.com");
        ViewVideoFragment fragment = home.viewVideoFragment;
        View root = fragment.getView();
        CampaignResponse campaign = onServer("2", fragment.campaignId);
        assertTrue(campaign.userName.matches("(Alice|Bob) Channel"));
        assertEquals(campaign.videoId, fragment.videoId);
        // The screen's watch time and coins must match the server's campaign time, not just each
        // other.
        assertEquals(campaign.time + " seconds", text(root, R.id.tvWatchTime));
        String reward = coins(campaign.time);
        assertEquals(reward, text(root, R.id.tvCoin));

        // One tap both starts the overlay service with the watch time and opens the video.
        root.findViewById(R.id.ivPlay).performClick();
        Intent start = serviceStarted(home);
        assertEquals(campaign.time, start.getStringExtra("videoTime"));
        assertEquals("http://www.youtube.com/video/" + campaign.videoId, videoOpened(home).getDataString());

        // The service counts the watch time down on its overlay, then shows the back button.
        ServiceController<ResumeAppService> service = Robolectric.buildService(ResumeAppService.class, start)
                .create().startCommand(0, 1);
        ResumeAppService overlay = service.get();
        assertNotNull(overlay.countDownView.getParent());
        // One second short of the watch time the countdown is still attached and the back-button
        // overlay has not been created yet.
        idleFor(Integer.parseInt(campaign.time) - 1);
        assertNull(overlay.overlayView);
        // Crossing the full time swaps the countdown view for the overlay with the back button.
        idleFor(1);
        assertNull(overlay.countDownView.getParent());
        assertNotNull(overlay.overlayView.getParent());
        overlay.overlayView.findViewById(R.id.btnBack).performClick();
        // The back button brings Home to the front again.
        assertEquals(HomeActivity.class.getName(), shadowOf(overlay).getNextStartedActivity().getComponent().getClassName());

        returnToApp();
        // The credit arrives asynchronously, so wait until the balance leaves its starting value
        // before comparing.
        waitFor(() -> !"1,000".equals(text(home, R.id.coin)));
        assertEquals(balance(reward), text(home, R.id.coin));
        assertEquals("+ " + reward, dialogText(R.id.coin));
        // Progress "1" on the server confirms the watch was submitted for exactly this campaign.
        assertEquals("1", onServer("2", campaign.campaignId).progress);
        service.destroy();
    }

    @Test
    public void earlyReturnOffersToWatchAgainAndSkipShowsTheNextCampaign() {
        HomeActivity home = open("early@example.com");
        ViewVideoFragment fragment = home.viewVideoFragment;
        View root = fragment.getView();
        root.findViewById(R.id.ivPlay).performClick();
        Intent start = serviceStarted(home);
        videoOpened(home);
        // Home pressed after 10 s: the service stops itself and its end records that time.
        ServiceController<ResumeAppService> service = Robolectric.buildService(ResumeAppService.class, start)
                .create().startCommand(0, 1);
        // Ten seconds of watching, then the home-key broadcast that the service reacts to by
        // stopping itself.
        idleFor(10);
        home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> true);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        returnToApp();
        // Coming back after the service ended early shows the not-watched dialog instead of
        // paying.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.no_watch_video), dialogText(R.id.tvContent));
        again.findViewById(R.id.btnAgree).performClick();
        assertFalse(again.isShowing());
        // Agreeing starts the service again and reopens the same video, and the balance stays at
        // its start.
        serviceStarted(home);
        assertEquals("http://www.youtube.com/video/" + fragment.videoId, videoOpened(home).getDataString());
        assertEquals("1,000", text(home, R.id.coin));

        String first = fragment.videoId;
        // Skip loads another campaign; seeded videos have ids starting with "seedVideo".
        root.findViewById(R.id.skip).performClick();
        waitFor(() -> !first.equals(fragment.videoId));
        assertTrue(fragment.videoId.startsWith("seedVideo"));
    }

    /** Opens the subscribe (or like) tab with a YouTube account and taps its button through the notice. */
    private SubChannelFragment subscribe(HomeActivity home, int tab) {
        SubChannelFragment fragment = openTab(home, tab);
        SubProApplication.saveYoutubeUser(new YoutubeUser("Viewer Tube", "https://yt3.ggpht.com/v"));
        tapSubscribe(fragment);
        return fragment;
    }

    private static SubChannelFragment openTab(HomeActivity home, int tab) {
        home.bottomNavigationView.setSelectedItemId(tab);
        // action_subscribe maps to secondSubChannelFragment; any other id, including action_watch
        // used for likes, maps to firstSubChannelFragment.
        SubChannelFragment fragment = tab == R.id.action_subscribe ? home.secondSubChannelFragment
                : home.firstSubChannelFragment;
        waitFor(() -> fragment.campaignInfo != null);
        return fragment;
    }

    private static void tapSubscribe(SubChannelFragment fragment) {
        fragment.getView().findViewById(R.id.subscribe).performClick();
        // The subscribe tap shows a notice dialog, and only agreeing to it goes on to the video.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
    }

    /** Back from YouTube after the watch time: the check page loads and its HTML goes to the page's script bridge. */
    private void returnAndCheck(SubChannelFragment fragment, String html) {
        // Idling the full watch time before resuming makes the return count as watched.
        idleFor(Integer.parseInt(fragment.videoTime));
        returnToApp();
        WebView page = fragment.getView().findViewById(R.id.webViewCheck);
        // After a long enough stay, the fragment loads the mobile watch page to check the action
        // was done.
        assertEquals("https://m.youtube.com/watch?v=" + fragment.videoId, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Nothing is actually loaded, so onPageFinished is called here; the fragment then injects
        // the script that passes the page HTML to the HTMLOUT bridge.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        waitFor(() -> true);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object bridge = shadowOf(page).getJavascriptInterface("HTMLOUT");
        // The subscribe and like tabs register different bridge classes, so the given HTML goes to
        // whichever one is present.
        if (bridge instanceof SubChannelFragment.SubscribeHtmlInterface) {
            ((SubChannelFragment.SubscribeHtmlInterface) bridge).processHTML(html);
        } else {
            ((SubChannelFragment.LikeHtmlInterface) bridge).processHTML(html);
        }
    }

    @Test
    public void subscribeThenReturnWithTheSubscribedPagePaysTheShownCoins() throws Exception {
        HomeActivity home = open("subber@example.com");
        SubChannelFragment fragment = subscribe(home, R.id.action_subscribe);
        CampaignResponse campaign = onServer("1", fragment.campaignId);
        String reward = coins(campaign.time);
        assertEquals(campaign.time + " seconds", text(fragment.getView(), R.id.tvWatchTime));
        assertEquals(reward, text(fragment.getView(), R.id.tvCoinGet));
        Intent start = serviceStarted(home);
        // Type 1 marks a subscribe campaign on the service intent (3 is a like).
        assertEquals(1, start.getIntExtra("type", 0));
        assertEquals("http://www.youtube.com/video/" + campaign.videoId, videoOpened(home).getDataString());

        // The page markup the bridge receives, here reporting the channel as subscribed.
        returnAndCheck(fragment, "<html>{\"subscribed\":true}</html>");
        waitFor(() -> !"1,000".equals(text(home, R.id.coin)));
        assertEquals(balance(reward), text(home, R.id.coin));
        assertEquals(home.getString(R.string.string_title_sub_channel_success), dialogText(R.id.title));
        assertEquals("1", onServer("1", campaign.campaignId).progress);

        // Closing the reward dialog shows the next campaign.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitFor(() -> !campaign.campaignId.equals(fragment.campaignId));
    }

    @Test
    public void earlyReturnAndUnsubscribedPageOfferTheVideoAgainWithoutReward() {
        HomeActivity home = open("quick@example.com");
        SubChannelFragment fragment = subscribe(home, R.id.action_subscribe);
        serviceStarted(home);
        videoOpened(home);

        returnToApp();
        assertEquals(home.getString(R.string.no_watch_video), dialogText(R.id.tvContent));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        serviceStarted(home);
        videoOpened(home);

        // The page reports not subscribed: an error dialog appears whose sub button replays the
        // video, and no coins are paid.
        returnAndCheck(fragment, "<html>{\"subscribed\":false}</html>");
        waitFor(() -> true);
        assertEquals("Subscribe channel error", dialogText(R.id.title));
        assertEquals(home.getString(R.string.subscribe_channel_fail_notice), dialogText(R.id.content));
        ShadowDialog.getLatestDialog().findViewById(R.id.sub).performClick();
        serviceStarted(home);
        assertEquals("http://www.youtube.com/video/" + fragment.videoId, videoOpened(home).getDataString());
        assertEquals("1,000", text(home, R.id.coin));
    }

    @Test
    public void likeThenReturnWithTheLikedPagePaysTheLikeCoins() throws Exception {
        HomeActivity home = open("liker@example.com");
        SubChannelFragment fragment = subscribe(home, R.id.action_watch);
        CampaignResponse campaign = onServer("3", fragment.campaignId);
        String reward = coins(campaign.time);
        assertEquals(reward, text(fragment.getView(), R.id.tvCoinGet));
        // Type 3 marks a like on the service intent.
        assertEquals(3, serviceStarted(home).getIntExtra("type", 0));
        videoOpened(home);

        returnAndCheck(fragment, "<html>{\"isToggled\":true,\"iconType\":\"watch-like\"}</html>");
        waitFor(() -> !"1,000".equals(text(home, R.id.coin)));
        assertEquals(balance(reward), text(home, R.id.coin));
        assertEquals(home.getString(R.string.string_title_like_success), dialogText(R.id.title));
        assertEquals("1", onServer("3", campaign.campaignId).progress);
    }

    @Test
    public void withoutYoutubeAccountTheSignInPageReadsTheProfileAndTheTabShowsIt() {
        HomeActivity home = open("noaccount@example.com");
        SubChannelFragment fragment = openTab(home, R.id.action_subscribe);
        fragment.getView().findViewById(R.id.subscribe).performClick();
        androidx.appcompat.app.AlertDialog login = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.message_need_login_youtube), dialogText(android.R.id.message));
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Several results may have been requested; those without a component or for other screens
        // are skipped until the YouTube sign-in request.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        while (request.intent.getComponent() == null // Home's permission request, sign-in's start of Home
                || !request.intent.getComponent().getClassName().equals(LoginYoutubeActivity.class.getName())) {
            request = shadowOf(home).getNextStartedActivityForResult();
        }

        LoginYoutubeActivity youtube = Robolectric.buildActivity(LoginYoutubeActivity.class, request.intent).setup().get();
        // Confirming loads the account feed page in the second web view, whose HTMLOUT bridge
        // receives the HTML.
        youtube.findViewById(R.id.confirmBtn).performClick();
        WebView check = youtube.findViewById(R.id.secondWebView);
        assertEquals(youtube.getString(R.string.app_youtube_feed_account), shadowOf(check).getLastLoadedUrl());
        LoginYoutubeActivity.HtmlOutBridge bridge =
                (LoginYoutubeActivity.HtmlOutBridge) shadowOf(check).getJavascriptInterface("HTMLOUT");

        // A page without profile data counts as not signed in: a dialog shows, the screen stays
        // open and no account is saved.
        bridge.processHTML("<html><body>Sign in</body></html>");
        waitFor(() -> true);
        assertEquals(youtube.getString(R.string.youtube_account_not_found), dialogText(android.R.id.message));
        assertFalse(youtube.isFinishing());
        assertNull(SubProApplication.loadYoutubeUser());

        // Profile data as the bridge looks for it: a title and a thumbnail URL inside the
        // user-info renderer.
        String profile = "{\"profileColumnUserInfoRenderer\":{\"title\":{\"simpleText\":\"My Channel\"},"
                + "\"thumbnail\":{\"thumbnails\":[{\"url\":\"https://yt3.ggpht.com/me=s88\",\"width\":88}]}}},"
                + "{\"profileColumnStatsRenderer\":{}}";
        // Quotes are written as \x22, as in a JavaScript string on the page, so the bridge has to
        // read them in that form to find the fields.
        bridge.processHTML("<html><script>var data='" + profile.replace("\"", "\\x22") + "';</script></html>");
        waitFor(() -> true);
        // A found profile finishes the screen with RESULT_OK and stores the name and thumbnail.
        assertTrue(youtube.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(youtube).getResultCode());
        assertEquals("My Channel", SubProApplication.loadYoutubeUser().getAccountName());
        assertEquals("https://yt3.ggpht.com/me=s88", SubProApplication.loadYoutubeUser().getThumbUrl());

        // Handing the result back to Home makes it show the account in a dialog and on the tab.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("My Channel", dialogText(R.id.tvAccountName));
        assertEquals("My Channel", text(fragment.getView(), R.id.tvAccountName));
    }

    @Test
    public void dailyLimitAndARemovedCampaignShowTheirDialogs() throws Exception {
        SubProApplication.dailyLimit = "0";
        HomeActivity home = open("limit@example.com");
        SubChannelFragment limited = openTab(home, R.id.action_subscribe);
        limited.getView().findViewById(R.id.subscribe).performClick();
        assertEquals(home.getString(R.string.daily_limit_notice), dialogText(R.id.tvContent));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // Agreeing switches to the view tab.
        waitFor(() -> !home.viewVideoFragment.isHidden());
        assertEquals(R.id.action_view, home.bottomNavigationView.getSelectedItemId());
        assertNull(shadowOf(home.getApplication()).peekNextStartedService());

        // The campaign's owner removes it before the user subscribes: the server answers 605.
        SubProApplication.dailyLimit = "50";
        SubProApplication.saveYoutubeUser(new YoutubeUser("Viewer Tube", "https://yt3.ggpht.com/v"));
        SubChannelFragment fragment = openTab(home, R.id.action_subscribe);
        String removed = fragment.campaignId;
        // Both seeded owners try the delete, since either may own the campaign; the responses are
        // not checked.
        for (String[] owner : new String[][] {{"alice@example.com", "alice123"}, {"bob@example.com", "bob123"}}) {
            HashMap<String, String> p = new HashMap<>();
            p.put("email", owner[0]);
            p.put("token", token(owner[0], owner[1]));
            p.put("campaignId", removed);
            ApiClient.service.deleteCampaign(p).execute();
        }
        tapSubscribe(fragment);
        // Waits for the alert dialog with a message, since the notice dialog shown by tapSubscribe
        // is latest before it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(home.getString(R.string.error_campaign_not_found), dialogText(android.R.id.message));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming loads a different campaign, and the removed one never reaches the service.
        waitFor(() -> !removed.equals(fragment.campaignId));
        assertNull(shadowOf(home.getApplication()).peekNextStartedService());
    }

    @Test
    public void campaignWithANonNumericTimeIsSkippedForTheNextOne() {
        Intent intent = signIn("skipper@example.com", "secret1");
        // The server answers a non-numeric time for the first campaign it lists, whenever it lists it.
        String[] skipped = new String[1];
        // Replaces the static API client with one that rewrites campaign lists in flight.
        ApiClient.service = ApiClient.create(new OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // Only the view-campaign list is changed; every other call passes through untouched.
            if (!chain.request().url().encodedPath().endsWith("/listCampaigns")) return response;
            // Reading the body consumes it, so the response is rebuilt below with the changed
            // text.
            String body = response.body().string();
            Matcher first = Pattern.compile("\"videoId\":\"(\\w+)\"").matcher(body);
            // The first video id of the first list is kept, so the same campaign is changed in
            // every later list too.
            if (skipped[0] == null && first.find()) skipped[0] = first.group(1);
            // Within one object, the quoted digits of videoTime after that id become "abc":
            // "videoTime":"30" turns into "videoTime":"abc".
            body = body.replaceAll("(\"videoId\":\"" + skipped[0] + "\"[^}]*\"videoTime\":)\"\\d+\"", "$1\"abc\"");
            return response.newBuilder().body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build());
        HomeActivity home = open(intent);
        ViewVideoFragment fragment = home.viewVideoFragment;
        assertNotNull(skipped[0]);
        // The app must not show the changed campaign, and the one it shows has a readable time.
        assertNotEquals(skipped[0], fragment.videoId);
        assertTrue(text(fragment.getView(), R.id.tvWatchTime).endsWith(" seconds"));
    }

    @Test
    public void emptyVipWatchTimeAsksNoWatchTimeOnReturn() {
        HomeActivity home = open("vipnotime@example.com");
        // As sign-in stores them for a VIP whose server sent no VIP watch time.
        SubProApplication.useCustomDuration = "1";
        SubProApplication.vipTimer = "";
        SubChannelFragment fragment = subscribe(home, R.id.action_subscribe);
        ServiceController<ResumeAppService> service = Robolectric.buildService(ResumeAppService.class, serviceStarted(home))
                .create().startCommand(0, 1);
        videoOpened(home);
        // The overlay appears without any idling, so there is no countdown before it.
        waitFor(() -> service.get().overlayView != null);
        assertNotNull(service.get().overlayView.getParent());

        returnToApp();
        WebView page = fragment.getView().findViewById(R.id.webViewCheck);
        // The immediate return loads the check page instead of showing the not-watched dialog.
        assertEquals("https://m.youtube.com/watch?v=" + fragment.videoId, shadowOf(page).getLastLoadedUrl());
        service.destroy();
    }

    @Test
    public void homeReopenedWithASubscribeCampaignOffersThatCampaignsVideoAgain() throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put("email", "observer@example.com");
        p.put("token", token("observer@example.com", "secret1"));
        // The observer's first subscribe campaign, wrapped the way the extras carry it.
        CampaignResult campaign = new CampaignResult(ApiClient.service.getSubCampaign(p).blockingFirst().campaigns.get(0));
        HomeActivity home = open(signIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFirstStart", false)
                .putExtra("isSubscribe", true).putExtra("campaignInfo", campaign), "returning@example.com", "secret1"));
        openTab(home, R.id.action_subscribe);
        // Opening the tab shows the not-watched dialog for the carried campaign, and agreeing
        // opens its video.
        assertEquals(home.getString(R.string.no_watch_video), dialogText(R.id.tvContent));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        serviceStarted(home);
        assertEquals("http://www.youtube.com/video/" + campaign.videoId, videoOpened(home).getDataString());
    }
}
