/*
 * Saves the box state on every toggle, unticking included, and mirrors it into showVoteDialog so
 * the running activity has it without rereading preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog's "don't show again" box. Its state is stored in the preference file and key that
 * HomeActivity reads in onCreate, and applied at once, so when ticked back presses count toward exit.
 */
public final class VoteCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeActivity activity;

    public VoteCheckedChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // File name and key both come from string resources, so they must stay equal to what
        // HomeActivity reads.
        SharedPreferences sharedPrefs = activity.getSharedPreferences(activity.getString(R.string.pref_show_vote), Context.MODE_PRIVATE);
        // apply writes in the background; the field set next takes effect at once, so the session
        // never waits on disk.
        sharedPrefs.edit().putBoolean(activity.getString(R.string.str_show_vote_dialog), isChecked).apply();
        activity.showVoteDialog = isChecked;
    }
}
