/*
 * Declares a match search in a line from a position under a GrammarState, plus a length limit.
 */
package unnamed;

public interface TextScanner {
    int findMatch(GrammarState grammarState, CharSequence line, int position);

    int maxLength();
}
