/*
 * JUnit tests that play actions on one player through a stub server and compare the printed hand
 * and effects after each step; load comes first so the listener is registered.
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
		check("wait 140", "AIR x0, effects []");
		check("damage FALL 12", "AIR x0, effects [SLOW 500 ticks, amplifier 5]");
	}

	@Test
	public void sugarInARowSpeedsMore() throws Exception {
		server.load();
		server.act(player, "hold SUGAR 14");
		check("LEFT_CLICK_AIR", "SUGAR x14, effects []");
		check("RIGHT_CLICK_AIR", "SUGAR x13, effects [SPEED 100 ticks, amplifier 0]");
		check("RIGHT_CLICK_BLOCK", "SUGAR x12, effects [SPEED 160 ticks, amplifier 0]");
		check("RIGHT_CLICK_AIR", "SUGAR x11, effects [SPEED 220 ticks, amplifier 1]");
		// Nine more right-clicks, doses 4 to 12, take the stack from 11 to 2, so the next click is
		// dose 13.
		for (int dose = 4; dose < 13; dose++) {
			server.act(player, "RIGHT_CLICK_AIR");
		}
		// The expected durations so far rise 60 ticks per dose, and 100 + 12 × 60 gives 820 for
		// dose 13.
		check("RIGHT_CLICK_AIR", "SUGAR x1, effects [SPEED 820 ticks, amplifier 5]");
		check("wait 820", "SUGAR x1, effects []");
		check("RIGHT_CLICK_AIR", "AIR x0, effects [SPEED 100 ticks, amplifier 0]");
	}

}
