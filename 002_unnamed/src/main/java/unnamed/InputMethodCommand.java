/*
 * Lists four commands: start input, stop input, show the keyboard and hide the keyboard.
 */
package unnamed;

public enum InputMethodCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
