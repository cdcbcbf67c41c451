// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent {
    Object damager;
    Object entity;

    /**
     * Takes no damage cause or amount, unlike Bukkit's constructor.
     */
    public EntityDamageByEntityEvent(Object damager, Object entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Object getDamager() {
        return damager;
    }

    public Object getEntity() {
        return entity;
    }
}
