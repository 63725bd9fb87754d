/*
 * Holds a process's name, pid, importance and default-process flag, and compares objects by value
 * over all four.
 */
package unnamed

class ProcessDetails(val processName: String, val pid: Int,
                     val importance: Int, val isDefaultProcess: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false

        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        if (isDefaultProcess != other.isDefaultProcess) return false

        return true
    }

    /**
     * Combines the four fields by multiplying by 31 before each addition, with the flag counted as
     * 1 or 0, so objects that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = processName.hashCode()
        result = 31 * result + pid
        result = 31 * result + importance
        result = 31 * result + if (isDefaultProcess) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
    }
}
