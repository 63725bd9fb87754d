package com.google.android.gms.fitness.data;

/** Stand-in for Google Fit's data types (see com.google.android.gms.fitness.Fitness): a type by its name. */
public final class DataType {

    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
