/*
 * Adapter that flattens a list of ItemGroups into rows. Each group takes one header row plus one
 * row per item. Subclasses create and bind the two holder kinds, and the view type is chosen from
 * where a position falls.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists ItemGroups flat: each group's header row followed by one row per child item.
 */
public abstract class GroupedRecyclerAdapter<G extends GroupHolder, C extends ChildHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Positions are computed from this list on every call, so changing it needs a matching notify
     * call.
     */
    public List<ItemGroup> groups;

    /**
     * Raw List; its elements are used as ItemGroup.
     */
    public GroupedRecyclerAdapter(List groups) {
        this.groups = groups;
    }

    public abstract void onBindChildViewHolder(ChildHolder holder, ItemGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GroupHolder holder, ItemGroup group);

    public abstract ChildHolder onCreateChildViewHolder(RecyclerView recyclerView);

    public abstract GroupHolder onCreateGroupViewHolder(RecyclerView recyclerView);

    @Override
    public int getItemCount() {
        // Example: groups with 2 and 0 items give (1+2)+(1+0) = 4 rows.
        int count = 0;
        for (ItemGroup group : groups) {
            count += 1 + group.items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows get -1 from childIndexAt, which makes them TYPE_GROUP.
        return childIndexAt(position) < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            // The parent is cast to RecyclerView, which holds for the list this adapter is
            // attached to.
            return onCreateGroupViewHolder((RecyclerView) parent);
        }
        return onCreateChildViewHolder((RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemGroup group = groupAt(position);
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            onBindGroupViewHolder((GroupHolder) holder, group);
        } else {
            onBindChildViewHolder((ChildHolder) holder, group, childIndex);
        }
    }

    /** The group whose header or child row is at this position. */
    private ItemGroup groupAt(int position) {
        // Example: groups A(2 items) and B(1 item). Position 4 is not below A's 3 rows, so it
        // becomes 1, which falls in B's 2 rows, giving group B.
        for (ItemGroup group : groups) {
            int rows = 1 + group.items.size();
            if (position < rows) {
                return group;
            }
            position -= rows;
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** The child index of the row at this position within its group, or -1 for a header row. */
    private int childIndexAt(int position) {
        for (ItemGroup group : groups) {
            int rows = 1 + group.items.size();
            if (position < rows) {
                // Same walk as groupAt: 0 is the header and returns -1; for position 4 above, the
                // result is 1 - 1 = 0, B's first child.
                return position - 1;
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
