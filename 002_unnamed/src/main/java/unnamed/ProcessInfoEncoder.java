/*
 * Encoder that writes a ProcessDetails into a DataEncoderContext. It writes four named fields in a
 * fixed order: processName, pid, importance and defaultProcess. One shared INSTANCE is exposed.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements Encoder3 {

    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();

    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");

    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");

    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");

    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast without checks, so a wrong type throws ClassCastException before
        // any field is written.
        final ProcessDetails processDetails = (ProcessDetails) object;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext) object2;
        dataEncoderContext.add(ProcessInfoEncoder.PROCESS_NAME_KEY, processDetails.processName);
        dataEncoderContext.add(ProcessInfoEncoder.PID_KEY, processDetails.pid);
        dataEncoderContext.add(ProcessInfoEncoder.IMPORTANCE_KEY, processDetails.importance);
        dataEncoderContext.add(ProcessInfoEncoder.DEFAULT_PROCESS_KEY, processDetails.isDefaultProcess);
    }
}
