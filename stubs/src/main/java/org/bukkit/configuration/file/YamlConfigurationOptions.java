// Stand-in for Bukkit's YamlConfigurationOptions.
package org.bukkit.configuration.file;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(fluent = true, chain = true)
public class YamlConfigurationOptions {
	private String header;
	private boolean copyDefaults;
}
