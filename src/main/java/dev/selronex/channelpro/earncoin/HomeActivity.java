/*
 * Runs the main screen: a drawer with account details, a coin balance, and a bottom bar that swaps
 * five tab fragments inside one container through showFragment. onCreate wires the views, then
 * either asks for terms agreement or opens the video tab, sets up the billing client with
 * purchasesListener, and forwards notification extras to NotiActivity. purchasesListener handles
 * the VIP subscription purchase: it sends the receipt to the server, then acknowledges the
 * purchase through billingClient. The fragment fields and context are shared by the tab bar, the
 * dialogs and the static star helpers, so onCreate must run before any of them.
 */
package dev.selronex.channelpro.earncoin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.coin.BuyCoinFragment;
import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.myaccount.CampaignFragment;
import dev.selronex.channelpro.noti.NotiActivity;
import dev.selronex.channelpro.term.AppRules;
import dev.selronex.channelpro.term.FAQActivity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.AcknowledgeTask;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AvatarColors;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BillingEvents;
import unnamed.BillingServiceConnection;
import unnamed.BillingSetupListener;
import unnamed.BillingTimeoutTask;
import unnamed.CoinReportClickListener;
import unnamed.CallbackSubscriber;
import unnamed.HomeCallback;
import unnamed.ItemData;
import unnamed.LetterAvatarDrawable;
import unnamed.PermissionResultCallback;
import unnamed.PlayBillingClient;
import unnamed.PrefHelper;
import unnamed.PurchaseData;
import unnamed.PurchasesListener;
import unnamed.StarFiveClickListener;
import unnamed.StarFourClickListener;
import unnamed.StarOneClickListener;
import unnamed.StarThreeClickListener;
import unnamed.StarTwoClickListener;
import unnamed.TermsAgreeClickListener;
import unnamed.TermsCancelClickListener;
import unnamed.UpgradeVipClickListener;
import unnamed.VipPurchaseCallback;
import unnamed.VoteAgreeClickListener;
import unnamed.VoteCheckedChangeListener;
import unnamed.VoteDismissClickListener;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public TextView vipBadgeView;
    public TextView accountNameView;
    public TextView jointAtView;
    public TextView coinView;
    public WebView checkWebView;
    public ImageView thumbView;
    /**
     * Points to this activity once onCreate sets it; the dialogs and static helpers reach their
     * context and resources through it, so they must not run earlier.
     */
    public HomeActivity context;
    public BottomNavigationView bottomNavigationView;
    public ItemData billingHelper;
    /**
     * Must be set before showBuyVipDialog runs, because that dialog reads its price.
     */
    public SkuDetails skuDetails;
    public int startState = 1;
    public int selectedStars;

    /**
     * Created in onCreate and unbound in onDestroy; purchasesListener also uses it to acknowledge
     * purchases.
     */
    public PlayBillingClient billingClient;

    /**
     * Loaded from preferences in onCreate. When true, back presses use the press-twice exit; when
     * false, each press opens the rating dialog.
     */
    public boolean showVoteDialog = false;
    /**
     * Counts back presses inside the 2000 ms window; a posted Runnable resets it to 0.
     */
    public int backPressCount = 0;

    public ViewVideoFragment viewVideoFragment;

    /**
     * Listener holders built with this activity itself. onCreate gives the first to the buy tab,
     * and showViewVideoFragment gives the other two to the video tab.
     */
    public final HomeActivityBillingHolder buyCoinListener = new HomeActivityBillingHolder(this);
    public final HomeActivityEarnHolder videoListener = new HomeActivityEarnHolder(this);
    public final HomeActivityRewardOwner videoCallback = new HomeActivityRewardOwner(this);

    public static final int ERROR_NONE = 0;
    public BuyCoinFragment buyCoinFragment;
    public CampaignFragment campaignFragment;
    /**
     * Set only by the watch and subscribe selections, so both stay null until those tabs are
     * opened; showFragment and onApiErrorEvent check for that.
     */
    public SubChannelFragment firstSubChannelFragment, secondSubChannelFragment;
    /**
     * Bottom-bar handler. Buy, comment and view reuse the stored fragments. Watch and subscribe
     * build a new SubChannelFragment on every selection and overwrite their field, and each new
     * fragment gets homeCallback. Returning true keeps the chosen item shown as selected.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_buy:
                    showFragment(buyCoinFragment);
                    break;
                case R.id.action_comment:
                    showFragment(campaignFragment);
                    break;
                case R.id.action_view:
                    showFragment(viewVideoFragment);
                    break;
                case R.id.action_watch:
                    // When hasUserSubscribe is "1", the fragment also gets the app-wide duration;
                    // otherwise setDuration is not called.
                    if (SubProApplication.hasUserSubscribe.equals("1")) {
                        firstSubChannelFragment = new SubChannelFragment();
                        firstSubChannelFragment.setDuration(SubProApplication.duration);
                        firstSubChannelFragment.homeCallback = homeCallback;
                        showFragment(firstSubChannelFragment);
                    } else {
                        firstSubChannelFragment = new SubChannelFragment();
                        firstSubChannelFragment.homeCallback = homeCallback;
                        showFragment(firstSubChannelFragment);
                    }
                    break;
                case R.id.action_subscribe:
                    if (SubProApplication.hasUserSubscribe.equals("1")) {
                        secondSubChannelFragment = new SubChannelFragment();
                        // setIsSubChannel is the only difference from the watch tab; both tabs
                        // build the same fragment type.
                        secondSubChannelFragment.setIsSubChannel();
                        secondSubChannelFragment.setDuration(SubProApplication.duration);
                        secondSubChannelFragment.homeCallback = homeCallback;
                        showFragment(secondSubChannelFragment);
                    } else {
                        secondSubChannelFragment = new SubChannelFragment();
                        secondSubChannelFragment.setIsSubChannel();
                        secondSubChannelFragment.homeCallback = homeCallback;
                        showFragment(secondSubChannelFragment);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Handed to the watch and subscribe tabs, so a reward they earn updates the balance shown here.
     */
    public final HomeCallback homeCallback = new HomeCallback() {
        @Override
        public void setCoin(String coin) {
            coinView.setText(coin);
        }
    };

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; onCreate launches it on Android 13 and later.
     */
    public final ActivityResultLauncher<String> permissionRequester = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback());

    /**
     * Shows a purchase-result dialog whose title and body are string resource ids. The coin line
     * is hidden. The OK button gets the send_email_not_get_coin text and a CoinReportClickListener
     * holding the dialog, the purchase data and the coin amount. It reads context.context, so the
     * activity's onCreate must already have run.
     */
    public static void showCoinSuccessDialog(HomeActivity context, int title, int content, int coin, PurchaseData purchaseData) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context.context);
        LayoutInflater inflater = LayoutInflater.from(context.context);
        View view = inflater.inflate(dev.selronex.channelpro.R.layout.dialog_update_coin_success, null);
        TextView tvTitle = view.findViewById(dev.selronex.channelpro.R.id.tvContent);
        tvTitle.setText(title);
        TextView tvContent = view.findViewById(dev.selronex.channelpro.R.id.tv_content);
        tvContent.setText(content);
        TextView tvCoin = view.findViewById(dev.selronex.channelpro.R.id.tv_coin);
        tvCoin.setVisibility(View.GONE);
        Button btnOK = view.findViewById(dev.selronex.channelpro.R.id.btnOk);
        btnOK.setText(dev.selronex.channelpro.R.string.send_email_not_get_coin);

        Button btnCancel = view.findViewById(dev.selronex.channelpro.R.id.btnCancel);

        builder1.setView(view);
        AlertDialog dialog = builder1.create();
        // Listeners are attached after show(); the views are the same objects the dialog displays,
        // so this order still works.
        dialog.show();

        btnOK.setOnClickListener(new CoinReportClickListener(context, dialog, purchaseData, coin));

        btnCancel.setOnClickListener(new DismissDialogListener(dialog));

    }

    /**
     * Billing callback for every purchase update. Only a zero response code with a non-null list
     * goes on to processing; code 1 and every other code end in a toast.
     */
    public final PurchasesListener purchasesListener = new PurchasesListener() {
        @Override
        public void onPurchasesUpdated(com.android.billingclient.api.a billingResult, List<Purchase> purchases) {

            if (billingResult.a == 0 && purchases != null) {
                if (purchases.size() > 0) {
                    // Every value comes from the first purchase only, and an empty list does
                    // nothing. The raw JSON supplies the order id, purchase time, payload and
                    // package name. optString gives "" for a missing key, and optLong gives 0, so
                    // a missing purchase time becomes "0".
                    String sku = purchases.get(0).b().get(0);
                    String coinSku = purchases.get(0).b().get(0);
                    String coinToken = purchases.get(0).a();
                    String coinOrderId = purchases.get(0).c.optString("orderId");
                    String coinPurchaseTime = purchases.get(0).c.optLong("purchaseTime") + "";
                    String signature = purchases.get(0).b;
                    String payload = purchases.get(0).c.optString("developerPayload");
                    String coinPackageName = purchases.get(0).c.optString("packageName");

                    // Only the "sub_vip_item" product is handled; any other first product id gets
                    // no action from this listener.
                    if (purchases.get(0).b().get(0).equals("sub_vip_item")) {

                        // An empty order id is stored as null in PurchaseData, while the request
                        // below sends "" for it.
                        PurchaseData data = new PurchaseData(coinPackageName, coinSku, coinToken, !TextUtils.isEmpty(coinOrderId) ? coinOrderId : null, coinPurchaseTime, signature, payload);

                        // Loading is shown first. The failing branch below hides it at once, and
                        // onApiErrorEvent hides it when the request reports an error.
                        showLoading("");
                        String email = PrefHelper.getString("pref_user_email");
                        // Google Play order ids start with "GPA"; any other order id is treated as tampering
                        if ((coinOrderId != null ? coinOrderId : "").startsWith("GPA")) {
                            VipPurchaseCallback callback = new VipPurchaseCallback(HomeActivity.this, data);
                            HashMap<String, String> params = ApiClient.createParams();
                            params.put("email", email);
                            // Each null value is sent as an empty string, so the parameter map
                            // holds no null entries.
                            params.put("packageName", coinPackageName != null ? coinPackageName : "");
                            params.put("productId", coinSku != null ? coinSku : "");
                            params.put("purchaseToken", coinToken != null ? coinToken : "");
                            params.put("purchaseTime", coinPurchaseTime != null ? coinPurchaseTime : "");
                            params.put("orderId", coinOrderId != null ? coinOrderId : "");
                            params.put("payload", payload != null ? payload : "");
                            params.put("signature", signature != null ? signature : "");
                            // The request runs asynchronously; VipPurchaseCallback receives the
                            // reply together with the purchase data built above.
                            ApiClient.service.checkVipPurchase(params).enqueue(new CallbackSubscriber<>(callback));

                        } else {
                            hideLoading();
                            // No request is sent in this case, but the acknowledgement below still
                            // runs.
                            showStopHackingDialog();
                        }

                        // Acknowledge the purchase when it is purchased (not pending) and not yet acknowledged
                        Purchase purchase = purchases.get(0);
                        int purchaseState1 = purchase.c.optInt("purchaseState", 1);
                        JSONObject jsonPurchase = purchase.c;
                        // Maps the raw state to 1 or 2. Raw 4 gives 2; anything else gives 1,
                        // including a missing key, which is read as 1. For example, raw 0 gives 1,
                        // so the acknowledgement goes ahead.
                        int purchaseState = jsonPurchase.optInt("purchaseState", 1) != 4 ? 1 : 2;
                        // A missing "acknowledged" key reads as true, so such a purchase is left
                        // alone.
                        if (purchaseState == 1 && !jsonPurchase.optBoolean("acknowledged", true)) {
                            String purchaseToken = purchase.a();
                            // A null token throws here, inside the billing callback, rather than
                            // being logged like the failures below.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {
                                AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                                PlayBillingClient client = billingClient;
                                AcknowledgeListener acknowledgeListener = new AcknowledgeListener();

                                // The checks run in order: client not ready, empty token,
                                // acknowledgement unsupported, and then an async submit with a
                                // 30000 ms timeout. Each failure logs a failure event with its own
                                // code and one of the library's preset results.
                                if (!client.isReady()) {
                                    com.android.billingclient.api.a disconnectedResult = com.android.billingclient.api.b.l;
                                    client.logFailure(BillingEvents.failure(2, 3, disconnectedResult));
                                    int responseCode = disconnectedResult.a;

                                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                                    int logLevel = com.google.android.gms.internal.play_billing.b.a;
                                    com.android.billingclient.api.a invalidTokenResult = com.android.billingclient.api.b.i;
                                    client.logFailure(BillingEvents.failure(26, 3, invalidTokenResult));
                                    int responseCode = invalidTokenResult.a;

                                } else if (!client.acknowledgeSupported) {
                                    com.android.billingclient.api.a unsupportedResult = com.android.billingclient.api.b.b;
                                    client.logFailure(BillingEvents.failure(27, 3, unsupportedResult));
                                    int responseCode = unsupportedResult.a;

                                } else if (client.submitAsync(new AcknowledgeTask(client, acknowledgePurchaseParams, acknowledgeListener), 30000L, new BillingTimeoutTask(client, 0, acknowledgeListener), client.callbackHandler()) == null) {
                                    // When submitAsync returns null, the client's current state
                                    // result is logged with failure code 25.
                                    com.android.billingclient.api.a currentResult = client.currentStateResult();
                                    client.logFailure(BillingEvents.failure(25, 3, currentResult));
                                    int responseCode = currentResult.a;
                                }
                            }
                        }
                    }
                }

            } else if (billingResult.a == 1) {
                // Handle an error caused by a user cancelling the purchase flow.
                Toast.makeText(context, "Buy coin cancel", Toast.LENGTH_LONG).show();
            } else {
                // Handle any other error codes.
                String errorMsg = "Buy coin error";
                // The result's b_3 message, when not empty, replaces the generic text.
                if (!TextUtils.isEmpty(billingResult.b_3)) {
                    errorMsg = billingResult.b_3;
                }
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The layout must be set before any findViewById below; the toolbar then becomes the
        // action bar through the appcompat delegate.
        super.onCreate(savedInstanceState);
        setContentView(dev.selronex.channelpro.R.layout.activity_earn_coin);
        Toolbar toolbar = findViewById(dev.selronex.channelpro.R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        // Must be set before anything that reads context, including the dialogs and the static
        // star helpers.
        context = this;
        drawerLayout = findViewById(dev.selronex.channelpro.R.id.drawer_layout);

        // The flag lives in its own preferences file named by a string resource. It defaults to
        // false, so with no saved value the rating dialog opens on back press.
        SharedPreferences sharedPrefs = getSharedPreferences(context.getString(dev.selronex.channelpro.R.string.pref_show_vote), MODE_PRIVATE);
        showVoteDialog = sharedPrefs.getBoolean(context.getString(dev.selronex.channelpro.R.string.str_show_vote_dialog), false);

        // Register the toggle as a drawer listener and sync its indicator with the drawer state
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(toggle);
        // Sets the indicator position (open or closed) and its description from the drawer state.
        toggle.syncState();

        navigationView = findViewById(dev.selronex.channelpro.R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        // All three header views come from the first drawer header; the coin view and the web view
        // belong to the main layout.
        accountNameView = navigationView.getHeaderView(0).findViewById(dev.selronex.channelpro.R.id.account_name);
        jointAtView = navigationView.getHeaderView(0).findViewById(dev.selronex.channelpro.R.id.jointAt);
        coinView = findViewById(dev.selronex.channelpro.R.id.coin);
        checkWebView = findViewById(dev.selronex.channelpro.R.id.webViewCheck);
        thumbView = navigationView.getHeaderView(0).findViewById(dev.selronex.channelpro.R.id.ivThumb);

        String email = PrefHelper.getString("pref_user_email");
        // The avatar is a letter drawable coloured from the email; it is replaced later in
        // onCreate when a thumbnail URL is stored.
        LetterAvatarDrawable drawable = new LetterAvatarDrawable(AvatarColors.colorFor(email), this, email);
        thumbView.setImageDrawable(drawable);

        vipBadgeView = navigationView.getHeaderView(0).findViewById(dev.selronex.channelpro.R.id.tvVip);

        String _email = PrefHelper.getString("pref_user_email");
        // An empty stored email leaves the header name at its layout text.
        if (_email.length() > 0)
            accountNameView.setText(_email);

        bottomNavigationView = findViewById(dev.selronex.channelpro.R.id.bottom_navi);
        // The view tab is marked selected before the listener is attached, so this selection fires
        // no handler.
        bottomNavigationView.setSelectedItemId(R.id.action_view);
        bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavListener);

        // Set before showViewVideoFragment, which uses this field with no null check.
        fragmentManager = getSupportFragmentManager();
        // The buy and my-campaigns tabs reuse these instances.
        buyCoinFragment = new BuyCoinFragment();
        // The buy tab's PurchaseCallback is the holder that wraps this activity.
        buyCoinFragment.listener = buyCoinListener;
        campaignFragment = new CampaignFragment();
        // Only a stored value of "1", in any letter case, counts as agreed. Anything else,
        // including null, opens the terms dialog instead of the video tab.
        String isAgreed = PrefHelper.getString("pref_agreed_term");
        if (isAgreed != null && isAgreed.equalsIgnoreCase("1"))
            showViewVideoFragment();
        else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);


            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(dev.selronex.channelpro.R.layout.dialog_terms, null);

            Button btnOK = view.findViewById(dev.selronex.channelpro.R.id.btnOk);
            Button btnCancel = view.findViewById(dev.selronex.channelpro.R.id.btnCancel);
            CheckBox cbAgree = view.findViewById(dev.selronex.channelpro.R.id.cbAgree);

            builder1.setView(view);
            AlertDialog dialog = builder1.create();
            // Not cancelable, so back and outside taps cannot close it; only the two buttons,
            // wired after show(), act on it.
            dialog.setCancelable(false);
            dialog.show();

            btnOK.setOnClickListener(new TermsAgreeClickListener(this, cbAgree, this, dialog));

            btnCancel.setOnClickListener(new TermsCancelClickListener(this, dialog));

        }

        final PurchasesListener purchasesListener = this.purchasesListener;
        AppConfig responseHandler = new AppConfig();
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {


            // The client is built with an AppConfig instance, this activity and the purchase
            // listener. Setup then runs inline in the labelled block below.
            PlayBillingClient billingClient = new PlayBillingClient(responseHandler, this, purchasesListener);
            this.billingClient = billingClient;
            // Receives the setup result directly in the first three branches and on every bind
            // failure; when binding starts, it is handed to the service connection instead.
            BillingSetupListener onBillingClientSetupFinished = new BillingSetupListener(this);

            PlayBillingClient base = billingClient;
            BillingSetupListener listener = onBillingClientSetupFinished;
            // Labelled block, so a successful bind can break out and skip the shared failure
            // handling at its end.
            startConnection:
            {
                // Already connected: it reports success at once and logs event 6 without binding
                // again.
                if (base.isReady()) {
                    com.google.android.gms.internal.play_billing.b.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                    base.logEvent(BillingEvents.success(6));
                    listener.onSetupFinished(com.android.billingclient.api.b.k);

                } else if (base.connectionState == 1) {
                    // State 1 is set below when setup starts, so a setup call while one is in
                    // progress reports a preset result and logs failure 37.
                    int logLevel = com.google.android.gms.internal.play_billing.b.a;
                    com.android.billingclient.api.a connectingResult = com.android.billingclient.api.b.d;
                    base.logFailure(BillingEvents.failure(37, 6, connectingResult));
                    listener.onSetupFinished(connectingResult);

                } else if (base.connectionState == 3) {
                    // State 3 reports its preset result and logs failure 38; no binding is tried.
                    int logLevel = com.google.android.gms.internal.play_billing.b.a;
                    com.android.billingclient.api.a closedResult = com.android.billingclient.api.b.l;
                    base.logFailure(BillingEvents.failure(38, 6, closedResult));
                    listener.onSetupFinished(closedResult);

                } else {
                    // Marks setup as in progress before binding, so another call in the meantime
                    // takes the state-1 branch.
                    base.connectionState = 1;
                    com.google.android.gms.internal.play_billing.b.e("BillingClient", "Starting in-app billing setup.");
                    base.serviceConnection = new BillingServiceConnection(base, listener);
                    // The bind intent names the billing service action and limits it to the
                    // com.android.vending package.
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");

                    // Matching services are resolved first. Only the first match is checked, and
                    // it must belong to that package and have a class name.
                    List<ResolveInfo> services = base.appContext.getPackageManager().queryIntentServices(serviceIntent, 0);
                    int failureReason;
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String servicePackage = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            if ("com.android.vending".equals(servicePackage) && serviceName != null) {


                                ComponentName component = new ComponentName(servicePackage, serviceName);
                                Intent explicitIntent = new Intent(serviceIntent);
                                explicitIntent.setComponent(component);
                                // The explicit intent copies the action and package, sets the
                                // resolved component, and adds the client's library version as an
                                // extra.
                                explicitIntent.putExtra("playBillingLibraryVersion", base.libraryVersion);

                                // Flag 1 is Context.BIND_AUTO_CREATE. A true return breaks out of
                                // the block and leaves the state at 1.
                                if (base.appContext.bindService(explicitIntent, base.serviceConnection, 1)) {
                                    com.google.android.gms.internal.play_billing.b.e("BillingClient", "Service was bonded successfully.");
                                    break startConnection;
                                }

                                // Failure codes by case: 39 when the bind is refused, 40 for a
                                // wrong package or no class name, 1 for no service info, and 41
                                // for no matching service.
                                failureReason = 39;
                            } else {
                                failureReason = 40;
                            }
                        } else {
                            failureReason = 1;
                        }
                    } else {
                        failureReason = 41;
                    }

                    // Every failure path resets the state to 0, so a later setup takes the binding
                    // branch again, and reports the same unavailable result with its own failure
                    // code.
                    base.connectionState = 0;
                    com.google.android.gms.internal.play_billing.b.e("BillingClient", "Billing service unavailable on device.");
                    com.android.billingclient.api.a unavailableResult = com.android.billingclient.api.b.c;
                    base.logFailure(BillingEvents.failure(failureReason, 6, unavailableResult));
                    listener.onSetupFinished(unavailableResult);

                }
            }
        }

        String jointAt = PrefHelper.getString("pref_user_joint_at");
        // The stored join time is in seconds and is multiplied by 1000 for formatDate; for
        // example, 60 becomes 60000. Long.parseLong throws if the preference is empty or not a
        // number.
        jointAtView.setText(String.format("%s : %s", getString(dev.selronex.channelpro.R.string.string_joint_at), AppUtils.formatDate(Long.parseLong(jointAt) * 1000)));

        String url = PrefHelper.getString("pref_thumb_url");
        // With no stored URL the letter avatar stays; otherwise Picasso loads the image into the
        // same view.
        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url).into(thumbView);

        {
            final String notiTitle = getIntent().getStringExtra("noti_title");
            final String notiContent = getIntent().getStringExtra("noti_content");
            final String notiExtraContent = getIntent().getStringExtra("noti_extra_content");
            // Any one of the three notification extras is enough to open NotiActivity; missing
            // ones are sent as empty strings.
            if (notiExtraContent != null || notiTitle != null || notiContent != null) {
                final String title = notiTitle != null ? notiTitle : "";
                final String content = notiContent != null ? notiContent : "";
                final String extraContent = notiExtraContent != null ? notiExtraContent : "";
                Intent intent = new Intent(this, NotiActivity.class);
                // CLEAR_TOP reuses a NotiActivity already in the task and closes anything above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("noti_title", title);
                intent.putExtra("noti_content", content);
                intent.putExtra("noti_extra_content", extraContent);
                startActivity(intent);

            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // skip the request; PermissionResultCallback receives the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13
            permissionRequester.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Ends the billing connection that onCreate set up, so the bound service lets go of this
        // activity.
        if (billingClient != null && billingClient.serviceConnection != null) {
            billingClient.appContext.unbindService(billingClient.serviceConnection);
            billingClient.serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onApiErrorEvent(ApiErrorEvent event) {
        // Loading is hidden before the base handler runs, so every API error clears it.
        hideLoading();
        super.onApiErrorEvent(event);

        // For error 607, each sub-channel fragment that is added and visible reloads. Both fields
        // are assigned only from tab selection, so a tab not yet opened is skipped.
        if (event.errorCode == 607) {
            if (firstSubChannelFragment != null && firstSubChannelFragment.isAdded() && firstSubChannelFragment.isVisible()) {
                firstSubChannelFragment.reloadData();
            }
            if (secondSubChannelFragment != null && secondSubChannelFragment.isAdded() && secondSubChannelFragment.isVisible()) {
                secondSubChannelFragment.reloadData();
            }

        }
    }


    @Override
    public final void onBackPressed() {
        // When the flag is set, back needs two presses within 2000 ms to exit. Otherwise each
        // press opens the rating dialog and the activity stays.
        if (showVoteDialog) {
            // can show exit this app
            backPressCount++;
            // The first press sets the count to 1, shows the toast and schedules a reset. A second
            // press before the reset sets it to 2 and calls the default back handling.
            if (backPressCount < 2) {
                showToast(dev.selronex.channelpro.R.string.press_again_to_exit);
                // Each first press posts its own reset; a press after 2000 ms finds the count back
                // at 0 and starts over.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressCount = 0;
                    }
                }, 2000);
            } else
                super.onBackPressed();
        } else {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(dev.selronex.channelpro.R.layout.activity_vote_dialog, null);
            Button btnOK = view.findViewById(dev.selronex.channelpro.R.id.agree);
            CheckBox checkBox = view.findViewById(dev.selronex.channelpro.R.id.checkbox);
            Button btnCancel = view.findViewById(dev.selronex.channelpro.R.id.dismiss);
            ImageView star1 = view.findViewById(R.id.star1);
            ImageView star2 = view.findViewById(R.id.star2);
            ImageView star3 = view.findViewById(R.id.star3);
            ImageView star4 = view.findViewById(R.id.star4);
            ImageView star5 = view.findViewById(R.id.star5);
            // Every star listener gets the whole row of five views, the same arguments
            // setStarsGray takes, so any star can repaint the others.
            star1.setOnClickListener(new StarOneClickListener(this, star1, star2, star3, star4, star5));
            star2.setOnClickListener(new StarTwoClickListener(this, star1, star2, star3, star4, star5));
            star3.setOnClickListener(new StarThreeClickListener(this, star1, star2, star3, star4, star5));
            star4.setOnClickListener(new StarFourClickListener(this, star1, star2, star3, star4, star5));
            star5.setOnClickListener(new StarFiveClickListener(this, star1, star2, star3, star4, star5));

            // The inflated layout is set as the custom title rather than as the view; no message
            // or body is set apart from it.
            builder1.setCustomTitle(view);
            AlertDialog dialog = builder1.create();
            dialog.show();

            // The checkbox and both buttons are wired after show(). Each listener holds this
            // activity, and the buttons also hold the dialog.
            checkBox.setOnCheckedChangeListener(new VoteCheckedChangeListener(this));

            btnOK.setOnClickListener(new VoteAgreeClickListener(this, dialog));

            btnCancel.setOnClickListener(new VoteDismissClickListener(this, dialog));

        }
    }

    /**
     * Opens this app's store page through the market scheme; when no app handles that, the same
     * page opens over http instead.
     */
    public final void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        String packageN = context.getPackageName();
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the campaign list to id "-1" and reloads it. campaignFragment must already exist.
        // The tab switches to it only when it is hidden.
        if (intent.getBooleanExtra("intent_key_is_success", false)) {
            campaignFragment.adapter.clearItems();
            campaignFragment.lastCampaignId = "-1";
            campaignFragment.loadCampaigns("-1");
            if (campaignFragment.isHidden()) {
                showFragment(campaignFragment);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // useCustomDuration decides whether the VIP badge shows. The check runs on every resume,
        // so a change made elsewhere appears on return.
        if (SubProApplication.useCustomDuration.equals("1"))
            vipBadgeView.setVisibility(View.VISIBLE);
        else
            vipBadgeView.setVisibility(View.GONE);

        String point = PrefHelper.getString("pref_user_point");
        // The stored point string is parsed as a long and formatted; for example, "1500" becomes
        // BigInteger 1500 before formatNumber. An empty or non-numeric value throws
        // NumberFormatException.
        coinView.setText(AppUtils.formatNumber(BigInteger.valueOf(Long.valueOf(point))));

    }

    /**
     * Registered as View.OnClickListener, but clicks routed here do nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Drawer menu: opens the rules or the FAQ screen, then closes the drawer.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Other drawer items start nothing but still close the drawer.
        switch (item.getItemId()) {
            case R.id.nav_rules:
                startActivity(new Intent(this, AppRules.class));
                break;
            case R.id.nav_faq:
                startActivity(new Intent(this, FAQActivity.class));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public FragmentManager fragmentManager;

    /**
     * In one transaction, hides every stored fragment that is added, adds the target if it is not
     * yet added, then shows it, so only one tab is visible.
     */
    public final void showFragment(BaseFragment fragment) {
        // Fetched lazily in case this runs before onCreate sets the manager.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();

        // Local copy of the field, which is non-null from here on.
        FragmentManager fragmentManager = this.fragmentManager;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (campaignFragment != null && campaignFragment.isAdded())
            transaction.hide(campaignFragment);
        if (viewVideoFragment != null && viewVideoFragment.isAdded())
            transaction.hide(viewVideoFragment);
        if (buyCoinFragment != null && buyCoinFragment.isAdded())
            transaction.hide(buyCoinFragment);
        if (firstSubChannelFragment != null && firstSubChannelFragment.isAdded())
            transaction.hide(firstSubChannelFragment);
        if (secondSubChannelFragment != null && secondSubChannelFragment.isAdded())
            transaction.hide(secondSubChannelFragment);

        // A fragment not yet added goes into the container. show() refuses a fragment that belongs
        // to another fragment manager.
        if (!fragment.isAdded())
            transaction.add(R.id.fragment_container, fragment);
        transaction.show(fragment);
        transaction.commit();

    }

    /**
     * Always builds a new video fragment, wires its two listeners and adds it without hiding
     * anything. It needs fragmentManager, which onCreate sets before calling this.
     */
    public final void showViewVideoFragment() {
        viewVideoFragment = new ViewVideoFragment();
        viewVideoFragment.campaignListener = videoListener;
        viewVideoFragment.videoViewListener = videoCallback;

        FragmentManager fragmentManager = this.fragmentManager;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added directly rather than through showFragment, so any fragment already in the
        // container stays as it is.
        transaction.add(R.id.fragment_container, viewVideoFragment);
        transaction.commit();
    }

    /**
     * Shows the VIP upgrade offer. skuDetails must be set before this runs, and its price text
     * fills both the cost line and the formatted description.
     */
    public final void showBuyVipDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(dev.selronex.channelpro.R.layout.layout_buy_vip_user, null);
        LinearLayout btnOK = view.findViewById(dev.selronex.channelpro.R.id.btn_upgrade);
        Button btnCancel = view.findViewById(dev.selronex.channelpro.R.id.btnCancel);
        TextView tvDes = view.findViewById(dev.selronex.channelpro.R.id.tvDes);
        TextView txtCost = view.findViewById(dev.selronex.channelpro.R.id.tvCost);

        TextView bonusCoinTextView = view.findViewById(R.id.tvBonusCoin);
        // For example, a bonus of 20 shows "+ 20% coin".
        bonusCoinTextView.setText("+ " + SubProApplication.vipBonusPercent + "% coin");

        builder1.setView(view);
        AlertDialog dialog = builder1.create();
        // Tapping outside closes it, and so does the cancel button.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        txtCost.setText(skuDetails.b.optString("price"));
        tvDes.setText(String.format(getString(dev.selronex.channelpro.R.string.str_sub_des), skuDetails.b.optString("price")));
        btnCancel.setOnClickListener(new DismissDialogListener(dialog));

        btnOK.setOnClickListener(new UpgradeVipClickListener(this, dialog, 0));
    }


    /**
     * Error alert in the platform Material alert theme. Its only button closes it, because an
     * alert button dismisses the dialog after its listener runs.
     */
    public final void showStopHackingDialog() {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(getString(dev.selronex.channelpro.R.string.error))
                .setMessage(getString(dev.selronex.channelpro.R.string.stop_hacking))
                .setPositiveButton(android.R.string.yes, new ErrorDismissListener())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Static, so listeners can call it with the activity. It reads drawables through
     * context.context, which onCreate sets, and paints all five stars gray.
     */
    public static void setStarsGray(HomeActivity context, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_gray));
        star2.setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_gray));
        star3.setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_gray));
        star4.setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_gray));
        star5.setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_gray));
    }

    /**
     * Paints every star in the list yellow and leaves the rest untouched; an empty list changes
     * nothing.
     */
    public static void setStarsYellow(HomeActivity context, ArrayList<ImageView> stars) {
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setBackground(context.context.getResources().getDrawable(R.drawable.ic_star_yellow));
        }
    }


}
