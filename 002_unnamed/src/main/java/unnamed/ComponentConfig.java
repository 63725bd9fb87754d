/*
 * Holds seven values copied once from an EmptyHolder2 builder: a scope, options and five Kotlin
 * functions taking one, two or three arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentConfig {
    public final TextCellState options;
    public final Function1 mapper;
    public final ComponentScope scope;
    public final Function2 reducer;
    public final Function2 combiner;
    public final Function1 filter;
    public final Function3 transform;

    /**
     * Each field is cast from the builder, so a builder value of another type throws
     * ClassCastException here; null values pass the cast.
     */
    public ComponentConfig(EmptyHolder2 builder) {
        this.mapper = (Function1)builder.mapper;
        this.scope = (ComponentScope)builder.scope;
        this.reducer = (Function2)builder.reducer;
        this.combiner = (Function2)builder.combiner;
        this.filter = (Function1)builder.filter;
        this.transform = (Function3)builder.transform;
        this.options = (TextCellState)builder.options;
    }
}
