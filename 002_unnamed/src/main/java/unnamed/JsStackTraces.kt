package unnamed

import app.cash.zipline.JniCallChannel
import app.cash.zipline.QuickJs
import app.cash.zipline.QuickJsException

/**
 * Rewrites the throwable's stack trace in place. A trace made only of empty lines leaves it
 * untouched.
 */
fun mergeJsStackTrace(throwable: Throwable, stackTrace: String) {
  // Trim any empty lines at the end of the stack trace.
  val lines = stackTrace.split('\n').dropLastWhile { it.isEmpty() }
  if (lines.isEmpty()) return

  val newStackTrace = mutableListOf<StackTraceElement>()

  val originalStackTrace = throwable.stackTrace
  var spliced = false
  for (element in originalStackTrace) {
    // Insert the JavaScript frames once, just before the first native QuickJS frame.
    if (!spliced && element.isNativeMethod && (element.className == QuickJs::class.java.name ||
        element.className == JniCallChannel::class.java.name)) {

      // Set before inserting so that later native frames don't get a second copy.
      spliced = true

      for (line in lines) {
        val match = QuickJsException.STACK_TRACE_PATTERN.matcher(line)
        val newElement = when {
          match.matches() -> StackTraceElement(
              "JavaScript",
              match.group(1),
              match.group(2),
              when {
                // Without a third group the line number is -1, meaning unknown.
                match.groupCount() > 3 -> match.group(3).toInt()
                else -> -1
              }
          )
          // Lines that don't match the pattern are skipped.
          else -> {
            null
          }
        } ?: continue

        newStackTrace += newElement
      }
    }

    // Every original frame is kept, and the JavaScript frames sit only before the first match.
    newStackTrace += element
  }

  throwable.stackTrace = newStackTrace.toTypedArray()
}
