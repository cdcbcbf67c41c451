// Bukkit API stand-in.
package org.bukkit.entity;

public class Player {
    String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public void setHealth(double health) {
        // Only prints the value, unlike Bukkit, which changes the player's health.
        System.out.println("[" + name + "'s health is " + health + "]");
    }
}
