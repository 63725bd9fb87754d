/*
 * Callback told the outcome of a configuration write through an exception argument.
 */
package unnamed;

public interface ConfigurationWriteListener {
   void onWriteConfiguration(Exception exception);
}
