/*
 * Holds the number of processors available to the JVM, read once when the class initializes.
 */
package unnamed;

public abstract class ProcessorInfo {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
