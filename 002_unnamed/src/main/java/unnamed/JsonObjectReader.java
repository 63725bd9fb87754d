/*
 * Decodes the wrapped value as alternating key and value elements. nextElementIndex moves position
 * through twice the key count, elementName maps each index pair to one key, and tagElement reads
 * position to return the key itself on even positions and the stored value on odd ones.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class JsonObjectReader extends TreeObjectDecoder {
   public final kotlinx.serialization.json.c value;
   public final List keys;
   public final int size;
   public int position;

   public JsonObjectReader(ParameterContext context, kotlinx.serialization.json.c value) {
      super(context, value, null, 12);
      this.value = value;
      this.keys = CollectionsKt.toList((Iterable) value.a.keySet());
      // Two elements per key, so an object with 2 keys gives size 4 and indices 0 to 3.
      this.size = this.keys.size() * 2;
      // Starts before the first index so the first nextElementIndex call returns 0.
      this.position = -1;
   }

   // Even positions yield the key itself, odd positions the value stored under it.
   @Override
   public final kotlinx.serialization.json.b tagElement(String tag) {
      if (this.position % 2 == 0) {
         LiteralDescriptor descriptor = JsonLiterals.literalDescriptor;
         return (kotlinx.serialization.json.b)(new StringJsonLiteral(tag, true));
      }
      return (kotlinx.serialization.json.b)CollectionsHelper.getValue(this.value, tag);
   }

   @Override
   public final String elementName(ElementDescriptor descriptor, int index) {
      // Indices 0 and 1 both name key 0, indices 2 and 3 key 1.
      return (String)this.keys.get(index / 2);
   }

   @Override
   public final kotlinx.serialization.json.b rootElement() {
      return this.value;
   }

   @Override
   public final kotlinx.serialization.json.c currentObject() {
      return this.value;
   }

   @Override
   public final void endStructure(ElementDescriptor descriptor) {
   }

   @Override
   public final int nextElementIndex(ElementDescriptor descriptor) {
      // With size 4 this returns 0, 1, 2, 3 and then -1 on every later call.
      return this.position < this.size - 1 ? ++this.position : -1;
   }
}
