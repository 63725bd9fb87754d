/*
 * Reads bytes from UDP datagrams on the host and port named in a URI. Opening with a resolves the
 * host, binds a socket to that address, joining the group first when it is a multicast address,
 * and sets a timeout. Each read then hands out the bytes of one received datagram across as many
 * calls as needed before receiving the next. Close leaves the group, closes the socket and clears
 * state, and calls k only if the source was opened.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends xq0 {
    public final byte[] packetBuffer;
    public final DatagramPacket packet;
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    public int packetRemaining;

    public UdpDataSource() {
        super(true);
        // One 2000-byte buffer backs every packet; a longer datagram keeps only its first 2000
        // bytes.
        this.packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public long a(mr2 dataSpec) throws WrappedErrorException {
        uri = dataSpec.a;
        String host = uri.getHost();
        // A URI without a host fails here with NullPointerException.
        host.getClass();
        int port = uri.getPort();
        l();

        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            DatagramSocket activeSocket;
            if (address.isMulticastAddress()) {
                // A multicast address gets a MulticastSocket that joins the group, and the same
                // object is kept in socket, which read uses.
                multicastSocket = new MulticastSocket(socketAddress);
                socket = multicastSocket;
                multicastSocket.joinGroup(address);
                activeSocket = multicastSocket;
                socket = activeSocket;
            } else {
                activeSocket = socket = new DatagramSocket(socketAddress);
            }

            // The 8000 ms timeout makes a silent sender end a read with error 2002 instead of
            // blocking forever.
            activeSocket.setSoTimeout(8000);
        } catch (SecurityException e) {
            // Security refusals map to code 2006; other socket or lookup errors map to 2001.
            throw new WrappedErrorException(2006, e);
        } catch (IOException e) {
            throw new WrappedErrorException(2001, e);
        }

        // opened is set only after the socket exists, so a failed open never leads close to call
        // k.
        opened = true;
        o(dataSpec);
        // Returns -1 rather than a length, as no size of the stream is known when it opens.
        return -1L;
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                address.getClass();
                // Leaving the group comes before closing, while the socket is still open; an
                // IOException there is ignored so the socket is still closed.
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
            }

            multicastSocket = null;
        }

        if (socket != null) {
            socket.close();
            socket = null;
        }

        address = null;
        packetRemaining = 0;
        // k runs only once per successful open, even if close is called twice.
        if (opened) {
            opened = false;
            k();
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            // A zero-length request returns 0 without waiting for a datagram.
            if (length == 0) {
                return 0;
            } else {
                // A new datagram is received only after the previous one has been fully handed
                // out.
                if (packetRemaining == 0) {
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        throw new WrappedErrorException(2002, e);
                    } catch (IOException e) {
                        throw new WrappedErrorException(2001, e);
                    }

                    packetRemaining = packet.getLength();
                    // Reports the received length through i once per datagram.
                    i(packetRemaining);
                }

                int packetLength = packet.getLength();
                // For a 1500-byte packet read 1000 bytes at a time: the first call copies from
                // offset 0 with 500 left, the second copies 500 from offset 1000, and the third
                // receives a new packet.
                int packetOffset = packetLength - packetRemaining;
                int bytesCopied = Math.min(packetRemaining, length);
                System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesCopied);
                packetRemaining -= bytesCopied;
                return bytesCopied;
            }
        } catch (Throwable thrown) {
            // Rethrows the same throwable, WrappedErrorException included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it on read.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into no check, so the original throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
