package com.velvadex.android.gymworkouts.entrypoints;

/**
 * A workout routines collection as the entry points carousel reports a tap on it: its id and its
 * title.
 */
public class CollectionId {
    private final String id;
    private final String title;

    public CollectionId(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
