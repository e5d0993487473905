/*
 * A started service that covers the screen with a full-size overlay showing a countdown, and
 * removes it when stopped. onCreate registers a receiver for system-dialog closes and prepares
 * shared window parameters. Each onStartCommand reads the campaign extras, derives the countdown
 * length, adds the overlay and starts a BackButtonOverlayTimer for that many milliseconds. A
 * "homekey", "recentapps" or "dream" close makes the receiver call stopSelf, and onDestroy then
 * records the stop time under "endTime", cancels the timer and detaches whichever views are
 * attached.
 */
package dev.selronex.channelpro.android_service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;

import unnamed.BackButtonOverlayTimer;
import unnamed.PrefHelper;

public class ResumeAppService extends Service {

    /**
     * Application context, used so the receiver registered in onCreate is unregistered through the
     * same context in onDestroy.
     */
    public Context appContext;

    public String videoId;
    public String campaignId;
    public String coinForVid;
    public String orderBy;
    public String category;
    public String country;
    public int categoryValue;
    public int countryValue;
    public int videoType;
    public String videoTime;
    public String videoThumb;
    public WindowManager windowManager;
    public RelativeLayout countDownView;
    public RelativeLayout overlayView;

    public int windowType = 0;
    public WindowManager.LayoutParams layoutParams;

    public TextView countText;
    public ImageView backButton;

    /**
     * Replaced on every start by the derived countdown length, so 30 holds only before the first
     * onStartCommand.
     */
    public int secondsLeft = 30;
    public boolean timerFinished = false;
    public Boolean autoplay = false;
    public BackButtonOverlayTimer timer;

    /**
     * Fallback for missing int extras, so an intent without "type" counts as type 0 and takes the
     * branch that parses videoTime directly.
     */
    public static final int DEFAULT_VALUE = 0;
    public HomeKeyReceiver homeKeyReceiver;
    public IntentFilter closeDialogFilter;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeKeyReceiver = new HomeKeyReceiver();
        // Registered once per service instance and paired with the unregister call in onDestroy.
        appContext.registerReceiver(homeKeyReceiver, closeDialogFilter);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // TYPE_PHONE up to API 25 and TYPE_APPLICATION_OVERLAY from API 26 on, where apps must use
        // the newer type for windows drawn over other apps.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        else
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        layoutParams = new WindowManager.LayoutParams();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.type = windowType;
        // Not focusable, so key input goes to the window beneath; not touch modal, so touches
        // outside the overlay bounds pass through; no limits lets the window extend past the
        // screen decorations.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Anchors a wrap-content window at the bottom left; once the size becomes MATCH_PARENT the
        // gravity has no visible effect.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
    }

    @Override
    public void onDestroy() {
        // Milliseconds since the epoch as decimal text, written before cleanup so it is saved even
        // if view removal below fails.
        PrefHelper.putString("endTime", System.currentTimeMillis() + "");
        if (homeKeyReceiver != null) {
            appContext.unregisterReceiver(homeKeyReceiver);
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        try {
            // The attachment check keeps removeViewImmediate from being called for a view that was
            // never added, which the window manager rejects with an exception.
            if (countDownView != null && countDownView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(countDownView);
                countDownView = null;
            }
            if (overlayView != null && overlayView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(overlayView);
                overlayView = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every extra is read again on each start, so a later start replaces the campaign fields
        // left by an earlier one.
        orderBy = intent.getStringExtra("orderBy");
        videoId = intent.getStringExtra("videoId");
        campaignId = intent.getStringExtra("campaignId");
        coinForVid = intent.getStringExtra("coinForVid");
        category = intent.getStringExtra("category");
        categoryValue = intent.getIntExtra("category_value", DEFAULT_VALUE);
        country = intent.getStringExtra("country");
        countryValue = intent.getIntExtra("country_value", DEFAULT_VALUE);
        videoType = intent.getIntExtra("type", DEFAULT_VALUE);
        videoTime = intent.getStringExtra("videoTime");
        videoThumb = intent.getStringExtra("videoThumb");
        autoplay = intent.getBooleanExtra("autoplay", false);
        int videoTimeInt;
        // For types 1 and 3 with useCustomDuration "1", vipTimer replaces the intent
        // value, e.g. videoTime "45" still yields 60, and an empty or missing one counts down from 0
        // as the fragment asks no watch time for it; other types always parse videoTime, and a
        // missing or non-numeric value throws.
        if(videoType == 1 || videoType == 3){
            String duration = SubProApplication.useCustomDuration.equals("1") ? SubProApplication.vipTimer : videoTime;
            videoTimeInt = TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
        }
        else {
            videoTimeInt = Integer.parseInt(videoTime);
        }
        secondsLeft = videoTimeInt;

        // Inflated with no parent, so the window size comes from layoutParams rather than from the
        // layout file.
        countDownView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.count_down_layout, null, false);
        countText = countDownView.findViewById(R.id.tvCount);

        RelativeLayout container = countDownView.findViewById(R.id.container);
        // The empty listener makes the container clickable, so taps on it are consumed by it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Overwrites the wrap-content size set in onCreate on the shared params object, so this
        // add and any later one use the full screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(countDownView, layoutParams);

        timerFinished = false;

        // Seconds to milliseconds, for example 60 becomes 60000; the long literal makes the
        // multiply run in long arithmetic, so large second counts cannot overflow int.
        timer = new BackButtonOverlayTimer(this, secondsLeft * 1000L);
        timer.start();

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the overlay and countdown restart from the full length.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; there is no binding interface, so bind requests get no binder.
        return null;
    }

    public final class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only close-system-dialogs broadcasts pass the filter; the "reason" extra tells which
            // system action caused them.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // A missing reason or any reason outside the three listed below leaves the overlay
                // running.
                if (reason == null) return;
                if (reason.equals("homekey") || reason.equals("dream") || reason.equals("recentapps")) {
                    stopSelf();
                }
            }
        }
    }
}
