// Stand-in for Bukkit's static server access.
package org.bukkit;

import lombok.Getter;
import lombok.Setter;

public final class Bukkit {
	@Getter @Setter private static Server server;

	public static Server getPluginManager() {
		return server;
	}
}
