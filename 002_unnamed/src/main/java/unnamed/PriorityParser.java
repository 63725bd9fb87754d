/*
 * Contract for a parser that turns a media format into an int, may throw ParserException, and
 * reports a priority and a name.
 */
package unnamed;

public interface PriorityParser {
    int parse(Format mediaFormat) throws ParserException;

    int getPriority();

    String getName();
}
