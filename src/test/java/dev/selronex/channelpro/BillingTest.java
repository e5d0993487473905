/*
 * Robolectric tests of coin and VIP purchases in HomeActivity against the local server from
 * AppTest. They cover the buy tab's package list and its terms dialog, the auto-play switch
 * opening the VIP offer for a non-VIP user, and purchase results fed straight into
 * home.purchasesListener: an accepted VIP order, then an order id that is turned away, a cancelled
 * result and an unreachable server. VIP state is read through the static
 * SubProApplication.useCustomDuration, where "1" means VIP and "0" not.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.PrefHelper;

public class BillingTest extends AppTest {
    /**
     * Toast text awaited when a purchase ends without payment.
     */
    private static final String UNPAID = "Payment not completed";

    private static Purchase vipPurchase(String orderId) throws Exception {
        // Builds a Purchase from its JSON and a signature; only orderId varies, with productId
        // sub_vip_item and acknowledged false.
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"dev.selronex.channelpro\","
                + "\"productId\":\"sub_vip_item\",\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok-1\","
                + "\"purchaseState\":0,\"acknowledged\":false}", "sig-1");
    }

    @Test
    public void buyTabListsPackagesAndTermsDialogLeadsToAnUnpaidPurchase() {
        HomeActivity home = openHome("buyer@example.com");
        home.findViewById(R.id.action_buy).performClick();
        // The packages arrive from the server asynchronously, so the wait is for the adapter to
        // exist and hold four rows.
        waitFor(() -> home.buyCoinFragment.adapter != null && home.buyCoinFragment.adapter.getItemCount() == 4);
        RecyclerView list = home.buyCoinFragment.getView().findViewById(R.id.recyclerView);
        assertEquals("5,000 coins", text(list.getChildAt(1), R.id.tvItemName));
        assertEquals("5500", text(list.getChildAt(1), R.id.tvTotalCoin));
        // Worked example for row 1: a total of 5500 plus 10% for VIP is 6050.
        assertEquals("VIP User +10% = 6050 $", text(list.getChildAt(1), R.id.tvVipContent));

        list.getChildAt(0).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        // First press without the tick: only the toast appears and the dialog stays open.
        terms.findViewById(R.id.btnOk).performClick();
        assertEquals(home.getString(R.string.str_pls_check_term), ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());

        ((CheckBox) terms.findViewById(R.id.cbAgree)).setChecked(true);
        terms.findViewById(R.id.btnOk).performClick();
        assertFalse(terms.isShowing());
        // Row 0 maps to item id coin_1.
        assertEquals("coin_1", home.billingHelper.itemId);
        // The purchase ends unpaid, so the balance is unchanged: 1000 stored and 1,000 shown.
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000", PrefHelper.getString("pref_user_point"));
        assertEquals("1,000", text(home, R.id.coin));
    }

    @Test
    public void autoPlayForNonVipOpensBuyVipDialogWithStorePriceAndUpgradeEndsUnpaid() {
        HomeActivity home = openHome("novip@example.com");
        SwitchCompat autoPlay = home.findViewById(R.id.autoPlay);
        // A tap by a non-VIP user leaves the switch off and opens the VIP dialog instead.
        autoPlay.performClick();
        assertFalse(autoPlay.isChecked());
        Dialog vip = ShadowDialog.getLatestDialog();
        // The store price $4.99 appears both on the upgrade button and in the description.
        assertEquals("$4.99", text(vip.findViewById(R.id.btn_upgrade), R.id.tvCost));
        assertTrue(((TextView) vip.findViewById(R.id.tvDes)).getText().toString().contains("$4.99"));

        vip.findViewById(R.id.btn_upgrade).performClick();
        assertFalse(vip.isShowing());
        // The upgrade ends unpaid: points stay at 1000 and useCustomDuration stays "0".
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000", PrefHelper.getString("pref_user_point"));
        assertEquals("0", SubProApplication.useCustomDuration);
    }

    @Test
    public void googlePlayVipPurchaseIsCheckedByTheServerAndMakesTheUserVip() throws Exception {
        HomeActivity home = openHome("vip@example.com");
        // Calls the listener directly with new a(0, "") and one purchase whose order id has the
        // GPA. form; the server check then sets useCustomDuration to "1".
        home.purchasesListener.onPurchasesUpdated(new a(0, ""), List.of(vipPurchase("GPA.1234-5678-9012-34567")));
        waitFor(() -> "1".equals(SubProApplication.useCustomDuration));
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog shows its title in tvContent and its message in tv_content.
        assertEquals(home.getString(R.string.coin_success_title), ((TextView) done.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(home.getString(R.string.vip_success_content), ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, home.vipBadgeView.getVisibility());

        // The report button drafts an e-mail with the purchase data.
        done.findViewById(R.id.btnOk).performClick();
        // The report action starts an ACTION_SENDTO intent whose text includes the order id.
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Order id: GPA.1234-5678-9012-34567"));

        // The server keeps the user VIP: a new sign-in reads it back.
        SubProApplication.useCustomDuration = "0";
        while (shadowOf(home).getNextStartedActivity() != null) ; // Home's permission request
        // The flag was reset to "0" first, so reading "1" after this sign-in shows the VIP state
        // comes back from the server.
        signIn("vip@example.com", "secret1");
        assertEquals("1", SubProApplication.useCustomDuration);
    }

    @Test
    public void foreignOrderIdCancelAndUnreachableCheckLeaveTheUserNonVip() throws Exception {
        HomeActivity home = openHome("hacker@example.com");
        // An order id not in the GPA. form is answered with the stop_hacking message dialog.
        home.purchasesListener.onPurchasesUpdated(new a(0, ""), List.of(vipPurchase("12999763169054705758.1371079406387615")));
        waitFor(() -> true);
        Dialog stop = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.stop_hacking),
                ((TextView) stop.findViewById(android.R.id.message)).getText().toString());

        // new a(1, "") with a null purchase list gives the cancel toast.
        home.purchasesListener.onPurchasesUpdated(new a(1, ""), null);
        assertEquals("Buy coin cancel", ShadowToast.getTextOfLatestToast());

        // The client is rebuilt against loopback port 1, so the VIP check below cannot reach the
        // server and takes the error path.
        ApiClient.baseUrl = "http://127.0.0.1:1/";
        ApiClient.service = ApiClient.create(new OkHttpClient());
        home.purchasesListener.onPurchasesUpdated(new a(0, ""), List.of(vipPurchase("GPA.1111-2222-3333-44444")));
        // Waits for a new dialog that has tv_content, so the earlier stop dialog is not mistaken
        // for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != stop && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals(home.getString(R.string.vip_check_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The failed check leaves the user non-VIP.
        assertEquals("0", SubProApplication.useCustomDuration);
    }
}
