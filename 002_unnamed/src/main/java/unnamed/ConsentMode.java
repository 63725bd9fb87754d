/*
 * Enumerates two consent modes, EditConsents and RequiredConsents, with no extra state.
 */
package unnamed;

public enum ConsentMode {
    EditConsents,
    RequiredConsents;
}
