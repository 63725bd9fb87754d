package com.pelritor.routes.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.RouteFilterStore

/**
 * One instance per app; it is built from the application context, so no activity is held.
 */
@Singleton
class RouteFilterStoreImpl @Inject constructor(
    @ApplicationContext context: Context
) : RouteFilterStore {
    /**
     * Private preferences file shared by name with any other code that opens "MMFPreferences".
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("MMFPreferences", Context.MODE_PRIVATE)

}
