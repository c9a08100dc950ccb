/*
 * On enable, registers an AbOR_Listener built with this plugin for server events.
 */
package com.torvanix.abitofrealism;

import org.bukkit.plugin.java.JavaPlugin;

public class AbOR_Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new AbOR_Listener(this), this);
	}

}
