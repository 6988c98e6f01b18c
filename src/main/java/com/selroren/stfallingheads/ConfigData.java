/*
 * Holds the settings parsed from the plugin config, built with a Lombok builder and read through
 * generated getters only.
 */
package com.selroren.stfallingheads;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ConfigData {
    private Map<String, Float> dropInitiators;
    private boolean requiredChargedCreeper;

    private boolean customSkullName;
    private String skullName;

    private boolean customSkullLore;
    private List<String> skullLore;
}
