/*
 * Serializable link record whose href, rel and id strings bind to JSON fields of the same names.
 */
package unnamed;

import java.io.Serializable;

public class ResourceLink implements Serializable
{
	@JsonField("href") String href;
	@JsonField("rel") String rel;
	@JsonField("id") String id;
}
