/*
 * Holds a single FirebaseAppHolder reference, set once at construction.
 */
package unnamed;

public final class ComponentHolder {
    public final FirebaseAppHolder appHolder;

    public ComponentHolder(FirebaseAppHolder firebaseAppHolder) {
        this.appHolder = firebaseAppHolder;
    }
}
