/*
 * Abstract ApiCallback that keeps a fixed fragment reference; concrete subclasses implement
 * onSuccess and onError and share that fragment with the dialog listener.
 */
package dev.selronex.channelpro.earncoin;

import unnamed.ApiCallback;

/**
 * The subscribe answer handler of SubChannelFragment.subscribeCampaign; its 605 dialog's button
 * (SubChannelReloadErrorListener) reads the fragment from it.
 */
public abstract class SubChannelErrorDialogOwner implements ApiCallback {
    public final SubChannelFragment fragment;

    public SubChannelErrorDialogOwner(SubChannelFragment fragment) {
        this.fragment = fragment;
    }
}
