/*
 * Base for references to a mutable property. The reflected form is built by the shared Reflection
 * factory, and the getter and setter are taken from that reflected object. Invoking the reference
 * reads the property through get.
 */
package unnamed;

public abstract class MutablePropertyReference extends PropertyReferenceBase implements MutableProperty {
    public MutablePropertyReference() {
        super(0);
    }

    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectFunction computeReflected() {
        return Reflection.factory.mutableProperty0(this);
    }

    @Override
    public final NullaryFunction getGetter() {
        return ((MutableProperty) getReflected()).getGetter();
    }

    @Override
    public final SetterFunction getSetter() {
        return ((MutableProperty) getReflected()).getSetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
