/*
 * Runnable that carries a provider and a byte code, and on run calls one of two static dispatch
 * methods on ZendeskNetworkInfoProvider$1 with that provider.
 */
package zendesk.core;

public final class NetworkInfoTask implements Runnable {
    public final byte action;
    public final ZendeskNetworkInfoProvider$1 provider;

    public NetworkInfoTask(ZendeskNetworkInfoProvider$1 provider, byte action) {
        this.action = action;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte action = this.action;
        ZendeskNetworkInfoProvider$1 provider = this.provider;
        // action 0 runs one callback handler, every other value runs the other
        switch (action) {
            case 0:
                // Returns right after dispatching, so each run invokes exactly one handler.
                ZendeskNetworkInfoProvider$1.dispatchAvailable(provider);
                return;
            default:
                ZendeskNetworkInfoProvider$1.dispatchLost(provider);
                return;
        }
    }
}
