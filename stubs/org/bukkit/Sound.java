// Bukkit API stub.
package org.bukkit;

public enum Sound { BLOCK_ANVIL_BREAK, BLOCK_ANVIL_LAND, BLOCK_ANVIL_USE }
