/*
 * Plugin main class; enabling it only builds a MysticEnchantRemover with this instance.
 */
package org.welvolia.enchantremover;

import org.bukkit.plugin.java.JavaPlugin;

public class MysticEnchantRemoverPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        new MysticEnchantRemover(this);
    }
}
