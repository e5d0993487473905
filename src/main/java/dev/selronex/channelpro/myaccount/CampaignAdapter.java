/*
 * Adapts campaign items to rows of item_video_campaign. Each holder shows the thumbnail, the video
 * id, an icon for the type ("1" subscribe, "2" view, anything else like), a progress bar and a
 * count text. It also attaches click listeners for the row and its options icon. The holders reach
 * the adapter's listener, which the owner sets after construction, through their adapter field.
 * Every view is either filled or reset on each bind, so recycled rows carry over nothing from
 * their previous item.
 */
package dev.selronex.channelpro.myaccount;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignInfo;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseRecyclerAdapter;
import unnamed.CampaignActionListener;

public final class CampaignAdapter extends BaseRecyclerAdapter<CampaignInfo> {
    /**
     * Set by the owner after construction; CampaignFragment assigns itself.
     */
    public CampaignActionListener listener;

    public final Context context;

    /**
     * The list is handed to setItems untyped; its elements are bound as CampaignInfo.
     */
    public CampaignAdapter(Context context, ArrayList list) {
        setItems(list);
        this.context = context;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_video_campaign;
    }

    @Override
    public final BaseRecyclerAdapter.BaseViewHolder<CampaignInfo> onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<CampaignInfo> {
        // Enclosing adapter, read by the item click listeners
        public final CampaignAdapter adapter = CampaignAdapter.this;

        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.tvSourceId)
        TextView tvSourceId;
        @BindView(R.id.ivState)
        ImageView ivState;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.pbState)
        ProgressBar pbState;
        @BindView(R.id.ivOptions)
        ImageView ivOptions;
        @BindView(R.id.ivCpType)
        ImageView ivCpType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(final int position, final CampaignInfo item) {
            final CampaignInfo bean = item;
            // When the thumb or the video id is empty, that view is cleared, so a recycled row
            // shows nothing of the campaign it showed before.
            if (!TextUtils.isEmpty(bean.getThumb())) {
                Picasso.get()
                        .load(bean.getThumb())
                        .into(ivThumb);
            } else {
                // The pending request is cancelled first, so a late image from the previous item
                // cannot land in this row.
                Picasso.get().cancelRequest(ivThumb);
                ivThumb.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(bean.getVideoId())) {
                tvSourceId.setText(bean.getVideoId());
            } else {
                tvSourceId.setText("");
            }

            // A null type throws NullPointerException here, because equals is called on it.
            int iconRes = bean.getType().equals("1")
                    ? R.drawable.ic_nav_sub
                    : bean.getType().equals("2")
                    ? R.drawable.ic_view
                    : R.drawable.ic_like;
            ivCpType.setImageResource(iconRes);

            // Both numbers are parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException. For total "100" and progress "40" the row shows the working
            // icon and a bar at 40 of 100. Progress "120" with total "100" shows the completed
            // icon.
            if (!TextUtils.isEmpty(bean.getTotal()) && !TextUtils.isEmpty(bean.getProgress())) {
                int total = Integer.parseInt(bean.getTotal());
                int progress = Integer.parseInt(bean.getProgress());
                if (progress >= total) {
                    ivState.setImageResource(R.mipmap.ic_completed);
                } else {
                    ivState.setImageResource(R.mipmap.ic_working);
                }

                pbState.setVisibility(View.VISIBLE);
                pbState.setMax(total);
                pbState.setProgress(progress);

                int titleRes = bean.getType().equals("1")
                        ? R.string.sub
                        : bean.getType().equals("2")
                        ? R.string.view
                        : R.string.like;
                // For type "2" with progress 40 and total 100 this gives "40/100 " followed by the
                // view string.
                String cpState = String.format(Locale.getDefault(), "%d/%d %s", progress, total, context.getString(titleRes));
                tvState.setText(cpState);

                // Applied to the bar's drawable on each bind, tinting its fill with the accent
                // color.
                pbState.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            } else {
                // Without both numbers the bar is hidden and ivState and tvState are cleared.
                pbState.setVisibility(View.GONE);
                ivState.setImageDrawable(null);
                tvState.setText("");
            }

            // New listeners replace the old ones on every bind, so a recycled row reports its
            // current position and item.
            this.itemView.setOnClickListener(new OpenDetailClickListener(ViewHolder.this));
            this.ivOptions.setOnClickListener(new OptionsPopupClickListener(ViewHolder.this, position, bean));
        }
    }
}
