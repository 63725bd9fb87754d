/*
 * An abstract subclass of PainterFactory that adds no members of its own.
 */
package unnamed;

public abstract class BaseSheetScope extends PainterFactory {}
