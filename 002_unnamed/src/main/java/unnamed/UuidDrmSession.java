/*
 * IdentifiedRequest subclass that passes its UUID, request spec and tag set unchanged to the
 * superclass.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class UuidDrmSession extends IdentifiedRequest {

	public UuidDrmSession(UUID id, RequestSpec spec, LinkedHashSet tags) {
		super(id, spec, tags);
	}
}
