/*
 * Checks Home screen behaviour around the earning flows. It covers the terms gate before any tab
 * loads, the rating dialog and double-back exit, drawer and notification navigation, session
 * expiry through the event bus, reloading after an error answer, and tab switching. Each test
 * signs in with the shared helpers, builds Home with Robolectric and inspects the dialogs, toasts,
 * started intents and fragment state that result.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.earncoin.SubChannelSubscribeCampaignCallback;
import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.net.response.ListCampaignResponse;
import dev.selronex.channelpro.noti.NotiActivity;
import dev.selronex.channelpro.term.AppRules;
import dev.selronex.channelpro.term.FAQActivity;
import dev.selronex.channelpro.utils.Constant;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.CallbackSubscriber;
import unnamed.PrefHelper;

public class HomeTest extends AppTest {
    /** The activity of the given class that Home started (other started intents, e.g. the permission request, skipped). */
    private static Intent started(HomeActivity home, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    @Test
    public void termsDialogNeedsTheTickThenStoresTheAgreementAndLoadsTheViewTab() {
        // No terms agreement is stored yet, so Home opens with the terms dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn("terms@example.com", "secret1"))
                .setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        // OK without the tick keeps the dialog open, shows a toast and loads no tab.
        terms.findViewById(R.id.btnOk).performClick();
        assertTrue(terms.isShowing());
        assertEquals(home.getString(R.string.str_pls_check_term), ShadowToast.getTextOfLatestToast());
        assertNull(home.viewVideoFragment);

        terms.findViewById(R.id.cbAgree).performClick();
        terms.findViewById(R.id.btnOk).performClick();
        assertFalse(terms.isShowing());
        // The stored "1" is the same value the earn tests set to skip this dialog.
        assertEquals("1", PrefHelper.getString("pref_agreed_term"));
        waitFor(() -> home.viewVideoFragment.videoId != null);
        assertEquals(R.id.fragment_container, home.viewVideoFragment.getId());
        assertTrue(home.viewVideoFragment.videoId.startsWith("seedVideo"));
        assertFalse(text(home.viewVideoFragment.getView(), R.id.tvWatchTime).isEmpty());
    }

    @Test
    public void backShowsTheRatingDialogUntilDontShowAgainThenTwoBacksWithinTwoSecondsExit() {
        HomeActivity home = openHome("back@example.com");
        // The first back press shows the rating dialog instead of leaving.
        home.onBackPressed();
        Dialog vote = ShadowDialog.getLatestDialog();
        assertTrue(vote.isShowing());
        // Tapping the fourth star and then the first leaves 1 selected, so the last tap sets the
        // rating.
        vote.findViewById(R.id.star4).performClick();
        vote.findViewById(R.id.star1).performClick();
        assertEquals(1, home.selectedStars);
        // Ticking the checkbox before dismissing is the choice not to show the dialog again.
        vote.findViewById(R.id.checkbox).performClick();
        vote.findViewById(R.id.dismiss).performClick();
        assertFalse(vote.isShowing());

        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 2.1 s exceeds the two-second window, so the next back press only starts a new window and
        // the one after it exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // The choice is remembered by the next Home screen.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().get();
        again.onBackPressed();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void drawerOpensTheRulesAndFaqScreens() {
        HomeActivity home = openHome("drawer@example.com");
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_rules, 0);
        started(home, AppRules.class);
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_faq, 0);
        started(home, FAQActivity.class);
    }

    @Test
    public void notificationExtrasOnTheLauncherAreForwardedToNotiActivity() {
        // Notification extras put on the launcher intent survive sign-in and reach Home.
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("noti_title", "Bonus").putExtra("noti_content", "Double coins today");
        Intent intent = signIn(launcher, "noti@example.com", "secret1");
        PrefHelper.putString("pref_agreed_term", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Intent noti = started(home, NotiActivity.class);
        assertEquals("Bonus", noti.getStringExtra("noti_title"));
        assertEquals("Double coins today", noti.getStringExtra("noti_content"));
        // A missing extra content is forwarded as an empty string.
        assertEquals("", noti.getStringExtra("noti_extra_content"));
    }

    @Test
    public void expiredSessionEventEndsTheSessionAndOpensSignIn() {
        HomeActivity home = openHome("expired@example.com");
        // Error code 601 posted on the default bus finishes Home, opens sign-in and clears the
        // stored email.
        EventBus.getDefault().post(new ApiErrorEvent(601));
        assertTrue(home.isFinishing());
        started(home, LoginActivity.class);
        assertEquals("", PrefHelper.getString("pref_user_email"));
    }

    @Test
    public void error607AnswerReloadsTheOpenSubscribeTabWithoutAnErrorWhenTheWatchTabWasNeverOpened() {
        HomeActivity home = openHome("reload@example.com");
        home.bottomNavigationView.setSelectedItemId(R.id.action_subscribe);
        // The tab must be loaded and its loading dialog gone, so a loading dialog seen later comes
        // from the reload.
        waitFor(() -> home.secondSubChannelFragment.isAdded() && !home.loadingDialog.isShowing());
        // Clears earlier toasts so the final check only sees ones caused by the 607 answer.
        ShadowToast.reset();
        // The stand-in answers no call with 607: such an answer reaches the tab's own load callback here.
        new CallbackSubscriber<ListCampaignResponse>(new SubChannelSubscribeCampaignCallback(home.secondSubChannelFragment))
                .deliver(ApiClient.gson.fromJson("{\"success\":\"false\",\"error_code\":\"607\"}", ListCampaignResponse.class));
        assertFalse(home.isFinishing());
        // The loading dialog showing again means the tab started reloading, while Home stays open.
        assertTrue(home.loadingDialog.isShowing());
        waitFor(() -> !home.loadingDialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bottomTabsAddTheirFragmentToTheContainerAndHideTheOthers() {
        HomeActivity home = openHome("tabs@example.com");
        // Each tab selection adds its fragment to the container and hides every fragment shown
        // before.
        home.bottomNavigationView.setSelectedItemId(R.id.action_comment);
        assertShown(home.campaignFragment, home.viewVideoFragment);
        home.bottomNavigationView.setSelectedItemId(R.id.action_buy);
        assertShown(home.buyCoinFragment, home.viewVideoFragment, home.campaignFragment);
        home.bottomNavigationView.setSelectedItemId(R.id.action_subscribe);
        assertShown(home.secondSubChannelFragment, home.viewVideoFragment, home.campaignFragment, home.buyCoinFragment);
        // The subscribe tab's fragment is set to the subscribe screen type.
        assertEquals(Constant.ScreenType.SUBS_SCREEN, home.secondSubChannelFragment.screenType);
    }

    private static void assertShown(Fragment shown, Fragment... hidden) {
        // Fragment transactions may still be pending, so wait until the shown fragment is added
        // before checking its container and visibility.
        waitFor(shown::isAdded);
        assertEquals(R.id.fragment_container, shown.getId());
        assertFalse(shown.isHidden());
        for (Fragment other : hidden) {
            assertTrue(other.isHidden());
        }
    }
}
