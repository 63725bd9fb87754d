package unnamed;

/**
 * Modifier flags of a function.
 */
public interface FunctionModifiers extends KFunction, ReflectFunction {
    /**
     * Returns true if the function is a suspend function.
     */
    boolean isSuspend();

    /**
     * Returns true if the function is an inline function.
     */
    boolean isInline();

    /**
     * Returns true if the function is external.
     */
    boolean isExternal();

    /**
     * Returns true if the function is an operator.
     */
    boolean isOperator();

    /**
     * Returns true if the function is infix.
     */
    boolean isInfix();
}
