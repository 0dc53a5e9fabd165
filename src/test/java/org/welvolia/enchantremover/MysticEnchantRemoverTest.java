/*
 * Drives the plugin through the stub server, enabled once for the whole class so all tests share
 * one registered command and listener. Most tests first open the menu by command and click an
 * enchanted, damaged diamond sword from the cursor into centre slot 22. They then read the open
 * menu: removal entries named per enchantment from slot 0, a grey glass-pane filler, and a chance
 * label in slot 49.
 */
package org.welvolia.enchantremover;

import static org.bukkit.Material.*;
import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MysticEnchantRemoverTest {

    @BeforeClass
    public static void enablePlugin() throws Exception {
        Bukkit.enablePlugin();
    }

    private static Player playerWithSwordInMenu() {
        ItemStack sword = new ItemStack(DIAMOND_SWORD);
        sword.addUnsafeEnchantment(SHARPNESS, 5);
        sword.addUnsafeEnchantment(UNBREAKING, 3);
        sword.setDurability((short) 1000);
        Player player = new Player();
        Bukkit.dispatchCommand(player, "mysticenchantremover");
        player.setItemOnCursor(sword);
        player.click(22);
        return player;
    }

    private static ItemStack item(Player player, int slot) {
        return player.getOpenInventory().getItem(slot);
    }

    private static void assertName(Player player, int slot, String name) {
        assertTrue(item(player, slot).getItemMeta().getDisplayName().endsWith(name));
    }

    @Test
    public void commandOpensMenuForPlayersOnly() {
        Player player = new Player();
        Bukkit.dispatchCommand(player, "mysticenchantremover");
        assertNull(item(player, 22));
        assertEquals(GRAY_STAINED_GLASS_PANE, item(player, 21).getType());
        assertName(player, 49, "item: 0%");
        // Assert::fail serves as a sender whose sendMessage fails the test, so the command must
        // send a non-player nothing.
        Bukkit.dispatchCommand(Assert::fail, "mysticenchantremover");
    }

    @Test
    public void itemInCentreShowsBooksAndChance() {
        Player player = playerWithSwordInMenu();
        assertName(player, 0, "Remove sharpness");
        assertName(player, 1, "Remove unbreaking");
        assertName(player, 49, "item: 20%");
        assertTrue(player.click(2).isCancelled());
        assertEquals(GRAY_STAINED_GLASS_PANE, item(player, 2).getType());
        // A fresh inventory that only shares the menu's title; clicking its centre must add no
        // entries, so the menu is not matched by title alone.
        player.openInventory(Bukkit.createInventory(player, 54, "Mystic Enchant Remover"));
        player.click(22);
        assertNull(item(player, 0));
    }

    @Test
    public void emptyHandTakesItemBack() {
        Player player = playerWithSwordInMenu();
        player.click(22);
        assertEquals(DIAMOND_SWORD, player.getItemOnCursor().getType());
        assertNull(item(player, 22));
        assertEquals(GRAY_STAINED_GLASS_PANE, item(player, 0).getType());
    }

    @Test
    public void bookRemovesEnchantmentOrCostsDurability() {
        Player player = playerWithSwordInMenu();
        // Kept before the click; the durability check reads this same object, so it expects the
        // stack to be changed in place.
        ItemStack sword = item(player, 22);
        player.click(0);
        String message = player.messages.get(0);
        if (message.endsWith("Enchantment removed.")) {
            assertEquals(1, sword.getEnchantments().size());
            assertName(player, 0, "Remove unbreaking");
        } else if (message.contains("survived")) {
            // Strips every non-digit, so the message must carry the percentage as its only digits;
            // for 10 the expected damage is (short) (1000 + 156.1) = 1156.
            int percentage = Integer.parseInt(message.replaceAll("\\D", ""));
            assertEquals((short) (1000 + 1561 * percentage / 100.0), sword.getDurability());
        } else {
            assertNull(item(player, 22));
        }
    }

    @Test
    public void closingGivesItemBackOrDropsIt() {
        Player player = playerWithSwordInMenu();
        player.closeInventory();
        assertEquals(DIAMOND_SWORD, player.getInventory().getItem(0).getType());
        Player full = playerWithSwordInMenu();
        // Filling all 36 slots leaves no free place, so the sword must be dropped in the world.
        for (int slot = 0; slot < 36; slot++) full.getInventory().setItem(slot, new ItemStack(ENDER_EYE));
        full.closeInventory();
        assertEquals(DIAMOND_SWORD, full.getWorld().droppedItems().get(0).getType());
    }
}
