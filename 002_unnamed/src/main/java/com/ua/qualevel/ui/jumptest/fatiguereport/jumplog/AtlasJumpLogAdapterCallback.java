/*
 * Reports a click on a jump test row and its position.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

public interface AtlasJumpLogAdapterCallback {
    void onItemClick(AtlasJumpLogAdapterJumpTestItem item, int position);
}
