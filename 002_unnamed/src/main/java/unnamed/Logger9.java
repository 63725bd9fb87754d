/*
 * Logging contract whose overloads take a position and a name, with either a throwable or message
 * arguments, and optionally a tag list.
 */
package unnamed;

import java.util.List;

public interface Logger9 {

    void log(int position, String name, Throwable th);

    void log(int position, String name, Object... objArr);

    void log(int position, List tagList, String name, String key, Object... objArr);

    void log(int position, List list, String method, Throwable th, String head, Object... objArr);
}
