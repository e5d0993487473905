/*
 * Lists the user's campaigns, twenty at a time, with pull-to-refresh, scroll-triggered loading and
 * a floating button that opens a dialog to pick a new campaign type. lastCampaignId is the paging
 * cursor: "-1" asks for the first page, and each successful response replaces it with the server's
 * last id. Refresh clears the adapter and resets the cursor to "-1" before loading. Both the
 * success and the error callback hide the bottom progress bar and the refresh spinner.
 */
package dev.selronex.channelpro.myaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.earncoin.DismissDialogListener;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.CallbackSubscriber;
import unnamed.CampaignActionListener;
import unnamed.CampaignTypeClickListener;
import unnamed.ListItemDecoration;

public class CampaignFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CampaignActionListener {

    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onViewCreated; loadCampaigns and onRefresh use it afterwards.
     */
    public CampaignAdapter adapter;
    /**
     * "-1" requests the first page; afterwards it holds the id the last response returned.
     */
    public String lastCampaignId = "-1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_cp, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public final void onViewCreated(View view) {
        Context context = getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The decoration is built with the application context, not the fragment's context.
        recyclerView.addItemDecoration(new ListItemDecoration(SubProApplication.appContext));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(CampaignFragment.this, manager));
        adapter = new CampaignAdapter(context, new ArrayList<>());
        // Campaign actions from the rows are routed to this fragment.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        fabAdd.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown for the first load and is turned off by either callback.
        swipeRefreshLayout.setRefreshing(true);

        loadCampaigns(lastCampaignId);
    }

    /**
     * Requests up to twenty campaigns after lastId and appends them to the adapter. It never
     * clears existing rows, so a caller who wants a fresh list must clear first, as onRefresh
     * does.
     */
    public final void loadCampaigns(final String lastId) {
        final ApiCallback callback = new ApiCallback() {
            @Override
            public final void onSuccess(BaseResponse response) {
                // The response is cast without a check, so getCampaigns must deliver a
                // ListCampaignResponse.
                ListCampaignResponse result = (ListCampaignResponse) response;
                adapter.addItems(AppUtils.toArrayList(result.campaigns));
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // set last item id
                lastCampaignId = result.lastCampaignId;
            }

            @Override
            public final void onError(int errorCode, String message) {
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        // Starts from the shared parameter map from ApiClient and adds the cursor and the page
        // size.
        final HashMap params = ApiClient.createParams();
        params.put("lastCampaignId", lastId);
        params.put("maxResult", "20");
        ApiClient.service.getCampaigns(params)
                .subscribe(new CallbackSubscriber<>(callback));
    }

    @Override
    public final void onClick(View v) {
        // Only the floating add button is handled; clicks on other views do nothing.
        if (v.getId() == R.id.fabAdd) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View customView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_select_campaign_type, null);
            final Button agree = customView.findViewById(R.id.agree);
            final Button dismiss = customView.findViewById(R.id.dismiss);
            final RadioGroup cpTypeWrapper = customView.findViewById(R.id.radioGroup);
            // The whole dialog layout, buttons included, is set as the custom title view.
            builder.setCustomTitle(customView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The confirm listener receives this fragment, the dialog and the radio group holding
            // the chosen type.
            agree.setOnClickListener(new CampaignTypeClickListener(this, alertDialog, cpTypeWrapper));
            dismiss.setOnClickListener(new DismissDialogListener(alertDialog));
        }
    }

    @Override
    public final void onRefresh() {
        // Rows are cleared and the cursor reset before loading, so the first page replaces the
        // list and is not appended to it.
        adapter.clearItems();
        lastCampaignId = "-1";
        loadCampaigns(lastCampaignId);
    }
}
