package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import androidx.annotation.NonNull;

/**
 * Object for storing information that will be used to update a header row in the RecyclerView
 */
public class AtlasJumpLogAdapterHeaderItem extends AtlasJumpLogAdapterListItem {

    private String headerTitle;

    public AtlasJumpLogAdapterHeaderItem(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @NonNull
    public String getHeaderTitle() {
        return this.headerTitle;
    }
}
