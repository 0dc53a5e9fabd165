// Bukkit API stub.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE, GOLD, GREEN, RED, YELLOW;

    @Override
    public String toString() { return "\u00A7" + "56ace".charAt(ordinal()); }
}
