/*
 * Function-reference object that exposes MemberDeserializer.loadFunction as a two-argument
 * function of the deserializer and a ProtoBuf.Function. Its name, owner and signature describe
 * that member for reflection, and invoke casts both arguments and forwards the call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionAdapter extends FunctionReferenceBase implements Function2 {
   /**
    * Shared instance with arity 2, matching the two arguments of invoke.
    */
   public static final LoadFunctionAdapter INSTANCE = new LoadFunctionAdapter(2);

   public LoadFunctionAdapter(int arity) {
      super(arity);
   }

   @Override
   public final String getName() {
      return "loadFunction";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return i0a.a.getOrCreateKotlinClass(MemberDeserializer.class);
   }

   @Override
   public final String getSignature() {
      return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
   }

   @Override
   public final Object invoke(Object deserializerArg, Object functionArg) {
      MemberDeserializer deserializer = (MemberDeserializer)deserializerArg;
      ProtoBuf.Function function = (ProtoBuf.Function)functionArg;
      // Both getClass calls throw NullPointerException on a null argument before loadFunction
      // runs.
      deserializer.getClass();
      function.getClass();
      return deserializer.loadFunction(function);
   }
}
