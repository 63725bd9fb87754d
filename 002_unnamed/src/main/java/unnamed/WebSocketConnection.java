/*
 * Holds one OkHttp web socket, assigned from outside, and forwards text sends and close requests
 * to it, doing nothing when none is set.
 */
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class WebSocketConnection {
    public WebSocket socket;
    public final OkHttpClient client;

    public WebSocketConnection(OkHttpClient client) {
        this.client = client;
    }

    public final void close() {
        boolean success;
        WebSocket innerSocket = this.socket;
        if (innerSocket != null) {
            // 1000 is the normal closure status code.
            success = innerSocket.close(1000, null);
        } else {
            int level = LogTag.level;
            success = false;
        }
        if (success) {
            this.socket = null;
        }
    }

    public final void sendText(final String text) {
        WebSocket innerSocket = this.socket;
        if (innerSocket != null) {
            innerSocket.send(text);
            return;
        }
        int level = LogTag.level;
    }
}
