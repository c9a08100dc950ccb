// Stand-in for a Minecraft server: loads the part on the class path and plays a player's actions.
package org.bukkit;

import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public void load() throws Exception {
		Properties yml = new Properties();
		// Reads plugin.yml as Java properties, which split a line like "main: value" at the colon,
		// whereas Bukkit parses the file as YAML.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).enable(this);
	}

	// Plays an action of the README's list.
	public void act(Player player, String action) throws Exception {
		String[] words = action.split(" ");
		if (words[0].equals("hold")) {
			player.setItemInHand(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
		} else if (words[0].equals("wait")) {
			player.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("damage")) {
			pluginManager.callEvent(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[1]), Integer.parseInt(words[2])));
		} else {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(action)));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Player player = new Player("Steve");
		for (String action : args) {
			server.act(player, action);
			System.out.println(action + ": " + player);
		}
	}

}
