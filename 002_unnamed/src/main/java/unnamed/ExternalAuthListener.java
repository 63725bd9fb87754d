/*
 * Listener that receives a redirect URL, a callback URL with its vendor, and a finish notice.
 */
package unnamed;

public interface ExternalAuthListener {

    void onExternalForResult(String redirectUrl);

    void onExternalCallbackUrl(String callbackUrl,String vendor);

    void onFinish();
}
