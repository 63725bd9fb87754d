/*
 * A BaseBinding created from a binding key that also holds a Config2 instance.
 */
package unnamed;

public final class FeatureBinding extends BaseBinding {
    public final Config2 feature;

    public FeatureBinding(BindingKey bindingKey, Config2 config2) {
        super(bindingKey);
        this.feature = config2;
    }
}
