/*
 * Text-only subtype of ItemGroup that passes title and items through unchanged.
 */
package unnamed;

import java.util.List;

/**
 * A group whose title and child items are texts.
 */
public class TextItemGroup extends ItemGroup {
    public TextItemGroup(String title, List items) {
        super(title, items);
    }
}
