/*
 * Holds one shared CancellationException instance whose message is "canceled".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class Cancellation {
    public static final CancellationException CANCELED = new CancellationException("canceled");
}
