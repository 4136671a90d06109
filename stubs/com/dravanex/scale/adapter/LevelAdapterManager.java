package com.dravanex.scale.adapter;

/**
 * Stands in for the scale SDK's holder of the app's level hook (its jar is not in the first
 * commit); null when the app set none.
 */
public class LevelAdapterManager {
    private static final LevelAdapterManager INSTANCE = new LevelAdapterManager();

    private volatile FatAndBmiLevelAdapter levelAdapter;

    public static LevelAdapterManager getInstance() {
        return INSTANCE;
    }

    public FatAndBmiLevelAdapter getLevelAdapter() {
        return levelAdapter;
    }

    public void setLevelAdapter(FatAndBmiLevelAdapter levelAdapter) {
        this.levelAdapter = levelAdapter;
    }
}
