/*
 * Binds fifteen views from SubChannelFragment's layout into its fields and releases them on
 * unbind. The constructor looks up each id under the given root and casts it. It fails at once,
 * naming the field, if an id is absent or the view has another type. unbind drops the target
 * reference first and then sets every field to null, so the fragment keeps no views afterwards and
 * a second unbind is rejected.
 */
package dev.selronex.channelpro.earncoin;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class SubChannelFragment_ViewBinding implements Unbinder {
    public SubChannelFragment target;

    public SubChannelFragment_ViewBinding(SubChannelFragment target, View source) {
        this.target = target;

        target.tvWatchTime = Utils.findRequiredViewAsType(source, R.id.tvWatchTime, "field 'tvWatchTime'", TextView.class);
        target.tvCoinGet = Utils.findRequiredViewAsType(source, R.id.tvCoinGet, "field 'tvCoinGet'", TextView.class);
        // Several layout ids differ from their field names: img_channel_thumb fills
        // imgChannelThumb, subscribe fills btnSub, other_channel fills btnSkip and note fills
        // tvNote.
        target.imgChannelThumb = Utils.findRequiredViewAsType(source, R.id.img_channel_thumb, "field 'imgChannelThumb'", ImageView.class);
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'btnSub'", Button.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.other_channel, "field 'btnSkip'", Button.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'tvNote'", TextView.class);
        target.rlvEmpty = Utils.findRequiredViewAsType(source, R.id.rlvEmpty, "field 'rlvEmpty'", RelativeLayout.class);
        target.rlvContainer = Utils.findRequiredViewAsType(source, R.id.rlvContainer, "field 'rlvContainer'", RelativeLayout.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.lnrAccount = Utils.findRequiredViewAsType(source, R.id.lnrAccount, "field 'lnrAccount'", LinearLayout.class);
        target.ivAccountThumb = Utils.findRequiredViewAsType(source, R.id.ivAccountThumb, "field 'ivAccountThumb'", ImageView.class);
        target.ivSwitchAccount = Utils.findRequiredViewAsType(source, R.id.ivSwitchAccount, "field 'ivSwitchAccount'", ImageView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
        // webViewCheck is a WebView, so the cast fails if the layout puts any other view type
        // under this id.
        target.webViewCheck = Utils.findRequiredViewAsType(source, R.id.webViewCheck, "field 'webViewCheck'", WebView.class);
    }

    @Override
    public final void unbind() {
        SubChannelFragment target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWatchTime = null;
        target.tvCoinGet = null;
        target.imgChannelThumb = null;
        target.btnSub = null;
        target.btnSkip = null;
        target.tvNote = null;
        target.rlvEmpty = null;
        target.rlvContainer = null;
        target.btnReload = null;
        target.ivPlay = null;
        target.lnrAccount = null;
        target.ivAccountThumb = null;
        target.ivSwitchAccount = null;
        target.tvAccountName = null;
        target.webViewCheck = null;
    }
}
