// Bukkit API stand-in: config.yml; copyDefaults has no saved file to copy to.
package org.bukkit.configuration.file;

public class FileConfiguration extends java.util.Properties {
    public int getInt(String path) {
        return Integer.parseInt(getProperty(path, "0"));
    }

    public boolean getBoolean(String path) {
        return Boolean.parseBoolean(getProperty(path));
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * Ignores the value; Bukkit stores it.
     */
    public void copyDefaults(boolean value) {
    }
}
