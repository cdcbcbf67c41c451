// Bukkit API stand-in: the server, its own plugin manager and scheduler; main is the start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    Listener listener;
    Map<Long, List<Runnable>> tasks = new HashMap<>();
    long tick;

    /**
     * Returns the server itself as plugin manager and scheduler, unlike Bukkit, where these are
     * separate objects.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getScheduler() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Keeps only the last listener, replacing any earlier one, unlike Bukkit, which calls
        // every registered listener.
        this.listener = listener;
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    private void call(Object event) throws Exception {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listener, event);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        PluginDescriptionFile description = new PluginDescriptionFile();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
        plugin.server = server;
        plugin.description = description;
        plugin.config.load(Server.class.getResourceAsStream("/config.yml"));
        plugin.onEnable();
        for (String arg : args) {
            String[] words = arg.split(" ");
            Player player = new Player(words[1]);
            if (words[0].equals("join")) {
                server.call((PlayerJoinEvent) () -> player);
            } else if (words[0].equals("quit")) {
                server.call((PlayerQuitEvent) () -> player);
            } else if (words[0].equals("hit")) {
                server.call(new EntityDamageByEntityEvent(player, new Player(words[2])));
            } else if (words[0].equals("pearl")) {
                PlayerInteractEvent pearl = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, Material.ENDER_PEARL);
                server.call(pearl);
                System.out.println("[" + words[1] + "'s pearl is " + (pearl.cancelled ? "cancelled]" : "thrown]"));
            } else {
                for (int count = Integer.parseInt(words[1]); count > 0; count--) {
                    server.tasks.getOrDefault(++server.tick, new ArrayList<>()).forEach(Runnable::run);
                }
            }
        }
        plugin.onDisable();
    }
}
