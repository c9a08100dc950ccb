/*
 * JUnit tests that play action strings on one player through a stub server and compare the
 * player's printed hand and effects after each step; every test calls load first so the plugin's
 * listener is registered before any action.
 */
package com.torvanix.abitofrealism;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class AbOR_ListenerTest {

	private final Server server = new Server();
	private final Player player = new Player("Steve");

	private void check(String action, String holds) throws Exception {
		server.act(player, action);
		assertEquals("Steve holds " + holds, player.toString());
	}

	@Test
	public void fallSlowsByDamage() throws Exception {
		server.load();
		check("damage LAVA 6", "AIR x0, effects []");
		check("damage FALL 6", "AIR x0, effects [SLOW 140 ticks, amplifier 2]");
		// Waiting the whole 140 ticks brings the slow effect's duration to zero, so the effect is
		// dropped.
		check("wait 140", "AIR x0, effects []");
		check("damage FALL 12", "AIR x0, effects [SLOW 500 ticks, amplifier 5]");
	}

	@Test
	public void sugarSpeeds() throws Exception {
		server.load();
		check("RIGHT_CLICK_AIR", "AIR x0, effects []");
		server.act(player, "hold SUGAR 2");
		check("LEFT_CLICK_AIR", "SUGAR x2, effects []");
		check("RIGHT_CLICK_AIR", "SUGAR x1, effects [SPEED 100 ticks, amplifier 0]");
		check("RIGHT_CLICK_BLOCK", "AIR x0, effects [SPEED 150 ticks, amplifier 1]");
	}

}
