/*
 * Dagger factory: create() returns one shared stateless INSTANCE, whose get() builds a new adapter
 * on each call.
 */
package io.uacf.gymworkouts.ui.internal.routines;

import dagger.internal.Factory;

public final class RoutinesRecyclerAdapter_Factory implements Factory<RoutinesRecyclerAdapter> {
    private static final RoutinesRecyclerAdapter_Factory INSTANCE = new RoutinesRecyclerAdapter_Factory();

    @Override
    public RoutinesRecyclerAdapter get() {
        return new RoutinesRecyclerAdapter();
    }

    public static RoutinesRecyclerAdapter_Factory create() {
        return INSTANCE;
    }
}
