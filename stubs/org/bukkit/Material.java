// Bukkit API stub.
package org.bukkit;

public enum Material {
    AIR, ENCHANTED_BOOK, ENDER_EYE, GRAY_STAINED_GLASS_PANE, DIAMOND_SWORD;

    public short getMaxDurability() { return (short) (this == DIAMOND_SWORD ? 1561 : 0); }
}
