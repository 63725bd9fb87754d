/*
 * Marker interface that adds nothing to ComponentHolderBase.
 */
package unnamed;

public interface ZendeskFragmentComponent extends ComponentHolderBase {
}
