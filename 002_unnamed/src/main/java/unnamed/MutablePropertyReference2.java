/*
 * Property reference that serves its getter and setter from the reflected object, which
 * computeReflected creates through ReflectionSupport.factory.mutableProperty1.
 */
package unnamed;

public abstract class MutablePropertyReference2 extends MutablePropertyRefBase implements SetterProvider {
   @Override
   public final PropertySetter getSetter() {
      return ((SetterProvider)this.getReflected()).getSetter();
   }

   @Override
   public final ReflectFunction computeReflected() {
      return ReflectionSupport.factory.mutableProperty1(this);
   }

   @Override
   public final PropertyGetter getGetter() {
      return ((SetterProvider)this.getReflected()).getGetter();
   }

   public MutablePropertyReference2() {
      super(0);
   }

   public MutablePropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Requires the runtime object to be a TopLevelPropertyReference; otherwise a
      // ClassCastException is thrown.
      return ((TopLevelPropertyReference)this).get(receiver);
   }
}
