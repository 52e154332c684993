/*
 * Value type pairing a name with a list of ItemDef, built through Builder. The builder starts with
 * an empty name and an empty ArrayList, and build freezes the list behind an unmodifiable view.
 * FieldTag marks the name as tag 1 and the items as tag 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    private static final ItemGroup DEFAULT = newBuilder().build();

    private final String name;
    private final List<ItemDef> items;

    ItemGroup(String name, List<ItemDef> items) {
        this.name = name;
        this.items = items;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @FieldTag(tag = 1)
    public String getName() {
        return name;
    }

    @FieldTag(tag = 2)
    public List<ItemDef> getItems() {
        return items;
    }

    public static final class Builder {
        private String name = "";
        private List<ItemDef> items = new ArrayList<>();

        Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setItems(List<ItemDef> items) {
            this.items = items;
            return this;
        }

        public ItemGroup build() {
            // The view stays backed by the builder's list, so changes to a list passed to setItems
            // still show through; only the ItemGroup itself cannot modify it.
            return new ItemGroup(name, Collections.unmodifiableList(items));
        }
    }
}
