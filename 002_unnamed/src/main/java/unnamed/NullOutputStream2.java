/*
 * Output stream that discards every byte: each write overload returns at once, and the stateless
 * shared INSTANCE can be reused anywhere.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream2 extends OutputStream
{
    public static final NullOutputStream2 INSTANCE;
    
    static {
        INSTANCE = new NullOutputStream2();
    }
    
    @Override
    public final void write(final int n) {
    }
    
    @Override
    public final void write(final byte[] array) {
    }
    
    @Override
    public final void write(final byte[] array, final int n, final int n2) {
    }
}
