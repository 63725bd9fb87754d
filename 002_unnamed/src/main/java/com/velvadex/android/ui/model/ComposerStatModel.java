/*
 * Immutable holder for one stat entry. It keeps a layout stat type and the value, label and image
 * URL strings, all set once by a constructor and read through public final fields.
 */
package com.velvadex.android.ui.model;

/**
 * a protobuf-like object to store relevant information to populate the stats layout
 */
public class ComposerStatModel {
    public final LayoutStatType type;
    public final String value;
    public final String label;
    public final String imageURL;

    public ComposerStatModel(LayoutStatType type, String value, String label, String imageURL) {
        this.type = type;
        this.value = value;
        this.label = label;
        this.imageURL = imageURL;
    }

    /**
     * Three-argument form for entries without an image: imageURL stays null, so readers of that
     * field must handle null.
     */
    public ComposerStatModel(LayoutStatType type, String value, String label) {
        this.type = type;
        this.value = value;
        this.label = label;
        imageURL = null;
    }
}
