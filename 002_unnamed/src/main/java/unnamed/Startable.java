/*
 * Contract for components that can be started and stopped.
 */
package unnamed;

public interface Startable {
    void start();

    void stop();
}
