/*
 * Single-method callback whose onComplete receives an Exception argument.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(Exception e);
}
