/*
 * Lists campaign source items with a thumbnail, an id and an optional delete icon, using the
 * item_search row layout. Each bind fills the row's views from its CampaignItem. It also attaches
 * a DeleteClickListener to the icon and an EditClickListener to the row. Both listeners reach back
 * through the holder to this adapter's presenter and items.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.selronex.channelpro.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.CampaignItem;
import unnamed.OnItemActionListener;

public final class NewCampaignAdapter extends BaseRecyclerAdapter<CampaignItem> {
    public final Context context;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    public boolean deleteVisible = false;
    /**
     * Both row listeners cast this to NewCampaignPresenter.
     */
    public OnItemActionListener presenter;

    public NewCampaignAdapter(Context mContext, ArrayList<CampaignItem> list) {
        setItems(list);
        context = mContext;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_search;
    }

    @Override
    public final BaseRecyclerAdapter.BaseViewHolder<CampaignItem> onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<CampaignItem> {
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.tvSourceId)
        TextView tvSourceId;
        @BindView(R.id.tvSourceName)
        TextView tvSourceName;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        // Owning adapter, reached by the click listeners.
        final NewCampaignAdapter adapter = NewCampaignAdapter.this;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(int position, CampaignItem item) {
            ivDelete.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            // Without a thumbnail URL, the row shows the ic_done mipmap instead.
            if (!TextUtils.isEmpty(item.thumbUrl)) {
                Picasso.get().load(item.thumbUrl).into(ivThumb);
            } else {
                ivThumb.setImageResource(R.mipmap.ic_done);
            }
            if (!TextUtils.isEmpty(item.videoId)) {
                tvSourceId.setText(item.videoId);
            } else {
                // Rows are recycled, so the id text is cleared rather than left over from a
                // previous item.
                tvSourceId.setText("");
            }
            // New listeners are made on every bind; they look up the position only when clicked.
            ivDelete.setOnClickListener(new DeleteClickListener(this));
            tvSourceName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            ((RelativeLayout.LayoutParams) ivThumb.getLayoutParams()).height = AppUtils.dpToPx(context, 97);
            itemView.setOnClickListener(new EditClickListener(this));
        }
    }
}
