/*
 * RecyclerView adapter over an append-only list of strings: addItem appends and announces the
 * insert, and each row is the platform one-line list item whose text1 view shows the string at its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one text row per added item, in the order added.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {
    public final ArrayList<String> items = new ArrayList<>();

    public void addItem(String text) {
        items.add(text);
        // Announces only the new last position, e.g. the third item is position 2, so earlier rows
        // are not rebound; like other adapter notifications it belongs on the main thread.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new TextHolder(view);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        holder.text.setText(items.get(position));
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TextHolder(View view) {
            super(view);
            // text1 is looked up once per holder and reused on every bind.
            text = view.findViewById(android.R.id.text1);
        }
    }
}
