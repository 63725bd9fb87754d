/*
 * Decoding contract: canDecode tests whether a model is accepted, and decode builds DecodedData
 * for a width, height and options.
 */
package unnamed;

public interface Layer {
    DecodedData decode(Object model, int width, int height, DecodeOptions decodeOptions);

    boolean canDecode(Object model);
}
