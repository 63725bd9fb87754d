package com.ua.zenvenix.datapoint;

/**
 * The data types and fields the SDK knows by name: the daily summaries that goals and challenges count.
 * Field ids are unique, so a field is found again by its id alone.
 */
public final class BaseDataTypes {

    public static final DataFieldImpl FIELD_SESSIONS_SUM = new DataFieldImpl("sessions_sum", "int");
    public static final DataFieldImpl FIELD_SESSIONS_DURATION_SUM = new DataFieldImpl("sessions_duration_sum", "float");
    public static final DataFieldImpl FIELD_SESSIONS_DISTANCE_SUM = new DataFieldImpl("sessions_distance_sum", "float");
    public static final DataFieldImpl FIELD_DISTANCE_SUM = new DataFieldImpl("distance_sum", "float");
    public static final DataFieldImpl FIELD_ENERGY_EXPENDED_SUM = new DataFieldImpl("energy_expended_sum", "float");
    public static final DataFieldImpl FIELD_STEPS_SUM = new DataFieldImpl("steps_sum", "int");

    public static final DataTypeImpl TYPE_SESSIONS_SUMMARY = new DataTypeImpl("sessions_summary",
            FIELD_SESSIONS_SUM, FIELD_SESSIONS_DURATION_SUM, FIELD_SESSIONS_DISTANCE_SUM);
    public static final DataTypeImpl TYPE_DISTANCE_SUMMARY = new DataTypeImpl("distance_summary", FIELD_DISTANCE_SUM);
    public static final DataTypeImpl TYPE_ENERGY_EXPENDED_SUMMARY = new DataTypeImpl("energy_expended_summary",
            FIELD_ENERGY_EXPENDED_SUM);
    public static final DataTypeImpl TYPE_STEPS_SUMMARY = new DataTypeImpl("steps_summary", FIELD_STEPS_SUM);

    public static final DataType[] ALL_BASE_TYPE = {
            TYPE_SESSIONS_SUMMARY, TYPE_DISTANCE_SUMMARY, TYPE_ENERGY_EXPENDED_SUMMARY, TYPE_STEPS_SUMMARY
    };

    private BaseDataTypes() {
    }

    /**
     * Whether the field is one of the type's fields.
     */
    public static boolean isFieldOfType(DataType dataType, DataField dataField) {
        return dataType instanceof DataTypeImpl && ((DataTypeImpl) dataType).getFields().contains(dataField);
    }

    /**
     * Whether the pair is a known base type with one of its own fields.
     */
    public static boolean isSupported(DataType dataType, DataField dataField) {
        for (DataType type : ALL_BASE_TYPE) {
            if (type == dataType) {
                return isFieldOfType(dataType, dataField);
            }
        }
        return false;
    }

    /**
     * The first base field with this id, or null.
     */
    public static DataFieldImpl findDataField(String id) {
        for (DataType type : ALL_BASE_TYPE) {
            for (DataField field : ((DataTypeImpl) type).getFields()) {
                if (((DataFieldImpl) field).getId().equals(id)) {
                    return (DataFieldImpl) field;
                }
            }
        }
        return null;
    }

    /**
     * The base field with this id, or a field of that id with no known kind, so that no value read is dropped.
     */
    public static DataFieldImpl getField(String id) {
        DataFieldImpl field = findDataField(id);
        return field != null ? field : new DataFieldImpl(id, null);
    }
}
