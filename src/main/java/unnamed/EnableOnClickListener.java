/*
 * Click handler that sets the owner's state.enabled flag to true on every click and ignores the
 * view.
 */
package unnamed;

import android.view.View;

public final class EnableOnClickListener implements View.OnClickListener {
    public final SettingsHolder owner;

    public EnableOnClickListener(SettingsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.state.enabled = true;
    }
}
