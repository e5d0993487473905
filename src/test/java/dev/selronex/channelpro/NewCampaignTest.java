/*
 * Covers the new-campaign screen, where YouTube links are pasted, kept in a Room history and
 * listed, and the create screen that prices and submits a campaign. The helpers chain the real
 * screens: Home's comment tab, its FAB and type dialog, NewCampaignActivity, a chosen video, then
 * CreateCampaignActivity. Each step is built from the Intent its predecessor started. Results are
 * checked on the adapters, the history table, the stored balance and the server.
 */
package dev.selronex.channelpro;

import static dev.selronex.channelpro.MyCampaignsTest.openCommentTab;
import static dev.selronex.channelpro.MyCampaignsTest.row;
import static dev.selronex.channelpro.MyCampaignsTest.serverCampaigns;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.myaccount.newcampaign.CreateCampaignActivity;
import dev.selronex.channelpro.myaccount.newcampaign.NewCampaignActivity;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CampaignItem;
import unnamed.PrefHelper;
import unnamed.SearchHistory;

/** Jobs 10 and 11: the new-campaign screen with its history, and creating a campaign. */
public class NewCampaignTest extends AppTest {
    /** Home's comment tab, its FAB, the type dialog with the given type: the new-campaign screen it starts. */
    static NewCampaignActivity openNewCampaign(HomeActivity home, int typeButton, String type) {
        openCommentTab(home);
        home.findViewById(R.id.fabAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The chosen type's radio button is clicked before agreeing. The started Intent must then
        // carry the type string, "2" for view or "3" for like.
        dialog.findViewById(typeButton).performClick();
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCampaignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("CampaignType"));
        NewCampaignActivity activity = Robolectric.buildActivity(NewCampaignActivity.class, next).setup().get();
        // The screen is ready once its loading indicator has gone INVISIBLE.
        waitFor(() -> activity.findViewById(R.id.pbLoadMore).getVisibility() == View.INVISIBLE);
        return activity;
    }

    static void paste(NewCampaignActivity activity, String url) {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(url, false);
        activity.findViewById(R.id.btnSearch).performClick();
    }

    /** The Room history, newest first, read off the main thread as Room requires. */
    static List<SearchHistory> history(NewCampaignActivity activity) {
        try {
            // The DAO runs on a common-pool thread and get() blocks until it returns. Any failure,
            // including an exception thrown by the query, becomes an AssertionError so the test
            // fails.
            return CompletableFuture.supplyAsync(
                    () -> activity.database.searchHistoryDao().getHistoryBefore(Integer.MAX_VALUE)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String ids(List<CampaignItem> items) {
        StringBuilder out = new StringBuilder();
        for (CampaignItem item : items) {
            out.append(item.videoId).append(' ');
        }
        // Ids are joined with single spaces. An empty list gives "".
        return out.toString().trim();
    }

    @Test
    public void pastedYoutubeUrlIsListedAndKeptInTheHistoryAfterReopening() {
        HomeActivity home = openHome("paste@example.com");
        NewCampaignActivity activity = openNewCampaign(home, R.id.radioBtnLike, "3");
        // The trailing space must not stop the youtu.be link from being recognised, and only the
        // 11-character id is kept.
        paste(activity, "https://youtu.be/abcDEF12345 ");
        assertEquals("abcDEF12345", ids(activity.campaignAdapter.items));
        waitFor(() -> history(activity).size() == 1);
        assertEquals("abcDEF12345", history(activity).get(0).videoId);

        paste(activity, "https://vimeo.com/76979871");
        assertEquals(activity.getString(R.string.invalid_video_url), ShadowToast.getTextOfLatestToast());
        // A non-YouTube link shows the invalid-URL toast, clears the listed results and adds
        // nothing to the history.
        assertEquals("", ids(activity.campaignAdapter.items));
        assertEquals(1, history(activity).size());

        NewCampaignActivity reopened = openNewCampaign(home, R.id.radioBtnLike, "3");
        // A new screen lists the stored history on open, so the earlier paste survives reopening.
        assertEquals("abcDEF12345", ids(reopened.campaignAdapter.items));
    }

    @Test
    public void historyPagesByTenAndDeleteRemovesTheRow() {
        HomeActivity home = openHome("history@example.com");
        NewCampaignActivity activity = openNewCampaign(home, R.id.radioBtnView, "2");
        for (int i = 0; i < 12; i++) {
            String id = "video" + i;
            paste(activity, "https://youtu.be/" + id);
            // Each paste waits until it is the newest history entry before the next one, so the
            // stored order is fixed, from video0 up to video11.
            waitFor(() -> !history(activity).isEmpty() && history(activity).get(0).videoId.equals(id));
        }
        NewCampaignActivity reopened = openNewCampaign(home, R.id.radioBtnView, "2");
        // Opening shows the newest ten in descending order. video1 and video0 come only with the
        // next page, which brings the count to 12.
        assertEquals("video11 video10 video9 video8 video7 video6 video5 video4 video3 video2",
                ids(reopened.campaignAdapter.items));
        RecyclerView list = reopened.findViewById(R.id.rcvCampaignResult);
        MyCampaignsTest.scrollDown(list);
        waitFor(() -> reopened.campaignAdapter.items.size() == 12);

        row(list, 0).findViewById(R.id.ivDelete).performClick();
        // Deleting the top row takes it out of the adapter at once, while the history table
        // catches up asynchronously.
        assertEquals(11, reopened.campaignAdapter.items.size());
        assertEquals("video10", reopened.campaignAdapter.items.get(0).videoId);
        waitFor(() -> history(reopened).get(0).videoId.equals("video10"));
    }

    @Test
    public void createShowsTheCostChecksTheInputAndCreatesTheCampaign() {
        HomeActivity home = openHome("creator@example.com");
        CreateCampaignActivity create = openCreate(home, "newVid00001");
        EditText amount = create.findViewById(R.id.edValue);
        Spinner watchTime = create.findViewById(R.id.spnWatchTime);
        assertEquals("1,000", text(create, R.id.coin));
        amount.setText("20");
        // Twenty views at the first watch time cost 200, which is 10 coins per view. The second
        // watch time gives 300, or 1.5 times as much.
        assertEquals("Cost: 200 coins", text(create, R.id.tvCoinConverted));
        watchTime.setSelection(1);
        waitFor(() -> text(create, R.id.tvCoinConverted).equals("Cost: 300 coins"));

        amount.setText("1001");
        // 1001 and 5 are both out of range, and at the third watch time the label still shows the
        // invalid-number text instead of a cost.
        assertEquals(create.getString(R.string.invalid_number), text(create, R.id.tvCoinConverted));
        amount.setText("5"); // below the server's campaignMin
        assertEquals(create.getString(R.string.invalid_number), text(create, R.id.tvCoinConverted));
        watchTime.setSelection(2);
        waitFor(() -> watchTime.getSelectedItemPosition() == 2);
        assertEquals(create.getString(R.string.invalid_number), text(create, R.id.tvCoinConverted));
        assertEquals(create.getString(R.string.pls_input_valid_number), save(create));
        amount.setText("700");
        // 700 views at the third watch time cost 700 × 10 × 2.0 = 14,000 coins, far more than the
        // 1,000 held, so the check fails before any server call.
        assertEquals(create.getString(R.string.not_enough_coin), save(create));
        amount.setText("20");
        ConnectivityManager connectivity = (ConnectivityManager) create.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(create.getString(R.string.no_internet), save(create));
        // Saving without a network shows the no-internet error, and the server still has no
        // campaign.
        assertTrue(serverCampaigns().campaigns.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        save(create);
        waitFor(create::isFinishing);
        Intent back = shadowOf(create).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // After the save succeeds, the activity finishes and returns to Home. Twenty views at the
        // third watch time cost 400 coins, leaving 600.
        assertEquals("600", PrefHelper.getString("pref_user_point")); // 20 x 10 coins x 2.0 (third watch time)
        assertEquals("newVid00001", serverCampaigns().campaigns.get(0).videoId);
        // The Intent back to Home is delivered with onNewIntent, after which the comment tab must
        // reload and show the new campaign.
        home.onNewIntent(back);
        waitFor(() -> home.campaignFragment.adapter.items.size() == 1);
        assertEquals("newVid00001", home.campaignFragment.adapter.items.get(0).getVideoId());
    }

    @Test
    public void createRefusedByTheServerShowsItsErrorAndKeepsTheBalance() {
        HomeActivity home = openHome("spender@example.com");
        CreateCampaignActivity create = openCreate(home, "refused0001");
        // The server spends 90 × 10 = 900 coins for this user, but the screen still holds 1,000
        // locally. Twenty views at 200 coins therefore pass the local check and are refused only
        // by the server.
        MyCampaignsTest.createCampaign("2", "elsewhere", 90); // 900 of the 1,000 coins spent on another device
        ((EditText) create.findViewById(R.id.edValue)).setText("20");
        save(create);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(create.getString(R.string.error_not_enough_coin),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal the loading dialog is closed, the screen stays open, and the stored
        // balance is unchanged.
        assertFalse(create.loadingDialog.isShowing());
        assertFalse(create.isFinishing());
        assertEquals("1000", PrefHelper.getString("pref_user_point"));
    }

    /** From Home's comment tab: FAB, view type, a pasted video picked: the create screen it starts. */
    static CreateCampaignActivity openCreate(HomeActivity home, String videoId) {
        NewCampaignActivity newCampaign = openNewCampaign(home, R.id.radioBtnView, "2");
        paste(newCampaign, "https://www.youtube.com/watch?v=" + videoId);
        // Picking the first result finishes the new-campaign screen and starts the create screen
        // with the chosen video.
        row(newCampaign.findViewById(R.id.rcvCampaignResult), 0).performClick();
        assertTrue(newCampaign.isFinishing());
        Intent next = shadowOf(newCampaign).getNextStartedActivity();
        assertEquals(CreateCampaignActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateCampaignActivity.class, next).setup().get();
    }

    /** Save, then agree in the confirm dialog; returns the error shown, if any. */
    static String save(CreateCampaignActivity create) {
        // The dialog showing before the click is remembered, so a dialog that was already open is
        // not taken for a new error.
        Dialog before = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.btnSave).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAgree).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // A message is read only from a dialog that appeared after agreeing. If only the confirm
        // dialog or the earlier one is latest, the result is "". A reply that arrives
        // asynchronously also gives "", and callers wait for it themselves.
        TextView message = shown == confirm || shown == before ? null : shown.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
