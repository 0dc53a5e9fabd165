// Bukkit API stub.
package org.bukkit.command;

public interface CommandExecutor {
    /**
     * Bukkit's parameter is Command; this stub narrows it.
     */
    boolean onCommand(CommandSender sender, PluginCommand command, String label, String[] args);
}
