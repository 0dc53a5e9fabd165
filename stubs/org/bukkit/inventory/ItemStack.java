// Bukkit API stub.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta = new ItemMeta();
    private short durability;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    /**
     * Returns the live meta, not a copy as in Bukkit, and clone shares it, so edits show on both
     * stacks.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public void removeEnchantment(Enchantment enchantment) { enchantments.remove(enchantment); }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.enchantments.putAll(enchantments);
        copy.meta = meta;
        copy.durability = durability;
        return copy;
    }
}
