/*
 * Decides what the fragment's auto-play switch does: checking it sets autoPlayEnabled only when
 * SubProApplication.useCustomDuration equals "1", and unchecking always clears it.
 */
package dev.selronex.channelpro.earncoin;

import android.widget.CompoundButton;

import dev.selronex.channelpro.SubProApplication;

public final class ViewVideoAutoPlayListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewVideoFragment fragment;

    public ViewVideoAutoPlayListener(ViewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewVideoFragment fragment = this.fragment;
        if (isChecked) {
            if (SubProApplication.useCustomDuration.equals("1")) {
                fragment.autoPlayEnabled = true;
            } else {
                // Auto play is not allowed: ask the owner to show the VIP dialog and switch it back off.
                ViewVideoFragment.VideoViewListener owner = fragment.videoViewListener;
                if (owner != null) {
                    // The fragment's listener must be a HomeActivityRewardOwner, or this cast
                    // throws ClassCastException.
                    HomeActivityRewardOwner reward = (HomeActivityRewardOwner) owner;
                    reward.activity.showBuyVipDialog();
                    fragment.autoPlayEnabled = false;
                    // setChecked(false) fires this listener again with isChecked false, which
                    // takes the else branch and clears the flag once more.
                    fragment.autoPlay.setChecked(false);
                }
            }
        } else {
            fragment.autoPlayEnabled = false;
        }
    }
}
