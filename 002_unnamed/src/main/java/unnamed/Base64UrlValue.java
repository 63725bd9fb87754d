/*
 * Holds either a claims map or encoded bytes: each constructor sets one field and leaves the other
 * null. toString renders whichever is present, the map through MapCodec.encode and the bytes as
 * text in Encodings.CHARSET. It returns null only if both fields are null.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class Base64UrlValue implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	public final HashMap<String, Object> claims;
	
	
	public final DecodeContext encodedData;
	
	
	public Base64UrlValue(final DecodeContext encodedPayload) {
		
		if (encodedPayload == null) {
			Checks.fail("The Base64URL-encoded object must not be null");
			throw null;
		}
		
		claims = null;
		this.encodedData = encodedPayload;
	}
	
	
	public Base64UrlValue(final HashMap<String, Object> claims) {
		
		NetworkMonitor mapper = MapCodec.MAPPER;
		
		this.claims = new HashMap<>();
		// The entries are copied into a new map, so later changes to the caller's map do not
		// change this value.
		this.claims.putAll(claims);
		encodedData = null;
	}
	
	
	@Override
	public String toString() {
		
		if (claims != null)
			return MapCodec.encode(claims);

		else if (encodedData != null)
			return new String(encodedData.bytes(), Encodings.CHARSET);

		else
			return null;
	}
}
