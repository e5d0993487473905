/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates getLayoutRes without attaching it and
 * hands the row to the subclass's factory, and onBindViewHolder passes each position's item to the
 * holder's bind. The item list is created on the first set or add.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link #items}: a subclass names the row layout and builds the holder for an
 * inflated row; each row is bound with its position and item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder<T>> {
    /**
     * Null until the first setItems or addItems; getItemCount treats null as zero.
     */
    public ArrayList<T> items;

    public abstract int getLayoutRes();

    public abstract BaseViewHolder<T> onCreateViewHolder(View itemView);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Puts the given items after the current ones (the first page after clearItems) and rebinds. */
    public void setItems(List<? extends T> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends a page of items at the end. */
    public void addItems(List<? extends T> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int start = items.size();
        items.addAll(list);
        // Example: 10 rows plus 5 new ones reports an insert of 5 at position 10, so only the new
        // rows are bound.
        notifyItemRangeInserted(start, list.size());
    }

    public void clearItems() {
        // Keeps the same list instance, so later adds reuse it.
        if (items != null) {
            items.clear();
        }
        // Notified even when items is null, which still reports zero rows.
        notifyDataSetChanged();
    }

    /** Rebinds every row, e.g. after items changed in place. */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position, T item);
    }
}
