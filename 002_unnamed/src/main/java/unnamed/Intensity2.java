package unnamed;

public enum Intensity2 {
    @JsonName("WALKING")
    WALKING("WALKING"),

    @JsonName("WALKING_FAST")
    WALKING_FAST("WALKING_FAST"),

    @JsonName("JOGGING")
    JOGGING("JOGGING"),

    @JsonName("EASY")
    EASY("EASY"),

    @JsonName("RECOVERY")
    RECOVERY("RECOVERY"),

    @JsonName("MODERATE")
    MODERATE("MODERATE"),

    @JsonName("TEMPO")
    TEMPO("TEMPO"),

    @JsonName("FAST")
    FAST("FAST"),

    @JsonName("VERY_FAST")
    VERY_FAST("VERY_FAST"),

    @JsonName("MAXIMUM")
    MAXIMUM("MAXIMUM"),

    @JsonName("WARM_UP")
    WARM_UP("WARM_UP"),

    @JsonName("COOL_DOWN")
    COOL_DOWN("COOL_DOWN"),

    UNKNOWN("UNKNOWN");

    private String value;

    Intensity2(final String value) {
        this.value = value;
    }
}
