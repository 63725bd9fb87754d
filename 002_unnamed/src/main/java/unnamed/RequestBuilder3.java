/*
 * A mutable builder: build requires a uri and copies every other field, set or left at its
 * default, into a new DataSpec.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class RequestBuilder3 {
	public byte[] body;
	public long length;
	public String key;
	public byte flags;
	public Map headers;
	public long offset;
	public Uri uri;
	public int policy;
	public long position;

	public final DataSpec build() {
		ArrangementValues.checkNotNull(this.uri, "The uri must be set.");
		return new DataSpec(this.uri, this.offset, this.flags, this.body, this.headers, this.position, this.length, this.key, this.policy);
	}
}
