/*
 * Adapts a JsReplyProxyBoundaryInterface to the JsReplyProxy type by keeping it in a public field.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder extends JsReplyProxy {
    public final JsReplyProxyBoundaryInterface proxyBoundary;

    public JsReplyProxyHolder(JsReplyProxyBoundaryInterface proxyBoundary) {
        this.proxyBoundary = proxyBoundary;
    }
}
