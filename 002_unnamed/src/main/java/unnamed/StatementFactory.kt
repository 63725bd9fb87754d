package unnamed

import java.io.IOException
import java.util.Locale
import kotlin.math.min

class StatementFactory(private val connection: DatabaseConnection) : QueryParser {

    override fun parse(sql: String): ParsedStatement {
        val query = sql.trim().uppercase(Locale.ROOT)
        // The scan stops two characters early so the query[i + 1] lookahead stays in bounds. For "
        // S" length is 1, nothing is found, and a SimpleStatement results.
        val length = query.length - 2
        var pos = -1

        var i = 0
        parseLoop@ while (i < length) {
            val c = query[i]
            when {
                c <= ' ' -> {}
                c == '-' && query[i + 1] == '-' -> { // single line comment
                    // i lands on the newline and the i++ below moves past it. With no newline the
                    // rest is comment, so pos stays -1.
                    i = query.indexOf('\n', i + 2)
                    if (i < 0) {
                        break@parseLoop
                    }
                }
                c == '/' && query[i + 1] == '*' -> { // start of multi-line comment
                    var j = i + 1
                    while (true) {
                        var k = query.indexOf('*', j + 1)
                        if (k < 0) {
                            break@parseLoop
                        }
                        j = k
                        if (k + 1 >= length || query[k + 1] == '/') {
                            break
                        }
                    }
                    // continue right after the closing "*/"
                    i = j + 2
                    continue@parseLoop
                }
                else -> {
                    pos = i
                    break@parseLoop
                }
            }
            i++
        }

        // pos is -1 when no keyword was found, which gives a null type. For "-- x\nSELECT 1"
        // scanning resumes at 5 and type becomes "SEL".
        val type = if (pos in 0..query.length) {
            query.substring(pos, min(pos + 3, query.length))
        } else null

        if (type == null) {
            return SimpleStatement(connection, sql)
        } else return when (type) {
            "PRA", // PRAGMA statement
            "SEL", // SELECT statement
            "WIT", // WITH (SELECT) statement
            -> ArgumentStatement(connection, sql).also {
                it.ints = IntArray(0)
                it.longs = LongArray(0)
                it.doubles = DoubleArray(0)
                it.strings = arrayOfNulls(0)
                it.blobs = arrayOfNulls(0)
            }
            else -> SimpleStatement(connection, sql)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        connection.close()
    }
}
