// Bukkit API stub.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private String displayName;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * Drops the lore, which Bukkit stores.
     */
    public void setLore(List<String> lore) {}
}
