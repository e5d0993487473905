/*
 * Shows a campaign's detail screen. It reads the campaign passed in the intent and sets up a
 * vertical list whose adapter puts a campaign header above the viewers. It then fetches viewers
 * ten at a time. The scroll listener calls loadViewers again with the stored cursor, and the
 * shared responseCallback appends each page, updates the cursor and hides whichever progress
 * indicator the loadingMore flag selected.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.basemodel.CampaignInfo;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.ListViewerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallbackSubscriber;
import unnamed.ListItemDecoration;
import unnamed.Viewer;

/**
 * Màn Hình Chi tiết Campaign
 */
public class CpDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rcvViewers) RecyclerView rcvViewers;
    @BindView(R.id.pbLoadMore) ProgressBar pbLoadMore;

    public CampaignInfo campaignInfo;
    public CpDetailAdapter adapter;

    /**
     * False for the first load, which uses the full loading indicator; once the scroll listener
     * sets it, loads use the small bottom progress bar instead.
     */
    public boolean loadingMore;
    /**
     * Paging cursor sent as lastViewerId; it starts at "-1" for the first page, and the scroll
     * listener stops asking for more while it is "-1".
     */
    public String lastViewerId = "-1";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_detail);
        ButterKnife.bind(this);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // The key matches the one the campaign list uses when it opens this screen.
        campaignInfo = (CampaignInfo) getIntent().getSerializableExtra("intent_key_campaign_info");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvViewers.setLayoutManager(layoutManager);
        rcvViewers.addItemDecoration(new ListItemDecoration(SubProApplication.appContext));
        rcvViewers.addOnScrollListener(new ViewerLoadMoreListener(this, layoutManager));

        adapter = new CpDetailAdapter(new ArrayList<>(), campaignInfo, this);
        rcvViewers.setAdapter(adapter);
        // Set after the adapter is attached; the viewer row click handler reads this callback.
        adapter.callback = new ActivityCallback(this);

        getSupportActionBar().setTitle(getString(R.string.campaign_detail));
        loadViewers(campaignInfo.getCampaignId(), lastViewerId);
    }

    public void loadViewers(String campaignId, String lastViewerId) {
        // When offline, only a message is shown and no request is made.
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        if (!loadingMore) {
            showLoading(getString(R.string.loading));
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        final HashMap param = ApiClient.createParams();
        param.put("campaignId", campaignId);
        // Page size is fixed at ten viewers per request.
        param.put("maxResult", "10");
        param.put("lastViewerId", lastViewerId);
        ApiClient.service.getCampaignViewers(param).enqueue(new CallbackSubscriber<>(responseCallback));
    }

    /**
     * Load thêm danh sách Viewers hoặc Subscribers của Campaign
     */
    public final ApiCallback responseCallback = new ApiCallback() {
        @Override public void onSuccess(BaseResponse response) {
            final ListViewerResponse res = (ListViewerResponse) response;
            final List<Viewer> viewers = res.viewers;
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            // Each page is appended, so the list grows across loads instead of being replaced.
            adapter.items.addAll(viewers);
            adapter.notifyDataSetChanged();
            if (!loadingMore) {
                hideLoading();
            } else {
                pbLoadMore.setVisibility(View.GONE);
            }
            // The cursor from the server is stored for the next load-more request.
            lastViewerId = res.lastViewerId;
        }

        @Override public void onError(int code, String msg) {
            if (!loadingMore) {
                hideLoading();
            } else {
                pbLoadMore.setVisibility(View.GONE);
            }
            showError(msg);
        }
    };
}
