// Bukkit API stub.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    SHARPNESS, UNBREAKING, MENDING;

    public NamespacedKey getKey() { return new NamespacedKey("minecraft", name().toLowerCase()); }
}
