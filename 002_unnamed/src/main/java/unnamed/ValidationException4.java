/*
 * A checked exception that carries only a message.
 */
package unnamed;

public final class ValidationException4 extends Exception {

    public ValidationException4(String message) {
        super(message);
    }

}
