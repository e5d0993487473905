/*
 * Plain holder type so GroupedRecyclerAdapter can cast a bound holder to its header-row type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a group header row in a GroupedRecyclerAdapter.
 */
public class GroupHolder extends RecyclerView.ViewHolder {
    public GroupHolder(View view) {
        super(view);
    }
}
