/*
 * Step operation whose execute reads a SlotTable from frame object 1 and a SlotMarker from object
 * 0. It finds the marker's index in the table and inserts from there into the environment between
 * begin and end.
 */
package unnamed;

public final class SetValueOp extends BaseStepOperation {
    public static final SetValueOp INSTANCE;

    public SetValueOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    static {
        INSTANCE = new SetValueOp(0, 2, 1);
    }

    @Override
    public final void execute(Frame frame, ExecutionContext context, Environment2 environment, ScopeState scope, StepArguments arguments) {
        Object tableValue = frame.getObject(1);
        SlotTable table = (SlotTable) tableValue;
        Object markerValue = frame.getObject(0);
        SlotMarker marker = (SlotMarker) markerValue;
        environment.begin();
        marker.getClass();
        int index = table.indexOf(marker);
        environment.insertFrom(table, index);
        environment.end();
    }
}
