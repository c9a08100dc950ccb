// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {

	private Server server;

	public Server getServer() { return server; }

	/**
	 * Abstract here, whereas Bukkit's onEnable has an empty default body.
	 */
	public abstract void onEnable();

	public void enable(Server server) {
		this.server = server;
		onEnable();
	}

}
