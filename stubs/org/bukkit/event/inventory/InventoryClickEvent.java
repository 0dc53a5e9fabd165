// Bukkit API stub.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
    private final Player player;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(Player player, int rawSlot) {
        this.player = player;
        this.rawSlot = rawSlot;
    }

    public Inventory getView() { return player.getOpenInventory(); }
    public Inventory getInventory() { return getView(); }
    public Inventory getClickedInventory() { return rawSlot < getView().getSize() ? getView() : player.getInventory(); }
    /**
     * Maps bottom slots by modulo of the top size, not Bukkit's layout with the hotbar last.
     */
    public ItemStack getCurrentItem() { return getClickedInventory().getItem(rawSlot % getView().getSize()); }
    public ItemStack getCursor() { return player.getItemOnCursor(); }
    public Player getWhoClicked() { return player; }
    public int getRawSlot() { return rawSlot; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
