// Bukkit API stub.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
