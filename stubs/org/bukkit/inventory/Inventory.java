// Bukkit API stub.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class Inventory {
    private final Object holder;
    private final ItemStack[] items;
    private final String title;

    public Inventory(Object holder, int size, String title) {
        this.holder = holder;
        items = new ItemStack[size];
        this.title = title;
    }

    public Object getHolder() { return holder; }
    public String getTitle() { return title; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getType() == Material.AIR ? null : item; }
    public void clear(int slot) { items[slot] = null; }

    /**
     * Takes only the first empty slot, never merging into like stacks as Bukkit does.
     */
    public Map<Integer, ItemStack> addItem(ItemStack item) {
        int slot = Arrays.asList(items).indexOf(null);
        if (slot < 0) return Map.of(0, item);
        items[slot] = item;
        return Map.of();
    }
}
