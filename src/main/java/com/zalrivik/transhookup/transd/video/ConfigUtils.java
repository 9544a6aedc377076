/*
 * Eagerly created process-wide instance holding the filter chosen while editing a video; it starts
 * at NONE until a screen sets another.
 */
package com.zalrivik.transhookup.transd.video;

/**
 * Video editing settings shared by the editing screens.
 */
public class ConfigUtils {
    private static final ConfigUtils INSTANCE = new ConfigUtils();

    private MagicFilterType magicFilterType = MagicFilterType.NONE;

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    public void setMagicFilterType(MagicFilterType type) {
        magicFilterType = type;
    }
}
