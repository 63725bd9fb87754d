/*
 * Defines a fixed catalogue of measurement fields, each carrying a snake_case id, a readable
 * label, a SchemaType for its value and a MeasurementUnit. The JVM builds the constants first, in
 * declaration order, through the constructor. The static block then runs and indexes the finished
 * constants in a private HashMap keyed by id. Callers read a constant's id, label and type through
 * three getters, and the stored fields never change after construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Known field names.
 */
public enum FieldName {
    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting a constant
     * mid-list shifts the ordinals of every constant after it. Each entry passes id, label,
     * SchemaType and MeasurementUnit to the constructor in that order; HEIGHT, for example, stores
     * "height", "Height", FLOAT32 and METER.
     */
    HEIGHT("height", "Height", SchemaType.FLOAT32, MeasurementUnit.METER),
    MASS("mass", "Mass", SchemaType.FLOAT32, MeasurementUnit.KILOGRAM),
    LEAN_MASS("lean_mass", "Lean mass", SchemaType.FLOAT32, MeasurementUnit.KILOGRAM),
    FAT_MASS("fat_mass", "Fat mass", SchemaType.FLOAT32, MeasurementUnit.KILOGRAM),
    /**
     * REPETITIONS pairs INT32 with COUNT, the same pairing used by the long run of counted fields
     * further down, so whole-number tallies are stored as 32-bit integers rather than floats.
     */
    REPETITIONS("repetitions", "Repetitions", SchemaType.INT32, MeasurementUnit.COUNT),
    LOAD("load", "Load", SchemaType.FLOAT32, MeasurementUnit.KILOGRAM),
    CADENCE("cadence", "Cadence", SchemaType.FLOAT32, MeasurementUnit.RPM),
    CYCLING_POWER("cycling_power", "Cycling power", SchemaType.FLOAT32, MeasurementUnit.WATT),
    CYCLING_TORQUE("cycling_torque", "Cycling torque", SchemaType.FLOAT32, MeasurementUnit.TORQUE),
    SCORE("score", "Score", SchemaType.FLOAT32, MeasurementUnit.DIMENSIONLESS),
    /**
     * From TATS_START_TIME through N3_SLEEP_TIME every constant is INT32, and all use SECOND
     * except NUMBER_OF_AWAKENINGS, which uses COUNT. These durations are therefore whole seconds,
     * unlike AIR_TIME or DURATION below, which hold fractional seconds as FLOAT32.
     */
    TATS_START_TIME("tats_start_time", "Time in bed start time", SchemaType.INT32, MeasurementUnit.SECOND),
    TATS_END_TIME("tats_end_time", "Time attempting to sleep end time", SchemaType.INT32, MeasurementUnit.SECOND),
    INITIAL_SLEEP_ONSET_TIME("initial_sleep_onset_time", "Initial sleep onset time", SchemaType.INT32, MeasurementUnit.SECOND),
    FINAL_AWAKENING_TIME("final_awakening_time", "Final awakening time", SchemaType.INT32, MeasurementUnit.SECOND),
    LATENCY_TO_SLEEP_ONSET("latency_to_sleep_onset", "Latency to sleep onset", SchemaType.INT32, MeasurementUnit.SECOND),
    LATENCY_TO_ARISING("latency_to_arising", "Latency to arising", SchemaType.INT32, MeasurementUnit.SECOND),
    NUMBER_OF_AWAKENINGS("number_of_awakenings", "Nunber of awakenings", SchemaType.INT32, MeasurementUnit.COUNT),
    TOTAL_SLEEP_PERIOD_DURATION("total_sleep_period_duration", "Total sleep period duration", SchemaType.INT32, MeasurementUnit.SECOND),
    TOTAL_SLEEP_TIME("total_sleep_time", "Total sleep time", SchemaType.INT32, MeasurementUnit.SECOND),
    REM_SLEEP_TIME("rem_sleep_time", "REM sleep time", SchemaType.INT32, MeasurementUnit.SECOND),
    N1_SLEEP_TIME("n1_sleep_time", "NREM1 sleep time", SchemaType.INT32, MeasurementUnit.SECOND),
    N2_SLEEP_TIME("n2_sleep_time", "NREM2 sleep time", SchemaType.INT32, MeasurementUnit.SECOND),
    N3_SLEEP_TIME("n3_sleep_time", "NREM3 sleep time", SchemaType.INT32, MeasurementUnit.SECOND),
    /**
     * STAGE is an INT32 with DIMENSIONLESS unit, so its integer value carries no physical unit for
     * consumers to convert.
     */
    STAGE("stage", "Stage", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    /**
     * LONGITUDE and LATITUDE are the only FLOAT64 constants; every other fractional field uses
     * FLOAT32, so a new coordinate-like field would need FLOAT64 to match their precision.
     */
    LONGITUDE("longitude", "Longitude", SchemaType.FLOAT64, MeasurementUnit.DEGREE),
    LATITUDE("latitude", "Latitude", SchemaType.FLOAT64, MeasurementUnit.DEGREE),
    HORIZONTAL_ACCURACY("horizontal_accuracy", "Horizontal accuracy", SchemaType.FLOAT32, MeasurementUnit.METER),
    DISTANCE("distance", "Distance", SchemaType.FLOAT32, MeasurementUnit.METER),
    /**
     * SPEED uses VELOCITY, the same unit as IMPACT_RATE, so the two share whatever conversion a
     * consumer applies to that unit.
     */
    SPEED("speed", "Speed", SchemaType.FLOAT32, MeasurementUnit.VELOCITY),
    ELEVATION("elevation", "Elevation", SchemaType.FLOAT32, MeasurementUnit.METER),
    VERTICAL_ACCURACY("vertical_accuracy", "Vertical accuracy", SchemaType.FLOAT32, MeasurementUnit.METER),
    ENERGY_CONSUMED_RATING("energy_consumed_rating", "Energy consumed rating", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    /**
     * ENERGY_CONSUMED_RATING_NOTES, FEELING_NOTES and TZ are the only STRING constants, and all
     * three use DIMENSIONLESS because text has no unit.
     */
    ENERGY_CONSUMED_RATING_NOTES("energy_consumed_rating_notes", "Energy consumed rating notes", SchemaType.STRING, MeasurementUnit.DIMENSIONLESS),
    FEELING("feeling", "Feeling", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    FEELING_NOTES("feeling_notes", "Feeling notes", SchemaType.STRING, MeasurementUnit.DIMENSIONLESS),
    MUSCLE_SORENESS("muscle_soreness", "Muscle soreness", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    SLEEP_QUALITY("sleep_quality", "Sleep quality", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    ENERGY_LEVEL("energy_level", "Energy level", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    WILLPOWER("willpower", "WILLpower", SchemaType.FLOAT32, MeasurementUnit.DIMENSIONLESS),
    TZ("tz", "Timezone", SchemaType.STRING, MeasurementUnit.DIMENSIONLESS),
    HEART_RATE("heart_rate", "Heart rate", SchemaType.FLOAT32, MeasurementUnit.BPM),
    /**
     * ENERGY_CONSUMED and ENERGY_EXPENDED both use JOULE with FLOAT32, so their values are
     * directly comparable without conversion.
     */
    ENERGY_CONSUMED("energy_consumed", "Energy consumed", SchemaType.FLOAT32, MeasurementUnit.JOULE),
    ENERGY_EXPENDED("energy_expended", "Energy expended", SchemaType.FLOAT32, MeasurementUnit.JOULE),
    /**
     * AIR_TIME stores seconds as FLOAT32, so a value such as 0.25 is representable here but would
     * be lost in the INT32 sleep fields above.
     */
    AIR_TIME("air_time", "Air time", SchemaType.FLOAT32, MeasurementUnit.SECOND),
    GROUND_CONTACT_TIME("ground_contact_time", "Ground contact time", SchemaType.FLOAT32, MeasurementUnit.SECOND),
    IMPACT_RATE("impact_rate", "Impact rate", SchemaType.FLOAT32, MeasurementUnit.VELOCITY),
    /**
     * SCORED_FOR_TEST is the only BOOL constant in the catalogue.
     */
    SCORED_FOR_TEST("scored_for_test", "Scored for test", SchemaType.BOOL, MeasurementUnit.DIMENSIONLESS),
    RESULT("result", "Result", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    PERFORMANCE("performance", "Performance", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    PERFORMANCE_DETAIL("performance_detail", "Performance detail", SchemaType.INT32, MeasurementUnit.DIMENSIONLESS),
    /**
     * AIR_TIME_STANDARD_DEVIATION is DIMENSIONLESS while AIR_TIME_AVERAGE beside it uses SECOND,
     * so the two are not interchangeable when a consumer reads units.
     */
    AIR_TIME_STANDARD_DEVIATION("air_time_standard_deviation", "Air time standard deviation", SchemaType.FLOAT32, MeasurementUnit.DIMENSIONLESS),
    AIR_TIME_AVERAGE("air_time_average", "Air time average", SchemaType.FLOAT32, MeasurementUnit.SECOND),
    GROUND_CONTACT_TIME_AVERAGE("ground_contact_time_average", "Ground contact time average", SchemaType.FLOAT32, MeasurementUnit.SECOND),
    STEPS("steps", "Steps", SchemaType.INT32, MeasurementUnit.COUNT),
    LENGTH("length", "Length", SchemaType.FLOAT32, MeasurementUnit.METER),
    /**
     * TIME is the only constant measured in MILLISECOND; a stored 1500 means one and a half
     * seconds, whereas DURATION or ACTIVE_TIME would hold 1.5 for the same span.
     */
    TIME("time", "Time", SchemaType.FLOAT32, MeasurementUnit.MILLISECOND),
    /**
     * The id "angle" and the label "Foot Strike Angle" differ in wording, so code matching on
     * getName() would not find this constant by its id.
     */
    ANGLE("angle", "Foot Strike Angle", SchemaType.FLOAT32, MeasurementUnit.DEGREE),
    /**
     * Every constant from STROKE through ERROR is INT32, and all use COUNT except TIME_PLAYED,
     * which uses SECOND.
     */
    STROKE("stroke", "Strokes", SchemaType.INT32, MeasurementUnit.COUNT),
    DRIVE("drive", "Drive", SchemaType.INT32, MeasurementUnit.COUNT),
    PITCH("pitch", "Pitch", SchemaType.INT32, MeasurementUnit.COUNT),
    CHIP("chip", "Chip", SchemaType.INT32, MeasurementUnit.COUNT),
    SAND("sand", "Sand", SchemaType.INT32, MeasurementUnit.COUNT),
    PUTT("putt", "Putt", SchemaType.INT32, MeasurementUnit.COUNT),
    PENALTY("penalty", "Penalty", SchemaType.INT32, MeasurementUnit.COUNT),
    FAIRWAY_HIT("fairway_hit", "Fairway hit", SchemaType.INT32, MeasurementUnit.COUNT),
    FAIRWAY_MISS("fairway_miss", "Fairway miss", SchemaType.INT32, MeasurementUnit.COUNT),
    GREEN_IN_REGULATION("green_in_regulation", "Green in regulation", SchemaType.INT32, MeasurementUnit.COUNT),
    UP_AND_DOWN("up_and_down", "Up and down", SchemaType.INT32, MeasurementUnit.COUNT),
    PAR("par", "Par", SchemaType.INT32, MeasurementUnit.COUNT),
    TEAM_POINT("team_point", "Team point", SchemaType.INT32, MeasurementUnit.COUNT),
    OPPONENT_POINT("opponent_point", "Opponent point", SchemaType.INT32, MeasurementUnit.COUNT),
    WIN("win", "Win", SchemaType.INT32, MeasurementUnit.COUNT),
    LOSS("loss", "Loss", SchemaType.INT32, MeasurementUnit.COUNT),
    POINT("point", "Point", SchemaType.INT32, MeasurementUnit.COUNT),
    SHOT_ATTEMPT("shot_attempt", "Shot attempt", SchemaType.INT32, MeasurementUnit.COUNT),
    SHOT_MADE("shot_made", "Shot made", SchemaType.INT32, MeasurementUnit.COUNT),
    TWO_POINT_ATTEMPT("two_point_attempt", "Two point attempt", SchemaType.INT32, MeasurementUnit.COUNT),
    TWO_POINT_MADE("two_point_made", "Two point made", SchemaType.INT32, MeasurementUnit.COUNT),
    TWO_POINT_MISS("two_point_miss", "Two point miss", SchemaType.INT32, MeasurementUnit.COUNT),
    THREE_POINT_ATTEMPT("three_point_attempt", "Three point attempt", SchemaType.INT32, MeasurementUnit.COUNT),
    THREE_POINT_MADE("three_point_made", "Three point made", SchemaType.INT32, MeasurementUnit.COUNT),
    THREE_POINT_MISS("three_point_miss", "Three point miss", SchemaType.INT32, MeasurementUnit.COUNT),
    FREE_THROW_ATTEMPT("free_throw_attempt", "Free throw attempt", SchemaType.INT32, MeasurementUnit.COUNT),
    FREE_THROW_MADE("free_throw_made", "Free throw made", SchemaType.INT32, MeasurementUnit.COUNT),
    FREE_THROW_MISS("free_throw_miss", "Free throw miss", SchemaType.INT32, MeasurementUnit.COUNT),
    FIELD_GOAL_ATTEMPT("field_goal_attempt", "Field goal attempt", SchemaType.INT32, MeasurementUnit.COUNT),
    FIELD_GOAL_MADE("field_goal_made", "Field goal made", SchemaType.INT32, MeasurementUnit.COUNT),
    FIELD_GOAL_MISS("field_goal_miss", "Field goal miss", SchemaType.INT32, MeasurementUnit.COUNT),
    REBOUND("rebound", "Rebound", SchemaType.INT32, MeasurementUnit.COUNT),
    OFFENSIVE_REBOUND("offensive_rebound", "Offensive rebound", SchemaType.INT32, MeasurementUnit.COUNT),
    DEFENSIVE_REBOUND("defensive_rebound", "Defensive rebound", SchemaType.INT32, MeasurementUnit.COUNT),
    ASSIST("assist", "Assist", SchemaType.INT32, MeasurementUnit.COUNT),
    DUNK("dunk", "Dunk", SchemaType.INT32, MeasurementUnit.COUNT),
    BLOCK("block", "Block", SchemaType.INT32, MeasurementUnit.COUNT),
    STEAL("steal", "Steal", SchemaType.INT32, MeasurementUnit.COUNT),
    TURNOVER("turnover", "Turnover", SchemaType.INT32, MeasurementUnit.COUNT),
    PERSONAL_FOUL("personal_foul", "Personal foul", SchemaType.INT32, MeasurementUnit.COUNT),
    /**
     * TIME_PLAYED is the exception inside the counted block: INT32 with SECOND, so it holds whole
     * seconds rather than a tally.
     */
    TIME_PLAYED("time_played", "Time played", SchemaType.INT32, MeasurementUnit.SECOND),
    TEAM_RUN("team_run", "Team run", SchemaType.INT32, MeasurementUnit.COUNT),
    OPPONENT_RUN("opponent_run", "Opponent run", SchemaType.INT32, MeasurementUnit.COUNT),
    SWING("swing", "Swing", SchemaType.INT32, MeasurementUnit.COUNT),
    GROUND_BALL_FIELDED("ground_ball_fielded", "Ground ball fielded", SchemaType.INT32, MeasurementUnit.COUNT),
    FLY_BALL_FIELDED("fly_ball_fielded", "Fly ball fielded", SchemaType.INT32, MeasurementUnit.COUNT),
    AT_BAT("at_bat", "At bat", SchemaType.INT32, MeasurementUnit.COUNT),
    SINGLE("single", "Single", SchemaType.INT32, MeasurementUnit.COUNT),
    DOUBLE("double", "Double", SchemaType.INT32, MeasurementUnit.COUNT),
    TRIPLE("triple", "Triple", SchemaType.INT32, MeasurementUnit.COUNT),
    HOME_RUN("home_run", "Home run", SchemaType.INT32, MeasurementUnit.COUNT),
    RUNS_BATTED_IN("runs_batted_in", "Runs batted in", SchemaType.INT32, MeasurementUnit.COUNT),
    BASE_ON_BALLS("base_on_balls", "Base on balls", SchemaType.INT32, MeasurementUnit.COUNT),
    STRIKE_OUT("strike_out", "Strike our", SchemaType.INT32, MeasurementUnit.COUNT),
    FLY_OUT("fly_out", "Fly out", SchemaType.INT32, MeasurementUnit.COUNT),
    GROUND_OUT("ground_out", "Ground out", SchemaType.INT32, MeasurementUnit.COUNT),
    HIT_ALLOWED("hit_allowed", "Hit allowed", SchemaType.INT32, MeasurementUnit.COUNT),
    RUN_ALLOWED("run_allowed", "Run allowed", SchemaType.INT32, MeasurementUnit.COUNT),
    PITCH_BASE_ON_BALLS("pitch_base_on_balls", "Pitch base on balls", SchemaType.INT32, MeasurementUnit.COUNT),
    PITCH_STRIKE_OUT("pitch_strike_out", "Pitch strike out", SchemaType.INT32, MeasurementUnit.COUNT),
    EARNED_RUN_ALLOWED("earned_run_allowed", "Earned run allowed", SchemaType.INT32, MeasurementUnit.COUNT),
    HOME_RUN_ALLOWED("home_run_allowed", "Home run allowed", SchemaType.INT32, MeasurementUnit.COUNT),
    PUT_OUT("put_out", "Put out", SchemaType.INT32, MeasurementUnit.COUNT),
    ERROR("error", "Error", SchemaType.INT32, MeasurementUnit.COUNT),
    /**
     * AIR_TEMPERATURE is the only constant using CELSIUS.
     */
    AIR_TEMPERATURE("air_temperature", "Air temperature", SchemaType.FLOAT32, MeasurementUnit.CELSIUS),
    ACTIVE_TIME("active_time", "Active time", SchemaType.FLOAT32, MeasurementUnit.SECOND),
    /**
     * The semicolon ends the constant list; the fields, static block and methods below are
     * ordinary members shared by every constant.
     */
    DURATION("duration", "Duration", SchemaType.FLOAT32, MeasurementUnit.SECOND);

    /**
     * Static maps in an enum are initialised after all constants exist, because the constants are
     * the first static fields in text order. This declaration must stay above the static block,
     * since static initialisers run top to bottom and the block writes into this map.
     */
    private static final Map<String, FieldName> fields = new HashMap<>();

    /**
     * The id doubles as the map key in the static block, so two constants sharing an id would
     * leave only the later one reachable through the map.
     */
    private final String id;
    /**
     * This label is separate from Enum.name(): HEIGHT.name() returns "HEIGHT", while getName()
     * returns "Height".
     */
    private final String name;
    /**
     * The SchemaType tells consumers how a value for this field is stored, for example FLOAT32 for
     * HEART_RATE and STRING for TZ.
     */
    private final SchemaType type;
    /**
     * Unit accompanies the type so a numeric value can be read in the right scale, such as METER
     * for HEIGHT or KILOGRAM for MASS.
     */
    private final MeasurementUnit unit;

    static {
        // Filled here rather than in the constructor because an enum constructor may not read a
        // non-constant static field of its own enum, and this block runs only after every constant
        // has been built. Each key is the id of the constant it maps to; "field_goal_made" maps to
        // FIELD_GOAL_MADE, whose id is the same string. A repeated key would make HashMap replace
        // the earlier entry, and the order of the puts does not affect lookups.
        fields.put("field_goal_made", FIELD_GOAL_MADE);
        fields.put("free_throw_made", FREE_THROW_MADE);
        fields.put("muscle_soreness", MUSCLE_SORENESS);
        fields.put("fat_mass", FAT_MASS);
        fields.put("score", SCORE);
        fields.put("loss", LOSS);
        fields.put("cycling_torque", CYCLING_TORQUE);
        fields.put("ground_contact_time_average", GROUND_CONTACT_TIME_AVERAGE);
        fields.put("opponent_run", OPPONENT_RUN);
        fields.put("cycling_power", CYCLING_POWER);
        fields.put("field_goal_attempt", FIELD_GOAL_ATTEMPT);
        fields.put("block", BLOCK);
        fields.put("air_time", AIR_TIME);
        fields.put("pitch", PITCH);
        fields.put("at_bat", AT_BAT);
        fields.put("field_goal_miss", FIELD_GOAL_MISS);
        fields.put("height", HEIGHT);
        fields.put("dunk", DUNK);
        fields.put("personal_foul", PERSONAL_FOUL);
        fields.put("home_run", HOME_RUN);
        fields.put("n2_sleep_time", N2_SLEEP_TIME);
        fields.put("double", DOUBLE);
        fields.put("heart_rate", HEART_RATE);
        fields.put("active_time", ACTIVE_TIME);
        fields.put("green_in_regulation", GREEN_IN_REGULATION);
        fields.put("fairway_hit", FAIRWAY_HIT);
        fields.put("triple", TRIPLE);
        fields.put("n1_sleep_time", N1_SLEEP_TIME);
        fields.put("team_point", TEAM_POINT);
        fields.put("lean_mass", LEAN_MASS);
        fields.put("team_run", TEAM_RUN);
        fields.put("drive", DRIVE);
        fields.put("defensive_rebound", DEFENSIVE_REBOUND);
        fields.put("total_sleep_period_duration", TOTAL_SLEEP_PERIOD_DURATION);
        fields.put("tats_start_time", TATS_START_TIME);
        fields.put("strike_out", STRIKE_OUT);
        fields.put("latitude", LATITUDE);
        fields.put("initial_sleep_onset_time", INITIAL_SLEEP_ONSET_TIME);
        fields.put("energy_consumed", ENERGY_CONSUMED);
        fields.put("result", RESULT);
        fields.put("shot_made", SHOT_MADE);
        fields.put("opponent_point", OPPONENT_POINT);
        fields.put("rebound", REBOUND);
        fields.put("two_point_attempt", TWO_POINT_ATTEMPT);
        fields.put("total_sleep_time", TOTAL_SLEEP_TIME);
        fields.put("angle", ANGLE);
        fields.put("fly_out", FLY_OUT);
        fields.put("chip", CHIP);
        fields.put("tats_end_time", TATS_END_TIME);
        fields.put("shot_attempt", SHOT_ATTEMPT);
        fields.put("final_awakening_time", FINAL_AWAKENING_TIME);
        fields.put("feeling_notes", FEELING_NOTES);
        fields.put("free_throw_attempt", FREE_THROW_ATTEMPT);
        fields.put("single", SINGLE);
        fields.put("base_on_balls", BASE_ON_BALLS);
        fields.put("putt", PUTT);
        fields.put("swing", SWING);
        fields.put("air_temperature", AIR_TEMPERATURE);
        fields.put("stage", STAGE);
        fields.put("up_and_down", UP_AND_DOWN);
        fields.put("assist", ASSIST);
        fields.put("energy_level", ENERGY_LEVEL);
        fields.put("willpower", WILLPOWER);
        fields.put("tz", TZ);
        fields.put("n3_sleep_time", N3_SLEEP_TIME);
        fields.put("ground_ball_fielded", GROUND_BALL_FIELDED);
        fields.put("repetitions", REPETITIONS);
        fields.put("three_point_miss", THREE_POINT_MISS);
        fields.put("runs_batted_in", RUNS_BATTED_IN);
        fields.put("number_of_awakenings", NUMBER_OF_AWAKENINGS);
        fields.put("longitude", LONGITUDE);
        fields.put("energy_consumed_rating_notes", ENERGY_CONSUMED_RATING_NOTES);
        fields.put("par", PAR);
        fields.put("latency_to_arising", LATENCY_TO_ARISING);
        fields.put("air_time_average", AIR_TIME_AVERAGE);
        fields.put("fairway_miss", FAIRWAY_MISS);
        fields.put("energy_consumed_rating", ENERGY_CONSUMED_RATING);
        fields.put("feeling", FEELING);
        fields.put("pitch_strike_out", PITCH_STRIKE_OUT);
        fields.put("steps", STEPS);
        fields.put("three_point_attempt", THREE_POINT_ATTEMPT);
        fields.put("cadence", CADENCE);
        fields.put("sand", SAND);
        fields.put("offensive_rebound", OFFENSIVE_REBOUND);
        fields.put("three_point_made", THREE_POINT_MADE);
        fields.put("hit_allowed", HIT_ALLOWED);
        fields.put("scored_for_test", SCORED_FOR_TEST);
        fields.put("latency_to_sleep_onset", LATENCY_TO_SLEEP_ONSET);
        fields.put("distance", DISTANCE);
        fields.put("horizontal_accuracy", HORIZONTAL_ACCURACY);
        fields.put("sleep_quality", SLEEP_QUALITY);
        fields.put("steal", STEAL);
        fields.put("fly_ball_fielded", FLY_BALL_FIELDED);
        fields.put("penalty", PENALTY);
        fields.put("mass", MASS);
        fields.put("error", ERROR);
        fields.put("speed", SPEED);
        fields.put("ground_contact_time", GROUND_CONTACT_TIME);
        fields.put("point", POINT);
        fields.put("air_time_standard_deviation", AIR_TIME_STANDARD_DEVIATION);
        fields.put("duration", DURATION);
        fields.put("ground_out", GROUND_OUT);
        fields.put("load", LOAD);
        fields.put("vertical_accuracy", VERTICAL_ACCURACY);
        fields.put("two_point_miss", TWO_POINT_MISS);
        fields.put("win", WIN);
        fields.put("turnover", TURNOVER);
        fields.put("elevation", ELEVATION);
        fields.put("pitch_base_on_balls", PITCH_BASE_ON_BALLS);
        fields.put("length", LENGTH);
        fields.put("free_throw_miss", FREE_THROW_MISS);
        fields.put("home_run_allowed", HOME_RUN_ALLOWED);
        fields.put("stroke", STROKE);
        fields.put("time_played", TIME_PLAYED);
        fields.put("put_out", PUT_OUT);
        fields.put("performance", PERFORMANCE);
        fields.put("rem_sleep_time", REM_SLEEP_TIME);
        fields.put("two_point_made", TWO_POINT_MADE);
        fields.put("impact_rate", IMPACT_RATE);
        fields.put("run_allowed", RUN_ALLOWED);
        fields.put("energy_expended", ENERGY_EXPENDED);
        fields.put("time", TIME);
        fields.put("earned_run_allowed", EARNED_RUN_ALLOWED);
        // This is the last entry; any new constant needs its own put with its id as key, or the
        // map will not index it.
        fields.put("performance_detail", PERFORMANCE_DETAIL);
    }

    /**
     * Returns the SchemaType given at construction; HEART_RATE.getType() yields FLOAT32 and
     * SCORED_FOR_TEST.getType() yields BOOL.
     */
    public final SchemaType getType() {
        return this.type;
    }

    /**
     * Returns the snake_case id, the same string used as this constant's key in the map;
     * STEPS.getId() yields "steps".
     */
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the readable label, not the constant name; TZ.getName() yields "Timezone" while
     * TZ.name() yields "TZ".
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Enum constructors are implicitly private, so only the constant list calls this, once per
     * constant during class initialisation and before the static block fills the map.
     */
    FieldName(String id, String name, SchemaType type, MeasurementUnit unit) {
        // All four assignments are to final fields, so a constant's id, label, type and unit are
        // fixed once this constructor returns.
        this.id = id;
        this.name = name;
        this.type = type;
        this.unit = unit;
    }
}
