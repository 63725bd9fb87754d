/*
 * Holds scaleTypeSwitchMap, which maps an ImageView.ScaleType ordinal to a small case number for
 * switch statements. Any ordinal not listed stays 0.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ImageScaleTypeMaps {
    public static final int[] scaleTypeSwitchMap;

    // Ordinal lookup tables for switch statements; only the scale type table is kept.
    static {
        int[] dataSourceMap = new int[ImageDataSource.values().length];
        try {
            dataSourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is sized by ScaleType.values(), so every ordinal is a valid index. FIT_START
        // maps to 1, FIT_CENTER to 2, FIT_END to 3 and CENTER_INSIDE to 4, while any other scale
        // type, such as CENTER, reads 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only that entry.
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        scaleTypeSwitchMap = scaleTypeMap;
        int[] fillModeMap = new int[FillMode.values().length];
        try {
            fillModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FillMode mode = FillMode.FILL;
            fillModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
