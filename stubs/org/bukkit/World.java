// Bukkit API stub.
package org.bukkit;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public record World(List<ItemStack> droppedItems) {
    /**
     * Only records the stack; Bukkit spawns an item entity at the location.
     */
    public void dropItemNaturally(Location location, ItemStack item) { droppedItems.add(item); }
}
