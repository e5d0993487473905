/*
 * Counts down on a one-second tick, showing the seconds left in the service's count text, then
 * replaces the countdown overlay with a back-button overlay. All state sits on the shared
 * ResumeAppService. onFinish sets timerFinished, removes countDownView, and builds and adds the
 * back-button overlay through the service's window manager and layoutParams. When the service's
 * autoplay flag is set, the button is clicked in code as soon as it is shown.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.android_service.ResumeAppService;

public final class BackButtonOverlayTimer extends CountDownTimer {
    public final ResumeAppService service;

    public BackButtonOverlayTimer(ResumeAppService service, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.service = service;
    }

    @Override
    public final void onFinish() {
        int videoType;
        ResumeAppService service = this.service;
        service.timerFinished = true;
        View countDownView = service.countDownView;
        // getParent() is non-null only while the view is attached, so removal is skipped if the
        // countdown view was never added or is already gone.
        if (countDownView != null && countDownView.getParent() != null) {
            service.windowManager.removeViewImmediate(service.countDownView);
        }

        service.overlayView = (RelativeLayout) LayoutInflater.from(service).inflate(
                R.layout.back_app_widget, null, false
        );
        service.backButton = service.overlayView.findViewById(R.id.btnBack);

        TextView tvNote = service.overlayView.findViewById(R.id.tvNote);

        // Only types 1 and 3 change the note; any other value keeps the layout's own text.
        videoType = service.videoType;
        if (videoType == 1) {
            tvNote.setText("Click subscribe channel and go back");
        } else if (videoType == 3) {
            tvNote.setText("Click like video and go back");
        }

        service.backButton.setOnClickListener(
                new OverlayClickListener(service)
        );

        // These are the service's own params, changed in place, so the new width and height stay
        // on them afterwards.
        WindowManager.LayoutParams params = service.layoutParams;
        // Full width and content height.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        service.windowManager.addView(
                service.overlayView,
                params
        );

        if (service.autoplay) {
            service.backButton.performClick();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left shows "4".
        service.countText.setText(
                Integer.toString((int)(millisUntilFinished / 1000L))
        );
    }


}
