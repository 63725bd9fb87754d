/*
 * Download exception whose message says the task downloads only on wifi.
 */
package unnamed;

public final class WifiOnlyDownloadException extends DownloadException {
	public WifiOnlyDownloadException() {
		super("Only allows downloading this task on the wifi network type");
	}
}
