/*
 * canHandle checks a source against options; decode builds a resource at a width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceCodec {
   boolean canHandle(Object source, DecodeOptions options) throws IOException;

   DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
