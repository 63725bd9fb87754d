package unnamed;

public enum TrainingPlanExerciseType {
    /**
     * The annotation string, the value and the constant name are all equal; renaming a constant
     * changes neither string.
     */
    @ApiValue("MANUAL") MANUAL("MANUAL"),
    @ApiValue("INTERVAL") INTERVAL("INTERVAL"),
    @ApiValue("TEMPO") TEMPO("TEMPO"),
    @ApiValue("RACE") RACE("RACE"),
    @ApiValue("EASY") EASY("EASY"),
    @ApiValue("LONG_RUN") LONG_RUN("LONG_RUN"),
    @ApiValue("TEST") TEST("TEST"),
    @ApiValue("EASY_STRIDES") EASY_STRIDES("EASY_STRIDES"),
    @ApiValue("WALKING") WALKING("WALKING"),
    @ApiValue("WALKING_INTERVALS") WALKING_INTERVALS("WALKING_INTERVALS"),
    @ApiValue("FAST_INTERVALS") FAST_INTERVALS("FAST_INTERVALS"),
    @ApiValue("LONG_INTERVALS") LONG_INTERVALS("LONG_INTERVALS"),
    @ApiValue("MARATHON") MARATHON("MARATHON"),
    @ApiValue("HALF_MARATHON") HALF_MARATHON("HALF_MARATHON"),
    @ApiValue("TEMPO_INTERVALS") TEMPO_INTERVALS("TEMPO_INTERVALS"),
    @ApiValue("JOGGING") JOGGING("JOGGING"),
    @ApiValue("JOGGING_STRIDES") JOGGING_STRIDES("JOGGING_STRIDES"),
    /**
     * UNKNOWN is the only constant without an ApiValue annotation.
     */
    UNKNOWN("UNKNOWN");

    private String value;

    TrainingPlanExerciseType(String value) {
        this.value = value;
    }
}
