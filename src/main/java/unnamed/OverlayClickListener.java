package unnamed;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.android_service.ResumeAppService;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * The back button of the overlay: brings the app's home screen back to the front, where the
 * fragment's onResume stops the service and checks the watch time.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final ResumeAppService service;

    public OverlayClickListener(ResumeAppService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(service, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        service.startActivity(intent);
    }
}
