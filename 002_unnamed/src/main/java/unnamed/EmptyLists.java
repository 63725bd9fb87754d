package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds a shared empty list from Kotlin's emptyList.
 */
public abstract class EmptyLists {
    public final static List EMPTY = CollectionsKt.emptyList();

    static {
        // reading the field makes sure ColorValues is initialized
        int value = ColorValues.defaultValue;
    }
}
