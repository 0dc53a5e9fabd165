// Bukkit API stub.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, PluginCommand> commands = new HashMap<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(owner, size, title); }
    public static PluginCommand getCommand(String name) { return commands.get(name); }

    /**
     * Not in Bukkit: loads plugin.yml, registers each listed command and runs the main class's
     * onEnable.
     */
    public static void enablePlugin() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    /**
     * Takes the whole string as the label with no arguments, where Bukkit splits off arguments.
     */
    public static boolean dispatchCommand(CommandSender sender, String label) {
        PluginCommand command = getCommand(label);
        return command != null && command.getExecutor().onCommand(sender, command, label, new String[0]);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        enablePlugin();
        Player player = new Player();
        dispatchCommand(player, "mysticenchantremover");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        sword.addUnsafeEnchantment(Enchantment.SHARPNESS, 5);
        player.setItemOnCursor(sword);
        player.click(22);
        player.click(0);
        player.closeInventory();
        player.messages.forEach(System.out::println);
    }
}
