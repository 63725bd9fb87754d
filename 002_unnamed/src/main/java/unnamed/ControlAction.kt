/*
 * Five control commands: pause, resume, start, stop and restart.
 */
package unnamed

enum class ControlAction
{
    PAUSE,
    RESUME,
    START,
    STOP,
    RESTART
}
