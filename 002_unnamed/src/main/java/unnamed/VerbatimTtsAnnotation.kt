/*
 * Annotation value that carries its text as a single verbatim string.
 */
package unnamed

data class VerbatimTtsAnnotation(
    val verbatim: String
) : Annotation
