/*
 * Mutable parse cursor. The three flags start false, and every index in the owned ParseResult,
 * plus lastIndex, starts at -1.
 */
package unnamed;

public final class ParseState {
    public boolean isDone;
    public boolean isFirst;
    public boolean isLast;
    public final ParseResult indices;
    public int lastIndex;

    public ParseState() {
        ParseResult parseResult = new ParseResult();
        parseResult.position = -1;
        parseResult.startIndex = -1;
        parseResult.endIndex = -1;
        parseResult.markIndex = -1;
        parseResult.limitIndex = -1;
        this.indices = parseResult;
        this.lastIndex = -1;
    }
}
