/*
 * Drives the plugin through the stub server with scripted joins, quits, hits, pearls and ticks,
 * then compares everything printed, in order, with the expected transcript.
 */
package com.daltarel.dNoLog;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class dNoLogTest {
    @Test
    public void tagsKillsAndBlocksPearls() throws Exception {
        // The log's console handler, made at its first line, prints each message alone into out.
        System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // The console handler takes System.err when it is made, so System.err must point at the
        // buffer before main logs.
        System.setErr(System.out);
        // Bo's combat ends only once ticks 199 and 1 reach TagTime 200; Al and Cy, hit again at
        // tick 199, stay tagged, so only Al's pearl is cancelled.
        Server.main(new String[] {"hit Al Bo", "hit Cy Bo", "quit Bo", "join Bo", "tick 199", "hit Al Cy", "tick 1",
                "pearl Al", "pearl Bo", "quit Bo"});
        assertEquals("[dNoLog]  v1.0 has been enabled!\n"
                + "[saved config.yml: {TagTime=200, Block-EnderPearl=true}]\n"
                + "[to Bo] [dNoLog] You are now in combat, do not logout.\n"
                + "[to Al] [dNoLog] You are now in combat, do not logout.\n"
                + "[to Cy] [dNoLog] You are now in combat, do not logout.\n"
                + "[Bo's health is 0.0]\n"
                + "[broadcast] [dNoLog] Bo has just combat logged.\n"
                + "[to Bo] [dNoLog] You have logged out in combat, and are now dead.\n"
                + "[to Bo] [dNoLog] You are no longer in combat, you may logout.\n"
                + "[Al's pearl is cancelled]\n"
                + "[Bo's pearl is thrown]\n"
                + "[dNoLog]  v1.0 has been disabled!\n", out.toString());
    }
}
