/*
 * Tags both players as in combat when one player damages another, and keeps each tag alive for a
 * configured number of ticks after the latest hit. Anyone who quits while tagged is killed and
 * announced. The shared NoLog list of names is the combat state: damage events add to it, delayed
 * scheduler tasks remove from it, and the quit, join and ender pearl handlers only read it.
 */
package com.daltarel.dNoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class dNoLog extends JavaPlugin implements Listener {
    public final Logger log = Logger.getLogger("Minecraft");
    /**
     * Holds one entry per running tag, so a name repeats once for each unexpired hit; a player
     * counts as tagged while any copy remains.
     */
    List<String> NoLog = new ArrayList<String>();
    List<String> logged = new ArrayList<String>();

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {
        // Runs only when the damager entity itself and the victim are both Players.
        if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Player)) {
            final Player p = (Player) e.getEntity();
            final Player hitter = (Player) e.getDamager();
            // The check runs before the add, so the warning goes out only when the player had no
            // running tag.
            if (!NoLog.contains(p.getName())) p.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + "You are now in combat, do not logout.");
            NoLog.add(p.getName());
            if (!NoLog.contains(hitter.getName())) hitter.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + "You are now in combat, do not logout.");
            NoLog.add(hitter.getName());
            // Each hit adds one entry per name and its own delayed task removes one, so a tag
            // lasts TagTime ticks (a config value) from the player's last hit.
            getServer().getScheduler().runTaskLater(this, new Runnable() {
                @Override
                public void run() {
                    // remove drops a single copy. For example, two hits give two entries: the
                    // first task leaves one and stays silent, and the second empties it and sends
                    // the release message.
                    NoLog.remove(p.getName());
                    NoLog.remove(hitter.getName());
                    if (!NoLog.contains(p.getName())) p.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + "You are no longer in combat, you may logout.");
                    if (!NoLog.contains(hitter.getName())) hitter.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + "You are no longer in combat, you may logout.");
                }
            }, getConfig().getInt("TagTime"));
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if (NoLog.contains(p.getName())) {
            // The tag entries are not cleared here; they stay until their scheduled tasks run.
            p.setHealth(0);
            Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + p.getName() + " has just combat logged.");
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        // True only if the player rejoins before all their delayed removals have run.
        if(NoLog.contains(p.getName())){
            p.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "dNoLog" + ChatColor.GRAY + "] " + ChatColor.RESET + "You have logged out in combat, and are now dead.");
        }
    }

    @EventHandler
    public void onEnderPearl(PlayerInteractEvent e){
        Player p = e.getPlayer();
        if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && (e.getMaterial() == Material.ENDER_PEARL)){
            if(NoLog.contains(p.getName())){
                // When Block-EnderPearl is false, this sets cancelled to false and the throw goes
                // ahead.
                e.setCancelled(getConfig().getBoolean("Block-EnderPearl"));
            }
        }
    }

    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        PluginDescriptionFile pdFile = this.getDescription();
        log.info("[" + pdFile.getName() + "] " + " v" + pdFile.getVersion() + " has been enabled!");
        // Copies missing default keys into the loaded config and saves it, so they appear in the
        // file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void onDisable() {
        PluginDescriptionFile pdFile = this.getDescription();
        log.info("[" + pdFile.getName() + "] " + " v" + pdFile.getVersion() + " has been disabled!");
    }
}
