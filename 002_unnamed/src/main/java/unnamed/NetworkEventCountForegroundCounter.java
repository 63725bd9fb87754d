/*
 * BundleFactory subclass that supplies the Firebase Performance configuration key for foreground
 * network event counts.
 */
package unnamed;

public final class NetworkEventCountForegroundCounter extends BundleFactory {

	public static NetworkEventCountForegroundCounter instance;

	@Override
	public final String getConfigKey() {
		return "com.google.firebase.perf.NetworkEventCountForeground";
	}
}
