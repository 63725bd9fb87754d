package com.ua.qualevel.core.scan.data;

/**
 * What a shoe tells about itself in its scan advertisement: its model and color numbers.
 */
public class AtlasScanData implements unnamed.AtlasScanData {

    private final int model;
    private final int color;

    public AtlasScanData(int model, int color) {
        this.model = model;
        this.color = color;
    }

    public int getModel() {
        return model;
    }

    public int getColor() {
        return color;
    }
}
