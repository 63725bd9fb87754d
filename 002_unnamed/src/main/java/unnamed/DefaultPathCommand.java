/*
 * Final subclass of ComposeStateFactory that declares no members of its own.
 */
package unnamed;

public final class DefaultPathCommand extends ComposeStateFactory {}
