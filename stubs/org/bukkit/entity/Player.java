// Bukkit API stub.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final World world = new World(new ArrayList<>());
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private Inventory openInventory;
    private ItemStack cursor;

    public void sendMessage(String message) { messages.add(message); }
    /**
     * Plays nothing.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {}
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(); }
    public Inventory getInventory() { return inventory; }
    public void openInventory(Inventory inventory) { openInventory = inventory; }
    public Inventory getOpenInventory() { return openInventory; }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item; }

    /**
     * Not in Bukkit: fires a click event but moves no items, so handlers must do any moving.
     */
    public InventoryClickEvent click(int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(this, rawSlot);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    public void closeInventory() {
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
        openInventory = null;
    }
}
