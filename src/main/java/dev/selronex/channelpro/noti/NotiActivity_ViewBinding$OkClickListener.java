/*
 * Forwards clicks on the OK button to NotiActivity.onOkClick. The debouncing base class drops a
 * click that arrives while an earlier one is still being handled.
 */
package dev.selronex.channelpro.noti;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NotiActivity_ViewBinding$OkClickListener extends DebouncingOnClickListener {
    public final NotiActivity activity;

    public NotiActivity_ViewBinding$OkClickListener(NotiActivity notiActivity) {
        this.activity = notiActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onOkClick(view);
    }
}
