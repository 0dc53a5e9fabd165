/*
 * Provides a 54-slot chest menu, opened by the mysticenchantremover command, where a player places
 * an item in the centre slot and clicks generated enchanted books to strip single enchantments at
 * a risk. Both handlers recognise the menu by its title together with a null holder. Slot 22 holds
 * the item, slot 49 shows the current risk, and the other slots carry glass panes or one book per
 * enchantment. Placing or swapping the item rebuilds the books, clicking a book rolls against a
 * chance that grows with the enchantment count, and closing the menu hands the item back.
 */
package org.welvolia.enchantremover;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MysticEnchantRemover implements Listener {

    private final String guiName = "Mystic Enchant Remover";

    /**
     * Registers this instance as a listener and binds the command; throws NullPointerException if
     * the plugin does not declare that command. Non-player senders get no menu, but the command
     * still reports success.
     */
    public MysticEnchantRemover(JavaPlugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        Objects.requireNonNull(plugin.getCommand("mysticenchantremover")).setExecutor((sender, command, label, args) -> {
            if (sender instanceof Player player) {
                Inventory gui = Bukkit.createInventory(null, 54, guiName);
                initializeGui(gui);
                player.openInventory(gui);
            }
            return true;
        });
    }

    private void initializeGui(Inventory gui) {
        ItemStack glassPane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        for (int i = 0; i < 54; i++) {
            // Slot 22 (the item) and slot 49 (the risk indicator) are left out of the filler.
            if (i != 22 && i != 49) {
                gui.setItem(i, glassPane);
            }
        }
        gui.setItem(49, createEyeOfEnder(0.0));
    }

    private ItemStack createEyeOfEnder(double breakChance) {
        ItemStack eye = new ItemStack(Material.ENDER_EYE);
        ItemMeta meta = eye.getItemMeta();
        if (meta != null) {
            // The chance is shown as a truncated whole percent, so the 0.6 cap reads 60%.
            meta.setDisplayName(ChatColor.GREEN + "Chance of breaking the item: " + (int) (breakChance * 100) + "%");
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.DARK_PURPLE + "If you have bad luck, the item might lose durability.");
            meta.setLore(lore);
            eye.setItemMeta(meta);
        }
        return eye;
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        Inventory gui = event.getInventory();
        if (event.getView().getTitle().equals(guiName) && gui.getHolder() == null) {
            ItemStack itemInCenter = gui.getItem(22);
            if (itemInCenter != null && itemInCenter.getType() != Material.AIR) {
                Player player = (Player) event.getPlayer();
                Map<Integer, ItemStack> leftoverItems = player.getInventory().addItem(itemInCenter);
                // If addItem reports anything left over, the centre item is dropped at the
                // player's location instead.
                if (!leftoverItems.isEmpty()) {
                    player.getWorld().dropItemNaturally(player.getLocation(), itemInCenter);
                    player.sendMessage(ChatColor.RED + "Not enough space in inventory, item was thrown to the ground.");
                }
                gui.setItem(22, new ItemStack(Material.AIR));
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(guiName) || event.getInventory().getHolder() != null) return;

        int slot = event.getRawSlot();
        Player player = (Player) event.getWhoClicked();
        Inventory gui = event.getClickedInventory();
        // Only clicks inside the top menu go further; clicks in the player's own inventory return
        // before cancellation and behave normally.
        if (gui == null || !event.getInventory().equals(gui)) return;
        // Every click inside the menu is cancelled, so panes, books and the indicator cannot be
        // taken, and the centre slot is moved by hand instead.
        event.setCancelled(true);

        if (slot == 22) {
            handleItemSlotInteraction(event, player, gui);
        } else if (slot >= 0 && slot < 54 && event.getCurrentItem() != null && event.getCurrentItem().getType() == Material.ENCHANTED_BOOK) {
            handleBookInteraction(event, gui, player);
        }
    }

    private void handleItemSlotInteraction(InventoryClickEvent event, Player player, Inventory gui) {
        ItemStack cursorItem = event.getCursor();
        // With something on the cursor, a copy of it goes into slot 22, the previous centre item
        // goes onto the cursor, and the books are rebuilt for the new item.
        if (cursorItem != null && cursorItem.getType() != Material.AIR) {
            ItemStack currentItem = gui.getItem(22);
            gui.setItem(22, cursorItem.clone());
            player.setItemOnCursor(currentItem);
            updateGuiWithEnchantments(gui, cursorItem.clone());
        } else {
            // With an empty cursor the centre item is picked up and the book slots reset to panes;
            // slot 49 is not touched here.
            player.setItemOnCursor(gui.getItem(22));
            gui.clear(22);
            clearEnchantmentSlots(gui);
        }
    }

    private void handleBookInteraction(InventoryClickEvent event, Inventory gui, Player player) {
        ItemStack book = event.getCurrentItem();
        if (book != null && book.getType() == Material.ENCHANTED_BOOK) {
            // Each generated book carries exactly one enchantment, so the first key is the one to
            // remove.
            Enchantment enchantmentToRemove = book.getEnchantments().keySet().iterator().next();
            ItemStack item = gui.getItem(22);

            if (item != null && item.getType() != Material.AIR) {
                double breakChance = calculateBreakChance(item);

                // Example: with 3 enchantments the chance is 0.1 + 0.15 = 0.25, so a roll below
                // 0.25 damages the item and any other roll removes the enchantment.
                if (new Random().nextDouble() < breakChance) {
                    reduceItemDurability(item, player, gui);
                } else {
                    item.removeEnchantment(enchantmentToRemove);
                    player.sendMessage(ChatColor.GREEN + "Enchantment removed.");
                    player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1.0f, 1.0f);
                }

                updateGuiWithEnchantments(gui, item);
            }
        }
    }

    private void reduceItemDurability(ItemStack item, Player player, Inventory gui) {
        Random random = new Random();
        // nextInt(51) yields 0 to 50, so the loss is 30 to 80 percent of the type's maximum
        // durability.
        int reductionPercentage = 30 + random.nextInt(51);
        double reduction = (item.getType().getMaxDurability() * reductionPercentage) / 100.0;

        // getDurability is damage taken, so adding raises it. Example: maximum 250 at 40 percent
        // adds 100, so damage 200 becomes 300 and the item breaks, while damage 100 becomes 200
        // and survives.
        short newDurability = (short) (item.getDurability() + reduction);
        // A type with maximum durability 0 gets no added damage but still meets this test, so a
        // failed roll always destroys it.
        if (newDurability >= item.getType().getMaxDurability()) {
            player.sendMessage(ChatColor.RED + "The item broke while trying to remove the enchantment!");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1.0f, 1.0f);
            gui.setItem(22, new ItemStack(Material.AIR));
        } else {
            item.setDurability(newDurability);
            player.sendMessage(ChatColor.YELLOW + "The item survived, but its durability was reduced by " + reductionPercentage + "%.");
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1.0f, 1.0f);
            gui.setItem(22, item);
        }
    }

    private void clearEnchantmentSlots(Inventory gui) {
        for (int i = 0; i < 54; i++) {
            if (i != 22 && i != 49) {
                gui.setItem(i, new ItemStack(Material.GRAY_STAINED_GLASS_PANE));
            }
        }
    }

    private double calculateBreakChance(ItemStack item) {
        int enchantmentsCount = item.getEnchantments().size();
        double chance = 0.1 + 0.05 * enchantmentsCount;
        // With no enchantments the risk is 10 percent; the 60 percent cap applies from ten
        // enchantments on.
        return Math.min(chance, 0.6);
    }

    private void updateGuiWithEnchantments(Inventory gui, ItemStack item) {
        clearEnchantmentSlots(gui);
        gui.setItem(49, createEyeOfEnder(calculateBreakChance(item)));

        Map<Enchantment, Integer> enchantments = item.getEnchantments();
        int index = 0;
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
            // Level 1 suffices because only the enchantment type is read back on click.
            book.addUnsafeEnchantment(entry.getKey(), 1);
            ItemMeta meta = book.getItemMeta();
            if (meta != null) {
                meta.setDisplayName(ChatColor.GOLD + "Remove " + entry.getKey().getKey().getKey());
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.DARK_PURPLE + "Click to remove the enchant");
                meta.setLore(lore);
                book.setItemMeta(meta);
            }
            // Skip occupied and reserved slots until a plain glass pane or an empty slot is found
            while (gui.getItem(index) != null && (Objects.requireNonNull(gui.getItem(index)).getType() != Material.GRAY_STAINED_GLASS_PANE || index == 22 || index == 49)) {
                index++;
            }
            if (index < 54) {
                gui.setItem(index, book);
            } else {
                break;
            }
        }
    }
}
