/*
 * Covers the signed-in user's campaign list on Home's comment tab and the detail screen for one
 * campaign. Static helpers create, list and view campaigns directly through ApiClient's blocking
 * calls, so server state can be arranged before the screens load it or changed behind their back.
 * Other helpers scroll a RecyclerView until a row exists and find items in the latest popup.
 * NewCampaignTest reuses these helpers.
 */
package dev.selronex.channelpro;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.myaccount.CampaignFragment;
import dev.selronex.channelpro.myaccount.detail.CpDetailActivity;
import dev.selronex.channelpro.net.response.CampaignResponse;
import dev.selronex.channelpro.net.response.CreateCampaignResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.PrefHelper;

/** Jobs 8 and 9: my campaigns on the comment tab, and a campaign's detail with its viewers. */
public class MyCampaignsTest extends AppTest {
    /** Creates a campaign for the signed-in user through the server's API. */
    static String createCampaign(String type, String videoId, int total) {
        // The shared parameters from createParams are extended with a millisecond time and its
        // signature, then with the campaign fields. The call blocks on the first emitted response
        // and fails the test unless success is "true".
        HashMap<String, String> p = ApiClient.createParams();
        String millis = String.valueOf(System.currentTimeMillis());
        p.put("millis", millis);
        p.put("checksum", AppUtils.sign(millis));
        p.put("type", type);
        p.put("total", String.valueOf(total));
        p.put("videoId", videoId);
        p.put("videoTime", "60");
        CreateCampaignResponse response = ApiClient.service.createCampaign(p).blockingFirst();
        assertEquals("true", response.success);
        return response.campaignId;
    }

    /** The signed-in user's campaigns on the server (first page, newest first). */
    static ListCampaignResponse serverCampaigns() {
        // "-1" as lastCampaignId asks for the first page, and the limit of 100 covers every
        // campaign these tests create.
        HashMap<String, String> p = ApiClient.createParams();
        p.put("lastCampaignId", "-1");
        p.put("maxResult", "100");
        return ApiClient.service.getCampaigns(p).blockingFirst();
    }

    /** Another user signs in, watches the view campaign and submits the view. */
    static void viewBy(String email, String campaignId) throws Exception {
        // A fresh map is used instead of createParams, because the view must come from the other
        // user's session. Every viewer is signed in with the password "secret1".
        HashMap<String, String> p = new HashMap<>();
        p.put("email", email);
        p.put("password", "secret1");
        p.put("token", ApiClient.service.login(p).execute().body().accessToken);
        p.put("campaignId", campaignId);
        // The view is first registered with viewCampaign, then submitted with a signed timestamp.
        // Both calls run synchronously with execute, and body() is read without a null check.
        assertEquals("true", ApiClient.service.viewCampaign(p).execute().body().success);
        String timestamp = String.valueOf(System.currentTimeMillis());
        p.put("timestamp", timestamp);
        p.put("hash", AppUtils.sign(timestamp));
        assertEquals("true", ApiClient.service.submitView(p).execute().body().success);
    }

    static CampaignFragment openCommentTab(HomeActivity home) {
        home.findViewById(R.id.action_comment).performClick();
        // The comment tab is ready only once its fragment has an adapter and the swipe layout has
        // stopped refreshing, which means the first load has finished.
        waitFor(() -> home.campaignFragment.adapter != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return home.campaignFragment;
    }

    static View row(RecyclerView list, int position) {
        // A row has a view holder only after it has been laid out, so the list is scrolled to it
        // first and then waited on.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View popupItem(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static void scrollDown(RecyclerView list) {
        // Scrolling far past any real content brings the list to its end, which is where the
        // screens under test load their next page.
        list.scrollBy(0, 100000);
        waitFor(() -> true);
    }

    @Test
    public void commentTabPagesTheCampaignsRefreshesAndDeletesAfterConfirm() throws Exception {
        Intent intent = signIn("alice@example.com", "alice123");
        PrefHelper.putString("pref_agreed_term", "1");
        for (int i = 0; i < 20; i++) {
            // Twenty view campaigns, page0 to page19, are created in order, so the newest, page19,
            // must appear first.
            createCampaign("2", "page" + i, 10);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        CampaignFragment fragment = openCommentTab(home);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(20, fragment.adapter.items.size());
        assertEquals("page19", text(row(list, 0), R.id.tvSourceId));
        assertEquals("0/10 Views", text(row(list, 0), R.id.tvState));

        scrollDown(list);
        // The next page brings the count from 20 to 24, and the assertion expects the 24th
        // campaign to have the id seedVideo01.
        waitFor(() -> fragment.adapter.items.size() == 24);
        assertEquals("seedVideo01", fragment.adapter.items.get(23).getVideoId());

        createCampaign("3", "fresh", 10);
        fragment.onRefresh();
        // A refresh discards the loaded pages and reloads only the first, so the count drops back
        // to 20 with the new campaign on top.
        waitFor(() -> fragment.adapter.items.size() == 20);
        assertEquals("fresh", fragment.adapter.items.get(0).getVideoId());

        // Options -> delete -> cancel keeps it; options -> delete -> agree removes it here and on the server.
        row(list, 0).findViewById(R.id.ivOptions).performClick();
        popupItem(R.id.remove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnCancel).performClick();
        assertFalse(confirm.isShowing());
        // Cancelling closes the confirm dialog and leaves all 20 rows in place.
        assertEquals(20, fragment.adapter.items.size());

        row(list, 0).findViewById(R.id.ivOptions).performClick();
        popupItem(R.id.remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        waitFor(() -> fragment.adapter.items.size() == 19);
        // After agreeing, the fresh campaign leaves both the list and the server, and page19 is
        // first again.
        assertEquals("page19", fragment.adapter.items.get(0).getVideoId());
        for (CampaignResponse campaign : serverCampaigns().campaigns) {
            assertFalse("fresh".equals(campaign.videoId));
        }

        // Deleted elsewhere meanwhile: the server's refusal is shown and the row stays.
        HashMap<String, String> p = ApiClient.createParams();
        // The top campaign is deleted on the server directly, so the screen still shows a row
        // whose delete the server will refuse.
        p.put("campaignId", fragment.adapter.items.get(0).getCampaignId());
        ApiClient.service.deleteCampaign(p).execute();
        row(list, 0).findViewById(R.id.ivOptions).performClick();
        popupItem(R.id.remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        waitFor(() -> home.getString(R.string.error_campaign_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal appears as a toast, and the list keeps its 19 rows.
        assertEquals(19, fragment.adapter.items.size());
    }

    @Test
    public void campaignOpensDetailWithHeaderAndPagedViewersAndReportDialog() throws Exception {
        HomeActivity home = openHome("owner@example.com");
        // The owner's campaign asks for 20 views, and 11 different users each submit one, so
        // progress must read 11 of 20.
        String id = createCampaign("2", "detailVid", 20);
        for (int i = 0; i < 11; i++) {
            viewBy("viewer" + i + "@example.com", id);
        }
        openCommentTab(home);
        row(home.findViewById(R.id.recyclerView), 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CpDetailActivity.class.getName(), next.getComponent().getClassName());

        CpDetailActivity detail = Robolectric.buildActivity(CpDetailActivity.class, next).setup().get();
        // Viewers are paged by ten, so only ten of the eleven are loaded at first.
        waitFor(() -> detail.adapter.items.size() == 10);
        RecyclerView list = detail.findViewById(R.id.rcvViewers);
        // Position 0 of the viewer list is the campaign header, so the first viewer sits at
        // position 1.
        View header = row(list, 0);
        assertEquals("detailVid", text(header, R.id.tvSourceId));
        assertEquals("11", text(header, R.id.tvProgress));
        assertEquals("20", text(header, R.id.tvTotal));
        assertEquals("In progress", text(header, R.id.tvState));
        assertEquals("In progress", text(header, R.id.tvFinishedAt));
        assertEquals("Viewers", text(header, R.id.tvViewers));
        // The newest viewer comes first, so viewer10 leads and viewer0 is left for the second
        // page.
        assertEquals("viewer10", text(row(list, 1), R.id.tvChannelName));
        assertTrue(text(row(list, 1), R.id.tvViewAt).startsWith("Viewed at "));

        // Without network the next page is not asked for; scrolling again once it is back loads it.
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scrollDown(list);
        // With no active network, reaching the end shows the no-internet toast and the list stays
        // at ten.
        assertEquals(detail.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(10, detail.adapter.items.size());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The list already sits at its end, so it is moved up a little first, giving the next
        // scroll to the end real movement to trigger a load.
        list.scrollBy(0, -50);
        scrollDown(list);
        waitFor(() -> detail.adapter.items.size() == 11);
        assertEquals("viewer0", detail.adapter.items.get(10).channelName);

        // Both buttons of the report dialog must close it. The options popup and the report dialog
        // are reopened for each button.
        for (int button : new int[] {R.id.btnAgree, R.id.btnCancel}) {
            row(list, 1).findViewById(R.id.ivOptions).performClick();
            popupItem(R.id.lnrReport).performClick();
            Dialog report = ShadowDialog.getLatestDialog();
            assertTrue(report.isShowing());
            assertEquals(detail.getString(R.string.confirm_report_user), ((TextView) report.findViewById(R.id.tvContent)).getText().toString());
            report.findViewById(button).performClick();
            assertFalse(report.isShowing());
        }
    }
}
