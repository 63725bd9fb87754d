/*
 * Logging interface taking a numeric level, a message and optionally a throwable.
 */
package unnamed;

public interface Logger6 {

	int DEBUG = 3;
	int ERROR = 6;
	int INFO = 4;
	int REPORT = 8;
	int WARN = 5;

	void log(int level, String message, Throwable throwable);

	void log(int level, String message);
}
