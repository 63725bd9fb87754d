/*
 * Declares a single true-or-false test over five int arguments.
 */
package unnamed;

public interface Id3FramePredicate {
    boolean test(int arg1, int arg2, int arg3, int arg4, int arg5);
}
