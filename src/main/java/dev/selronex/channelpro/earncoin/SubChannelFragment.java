package dev.selronex.channelpro.earncoin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
    public static final String RANDOM = "0";
    public static final int DEFAULT_FLAG = 0;
    public final boolean canSubscribe = true;
    public final View.OnClickListener clickListener;

    public FragmentActivity activity;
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
    public String lastCampaignId = String.valueOf(Integer.MAX_VALUE);
    @BindView(R.id.note)
    TextView tvNote;
    public boolean isUnsubscribeMode;

    public String lastSubscribedCampaignId = "";
    public String campaignId, videoId = "";
    public String videoTime;

    public boolean isWatching = false;
    public boolean isDialogShown = false;
    public long watchStartTime = System.currentTimeMillis();
    public String orderBy = HOT;

    public final boolean isAccountRequired = SubProApplication.maxRetries.equals("3");
    public boolean isAutoRun = false;

    public String currentUrl = "";
    public final Handler handler = new Handler();
    public HomeCallback homeCallback;
    public int remainingWatchCount = 50;
    public Constant.ScreenType screenType;
    /** The watch time HomeActivity hands (seconds, as text). */
    public String duration;

    /** The watch tab's form: the like screen. */
    public SubChannelFragment() {
        this(Constant.ScreenType.LIKE_SCREEN);
    }

    public SubChannelFragment(Constant.ScreenType screenType2) {
        screenType = screenType2;
        clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                int id = view2.getId();
                SubChannelFragment subChannelFragment = SubChannelFragment.this;
                switch (id) {
                    case R.id.btnReload:
                        subChannelFragment.fetchCampaign(subChannelFragment.lastCampaignId);
                        return;

                    case R.id.ivPlay:
                    case R.id.subscribe:
                        if (SubChannelFragment.this.remainingWatchCount <= 0) {
                            showDailyLimitDialog(subChannelFragment);
                        } else if (!SubChannelFragment.this.isAccountRequired || SubProApplication.loadYoutubeUser() != null && !TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getAccountName())) {
                            if (SubChannelFragment.this.canSubscribe) {
                                if (AppUtils.isNetworkAvailable(subChannelFragment.activity)) {
                                    if (!SubChannelFragment.this.isDialogShown) {
                                        SubChannelFragment.this.isDialogShown = true;
                                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SubChannelFragment.this.getActivity());
                                        final View inflate = LayoutInflater.from(SubChannelFragment.this.getActivity()).inflate(R.layout.dialog_create_campaign, null);
                                        final Button button = (Button) inflate.findViewById(R.id.btnAgree);
                                        final Button button2 = (Button) inflate.findViewById(R.id.btnCancel);
                                        final TextView textView = (TextView) inflate.findViewById(R.id.tvContent);
                                        if (subChannelFragment.screenType == Constant.ScreenType.SUBS_SCREEN) {
                                            textView.setText(R.string.before_sub_notice);
                                        } else {
                                            textView.setText(R.string.before_like_notice);
                                        }
                                        builder.setTitle(R.string.attention);
                                        builder.setView(inflate);
                                        final androidx.appcompat.app.AlertDialog create = builder.create();
                                        create.show();
                                        button.setOnClickListener(new AgreeCreateClickListener(subChannelFragment, create));
                                        button2.setOnClickListener(new DismissDialogListener(create));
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
                            final androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.requireActivity());
                            builder2.setTitle(R.string.title_action_required);
                            builder2.setMessage(R.string.message_need_login_youtube);
                            String upperCase = subChannelFragment.getString(R.string.str_ok).toUpperCase();
                            final LoginRequiredOkListener okListener = new LoginRequiredOkListener(subChannelFragment, 0);
                            builder2.setPositiveButton(upperCase, okListener);
                            String upperCase2 = subChannelFragment.getString(R.string.str_cancel).toUpperCase();
                            final DialogDismissListener listener2 = new DialogDismissListener();
                            builder2.setNegativeButton(upperCase2, listener2);
                            Dialog a2 = builder2.create();
                            a2.setOnShowListener(new ShowDialogListener(subChannelFragment, a2, 0));
                            a2.show();
                            return;

                        }
                        return;

                    case R.id.other_channel:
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
        Uri parse = Uri.parse("market://details?id=" + subChannelFragment.activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        subChannelFragment.activity.getPackageName();
        try {
            subChannelFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            subChannelFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + subChannelFragment.activity.getPackageName())));
        }
    }

    public static void setCampaign(SubChannelFragment subChannelFragment, CampaignResult campaignResult) {
        if (campaignResult != null) {
            subChannelFragment.campaignInfo = campaignResult;
            subChannelFragment.campaignId = campaignResult.campaignId;
            subChannelFragment.videoTime = campaignResult.getVideoTime();
            subChannelFragment.videoId = campaignResult.videoId;
            subChannelFragment.tvWatchTime.setText(subChannelFragment.campaignInfo.getVideoTimeDisplay());
            subChannelFragment.tvCoinGet.setText(subChannelFragment.calculateCoin(subChannelFragment.campaignInfo.getVideoTime()));
            if (!TextUtils.isEmpty(campaignResult.getThumb())) {
                Picasso.get().load(campaignResult.getThumb()).into(subChannelFragment.imgChannelThumb);
            }
            subChannelFragment.btnSub.setVisibility(DEFAULT_FLAG);
            subChannelFragment.ivPlay.setVisibility(DEFAULT_FLAG);
        }
    }

    public static void showSubscribeFailDialog(SubChannelFragment subChannelFragment) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.activity);
        final View inflate = LayoutInflater.from(subChannelFragment.activity).inflate(R.layout.dialog_sub_view_fail, null);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
        final Button button = (Button) inflate.findViewById(R.id.sub);
        final TextView textView = (TextView) inflate.findViewById(R.id.title);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.content);
        if (subChannelFragment.screenType != Constant.ScreenType.LIKE_SCREEN) {
            textView.setText("Subscribe channel error");
            textView2.setText(subChannelFragment.getString(R.string.subscribe_channel_fail_notice));
        } else {
            textView.setText("Like video error");
            textView2.setText(subChannelFragment.getString(R.string.like_fail_notice));
        }
        builder.setCustomTitle(inflate);
        androidx.appcompat.app.AlertDialog create = builder.create();
        create.show();
        imageView.setOnClickListener(new DismissDialogListener(create));
        button.setOnClickListener(new SubmitFailRetryClickListener(subChannelFragment, create));
    }

    public static void resetStars(SubChannelFragment subChannelFragment, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        imageView.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        imageView2.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        imageView3.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        imageView4.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
        imageView5.setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_gray));
    }

    public static void highlightStars(SubChannelFragment subChannelFragment, ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            ((ImageView) arrayList.get(i)).setBackground(subChannelFragment.activity.getResources().getDrawable(R.drawable.ic_star_yellow));
        }
    }

    public static void showDailyLimitDialog(SubChannelFragment subChannelFragment) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subChannelFragment.getActivity());
        final View inflate = LayoutInflater.from(subChannelFragment.getActivity()).inflate(R.layout.dialog_create_campaign, null);
        final Button button = (Button) inflate.findViewById(R.id.btnAgree);
        button.setText(R.string.watch);
        final Button button2 = (Button) inflate.findViewById(R.id.btnCancel);
        ((TextView) inflate.findViewById(R.id.tvContent)).setText(subChannelFragment.activity.getString(R.string.daily_limit_notice));
        final String string = subChannelFragment.activity.getString(R.string.daily_limit_title);
        builder.setTitle(string);
        builder.setView(inflate);
        final androidx.appcompat.app.AlertDialog create = builder.create();
        create.show();
        button.setOnClickListener(new DailyLimitWatchClickListener(create));
        button2.setOnClickListener(new DismissDialogListener(create));
    }

    public final void openYoutubeVideo() {
        if (startResumeService(activity)) {
            isWatching = true;
            watchStartTime = System.currentTimeMillis();
            String format = String.format("http://www.youtube.com/video/%s", new Object[]{videoId});
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(format));
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(format));
                startActivity(intent2);
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final boolean startResumeService(Context context) {
        int i;
        if (Constant.ScreenType.SUBS_SCREEN == screenType) {
            i = 1;
        } else if (Constant.ScreenType.LIKE_SCREEN == screenType) {
            i = 3;
        } else {
            i = 0;
        }
        if (Build.VERSION.SDK_INT <= 22) {
            Intent intent = new Intent(context, ResumeAppService.class);
            intent.putExtra("campaignInfo", campaignInfo);
            intent.putExtra("orderBy", orderBy);
            intent.putExtra("type", i);
            intent.putExtra("videoTime", videoTime);
            activity.startService(intent);
            return true;
        } else if (Settings.canDrawOverlays((FragmentActivity) context)) {
            Intent intent2 = new Intent(context, ResumeAppService.class);
            intent2.putExtra("campaignInfo", campaignInfo);
            intent2.putExtra("orderBy", orderBy);
            intent2.putExtra("type", i);
            intent2.putExtra("videoTime", videoTime);
            activity.startService(intent2);
            return true;
        } else {
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())), 100);
            return false;
        }
    }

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
        if (requestCode == 100) {
            isWatching = false;
        } else if (requestCode == 10002) {
            if (resultCode == -1) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_webview_account, null);
                Button btnOk = inflate.findViewById(R.id.btnOk);
                Button btnSwitch = inflate.findViewById(R.id.btnSwitch);
                TextView tvAccountName2 = inflate.findViewById(R.id.tvAccountName);
                ImageView ivAccountThumb2 = inflate.findViewById(R.id.ivAccountThumb);
                if (SubProApplication.loadYoutubeUser() != null && !TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getThumbUrl())) {
                    Picasso.get().load(SubProApplication.loadYoutubeUser().getThumbUrl()).into(ivAccountThumb2);
                }
                if (!(SubProApplication.loadYoutubeUser() == null || TextUtils.isEmpty(SubProApplication.loadYoutubeUser().getAccountName()))) {
                    tvAccountName2.setText(SubProApplication.loadYoutubeUser().getAccountName());
                }
                builder.setView(inflate);
                androidx.appcompat.app.AlertDialog create = builder.create();
                create.show();
                btnOk.setOnClickListener(new DismissDialogListener(create));
                btnSwitch.setOnClickListener(new SwitchAccountClickListener(this, create));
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
        View inflate = inflater.inflate(R.layout.fragment_earn_sub, container, false);
        ButterKnife.bind(this, inflate);
        btnSkip.setOnClickListener(clickListener);
        btnSub.setOnClickListener(clickListener);
        btnReload.setOnClickListener(clickListener);
        ivPlay.setOnClickListener(clickListener);
        ((AdView) inflate.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        ivSwitchAccount.setOnClickListener(new AccountSwitchClickListener(this, 1));
        updateAccountView();
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity.stopService(new Intent(activity, ResumeAppService.class));
        if (isWatching) {
            isWatching &= false;
            String startOffset = SubProApplication.startOffset;
            if (!isAutoRun || startOffset == null || !startOffset.equals("0")) {
                if (!isAutoRun) {
                    boolean canReward;
                    String endTime = PrefHelper.getString("endTime");
                    long parseLong = endTime.isEmpty() ? System.currentTimeMillis() : Long.parseLong(endTime);
                    PrefHelper.putString("endTime", "");
                    String videoId2;
                    if (SubProApplication.useCustomDuration.equals("1")) {
                        videoId2 = SubProApplication.defaultVideoTime;
                    } else {
                        videoId2 = videoTime;
                    }
                    // The reward needs the video to have been watched for its full duration; an
                    // empty or missing duration asks for none and is not parsed
                    if (TextUtils.isEmpty(videoId2) || parseLong - watchStartTime >= Integer.parseInt(videoId2) * 1000L) {
                        canReward = true;
                    } else {
                        canReward = false;
                    }
                    if (!canReward) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_campaign, null);
                        Button btnOk = (Button) inflate.findViewById(R.id.btnAgree);
                        btnOk.setText(R.string.watch);
                        Button btnCancel = (Button) inflate.findViewById(R.id.btnCancel);
                        TextView tvContent = (TextView) inflate.findViewById(R.id.tvContent);
                        tvContent.setText(R.string.no_watch_video);
                        builder.setTitle(R.string.attention);
                        builder.setView(inflate);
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

    public final void onViewCreated(View view) {
        activity = getActivity();
        isUnsubscribeMode = true;
        isAutoRun = false;
        Intent intent = requireActivity().getIntent();
        isDialogShown = isWatching = intent.getBooleanExtra("isSubscribe", false);
        if (intent.getBooleanExtra("isFirstStart", true)) {
            showLoading(getString(R.string.loading));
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
            lastCampaignId = campaignInfo.getCampagnId();
            campaignId = campaignInfo.getCampagnId();
            videoTime = campaignInfo.getVideoTime();
            tvWatchTime.setText(campaignInfo.getVideoTimeDisplay());
            tvCoinGet.setText(calculateCoin(campaignInfo.getVideoTime()));
            videoId = campaignInfo.getVideoId();
            videoId.trim().equalsIgnoreCase("-1");
        }

        if (!TextUtils.isEmpty(SubProApplication.dailyLimit)) {
            remainingWatchCount = Integer.parseInt(SubProApplication.dailyLimit);
        }
        PrefHelper.putString("endTime", "");
    }

    public final void loadCampaign() {
        if (TextUtils.isEmpty(campaignId)) {
            hideLoading();
            return;
        }
        final String string = PrefHelper.getString("pref_channel_name");
        final String string2 = PrefHelper.getString("pref_thumb_url");
        final String sb = "" + System.currentTimeMillis();
        final String sign = AppUtils.sign(sb);
        ApiClient.submitSubView(SubProApplication.checkEnabled, sb, sign, campaignId, string, string2, SubProApplication.useCustomDuration, new SubChannelRetryDialogOwner(SubChannelFragment.this) {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                SubViewResponse subViewResponse = (SubViewResponse) baseResponse;
                hideLoading();
                if (subViewResponse != null && subViewResponse.success.equals("true")) {
                    if (!TextUtils.isEmpty(SubProApplication.dailyLimit)) {
                        remainingWatchCount--;
                    } else {
                        remainingWatchCount = Integer.parseInt(String.valueOf(50));
                    }
                    SubProApplication.dailyLimit = "" + remainingWatchCount;
                    PrefHelper.putString("pref_user_point", subViewResponse.point);

                    homeCallback.setCoin(AppUtils.formatNumber(BigInteger.valueOf(Long.valueOf(subViewResponse.point).longValue())));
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
                    final String coin = calculateCoin(campaignInfo.getVideoTime());
                    final CampaignSuccessCallback callback = new CampaignSuccessCallback(this);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_sub_view_success, null);
                    final TextView textView = (TextView) inflate.findViewById(R.id.close);
                    ((TextView) inflate.findViewById(R.id.title)).setText(title);
                    ((TextView) inflate.findViewById(R.id.content)).setText(content);
                    ((TextView) inflate.findViewById(R.id.coin)).setText("+ " + coin);
                    builder.setCustomTitle(inflate);
                    final AlertDialog create = builder.create();
                    create.show();
                    textView.setOnClickListener(new DismissDialogListener(create));
                    create.setOnDismissListener(new SuccessDismissListener(callback));
                }

            }

            @Override
            public final void onError(int i, String str) {
                hideLoading();
                if (i == 605) {
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setMessage(str);
                    builder.setPositiveButton(android.R.string.ok, new SubChannelReloadClickListener(this));
                    builder.create().show();
                } else if (i == 606) {
                    SubChannelFragment.showDailyLimitDialog(SubChannelFragment.this);
                } else {
                    Toast.makeText(SubChannelFragment.this.activity, str, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public final void subscribeCampaign() {
        String str = SubProApplication.checkEnabled;
        if (!lastSubscribedCampaignId.equals(campaignId) && str.equals("1")) {
            if (AppUtils.isNetworkAvailable(activity)) {
                showLoading(getString(R.string.loading));
                final String str2 = campaignId;
                final String str3 = SubProApplication.useCustomDuration;
                final SubChannelErrorDialogOwner responseCallback = new SubChannelErrorDialogOwner(SubChannelFragment.this) {
                    @Override
                    public final void onSuccess(BaseResponse baseResponse) {
                        lastSubscribedCampaignId = campaignId;
                        hideLoading();
                        openYoutubeVideo();
                    }

                    @Override
                    public final void onError(int i, String str) {
                        hideLoading();
                        final androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        aVar.setCancelable(false);
                        aVar.setMessage(str);
                        if (i == 605) {
                            aVar.setPositiveButton(android.R.string.ok, new SubChannelReloadErrorListener(this));
                        } else {
                            aVar.setPositiveButton(android.R.string.ok, new DialogDismissListener());
                        }
                        aVar.create().show();
                    }
                };
                HashMap createParams = ApiClient.createParams();
                String string = PrefHelper.getString("pref_channel_id");
                String string2 = PrefHelper.getString("pref_thumb_url");
                String string3 = PrefHelper.getString("pref_channel_name");
                createParams.put("campaignId", str2);
                createParams.put("thumbUrl", string2);
                createParams.put("channelId", string);
                createParams.put("channelName", string3);
                createParams.put("userName", string3);
                createParams.put("isVip", str3);
                ApiClient.service.subscribe(createParams).subscribe(new CallbackSubscriber<>(responseCallback));
                return;
            }
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            return;
        }
        hideLoading();
        openYoutubeVideo();
    }

    public final void loadWatchPage(String str) {
        if (screenType == Constant.ScreenType.LIKE_SCREEN) {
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
            webViewCheck.loadUrl(String.format("https://m.youtube.com/watch?v=%s", new Object[]{str}));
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
        webViewCheck.loadUrl(String.format("https://m.youtube.com/watch?v=%s", new Object[]{str}));
    }

    public final String calculateCoin(String str) {
        String str2 = "";
        if (!AppUtils.isNumeric(str)) {
            return str2;
        }
        return str2 + ((long) Math.round((Double.parseDouble(str) / 60.0d) * Double.parseDouble(screenType == Constant.ScreenType.LIKE_SCREEN ? SubProApplication.watchLimit : SubProApplication.maxCoinPerVideo)));
    }

    public final void fetchCampaign(String str) {
        isAutoRun = false;
        showLoading(getString(R.string.loading));
        if (screenType == Constant.ScreenType.SUBS_SCREEN) {
            final String string = PrefHelper.getString("pref_channel_id");
            final String str2 = orderBy;
            SubChannelCampaignRefreshCallback subChannelCampaignRefreshCallback = new SubChannelCampaignRefreshCallback(this);
            HashMap createParams = ApiClient.createParams();
            createParams.put("channelId", string);
            createParams.put("maxResult", "1");
            createParams.put("lastCampaignId", str);
            createParams.put("orderBy", str2);
            ApiClient.service.getSubCampaign(createParams).subscribe(new CallbackSubscriber<>(subChannelCampaignRefreshCallback));
        } else if (screenType == Constant.ScreenType.LIKE_SCREEN) {
            final String string2 = PrefHelper.getString("pref_channel_id");
            final String str3 = orderBy;
            SubChannelCampaignLoadCallback subChannelCampaignLoadCallback = new SubChannelCampaignLoadCallback(this);
            HashMap createParams2 = ApiClient.createParams();
            createParams2.put("channelId", string2);
            createParams2.put("maxResult", "1");
            createParams2.put("lastCampaignId", str);
            createParams2.put("orderBy", str3);
            ApiClient.service.getLikeCampaign(createParams2).subscribe(new CallbackSubscriber<>(subChannelCampaignLoadCallback));
        }
    }

    public final void showChangeCampaignError() {
        hideLoading();
        androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        aVar.setCancelable(false);
        aVar.setMessage(R.string.sub_error_changing_campaign);
        aVar.setPositiveButton(android.R.string.ok, new SubChannelStopClickListener(this));
        aVar.create().show();
    }

    public final class LikeHtmlInterface {
        @JavascriptInterface
        public void processHTML(String str) {
            handler.post(new LikeHtmlResultRunnable(this, 1, str));
        }

        private SubChannelFragment getFragment() {
            return SubChannelFragment.this;
        }

        // Reads the like button's toggled state from the watch page HTML
        public void checkLiked(final LikeHtmlInterface likeHtmlInterface, final String s) {
            if (!TextUtils.isEmpty(s)) {
                Boolean b = null;
                if (!TextUtils.isEmpty(s)) {
                    final Matcher matcher = Pattern.compile("isToggled((?:(?!isToggled).)*?watch-like)").matcher(s);
                    if (matcher.find()) {
                        final String group = matcher.group(0);
                        b = (group.contains("isToggled\":true") || group.contains("isToggled\\x22:true"));
                    } else {
                        b = null;
                    }
                }
                final SubChannelFragment fragment = likeHtmlInterface.getFragment();
                if (b != null && !b) {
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

    public final class SubscribeHtmlInterface {
        @JavascriptInterface
        public void processHTML(String str) {
            handler.post(new SubscribeHtmlResultRunnable(this, 1, str));
        }

        private SubChannelFragment getFragment() {
            return SubChannelFragment.this;
        }

        // Reads the subscribed flag from the watch page HTML
        public void checkSubscribed(final SubscribeHtmlInterface subscribeHtmlInterface, final String s) {
            if (!TextUtils.isEmpty(s)) {
                Boolean b;
                if (TextUtils.isEmpty(s)) {
                    b = null;
                } else {
                    b = (s.contains("subscribed\":true") || s.contains("subscribed\\x22:true"));
                }
                final SubChannelFragment fragment = subscribeHtmlInterface.getFragment();
                if (b != null && !b) {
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

    public final class PageClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            if (!currentUrl.equals(str)) {
                handler.post(new PageFinishedRunnable(this, 0, webView));
            }
            currentUrl = str;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            webView.loadUrl(str);
            return true;
        }

        @Override
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
        }

        @Override
        public final void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
            hideLoading();
            showError(str);
        }
    }
}
