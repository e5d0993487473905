/*
 * Drives the campaign detail list: row 0 is a header describing the campaign, and each later row
 * shows one viewer from items, shifted by one. Both holder types share a bind(position) contract,
 * so binding delegates to whichever holder the view type created. The activity appends pages
 * straight into items and then notifies; viewer rows install click listeners that reach back to
 * this adapter.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignInfo;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AvatarColors;
import unnamed.LetterAvatarDrawable;
import unnamed.Viewer;

/**
 * Adapter hiện chi tiết Campaign
 */
public final class CpDetailAdapter extends RecyclerView.Adapter {

    /**
     * Holds viewer rows only; the header is not stored, so the items index equals the adapter
     * position minus one.
     */
    public ArrayList<Viewer> items;
    private final CampaignInfo campaignInfo;
    public final Context context;
    /**
     * Set by the activity after construction; read by the viewer row click handler.
     */
    public ItemCallback callback;

    public CpDetailAdapter(ArrayList<Viewer> viewers, CampaignInfo campaignInfo, Context context) {
        ArrayList<Viewer> current = items;
        if (current == null) {
            // The list is created here and filled from the given list, so later appends go to this
            // adapter's own list and not to the caller's.
            items = new ArrayList<>();
        } else {
            int size = current.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        items.addAll(viewers);
        notifyDataSetChanged();
        this.campaignInfo = campaignInfo;
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder;
        // View type 1 is the header; any other type gets a viewer row.
        if (viewType == 1) {
            holder = new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.header_cp_detail, viewGroup, false));
        } else {
            holder = new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_campaign_viewer, viewGroup, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; for example, three viewers give the types 1, 2, 2, 2.
        return position == 0 ? 1 : 2;
    }

    public int getItemCount() {
        // One extra row for the header, so an empty items list still shows the header on its own.
        return items.size() + 1;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BaseViewHolder) viewHolder).bind(position);
    }

    /**
     * Marker interface with no methods; the activity supplies an instance.
     */
    public interface ItemCallback {

    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    public class HeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.ivThumb) ImageView ivThumb;
        @BindView(R.id.tvSourceId) TextView tvSourceId;
        @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
        @BindView(R.id.tvFinishedAt) TextView tvFinishedAt;
        @BindView(R.id.tvState) TextView tvState;
        @BindView(R.id.ivState) ImageView ivState;
        @BindView(R.id.tvProgress) TextView tvProgress;
        @BindView(R.id.tvTotal) TextView tvTotal;
        @BindView(R.id.pbState) ProgressBar pbState;
        @BindView(R.id.tvViewers) TextView tvViewers;
        @BindView(R.id.ivCpType) ImageView ivCpType;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            Picasso.get().load(campaignInfo.getThumb()).into(ivThumb);
            // Types other than "1" and "2" keep the like icon.
            int icon = R.drawable.ic_like;
            if (campaignInfo.getType().equals("1")) {
                icon = R.drawable.ic_nav_sub;
            } else if (campaignInfo.getType().equals("2")) {
                icon = R.drawable.ic_view;
            }
            ivCpType.setImageResource(icon);
            tvSourceId.setText(campaignInfo.getVideoId());
            // Stored times are seconds held as strings and scaled to milliseconds, so "60" becomes
            // 60000 before formatting; a non-numeric value throws.
            tvCreatedAt.setText(AppUtils.formatTime(Long.valueOf(campaignInfo.getTimeCreate()) * 1000));
            // An empty or null finish time means the campaign is still running.
            if (TextUtils.isEmpty(campaignInfo.getTimeFinish())) {
                tvFinishedAt.setText(context.getString(R.string.inprogress));
            } else {
                tvFinishedAt.setText(AppUtils.formatTime(Long.valueOf(campaignInfo.getTimeFinish()) * 1000));
            }
            // Reaching or passing the total counts as finished: progress "10" of total "10" shows
            // completed, while "9" shows in progress.
            if (Integer.parseInt(campaignInfo.getProgress()) >= Integer.parseInt(campaignInfo.getTotal())
            ) {
                ivState.setImageResource(R.mipmap.ic_completed);
                tvState.setText(context.getString(R.string.finished));
            } else {
                ivState.setImageResource(R.mipmap.ic_working);
                tvState.setText(context.getString(R.string.inprogress));
            }
            tvProgress.setText(campaignInfo.getProgress());
            pbState.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            // Max is set first: with the default max of 100, a progress of 150 set before a total
            // of 200 would be clamped to 100.
            pbState.setMax(Integer.parseInt(campaignInfo.getTotal()));
            pbState.setProgress(Integer.parseInt(campaignInfo.getProgress()));
            tvTotal.setText(campaignInfo.getTotal());
            int resId = R.string.Viewers;
            // Only type "1" uses the subscriber label; every other type shows viewers.
            if (campaignInfo.getType().equals("1")) {
                resId = R.string.Subscribers;
            }
            tvViewers.setText(context.getString(resId));
        }
    }

    public class ViewHolder extends BaseViewHolder {

        // Enclosing adapter, read by the item click listeners
        public final CpDetailAdapter adapter = CpDetailAdapter.this;

        @BindView(R.id.tvChannelName) TextView tvChannelName;
        @BindView(R.id.tvViewAt) TextView tvViewAt;
        @BindView(R.id.tvChannelId) TextView tvChannelId;
        @BindView(R.id.ivThumb) ImageView ivThumb;
        @BindView(R.id.ivOptions) ImageView ivOptions;
        @BindView(R.id.lrVip) LinearLayout lrVip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(int position) {
            // Shifted by one for the header, so adapter position 1 reads items index 0.
            final Viewer viewer = items.get(position - 1);
            tvChannelName.setText(viewer.channelName);
            tvChannelId.setVisibility(View.GONE);
            tvViewAt.setText(String.format(context.getString(R.string.viewed_at),
                    AppUtils.formatTime(Long.parseLong(viewer.viewTime) * 1000)));
            // The null check comes first; only a vip value of "1" shows the badge.
            if (viewer.vip != null && viewer.vip.equals("1")) {
                lrVip.setVisibility(View.VISIBLE);
            } else {
                lrVip.setVisibility(View.GONE);
            }
            // The letter avatar, colored from the channel name, stays in place whenever no avatar
            // URL is present.
            Drawable letterAvatar = new LetterAvatarDrawable(AvatarColors.colorFor(viewer.channelName), context, viewer.channelName);
            ivThumb.setImageDrawable(letterAvatar);
            if (viewer.avatarUrl != null && viewer.avatarUrl.length() > 0) {
                Picasso.get().load(viewer.avatarUrl).into(ivThumb);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivThumb.getLayoutParams();
            // Fixes the avatar at 54 dp square by editing its existing layout params, which must
            // be LinearLayout params.
            params.height = AppUtils.dpToPx(context, 54);
            params.width = AppUtils.dpToPx(context, 54);
            // Both listeners receive the adapter position, which counts the header row, not the
            // items index.
            itemView.setOnClickListener(new ViewerMenuClickListener(this, position));
            ivOptions.setOnClickListener(new ReportOptionClickListener(this, position));
        }
    }
}
