/*
 * Abstract ApiCallback holding the fragment for loadCampaign's submitSubView answer; subclasses
 * provide onSuccess and onError, and the retry listener reads the fragment back.
 */
package dev.selronex.channelpro.earncoin;

import unnamed.ApiCallback;

/**
 * The submitSubView answer handler of SubChannelFragment.loadCampaign; its 605 dialog's retry
 * button (SubChannelReloadClickListener) reads the fragment from it.
 */
public abstract class SubChannelRetryDialogOwner implements ApiCallback {
    public final SubChannelFragment fragment;

    public SubChannelRetryDialogOwner(SubChannelFragment fragment) {
        this.fragment = fragment;
    }
}
