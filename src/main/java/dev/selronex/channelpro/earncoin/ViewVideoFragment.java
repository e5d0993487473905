/*
 * Runs a watch-to-earn loop. It fetches one campaign at a time from the server and shows its
 * thumbnail, watch time and coin reward. It then opens the video in the YouTube app or any other
 * viewer and, when the user returns, checks the elapsed time before submitting the view for coins.
 * campaignId serves as a paging cursor for loadCampaign and the skip and reload buttons, and it is
 * also sent to ResumeAppService. startVideoPlayback sets awaitingVideoReturn and startTime, and
 * onResume reads these with the stored endTime to choose between submitting the view and asking
 * the user to watch again.
 */
package dev.selronex.channelpro.earncoin;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.android_service.ResumeAppService;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.CallbackSubscriber;
import unnamed.CampaignListener;
import unnamed.PlayCampaignCallback;
import unnamed.PrefHelper;
import unnamed.WatchVideoClickListener;

public class ViewVideoFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Always empty; it is only passed to ResumeAppService as the country extra.
     */
    public final String country = "";
    @BindView(R.id.tvCoin)
    TextView tvCoin;

    @BindView(R.id.tvWatchTime)
    TextView tvWatchTime;

    @BindView(R.id.skip)
    Button btnSkip;

    @BindView(R.id.ivVideoThumb)
    ImageView ivVideoThumb;

    @BindView(R.id.rlvEmpty)
    RelativeLayout rlvEmpty;

    @BindView(R.id.rlvContainer)
    RelativeLayout rlvContainer;

    @BindView(R.id.btnReload)
    Button btnReload;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.autoPlay)
    SwitchCompat autoPlay;

    public String videoId;
    /**
     * Set by startVideoPlayback and cleared by onResume; while true, the next resume grades the
     * watch.
     */
    public boolean awaitingVideoReturn = false;
    /**
     * Start of the current watch, reset when playback starts; onResume subtracts it from the
     * stored endTime.
     */
    public long startTime = System.currentTimeMillis();
    public String coinForVid = "";

    public CampaignListener campaignListener;
    public VideoViewListener videoViewListener;
    public boolean autoPlayEnabled = false;
    /**
     * Required watch length in seconds; it stays 60 until a loaded campaign derives it from the
     * coin reward.
     */
    public int videoTimeSeconds = 60;
    /**
     * Sent as lastCampaignId, and replaced by each response's lastCampaignId once a campaign is
     * shown or skipped.
     */
    public String campaignId = String.valueOf(Integer.MAX_VALUE);
    /**
     * When this equals campaignId, pressing play starts playback without calling viewCampaign.
     */
    public String loadedCampaignId = "";
    public String thumbUrl = "";
    public String orderBy = "1";
    /**
     * Holds ids whose watch passed the time check; playing any of them again is refused.
     */
    public final ArrayList<String> viewedVideoIds = new ArrayList<>();

    public ViewVideoFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn_view, container, false);
        ButterKnife.bind(this, view);
        btnSkip.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        autoPlay.setOnCheckedChangeListener(new ViewVideoAutoPlayListener(this));

		Random rand = new Random();
        // In one start out of three (nextInt(3) returns 0), the cursor is -1 with orderBy 0;
        // otherwise it is Integer.MAX_VALUE with orderBy 1.
        int randomInt = rand.nextInt(3);
        if (randomInt == 0) { 
	        campaignId = "-1";
	        orderBy = "0";
        } else {
	        campaignId = String.valueOf(Integer.MAX_VALUE);
	        orderBy = "1";
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stops the service that startVideoPlayback started for the video.
        getContext().stopService(new Intent(getContext(), ResumeAppService.class));
        if (awaitingVideoReturn) {
            awaitingVideoReturn = false;
            String value = PrefHelper.getString("endTime");
            // A missing endTime counts as 0, which makes the difference negative, so the watch
            // fails.
            long endTime = TextUtils.isEmpty(value) ? 0 : Long.valueOf(value);
            // Example: with videoTimeSeconds 180, the stored endTime must be at least 180000 ms
            // after startTime.
            boolean success = (endTime - startTime)
                    >= (videoTimeSeconds * 1000);

            if (success) {
                if (campaignListener != null) {
                    // The id is recorded before the submit request, so it counts as viewed even if
                    // the submit fails.
                    viewedVideoIds.add(videoId); 
                    // campaignListener must be a HomeActivityEarnHolder. Any other
                    // implementation throws ClassCastException here.
                    HomeActivityEarnHolder listener = (HomeActivityEarnHolder) campaignListener;
                    HomeActivity activity = listener.activity;
                    activity.showLoading(activity.getString(R.string.loading));
                    String channelName = PrefHelper.getString("pref_channel_name");
                    String timestamp = "" + System.currentTimeMillis();
                    // The request carries the timestamp together with its signature from
                    // AppUtils.sign.
                    String hash = AppUtils.sign(timestamp);
                    String channelThumb = PrefHelper.getString("pref_thumb_url");
                    ApiClient.submitView(SubProApplication.authToken, timestamp, hash, campaignId, channelName,
                            channelThumb, SubProApplication.appKey,
                            new ViewVideoResultCallback(listener, autoPlayEnabled, coinForVid));
                }
            } else {
                    // On a short watch, a dialog offers to watch again through
                    // WatchVideoClickListener; cancel only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View view = inflater.inflate(R.layout.dialog_create_campaign, null);
                    Button btnAgree = view.findViewById(R.id.btnAgree);
                    btnAgree.setText(R.string.watch);
                    Button btnCancel = view.findViewById(R.id.btnCancel);
                    TextView tvContent = view.findViewById(R.id.tvContent);
                    tvContent.setText(R.string.no_watch_video);
                    builder.setTitle(R.string.attention);
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    btnAgree.setOnClickListener(new WatchVideoClickListener(this, dialog));

                    btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // The first load passes isClick true, so it never auto-plays.
        loadCampaign(campaignId, orderBy, true);
    }

    /**
     * Requests one campaign after lastCampId in the given order and shows loading until the
     * response or error arrives; isClick true means the user asked for it, so the result is not
     * auto-played.
     */
    public final void loadCampaign(String lastCampId, String orderBy, Boolean isClick) {
        showLoading("");

        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onSuccess(BaseResponse response) {
                ListCampaignResponse result = (ListCampaignResponse) response;
                hideLoading();
                ArrayList<CampaignResult> results = AppUtils.toArrayList(result.campaigns);
                if (results.size() > 0) {
                    CampaignResult campaignResult = results.get(0);
					// A time that is not numeric counts as -1, so that campaign is skipped.
					int time = AppUtils.isNumeric(campaignResult.time) ? Integer.parseInt(campaignResult.time) : -1;
					if (time < 0) {
						// The cursor moves past this campaign before the next one is asked for.
						campaignId = result.lastCampaignId;
						// The recursive call uses the orderBy field rather than the parameter, and
						// passes isClick false, so the campaign it finds may auto-play.
						loadCampaign(campaignId, ViewVideoFragment.this.orderBy, false);
						return;
					}
                    videoId = campaignResult.getVideoId();
                    tvWatchTime.setText(campaignResult.getVideoTimeDisplay());
                    thumbUrl = campaignResult.thumbURL;
                    if (!TextUtils.isEmpty(thumbUrl)) {
                        Picasso.get().load(thumbUrl).into(ivVideoThumb);
                    }

                    // If the video time is not numeric, coinForVid keeps its previous value.
                    if (AppUtils.isNumeric(campaignResult.getVideoTime())) {
                        // Example: a video time of 180 s with coinReceiveCampaignView "10" gives 180 / 60
                        // * 10 = 30 coins.
                        double feePerMinute = Double.parseDouble(SubProApplication.coinReceiveCampaignView);
                        double coin = Double.parseDouble(campaignResult.getVideoTime()) / 60 * feePerMinute;
                        coinForVid = "" + Math.round(coin);
                    }
                    tvCoin.setText(coinForVid);

					if (AppUtils.isNumeric(coinForVid)) {
		                // Inverse of the coin formula, using integer division: 30 coins at 10 per
		                // minute gives 30 * 60 / 10 = 180 s. Here coinReceiveCampaignView must parse as a
		                // non-zero int.
		                int feePerMinute = Integer.parseInt(SubProApplication.coinReceiveCampaignView);
		                videoTimeSeconds = Integer.valueOf(coinForVid) * 60 / feePerMinute;
	    			} else {
		    			// Without a numeric reward, the required time is random, from 60 to 79
		    			// seconds.
		    			videoTimeSeconds = 60 + (new Random().nextInt(20));
	    			}
	    			
					// The cursor advances only after a campaign is shown, so skip and reload fetch
					// the one after it.
					campaignId = result.lastCampaignId;
                    rlvEmpty.setVisibility(View.GONE);
                    rlvContainer.setVisibility(View.VISIBLE);
                    // Only loads with isClick false, such as the recursive skip above, press play
                    // automatically, and only when auto-play is on.
                    if (!isClick && autoPlayEnabled) {
                        ivPlay.performClick();
                    }
                } else {
                    // An empty result shows the empty view and leaves campaignId unchanged.
                    rlvEmpty.setVisibility(View.VISIBLE);
                    rlvContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onError(int errorCode, String errorMessage) {
                // On error, the cursor and the shown campaign stay as they were.
                Toast.makeText(getContext(), getString(R.string.string_load_campaign_error), Toast.LENGTH_LONG).show();
                hideLoading();
            }
        };

        // Both constants are "0", so the emptiness checks below always pass and both keys are
        // always sent.
        final String TYPE = "0";
        final String COUNTRY = "0";

        HashMap<String, String> body = ApiClient.createParams();
        body.put("maxResult", "1");
        body.put("lastCampaignId", lastCampId);
        body.put("orderBy", orderBy);
        if (!TextUtils.isEmpty(TYPE)) {
            body.put("type", TYPE);
        }

        if (!TextUtils.isEmpty(COUNTRY)) {
            body.put("countryId", COUNTRY);
        }

        // The request is sent asynchronously, and the callback above handles the response.
        ApiClient.service.listCampaigns(body).enqueue(new CallbackSubscriber<>(callback));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip:
            case R.id.btnReload:
                // Skip and reload both fetch the campaign after the current cursor, with isClick
                // true.
                loadCampaign(campaignId, orderBy, true);
                break;
            case R.id.ivPlay:
                // check if it was already visited
                if (viewedVideoIds.contains(videoId)) {
                    showMessage("This video is already viewed, please select another video!");
                    return;
                }

                if (loadedCampaignId.equals(campaignId)) { 
                    // This campaign was already registered, so playback starts directly.
                    startVideoPlayback();
                } else {
                    if (!AppUtils.isNetworkAvailable(requireContext())) {
                        showMessage(getString(R.string.no_internet));
                        // break leaves the loading indicator off and sends no request.
                        break;
                    }
                    showLoading(getString(R.string.loading));

                    String id = campaignId;
                    // The campaign is first registered with viewCampaign; the callback receives
                    // this fragment to continue from there.
                    PlayCampaignCallback callback = new PlayCampaignCallback(this);
                    HashMap<String, String> body = ApiClient.createParams();
                    body.put("campaignId", id);
                    body.put("thumbUrl", PrefHelper.getString("pref_thumb_url"));
                    body.put("userName", PrefHelper.getString("pref_channel_name"));
                    ApiClient.service.viewCampaign(body).enqueue(new CallbackSubscriber<>(callback));
                }
                break;
        }
    }

    /**
     * Starts ResumeAppService with the campaign details and then opens the video, but only when
     * overlay drawing is allowed and a usable video id is set.
     */
    public final void startVideoPlayback() {
        boolean canPlay = true;
        Context context = getContext();
        // On API 23 and above, without overlay permission the settings screen opens with request
        // code 100 and no video is played.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!Settings.canDrawOverlays(context)) {
                canPlay = false;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(intent, 100);
            }
        }

        if (canPlay) {
			// An empty id or "-1" is treated as no video: neither the service nor a return is awaited.
			if (TextUtils.isEmpty(videoId) || videoId.equalsIgnoreCase("-1")) {
				showMessage(getString(R.string.invalid_video_url));
				hideLoading();
				return;
			}
            Intent intent = new Intent(context, ResumeAppService.class);
            intent.putExtra("videoId", videoId);
            intent.putExtra("campaignId", campaignId);
            intent.putExtra("orderBy", orderBy);
            intent.putExtra("coinForVid", coinForVid);
            intent.putExtra("category_value", 0);
            intent.putExtra("country", country);
            intent.putExtra("country_value", 0);
            intent.putExtra("type", 2);
            intent.putExtra("orderBy", orderBy);
            intent.putExtra("videoTime", String.valueOf(videoTimeSeconds));
            intent.putExtra("videoThumb", thumbUrl);
            intent.putExtra("autoplay", autoPlayEnabled);
            getContext().startService(intent);
        }

        if (canPlay) {
            // Marks the watch as pending and resets its start time, so the next onResume grades
            // it.
            awaitingVideoReturn = true;
            startTime = System.currentTimeMillis();
            String videoUrl = String.format("http://www.youtube.com/video/%s", videoId);

            // The YouTube app is tried first; if it is missing, the same URL goes to any app that
            // handles it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(videoUrl));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(videoUrl));
                startActivity(intent);
            }
        }
    }

    public static final int ZERO = 0;
	
	public interface VideoViewListener {	
	}
}
