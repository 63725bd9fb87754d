/*
 * An IOException subtype that carries only a message and has a fixed serialization id.
 */
package unnamed;

import java.io.IOException;

public class InputException extends IOException
{
    private static final long serialVersionUID = -1616151763072450476L;

    public InputException(String message)
    {
        super(message);
    }

}
