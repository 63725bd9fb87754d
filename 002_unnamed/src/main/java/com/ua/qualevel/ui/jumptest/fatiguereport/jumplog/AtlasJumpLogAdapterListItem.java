package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

/**
 * Abstract data object to be used to update the RecyclerView
 * Allows us to have multiple item types in our adapter.
 */
public abstract class AtlasJumpLogAdapterListItem {

}
