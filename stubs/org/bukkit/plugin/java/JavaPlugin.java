// Bukkit API stand-in; Server sets its fields.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    public Server server;
    public PluginDescriptionFile description;
    public FileConfiguration config = new FileConfiguration();

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        // Only prints the settings, unlike Bukkit, which writes config.yml to the plugin's data
        // folder.
        System.out.println("[saved config.yml: " + config + "]");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
