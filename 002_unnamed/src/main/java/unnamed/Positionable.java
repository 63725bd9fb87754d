/*
 * Exposes an x/y position in which only y can be set.
 */
package unnamed;

public interface Positionable {
    double getX();

    double getY();

    void setY(double y);
}
