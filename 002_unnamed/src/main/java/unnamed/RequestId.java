/*
 * Wraps a long id value; the constructor that takes a DataSpec always stores 0. The static
 * idCounter is a single AtomicLong shared by the whole class.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestId {

	public static final AtomicLong idCounter = new AtomicLong();
	public final long value;

	public RequestId(long value) {
		this.value = value;
	}

	public RequestId(DataSpec dataSpec) {
		this(0L);
		Uri uri = dataSpec.uri;
		Map emptyMap = Collections.EMPTY_MAP;
	}
}
