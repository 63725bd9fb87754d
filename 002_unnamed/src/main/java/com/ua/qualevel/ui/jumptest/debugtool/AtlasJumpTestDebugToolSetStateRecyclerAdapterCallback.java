package com.ua.qualevel.ui.jumptest.debugtool;

/**
 * Told which state of the set-state list was tapped.
 */
public interface AtlasJumpTestDebugToolSetStateRecyclerAdapterCallback {
    void onItemClick(String item, int position);
}
