package io.uacf.gymworkouts.ui.internal.activitysearch;

/**
 * Declares no methods, so it serves only as a type.
 */
public interface ActivitySearchListener {
}
