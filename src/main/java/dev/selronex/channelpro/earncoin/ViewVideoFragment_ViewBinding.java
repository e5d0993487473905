/*
 * Binds the ViewVideoFragment's view fields to views looked up by id in the given root view and
 * later clears them; unbind may run only once per binding, since a second call throws.
 */
package dev.selronex.channelpro.earncoin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class ViewVideoFragment_ViewBinding implements Unbinder {
    public ViewVideoFragment fragment;

    public ViewVideoFragment_ViewBinding(ViewVideoFragment fragment, View view) {
        this.fragment = fragment;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and the quoted field text names the field in that error.
        fragment.rlvEmpty = Utils.findRequiredViewAsType(view, R.id.rlvEmpty, "field 'rlvEmpty'", RelativeLayout.class);
        fragment.rlvContainer = Utils.findRequiredViewAsType(view, R.id.rlvContainer, "field 'rlvContainer'", RelativeLayout.class);
        fragment.btnReload = Utils.findRequiredViewAsType(view, R.id.btnReload, "field 'btnReload'", Button.class);
        fragment.ivVideoThumb = Utils.findRequiredViewAsType(view, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
        fragment.tvWatchTime = Utils.findRequiredViewAsType(view, R.id.tvWatchTime, "field 'tvWatchTime'", TextView.class);
        fragment.tvCoin = Utils.findRequiredViewAsType(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        fragment.ivPlay = Utils.findRequiredViewAsType(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        fragment.btnSkip = Utils.findRequiredViewAsType(view, R.id.skip, "field 'btnSkip'", Button.class);
        fragment.autoPlay = Utils.findRequiredViewAsType(view, R.id.autoPlay, "field 'autoPlay'", SwitchCompat.class);
    }

    @Override
    public final void unbind() {
        ViewVideoFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference first makes any later unbind fail the null check above instead of
        // touching the fragment again.
        this.fragment = null;

        // After these nulls the fragment holds no references to the old view tree, so it must not
        // use these fields until bound again.
        fragment.rlvEmpty = null;
        fragment.rlvContainer = null;
        fragment.btnReload = null;
        fragment.ivVideoThumb = null;
        fragment.tvWatchTime = null;
        fragment.tvCoin = null;
        fragment.ivPlay = null;
        fragment.btnSkip = null;
        fragment.autoPlay = null;
    }
}
