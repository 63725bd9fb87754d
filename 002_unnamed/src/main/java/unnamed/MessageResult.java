/*
 * Pairs a message that carries an id with the result of its operation.
 */
package unnamed;

public interface MessageResult {
   HasMessageId getMessage();

   OperationResult getResult();
}
