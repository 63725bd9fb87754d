// Stand-in for the sticky headers library (com.brandongogetap.stickyheaders), which no registry here
// serves (README): a linear layout manager over the adapter's data, with only the members the app calls.
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

/** Lays the rows out in a vertical list; the stand-in keeps no row stuck at the top. */
public class StickyLayoutManager extends LinearLayoutManager {

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
    }
}
