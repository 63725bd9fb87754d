/*
 * Serializable base class giving each subclass a nullable metadata field.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseSerializableModel implements Serializable {

    private static final long serialVersionUID = 1L;

	public Base64UrlValue metadata = null;
}
