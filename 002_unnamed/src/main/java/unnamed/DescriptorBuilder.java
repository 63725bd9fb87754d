/*
 * Builds the serial descriptor of a sealed class hierarchy and is applied as a function to an
 * element builder. Kind 0 adds a string "type" element and a "value" element. The nested
 * descriptor of "value" is filled by a second instance of kind 1 that shares the same owner. That
 * instance adds one element per entry of the owner's serializersByName map, named by the entry's
 * key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptorBuilder implements Function1 {
   public final byte kind;
   public final SealedSerializer owner;

   public DescriptorBuilder(SealedSerializer owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   // Kind 0 describes the sealed wrapper; any other kind adds one element per subclass serializer.
   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      SealedSerializer serializer = this.owner;
      DescriptorElementBuilder builder = (DescriptorElementBuilder)arg;
      if (kind == 0) {
         FlowFactory.serializerFor(StringTypeMarker.INSTANCE);
         DescriptorElementBuilder.element(builder, "type", StringDescriptorHolder.descriptor);

         DescriptorBuilder valueElements = new DescriptorBuilder(serializer, (byte)1);

         // The nested descriptor is named after the base class's simple name, so a base class
         // Shape gives "kotlinx.serialization.Sealed<Shape>".
         DescriptorElementBuilder.element(builder, "value", ArraysUtil.buildDescriptor("kotlinx.serialization.Sealed<" + serializer.baseClass.getSimpleName() + ">", DescriptorKind.VALUE_KIND, new ElementDescriptor[0], valueElements));
         builder.annotations = serializer.annotations;
      } else {
         // Elements follow the map's iteration order, and an empty map leaves the value descriptor
         // with no elements.
         Iterator iterator = serializer.serializersByName.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            DescriptorElementBuilder.element(builder, (String)entry.getKey(), ((jo6)entry.getValue()).getDescriptor());
         }
      }

      return Unit.INSTANCE;
   }
}
