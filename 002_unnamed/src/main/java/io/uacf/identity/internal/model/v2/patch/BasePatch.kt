package io.uacf.identity.internal.model.v2.patch

/**
 * Common base of the V2 patch request bodies.
 */
internal abstract class BasePatch
