// Bukkit API stub.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
    public String getKey() { return key; }
}
