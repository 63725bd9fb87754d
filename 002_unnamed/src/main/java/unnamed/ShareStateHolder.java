/*
 * Single shared ShareStateHolder instance, exposed as INSTANCE.
 */
package unnamed;

public final class ShareStateHolder extends ShareStateBase {
		public static final ShareStateHolder INSTANCE = new ShareStateHolder();
	}
