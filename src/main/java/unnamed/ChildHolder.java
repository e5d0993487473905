/*
 * Plain holder type so GroupedRecyclerAdapter can cast a bound holder to its child-row type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a child row in a GroupedRecyclerAdapter.
 */
public class ChildHolder extends RecyclerView.ViewHolder {
    public ChildHolder(View view) {
        super(view);
    }
}
