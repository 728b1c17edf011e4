// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions (player options).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> options = new HashMap<>();

    /**
     * The values are only stored, and nothing here reads them.
     */
    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
