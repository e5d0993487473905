/*
 * Click handler on the overlay view shown by ResumeAppService. It stores the watch end time and
 * brings HomeActivity forward from the service's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.android_service.ResumeAppService;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * The back button of the overlay: records the end of the watch and brings the app's home screen
 * back to the front, where the fragment's onResume stops the service and checks the watch time.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final ResumeAppService service;

    public OverlayClickListener(ResumeAppService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // The service's own stop time is written only after the fragment's check has run
        // (stopService destroys it later), so the end of the watch is recorded here.
        PrefHelper.putString("endTime", System.currentTimeMillis() + "");
        Intent intent = new Intent(service, HomeActivity.class);
        // NEW_TASK is needed when a Service context starts an activity. REORDER_TO_FRONT moves an
        // existing HomeActivity up instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        service.startActivity(intent);
    }
}
