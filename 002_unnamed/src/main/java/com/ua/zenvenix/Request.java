package com.ua.zenvenix;

import unnamed.Cancelable;

/**
 * A request that the SDK runs in the background; the caller may cancel it.
 */
public interface Request extends Cancelable {
}
