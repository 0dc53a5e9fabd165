// Bukkit API stub.
package org.bukkit.command;

public class PluginCommand {
    private CommandExecutor executor;

    /**
     * Null until set; Bukkit falls back to the owning plugin.
     */
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
