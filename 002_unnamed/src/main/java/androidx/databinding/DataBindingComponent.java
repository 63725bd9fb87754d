package androidx.databinding;

/**
 * The binding component interface that the data binding compiler generates; the app's binding adapters are static,
 * so it has no members.
 */
public interface DataBindingComponent {
}
