package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate
}
