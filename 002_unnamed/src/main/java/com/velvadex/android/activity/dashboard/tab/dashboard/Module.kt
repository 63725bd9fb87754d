/*
 * Sealed root for dashboard modules, so a `when` over its subclasses can be exhaustive.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

sealed class Module {
}
