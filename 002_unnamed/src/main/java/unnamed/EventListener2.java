/*
 * A callback interface that receives a QueryCompiler and a snapshot object through onEvent.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(QueryCompiler firebaseFirestoreException, Object viewSnapshot);
}
