/*
 * ActivityResultCallback for the notification permission request; the Boolean answer is ignored.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Answer to the notification permission request. Nothing depends on it: when refused, the
 * system simply does not show the app's notifications.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    @Override
    public void onActivityResult(Boolean granted) {
    }
}
