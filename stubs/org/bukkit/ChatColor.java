// Bukkit API stand-in: this console shows no colours, so each prints as nothing.
package org.bukkit;

public class ChatColor {
    /**
     * Strings here; Bukkit's are enum constants.
     */
    public static final String BLUE = "", GRAY = "", RESET = "";
}
