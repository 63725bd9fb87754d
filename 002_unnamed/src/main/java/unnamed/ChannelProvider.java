/*
 * Supplies a file channel on demand; opening it may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelProvider {
    FileChannel getChannel() throws IOException;
}
