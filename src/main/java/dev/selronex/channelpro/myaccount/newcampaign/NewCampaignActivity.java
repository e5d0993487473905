/*
 * Lets the user start a campaign from a video link or pick one from saved search history. A
 * submitted URL is matched for a video id, shown as the single list item, and stored as a
 * SearchHistory row on a background thread. When the search box is emptied, history is reloaded
 * page by page from the Room database through LoadCampaignsTask. Both paths share the paging
 * cursor lastCampaignId, hasMore, loadedCampaigns and the adapter's deleteVisible flag, and
 * Integer.MAX_VALUE in lastCampaignId marks a fresh first page.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.database.SubDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CampaignItem;
import unnamed.DatabaseTask;
import unnamed.ListItemDecoration;
import unnamed.LoadMoreScrollListener;
import unnamed.NewCampaignPresenter;
import unnamed.SearchHistory;

public class NewCampaignActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rcvCampaignResult)
    RecyclerView recyclerView;

    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    @BindView(R.id.tvGuide)
    TextView tvGuide;

    @BindView(R.id.tvHistory)
    TextView tvHistory;

    public SubDatabase database;

    public NewCampaignAdapter campaignAdapter;

    /**
     * Paging state: lastCampaignId holds the id of the last history row loaded, and hasMore turns
     * false after a page comes back empty. Both are reset when the search text is cleared.
     */
    public boolean hasMore = true;
    public int lastCampaignId = Integer.MAX_VALUE;
    public String campaignType;
    /**
     * Mirrors the SearchHistory rows loaded so far; it is cleared on a first page and when a URL
     * is submitted.
     */
    public final ArrayList loadedCampaigns = new ArrayList<>();

    public static void addCampaignFromUrl(NewCampaignActivity activity, String url) {

        // History mode is switched off before parsing, so even a URL that fails still hides the
        // history header and empties loadedCampaigns.
        activity.tvHistory.setVisibility(View.INVISIBLE);
        activity.campaignAdapter.deleteVisible = false;
        activity.campaignAdapter.refreshItems();
        activity.loadedCampaigns.clear();
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";

        String videoId = "";
        Matcher matcher;
        // URLs that fail validation skip matching, so videoId stays empty and the invalid-URL toast
        // is shown.
        if (URLUtil.isValidUrl(url)) {
            matcher = Pattern.compile(pattern).matcher(url);

            if (matcher.matches()) {
                videoId = matcher.group(1);
            }
        }

        if (!videoId.isEmpty()) {
            // The thumbnail URL is built from the id alone, without any network lookup.
            CampaignResult campaignResult = new CampaignResult(videoId, "https://img.youtube.com/vi/" + videoId + "/0.jpg");
            CampaignItem campaignItem = new CampaignItem(campaignResult);
            activity.campaignAdapter.clearItems();
            NewCampaignAdapter adapter = activity.campaignAdapter;
            // items may be null here, so it is created before the add.
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            adapter.items.add(campaignItem);
            adapter.notifyItemInserted(adapter.items.size() - 1);
            SearchHistory campaign = new SearchHistory();
            campaign.videoId = campaignItem.videoId;
            campaign.thumbUrl = campaignItem.thumbUrl;
            // The history insert runs on a plain thread because Room rejects database access on
            // the main thread by default.
            new Thread(new DatabaseTask(activity, DatabaseTask.INSERT, campaign)).start();
        } else {
            activity.showToast(R.string.invalid_video_url);
        }
    }

    public final class LoadCampaignsTask extends AsyncTask<Void, Void, List<SearchHistory>> {

        @Override
        public final void onPreExecute() {
            // Only a first page clears the adapter and loadedCampaigns and sets deleteVisible;
            // later pages keep what is already shown.
            if (lastCampaignId == Integer.MAX_VALUE) {
                campaignAdapter.deleteVisible = true;
                campaignAdapter.refreshItems();
                campaignAdapter.clearItems();
                loadedCampaigns.clear();
            }
            pbLoadMore.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public final List<SearchHistory> doInBackground(Void... voids) {
            // Runs off the main thread and reads the cursor at the moment the task executes.
            return database.searchHistoryDao().getHistoryBefore(lastCampaignId);
        }

        @Override
        public final void onPostExecute(List<SearchHistory> campaigns) {
            loadedCampaigns.addAll(campaigns);
            ArrayList items = new ArrayList<>();
            Iterator iterator = campaigns.iterator();

            while (iterator.hasNext()) {
                SearchHistory campaign = (SearchHistory) iterator.next();
                CampaignItem item = new CampaignItem(campaign);
                items.add(item);
            }

            campaignAdapter.setItems(items);

            // The last row's id becomes the next cursor: rows with ids 50, 49 and 48 set
            // lastCampaignId to 48 for the next call. An empty page sets hasMore to false and
            // leaves the cursor unchanged.
            int size = campaigns.size();
            if (size > 0)
                lastCampaignId = campaigns.get(size - 1).id;
            else
                hasMore = false;
            pbLoadMore.setVisibility(View.INVISIBLE);
            super.onPostExecute(campaigns);
        }
    }

    public final void loadCampaigns() {
        // Shows the history header, then starts a task that pages from the current lastCampaignId.
        tvHistory.setVisibility(View.VISIBLE);

        (new LoadCampaignsTask()).execute();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_campaign);
        ButterKnife.bind(this);
        campaignType = getIntent().getStringExtra("CampaignType");
        searchView.setQueryHint(getString(R.string.hint_new_video_campaign));
        tvGuide.setText(getString(R.string.get_video_url_guide));
        tvGuide.setVisibility(View.VISIBLE);



        searchView.setFocusable(true);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocusFromTouch();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        EditText searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the search action's default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    campaignAdapter.clearItems();
                    AppUtils.hideKeyboard(NewCampaignActivity.this);
                    NewCampaignActivity.addCampaignFromUrl(NewCampaignActivity.this, v.getText().toString().trim());
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Clearing the box restarts history from the first page by resetting the cursor
                // before loading.
                if (s.toString().isEmpty()) {
                    hasMore = true;
                    lastCampaignId = Integer.MAX_VALUE;
                    loadCampaigns();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // The search button submits the SearchView query the same way as the keyboard search
        // action.
        findViewById(R.id.btnSearch).setOnClickListener((view) -> {
            campaignAdapter.clearItems();
            AppUtils.hideKeyboard(NewCampaignActivity.this);
            NewCampaignActivity.addCampaignFromUrl(NewCampaignActivity.this, searchView.getQuery().toString().trim());
        });

        // setting recyclerview
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListItemDecoration(SubProApplication.appContext));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));

        // The adapter and the database must exist before loadCampaigns, because the task's
        // callbacks and its background query use both.
        campaignAdapter = new NewCampaignAdapter(this, new ArrayList<>());
        campaignAdapter.presenter = new NewCampaignPresenter(this);
        recyclerView.setAdapter(campaignAdapter);

        database = Room.databaseBuilder(getApplicationContext(), SubDatabase.class, "Sub_Database").build();

        this.loadCampaigns();
    }
}
