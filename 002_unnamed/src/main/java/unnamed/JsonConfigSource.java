/*
 * A Decoder and CompositeDecoder that also exposes a profile and a preferences object.
 */
package unnamed;

public interface JsonConfigSource extends Decoder, CompositeDecoder {
   ParameterContext getProfile();

   kotlinx.serialization.json.b getPreferences();
}
