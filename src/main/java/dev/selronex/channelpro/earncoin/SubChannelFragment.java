/*
 * Runs the earn screen where a user takes one campaign at a time, opens its video, and is paid
 * coins once the action is checked. fetchCampaign asks the server for the next campaign, and
 * setCampaign shows it. A tap on play or subscribe goes through subscribeCampaign and
 * openYoutubeVideo, which start ResumeAppService and record watchStartTime. When the user comes
 * back, onResume compares the elapsed time with the required watch time. It then either submits
 * the reward through loadCampaign or loads the watch page in a hidden WebView. There a JavaScript
 * bridge reads the like or subscribed state before loadCampaign is called. isWatching, campaignId,
 * videoId and videoTime carry that state across the trip out to the video and back.
 */
package dev.selronex.channelpro.earncoin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.android_service.ResumeAppService;
import dev.selronex.channelpro.basemodel.CampaignInfo;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.SubViewResponse;
import dev.selronex.channelpro.utils.Constant;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.CallbackSubscriber;
import unnamed.CampaignSuccessCallback;
import unnamed.AccountSwitchClickListener;
import unnamed.AgreeCreateClickListener;
import unnamed.DailyLimitWatchClickListener;
import unnamed.HomeCallback;
import unnamed.LikeHtmlResultRunnable;
import unnamed.LoginRequiredOkListener;
import unnamed.PageFinishedRunnable;
import unnamed.PrefHelper;
import unnamed.ShowDialogListener;
import unnamed.SubmitFailRetryClickListener;
import unnamed.SubscribeHtmlResultRunnable;
import unnamed.SuccessDismissListener;
import unnamed.SwitchAccountClickListener;
import unnamed.WatchVideoClickListener;
import unnamed.WebViewSettings;

public class SubChannelFragment extends BaseFragment {
    // orderBy values
    public static final String HOT = "1";
    /**
     * onViewCreated pairs RANDOM with the cursor "-1".
     */
    public static final String RANDOM = "0";
    public static final int DEFAULT_FLAG = 0;
    public final boolean canSubscribe = true;
    /**
     * One listener shared by the reload, play, subscribe and skip buttons; onCreateView attaches
     * it, and it branches on the clicked view's id.
     */
    public final View.OnClickListener clickListener;

    /**
     * Set from getActivity() in onViewCreated; dialogs, toasts and service starts all use it, so
     * they need onViewCreated to have run first.
     */
    public FragmentActivity activity;
    /**
     * The campaign on screen; passed as a Serializable extra to ResumeAppService, and its video
     * time drives the coin amount shown.
     */
    public CampaignInfo campaignInfo;

    @BindView(R.id.rlvContainer)
    RelativeLayout rlvContainer;
    @BindView(R.id.rlvEmpty)
    RelativeLayout rlvEmpty;
    @BindView(R.id.img_channel_thumb)
    ImageView imgChannelThumb;
    @BindView(R.id.tvWatchTime)
    TextView tvWatchTime;
    @BindView(R.id.tvCoinGet)
    TextView tvCoinGet;

    @BindView(R.id.other_channel)
    Button btnSkip;
    @BindView(R.id.subscribe)
    Button btnSub;
    @BindView(R.id.btnReload)
    Button btnReload;

    @BindView(R.id.lnrAccount)
    LinearLayout lnrAccount;
    @BindView(R.id.ivAccountThumb)
    ImageView ivAccountThumb;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.ivSwitchAccount)
    ImageView ivSwitchAccount;
    @BindView(R.id.webViewCheck)
    WebView webViewCheck;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    /**
     * Cursor sent as lastCampaignId when fetching; reload and skip both fetch again from it.
     */
    public String lastCampaignId = String.valueOf(Integer.MAX_VALUE);
    @BindView(R.id.note)
    TextView tvNote;
    /**
     * Flipped by the skip button, which also swaps the note text; onViewCreated starts it as true.
     */
    public boolean isUnsubscribeMode;

    /**
     * The campaign already registered by subscribeCampaign, so a second tap on the same campaign
     * skips the server call and just reopens the video.
     */
    public String lastSubscribedCampaignId = "";
    public String campaignId, videoId = "";
    public String videoTime;

    /**
     * True while the user is out watching a video; onResume acts only when it is set and clears it
     * straight away, so returning twice cannot pay twice.
     */
    public boolean isWatching = false;
    /**
     * Once set, later taps skip the notice dialog and go straight to subscribeCampaign;
     * onViewCreated seeds it from the "isSubscribe" intent extra.
     */
    public boolean isDialogShown = false;
    /**
     * Compared against the stored "endTime" in onResume to decide whether the video was watched
     * long enough.
     */
    public long watchStartTime = System.currentTimeMillis();
    public String orderBy = HOT;

    /**
     * When true, a saved account name is needed before any action, the account bar is shown, and a
     * finished watch is checked on the watch page before payment.
     */
    public final boolean isAccountRequired = SubProApplication.maxRetries.equals("3");
    public boolean isAutoRun = false;

    public String currentUrl = "";
    /**
     * Created with the fragment; the JavaScript bridge and the page client post their results
     * through it, not handling them on the thread that called them.
     */
    public final Handler handler = new Handler();
    public HomeCallback homeCallback;
    /**
     * Actions left before the daily-limit dialog blocks play and subscribe; defaults to 50 and is
     * overwritten from SubProApplication.dailyLimit when that is set.
     */
    public int remainingWatchCount = 50;
    public Constant.ScreenType screenType;
    /** The watch time HomeActivity hands (seconds, as text). */
    public String duration;

    /** The watch tab's form: the like screen. */
    public SubChannelFragment() {
        // The no-argument form delegates so the click listener is built in exactly one place.
        this(Constant.ScreenType.LIKE_SCREEN);
    }

    public SubChannelFragment(Constant.ScreenType screenType) {
        this.screenType = screenType;
        // Built in the constructor so the listener exists before onCreateView attaches it to the
        // buttons.
        clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int id = view.getId();
                SubChannelFragment subChannelFragment = SubChannelFragment.this;
                switch (id) {
                    case R.id.btnReload:
                        // Asks again from the same cursor, so the campaign list is retried without
                        // moving forward.
                        subChannelFragment.fetchCampaign(subChannelFragment.lastCampaignId);
                        return;

                    case R.id.ivPlay:
                    case R.id.subscribe:
                        // The limit check comes first, so a user at zero sees the limit dialog
                        // even when offline or signed out.
                        if (SubChannelFragment.this.remainingWatchCount <= 0) {
                            showDailyLimitDialog(subChannelFragment);
                        } else if (!SubChannelFragment.this.isAccountRequired || SubProApplication.loadYoutubeUser() != null && !TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getAccountName())) {
                            if (SubChannelFragment.this.canSubscribe) {
                                if (AppUtils.isNetworkAvailable(subChannelFragment.activity)) {
                                    // Only the first tap shows the notice; after it is shown, taps
                                    // call subscribeCampaign directly. Accepting the notice is
                                    // handled by AgreeCreateClickListener.
                                    if (!SubChannelFragment.this.isDialogShown) {
                                        SubChannelFragment.this.isDialogShown = true;
                                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SubChannelFragment.this.getActivity());
                                        final View dialogView = LayoutInflater.from(SubChannelFragment.this.getActivity()).inflate(R.layout.dialog_create_campaign, null);
                                        final Button btnAgree = dialogView.findViewById(R.id.btnAgree);
                                        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                                        final TextView tvContent = dialogView.findViewById(R.id.tvContent);
                                        // Any screen type other than SUBS_SCREEN gets the like
                                        // wording.
                                        if (subChannelFragment.screenType == Constant.ScreenType.SUBS_SCREEN) {
                                            tvContent.setText(R.string.before_sub_notice);
                                        } else {
                                            tvContent.setText(R.string.before_like_notice);
                                        }
                                        builder.setTitle(R.string.attention);
                                        builder.setView(dialogView);
                                        final androidx.appcompat.app.AlertDialog dialog = builder.create();
                                        dialog.show();
                                        btnAgree.setOnClickListener(new AgreeCreateClickListener(subChannelFragment, dialog));
                                        btnCancel.setOnClickListener(new DismissDialogListener(dialog));
                                        return;
                                    }
                                    subChannelFragment.subscribeCampaign();
                                    return;
                                }
                                Toast.makeText(subChannelFragment.activity, subChannelFragment.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(subChannelFragment.activity, R.string.sub_count_time_notice, Toast.LENGTH_LONG).show();
                            }
                            return;

                        } else {
                            // Sign-in prompt; its OK button is handled by LoginRequiredOkListener,
                            // and ShowDialogListener runs when the dialog appears.
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.requireActivity());
                            builder.setTitle(R.string.title_action_required);
                            builder.setMessage(R.string.message_need_login_youtube);
                            String okText = subChannelFragment.getString(R.string.str_ok).toUpperCase();
                            final LoginRequiredOkListener okListener = new LoginRequiredOkListener(subChannelFragment, 0);
                            builder.setPositiveButton(okText, okListener);
                            String cancelText = subChannelFragment.getString(R.string.str_cancel).toUpperCase();
                            final DialogDismissListener cancelListener = new DialogDismissListener();
                            builder.setNegativeButton(cancelText, cancelListener);
                            Dialog dialog = builder.create();
                            dialog.setOnShowListener(new ShowDialogListener(subChannelFragment, dialog, 0));
                            dialog.show();
                            return;

                        }
                        return;

                    case R.id.other_channel:
                        // Each tap toggles the mode, updates the note to match, and then fetches a
                        // new campaign from the current cursor.
                        subChannelFragment.isUnsubscribeMode = !subChannelFragment.isUnsubscribeMode;
                        if (subChannelFragment.isUnsubscribeMode) {
                            subChannelFragment.tvNote.setText(subChannelFragment.getResources().getString(R.string.unsubscribe_notice));
                        } else {
                            subChannelFragment.tvNote.setText(subChannelFragment.getResources().getString(R.string.sub_notice_1));
                        }
                        subChannelFragment.fetchCampaign(subChannelFragment.lastCampaignId);
                }
            }
        };
    }

    /** The subscribe tab's form: the subscribe screen. */
    public void setIsSubChannel() {
        screenType = Constant.ScreenType.SUBS_SCREEN;
    }

    /** Stores the watch time HomeActivity hands. */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /** Loads the campaign again from the current cursor (HomeActivity on error 607). */
    public void reloadData() {
        fetchCampaign(lastCampaignId);
    }

    public static void openPlayStore(SubChannelFragment subChannelFragment) {
        // Tries the store app first through a market: link for this package; if no activity can
        // take it, the catch opens the web store page instead.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + subChannelFragment.activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        subChannelFragment.activity.getPackageName();
        try {
            subChannelFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            subChannelFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + subChannelFragment.activity.getPackageName())));
        }
    }

    /**
     * Copies a fetched campaign into the fragment's fields and views; a null result leaves the
     * current campaign and button states as they are.
     */
    public static void setCampaign(SubChannelFragment subChannelFragment, CampaignResult campaignResult) {
        if (campaignResult != null) {
            subChannelFragment.campaignInfo = campaignResult;
            subChannelFragment.campaignId = campaignResult.campaignId;
            subChannelFragment.videoTime = campaignResult.getVideoTime();
            subChannelFragment.videoId = campaignResult.videoId;
            // The coin text comes from the same video time as the watch text, so both describe one
            // campaign.
            subChannelFragment.tvWatchTime.setText(subChannelFragment.campaignInfo.getVideoTimeDisplay());
            subChannelFragment.tvCoinGet.setText(subChannelFragment.calculateCoin(subChannelFragment.campaignInfo.getVideoTime()));
            if (!TextUtils.isEmpty(campaignResult.getThumb())) {
                // The thumbnail is loaded only when a URL exists, so an empty thumb keeps whatever
                // image was there before.
                Picasso.get().load(campaignResult.getThumb()).into(subChannelFragment.imgChannelThumb);
            }
            // The buttons come back here because loadCampaign hides them after a payment; a new
            // campaign re-enables the action.
            subChannelFragment.btnSub.setVisibility(View.VISIBLE);
            subChannelFragment.ivPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown when the watch page says the action was not done, and by the retry path; the retry
     * button is handled by SubmitFailRetryClickListener.
     */
    public static void showSubscribeFailDialog(SubChannelFragment subChannelFragment) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.activity);
        final View dialogView = LayoutInflater.from(subChannelFragment.activity).inflate(R.layout.dialog_sub_view_fail, null);
        final ImageView ivClose = dialogView.findViewById(R.id.close);
        final Button btnRetry = dialogView.findViewById(R.id.sub);
        final TextView tvTitle = dialogView.findViewById(R.id.title);
        final TextView tvContent = dialogView.findViewById(R.id.content);
        // Every screen type except LIKE_SCREEN gets the subscribe wording.
        if (subChannelFragment.screenType != Constant.ScreenType.LIKE_SCREEN) {
            tvTitle.setText("Subscribe channel error");
            tvContent.setText(subChannelFragment.getString(R.string.subscribe_channel_fail_notice));
        } else {
            tvTitle.setText("Like video error");
            tvContent.setText(subChannelFragment.getString(R.string.like_fail_notice));
        }
        builder.setCustomTitle(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        ivClose.setOnClickListener(new DismissDialogListener(dialog));
        btnRetry.setOnClickListener(new SubmitFailRetryClickListener(subChannelFragment, dialog));
    }

    /**
     * Sets all five stars to the gray drawable, the base state before highlightStars colours some
     * of them.
     */
    public static void resetStars(SubChannelFragment subChannelFragment, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        star2.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        star3.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        star4.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        star5.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
    }

    /**
     * Colours every entry of the list yellow, so the caller passes exactly the stars to light;
     * each entry must be an ImageView or the cast fails.
     */
    public static void highlightStars(SubChannelFragment subChannelFragment, ArrayList stars) {
        for (int i = 0; i < stars.size(); i++) {
            ((ImageView) stars.get(i)).setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_yellow));
        }
    }

    /**
     * Reuses the create-campaign layout, relabels its agree button as watch, and hands that button
     * to DailyLimitWatchClickListener; cancel only dismisses.
     */
    public static void showDailyLimitDialog(SubChannelFragment subChannelFragment) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.getActivity());
        final View dialogView = LayoutInflater.from(subChannelFragment.getActivity()).inflate(R.layout.dialog_create_campaign, null);
        final Button btnWatch = dialogView.findViewById(R.id.btnAgree);
        btnWatch.setText(R.string.watch);
        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        ((TextView) dialogView.findViewById(R.id.tvContent)).setText(subChannelFragment.activity.getString(R.string.daily_limit_notice));
        builder.setTitle(subChannelFragment.activity.getString(R.string.daily_limit_title));
        builder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        btnWatch.setOnClickListener(new DailyLimitWatchClickListener(dialog));
        btnCancel.setOnClickListener(new DismissDialogListener(dialog));
    }

    /**
     * Nothing opens unless startResumeService succeeds; without overlay permission the user is
     * sent to settings first, and isWatching stays unchanged.
     */
    public final void openYoutubeVideo() {
        if (startResumeService(activity)) {
            isWatching = true;
            // The start time is taken just before the video opens, so the onResume check measures
            // time spent away from this screen.
            watchStartTime = System.currentTimeMillis();
            String videoUrl = String.format("http://www.youtube.com/video/%s", new Object[]{videoId});
            try {
                // Pinning the package opens the YouTube app; if it is missing, the catch retries
                // the same link with any viewer.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(videoUrl));
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(videoUrl));
                startActivity(intent2);
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final boolean startResumeService(Context context) {
        // Type code sent to ResumeAppService: 1 for the subscribe screen, 3 for the like screen, 0
        // for anything else.
        int videoType;
        if (Constant.ScreenType.SUBS_SCREEN == screenType) {
            videoType = 1;
        } else if (Constant.ScreenType.LIKE_SCREEN == screenType) {
            videoType = 3;
        } else {
            videoType = 0;
        }
        // Up to API 22 the service is started with no permission check; from API 23 it needs the
        // draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent(context, ResumeAppService.class);
            intent.putExtra("campaignInfo", campaignInfo);
            intent.putExtra("orderBy", orderBy);
            intent.putExtra("type", videoType);
            intent.putExtra("videoTime", videoTime);
            activity.startService(intent);
            return true;
        } else if (Settings.canDrawOverlays((FragmentActivity) context)) {
            Intent intent2 = new Intent(context, ResumeAppService.class);
            intent2.putExtra("campaignInfo", campaignInfo);
            intent2.putExtra("orderBy", orderBy);
            intent2.putExtra("type", videoType);
            intent2.putExtra("videoTime", videoTime);
            activity.startService(intent2);
            return true;
        } else {
            // Opens this app's overlay-permission settings under request code 100;
            // onActivityResult clears isWatching for that code, and the false return stops
            // openYoutubeVideo.
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())), 100);
            return false;
        }
    }

    /**
     * Shows the account bar only when an account is required, filling in the saved picture and
     * name, or a default icon and placeholder text when either is missing.
     */
    public final void updateAccountView() {
        if (!isAccountRequired) {
            lnrAccount.setVisibility(View.GONE);
            return;
        }
        lnrAccount.setVisibility(View.VISIBLE);
        if (!(SubProApplication.loadYoutubeUser() == null || TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getThumbUrl()))) {
            Picasso.get().load(SubProApplication.loadYoutubeUser().getThumbUrl()).into(ivAccountThumb);
        } else {
            ivAccountThumb.setImageResource(R.drawable.ic_account);
        }
        if (SubProApplication.loadYoutubeUser() == null || TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getAccountName())) {
            tvAccountName.setText("#Account Name");
        } else {
            tvAccountName.setText(SubProApplication.loadYoutubeUser().getAccountName());
        }
    }

    @Override
    @TargetApi(23)
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the overlay settings; no video was opened, so nothing is pending.
        if (requestCode == 100) {
            isWatching = false;
        } else if (requestCode == 10002) {
            // Only a successful result shows the dialog with the current account and its OK and
            // switch buttons; the account bar is refreshed for this code whatever the result.
            if (resultCode == Activity.RESULT_OK) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_webview_account, null);
                Button btnOk = dialogView.findViewById(R.id.btnOk);
                Button btnSwitch = dialogView.findViewById(R.id.btnSwitch);
                TextView tvAccountName2 = dialogView.findViewById(R.id.tvAccountName);
                ImageView ivAccountThumb2 = dialogView.findViewById(R.id.ivAccountThumb);
                if (SubProApplication.loadYoutubeUser() != null && !TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getThumbUrl())) {
                    Picasso.get().load(SubProApplication.loadYoutubeUser().getThumbUrl()).into(ivAccountThumb2);
                }
                if (!(SubProApplication.loadYoutubeUser() == null || TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getAccountName()))) {
                    tvAccountName2.setText(SubProApplication.loadYoutubeUser().getAccountName());
                }
                builder.setView(dialogView);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                btnOk.setOnClickListener(new DismissDialogListener(dialog));
                btnSwitch.setOnClickListener(new SwitchAccountClickListener(this, dialog));
            }
            updateAccountView();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the listeners are attached, since the bound fields stay null
        // until ButterKnife.bind runs.
        View rootView = inflater.inflate(R.layout.fragment_earn_sub, container, false);
        ButterKnife.bind(this, rootView);
        btnSkip.setOnClickListener(clickListener);
        btnSub.setOnClickListener(clickListener);
        btnReload.setOnClickListener(clickListener);
        ivPlay.setOnClickListener(clickListener);
        ((AdView) rootView.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Opens the account switch through AccountSwitchClickListener, with 1 as its second
        // argument.
        ivSwitchAccount.setOnClickListener(new AccountSwitchClickListener(this, 1));
        updateAccountView();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stops the service started in startResumeService as soon as the user is back on this
        // screen.
        activity.stopService(new Intent(activity, ResumeAppService.class));
        if (isWatching) {
            isWatching &= false;
            String startOffset = SubProApplication.startOffset;
            // The else branch runs only when isAutoRun is set and startOffset is "0"; in that case
            // payment is submitted at once, with no watch-time or page check.
            if (!isAutoRun || startOffset == null || !startOffset.equals("0")) {
                if (!isAutoRun) {
                    boolean canReward;
                    String endTime = PrefHelper.getString("endTime");
                    // An empty stored "endTime" counts as now; it is cleared right after reading,
                    // so a stale value cannot pass the next check.
                    long endTimeMillis = endTime.isEmpty() ? System.currentTimeMillis() : Long.parseLong(endTime);
                    PrefHelper.putString("endTime", "");
                    String watchTime;
                    // With useCustomDuration "1" the required time is vipTimer, otherwise the
                    // campaign's own videoTime.
                    if (SubProApplication.useCustomDuration.equals("1")) {
                        watchTime = SubProApplication.vipTimer;
                    } else {
                        watchTime = videoTime;
                    }
                    // The reward needs the video to have been watched for its full duration; an
                    // empty or missing duration asks for none and is not parsed
                    if (TextUtils.isEmpty(watchTime) || endTimeMillis - watchStartTime >= Integer.parseInt(watchTime) * 1000L) {
                        canReward = true;
                    } else {
                        canReward = false;
                    }
                    // Not watched long enough: a dialog whose watch button goes through
                    // WatchVideoClickListener; cancel leaves the campaign unpaid.
                    if (!canReward) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_campaign, null);
                        Button btnOk = dialogView.findViewById(R.id.btnAgree);
                        btnOk.setText(R.string.watch);
                        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                        TextView tvContent = dialogView.findViewById(R.id.tvContent);
                        tvContent.setText(R.string.no_watch_video);
                        builder.setTitle(R.string.attention);
                        builder.setView(dialogView);
                        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        btnOk.setOnClickListener(new WatchVideoClickListener(this, alertDialog));
                        btnCancel.setOnClickListener(new DismissDialogListener(alertDialog));
                    } else if (!isAccountRequired) {
                        loadCampaign();
                    } else if (!TextUtils.isEmpty(videoId)) {
                        loadWatchPage(videoId);
                    }

                } else if (!isAccountRequired) {
                    loadCampaign();
                } else if (!TextUtils.isEmpty(videoId)) {
                    loadWatchPage(videoId);
                }
            } else {
                showLoading("");
                loadCampaign();
            }
        }
    }

    /**
     * Takes only a View, so it does not override Fragment.onViewCreated(View, Bundle) and runs
     * only when a caller invokes it; it sets activity, which much of the fragment relies on.
     */
    public final void onViewCreated(View view) {
        activity = getActivity();
        isUnsubscribeMode = true;
        isAutoRun = false;
        Intent intent = requireActivity().getIntent();
        // Both flags take the "isSubscribe" extra, so a launch flagged that way is handled by
        // onResume as a return from watching and skips the notice dialog.
        isDialogShown = isWatching = intent.getBooleanExtra("isSubscribe", false);
        // A first start fetches a fresh campaign; otherwise a campaign must come in the
        // "campaignInfo" extra, because its fields are read with no null check.
        if (intent.getBooleanExtra("isFirstStart", true)) {
            showLoading(getString(R.string.loading));
            // A coin toss picks the feed. Example: 0 starts from cursor Integer.MAX_VALUE with
            // HOT; 1 starts from "-1" with RANDOM.
            if (new Random().nextInt(2) == 0) {
                lastCampaignId = String.valueOf(Integer.MAX_VALUE);
                orderBy = HOT;
            } else {
                lastCampaignId = "-1";
                orderBy = RANDOM;
            }
            fetchCampaign(lastCampaignId);
        } else {
            campaignInfo = (CampaignInfo) intent.getSerializableExtra("campaignInfo");
            lastCampaignId = campaignInfo.getCampaignId();
            campaignId = campaignInfo.getCampaignId();
            videoTime = campaignInfo.getVideoTime();
            tvWatchTime.setText(campaignInfo.getVideoTimeDisplay());
            tvCoinGet.setText(calculateCoin(campaignInfo.getVideoTime()));
            videoId = campaignInfo.getVideoId();
            videoId.trim().equalsIgnoreCase("-1");
        }

        if (!TextUtils.isEmpty(SubProApplication.dailyLimit)) {
            // A stored limit replaces the default of 50; the string must be an integer, since
            // Integer.parseInt throws on anything else.
            remainingWatchCount = Integer.parseInt(SubProApplication.dailyLimit);
        }
        // Clears any leftover end time so the first check in onResume cannot read one.
        PrefHelper.putString("endTime", "");
    }

    /**
     * Submits the finished action for payment; an empty campaignId only hides the loading
     * indicator, so there is nothing to pay.
     */
    public final void loadCampaign() {
        if (TextUtils.isEmpty(campaignId)) {
            hideLoading();
            return;
        }
        final String channelName = PrefHelper.getString("pref_channel_name");
        final String thumbUrl = PrefHelper.getString("pref_thumb_url");
        final String timestamp = "" + System.currentTimeMillis();
        // The request carries the current time and AppUtils.sign of it, so each submission is
        // signed anew.
        final String sign = AppUtils.sign(timestamp);
        ApiClient.submitSubView(SubProApplication.checkEnabled, timestamp, sign, campaignId, channelName, thumbUrl, SubProApplication.useCustomDuration, new SubChannelRetryDialogOwner(SubChannelFragment.this) {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                SubViewResponse subViewResponse = (SubViewResponse) baseResponse;
                hideLoading();
                // Only a response whose success field is the string "true" counts; any other
                // response only hides the loading indicator.
                if (subViewResponse != null && subViewResponse.success.equals("true")) {
                    // Spends one action from a stored limit, or resets to 50 when none is stored.
                    // Example: "12" becomes 11 and is saved back as "11".
                    if (!TextUtils.isEmpty(SubProApplication.dailyLimit)) {
                        remainingWatchCount--;
                    } else {
                        remainingWatchCount = Integer.parseInt(String.valueOf(50));
                    }
                    SubProApplication.dailyLimit = "" + remainingWatchCount;
                    PrefHelper.putString("pref_user_point", subViewResponse.point);

                    // The new balance must be a whole number for Long.valueOf; homeCallback must
                    // have been set, or this line fails.
                    homeCallback.setCoin(AppUtils.formatNumber(BigInteger.valueOf(Long.valueOf(subViewResponse.point).longValue())));
                    // Hides the action buttons so the paid campaign cannot be paid again;
                    // setCampaign shows them once the next campaign arrives.
                    btnSub.setVisibility(View.INVISIBLE);
                    ivPlay.setVisibility(View.INVISIBLE);
                    String title = "";
                    String content = "";
                    if (screenType == Constant.ScreenType.SUBS_SCREEN) {
                        title = getString(R.string.string_title_sub_channel_success);
                        content = getString(R.string.string_content_sub_channel_success);
                    } else if (screenType == Constant.ScreenType.LIKE_SCREEN) {
                        title = getString(R.string.string_title_like_success);
                        content = getString(R.string.string_content_like_success);
                    }
                    final FragmentActivity activity = SubChannelFragment.this.activity;
                    // The "+ n" shown uses the same calculateCoin formula as the screen's coin
                    // label.
                    final String coin = calculateCoin(campaignInfo.getVideoTime());
                    final CampaignSuccessCallback callback = new CampaignSuccessCallback(this);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_sub_view_success, null);
                    final TextView tvClose = dialogView.findViewById(R.id.close);
                    ((TextView) dialogView.findViewById(R.id.title)).setText(title);
                    ((TextView) dialogView.findViewById(R.id.content)).setText(content);
                    ((TextView) dialogView.findViewById(R.id.coin)).setText("+ " + coin);
                    builder.setCustomTitle(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    tvClose.setOnClickListener(new DismissDialogListener(dialog));
                    // Closing the success dialog by any route runs CampaignSuccessCallback through
                    // SuccessDismissListener.
                    dialog.setOnDismissListener(new SuccessDismissListener(callback));
                }

            }

            @Override
            public final void onError(int errorCode, String message) {
                hideLoading();
                // 605 shows a dialog that must be confirmed and reloads through
                // SubChannelReloadClickListener; 606 shows the daily-limit dialog; any other code
                // shows the server message in a toast.
                if (errorCode == 605) {
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new SubChannelReloadClickListener(this));
                    builder.create().show();
                } else if (errorCode == 606) {
                    SubChannelFragment.showDailyLimitDialog(SubChannelFragment.this);
                } else {
                    Toast.makeText(SubChannelFragment.this.activity, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Registers the campaign with the server once, then opens the video; the same campaign again,
     * or checkEnabled not "1", opens the video with no request.
     */
    public final void subscribeCampaign() {
        String checkEnabled = SubProApplication.checkEnabled;
        if (!lastSubscribedCampaignId.equals(campaignId) && checkEnabled.equals("1")) {
            if (AppUtils.isNetworkAvailable(activity)) {
                showLoading(getString(R.string.loading));
                // The id is captured when the request is made, so the request names the campaign
                // that was tapped.
                final String subscribeCampaignId = campaignId;
                final String isVip = SubProApplication.useCustomDuration;
                final SubChannelErrorDialogOwner responseCallback = new SubChannelErrorDialogOwner(SubChannelFragment.this) {
                    @Override
                    public final void onSuccess(BaseResponse baseResponse) {
                        // Recording the id here means a failed request leaves the campaign
                        // unregistered, so a retry calls the server again.
                        lastSubscribedCampaignId = campaignId;
                        hideLoading();
                        openYoutubeVideo();
                    }

                    @Override
                    public final void onError(int errorCode, String message) {
                        hideLoading();
                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        builder.setCancelable(false);
                        builder.setMessage(message);
                        // A 605 confirm goes through SubChannelReloadErrorListener; any other
                        // error only closes the dialog and does not open the video.
                        if (errorCode == 605) {
                            builder.setPositiveButton(android.R.string.ok, new SubChannelReloadErrorListener(this));
                        } else {
                            builder.setPositiveButton(android.R.string.ok, new DialogDismissListener());
                        }
                        builder.create().show();
                    }
                };
                HashMap params = ApiClient.createParams();
                String channelId = PrefHelper.getString("pref_channel_id");
                String thumbUrl = PrefHelper.getString("pref_thumb_url");
                String channelName = PrefHelper.getString("pref_channel_name");
                params.put("campaignId", subscribeCampaignId);
                params.put("thumbUrl", thumbUrl);
                params.put("channelId", channelId);
                params.put("channelName", channelName);
                params.put("userName", channelName);
                params.put("isVip", isVip);
                ApiClient.service.subscribe(params).subscribe(new CallbackSubscriber<>(responseCallback));
                return;
            }
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            return;
        }
        hideLoading();
        openYoutubeVideo();
    }

    /**
     * Loads the mobile watch page into the hidden WebView and attaches a bridge named HTMLOUT:
     * LikeHtmlInterface on the like screen, SubscribeHtmlInterface for any other type. Both
     * branches are the same apart from the bridge.
     */
    public final void loadWatchPage(String videoId) {
        if (screenType == Constant.ScreenType.LIKE_SCREEN) {
            // Resetting currentUrl means PageClient treats the first finished page as new and
            // posts its check.
            currentUrl = "";
            showLoading(getString(R.string.loading));
            Context context = getContext();
            WebView webView = webViewCheck;
            WebViewSettings.apply(context, webView);
            webViewCheck = webView;
            LikeHtmlInterface likeHtmlInterface = new LikeHtmlInterface();
            webViewCheck.addJavascriptInterface(likeHtmlInterface, "HTMLOUT");
            webViewCheck.setWebViewClient(new PageClient());
            webViewCheck.setWebChromeClient(new WebChromeClient());
            webViewCheck.loadUrl(String.format("https://m.youtube.com/watch?v=%s", new Object[]{videoId}));
            return;
        }
        currentUrl = "";
        showLoading(getString(R.string.loading));
        Context context2 = getContext();
        WebView webView2 = webViewCheck;
        WebViewSettings.apply(context2, webView2);
        webViewCheck = webView2;
        SubscribeHtmlInterface subscribeHtmlInterface = new SubscribeHtmlInterface();
        webViewCheck.addJavascriptInterface(subscribeHtmlInterface, "HTMLOUT");
        webViewCheck.setWebViewClient(new PageClient());
        webViewCheck.setWebChromeClient(new WebChromeClient());
        webViewCheck.loadUrl(String.format("https://m.youtube.com/watch?v=%s", new Object[]{videoId}));
    }

    /**
     * Returns "" when videoTime is not numeric; otherwise minutes times the rate, rounded.
     * Example: "90" with rate "10" gives 1.5 * 10 = 15, so "15". The rate comes from
     * coinReceiveCampaignLike on the like screen and coinCreateCampaignSub otherwise, and must
     * parse as a double.
     */
    public final String calculateCoin(String videoTime) {
        String str2 = "";
        if (!AppUtils.isNumeric(videoTime)) {
            return str2;
        }
        return str2 + ((long) Math.round((Double.parseDouble(videoTime) / 60.0d) * Double.parseDouble(screenType == Constant.ScreenType.LIKE_SCREEN ? SubProApplication.coinReceiveCampaignLike : SubProApplication.coinCreateCampaignSub)));
    }

    /**
     * Requests one campaign after the given cursor, in the current orderBy order; the answer goes
     * to the type's callback. Any other screen type sends nothing and leaves the loading indicator
     * shown.
     */
    public final void fetchCampaign(String fromCampaignId) {
        // Clears isAutoRun, so a return from the next watch goes through the full watch-time
        // check.
        isAutoRun = false;
        showLoading(getString(R.string.loading));
        if (screenType == Constant.ScreenType.SUBS_SCREEN) {
            final String channelId = PrefHelper.getString("pref_channel_id");
            final String order = orderBy;
            SubChannelSubscribeCampaignCallback subChannelSubscribeCampaignCallback = new SubChannelSubscribeCampaignCallback(this);
            HashMap params = ApiClient.createParams();
            params.put("channelId", channelId);
            params.put("maxResult", "1");
            params.put("lastCampaignId", fromCampaignId);
            params.put("orderBy", order);
            ApiClient.service.getSubCampaign(params).subscribe(new CallbackSubscriber<>(subChannelSubscribeCampaignCallback));
        } else if (screenType == Constant.ScreenType.LIKE_SCREEN) {
            final String channelId = PrefHelper.getString("pref_channel_id");
            final String order = orderBy;
            SubChannelLikeCampaignCallback subChannelLikeCampaignCallback = new SubChannelLikeCampaignCallback(this);
            HashMap params = ApiClient.createParams();
            params.put("channelId", channelId);
            params.put("maxResult", "1");
            params.put("lastCampaignId", fromCampaignId);
            params.put("orderBy", order);
            ApiClient.service.getLikeCampaign(params).subscribe(new CallbackSubscriber<>(subChannelLikeCampaignCallback));
        }
    }

    /**
     * Shows an error that must be confirmed; its OK button is handled by
     * SubChannelStopClickListener.
     */
    public final void showChangeCampaignError() {
        hideLoading();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setCancelable(false);
        builder.setMessage(R.string.sub_error_changing_campaign);
        builder.setPositiveButton(android.R.string.ok, new SubChannelStopClickListener(this));
        builder.create().show();
    }

    /**
     * JavaScript bridge for the like screen; the page script calls processHTML with the page's
     * HTML.
     */
    public final class LikeHtmlInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            // Bridge calls come in on a thread other than the UI thread, so the HTML is posted
            // through handler before views are touched.
            handler.post(new LikeHtmlResultRunnable(this, 1, html));
        }

        private SubChannelFragment getFragment() {
            return SubChannelFragment.this;
        }

        // Reads the like button's toggled state from the watch page HTML
        public void checkLiked(final LikeHtmlInterface likeHtmlInterface, final String html) {
            if (!TextUtils.isEmpty(html)) {
                Boolean liked = null;
                if (!TextUtils.isEmpty(html)) {
                    // Finds the shortest text from an isToggled to the next watch-like with no
                    // other isToggled between them; '.' does not match line breaks here, so both
                    // must be on one line.
                    final Matcher matcher = Pattern.compile("isToggled((?:(?!isToggled).)*?watch-like)").matcher(html);
                    if (matcher.find()) {
                        final String group = matcher.group(0);
                        // Accepts both the plain JSON quote and the \x22-escaped quote.
                        liked = (group.contains("isToggled\":true") || group.contains("isToggled\\x22:true"));
                    } else {
                        liked = null;
                    }
                }
                final SubChannelFragment fragment = likeHtmlInterface.getFragment();
                if (liked != null && !liked) {
                    fragment.hideLoading();
                    SubChannelFragment.showSubscribeFailDialog(fragment);
                } else {
                    fragment.btnSub.setVisibility(View.VISIBLE);
                    fragment.ivPlay.setVisibility(View.VISIBLE);
                    fragment.loadCampaign();
                }
            }
        }
    }

    /**
     * JavaScript bridge for the subscribe screen, with the same posting and outcome rules as the
     * like bridge.
     */
    public final class SubscribeHtmlInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            handler.post(new SubscribeHtmlResultRunnable(this, 1, html));
        }

        private SubChannelFragment getFragment() {
            return SubChannelFragment.this;
        }

        // Reads the subscribed flag from the watch page HTML
        public void checkSubscribed(final SubscribeHtmlInterface subscribeHtmlInterface, final String html) {
            if (!TextUtils.isEmpty(html)) {
                Boolean subscribed;
                if (TextUtils.isEmpty(html)) {
                    subscribed = null;
                } else {
                    // Looks for the subscribed-true marker anywhere in the page, in plain or
                    // \x22-escaped form; its absence counts as not subscribed.
                    subscribed = (html.contains("subscribed\":true") || html.contains("subscribed\\x22:true"));
                }
                final SubChannelFragment fragment = subscribeHtmlInterface.getFragment();
                if (subscribed != null && !subscribed) {
                    fragment.hideLoading();
                    SubChannelFragment.showSubscribeFailDialog(fragment);
                } else {
                    fragment.btnSub.setVisibility(android.view.View.VISIBLE);
                    fragment.ivPlay.setVisibility(android.view.View.VISIBLE);
                    fragment.loadCampaign();
                }
            }
        }
    }

    /**
     * Keeps every navigation inside the check WebView and runs the page check once for each
     * distinct URL.
     */
    public final class PageClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Repeated finish events for the same URL are ignored, so one page load posts one
            // PageFinishedRunnable.
            if (!currentUrl.equals(url)) {
                handler.post(new PageFinishedRunnable(this, 0, webView));
            }
            currentUrl = url;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL in this same WebView keeps redirects under this client and its
            // bridge, not in an outside browser.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // A load error ends the check: the loading indicator is hidden and the description is
            // shown, with no payment.
            hideLoading();
            showError(description);
        }
    }
}
