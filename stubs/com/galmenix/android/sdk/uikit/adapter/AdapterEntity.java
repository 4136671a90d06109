package com.galmenix.android.sdk.uikit.adapter;

/**
 * Stand-in for the SDK's list-item contract (vendor code not in the first commit): each item
 * names its view type, which BaseAdapter maps to a layout.
 */
public interface AdapterEntity {
    int getItemType();
}
