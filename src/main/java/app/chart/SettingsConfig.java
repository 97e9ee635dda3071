/*
 * Stores settings names and values in insertion order.
 */
package app.chart;

import java.util.LinkedHashMap;

/**
 * Further settings (settings.xml names and values).
 */
public class SettingsConfig {
    public LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public SettingsConfig copy() {
        SettingsConfig copy = new SettingsConfig();
        // Because the copy gets a new map, later edits to either object leave the other unchanged.
        copy.values = new LinkedHashMap<>(values);
        return copy;
    }
}
