package unnamed;

/**
 * Told by a calendar day view that one of its week row's days was chosen (WeekView tints the row).
 */
public interface WeekSelectedListener {
    void onDaySelected();
}
