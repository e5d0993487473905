/*
 * Plain holder of a header title and its raw child list; GroupedRecyclerAdapter counts one row for
 * the title plus one per element.
 */
package unnamed;

import java.util.List;

/**
 * One group of a GroupedRecyclerAdapter: the header title and the child items shown under it.
 */
public class ItemGroup {
    public String title;
    public List items;

    public ItemGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
