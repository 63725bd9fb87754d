package com.velvadex.android.workout.coaching;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.rollout.RolloutManager;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Helper class containing code used for generating coaching data.
 *
 */
public class GaitCoachingHelper {

    /**
     * Replaced in place; getHeadline puts a line break before the name,
     * formatDescriptionWithFirstName does not.
     */
    private static final String NAME_PLACEHOLDER = "{{first_name}}";
    private static final int GENDER_FEMALE_CODE = 0;
    private static final int GENDER_MALE_CODE = 1;
    private static final double ADJUSTMENT_FACTOR = 12.0;
    private static final double CADENCE_CONFIDENCE = 7.0;
    private static final double STRIDE_LENGTH_CONFIDENCE = 0.1;
    /**
     * Applied to the speed value as 60 * 2, so 1.0 becomes 120.0 before the cadence and stride
     * length division.
     */
    private static final double CONVERSION_FACTOR = 60 * 2.0;

    // Trained model parameters
    private static final double INTERCEPT = -0.4186612762961186;
    private static final double SPEED_COEFFICIENT = 0.5497987377250938;
    private static final double HEIGHT_COEFFICIENT = 0.5341116242244337;


    /**
     * Not used by the methods shown here.
     */
    public enum Result {
        IN_RANGE,
        OUT_OF_RANGE,
        ABOVE_RANGE,
        BELOW_RANGE
    }

    /**
     * Profile values are cached on first read and never refreshed, so a changed profile is only
     * seen by a new helper instance.
     */
    private Gender userGender;
    private LocalDate userBirthdate;
    private Double userWeight;
    private Double userHeight;

    @ForApplication
    @Inject
    UserManager userManager;
    @Inject
    PaceSpeedFormat paceSpeedFormat;
    @Inject
    RolloutManager rolloutManager;

    @Inject
    public GaitCoachingHelper() { }

    public String getHeadline(String headline, String firstName) {
        return headline.replace(NAME_PLACEHOLDER, "\n" + firstName);
    }

    /**
     * Unboxed into a double by the callers, so a user with no height set throws a
     * NullPointerException there.
     */
    private Double getUserHeight() {
        if (userHeight == null) {
            userHeight = userManager.getCurrentUser().getHeight();
        }
        return userHeight;
    }

    private Double getUserWeight() {
        if (userWeight == null) {
            userWeight = userManager.getCurrentUser().getWeight();
        }
        return userWeight;
    }

    private LocalDate getUserBirthDate() {
        if (userBirthdate == null) {
            userBirthdate = userManager.getCurrentUser().getBirthdate();
        }
        return userBirthdate;
    }

    private Gender getUserGender() {
        if (userGender == null) {
            userGender = userManager.getCurrentUser().getGender();
        }
        return userGender;
    }

    /**
     * Uses the speed and height formula to calculate the target range for the steadyPacePercentage provided.
     *
     * @param steadyPacePercentage The pace.
     * @param type Either stride_length or stride_cadence depending on the measure you're interested in.
     * @return A range with the average as the value in the range object.
     */
    TargetRange calculateTargetRange(double steadyPacePercentage, DataType type) {

        // Y = b0 + b1 * (speed) + b2 * (height)
        // where Y = steadyPacePercentage posted to the insights endpoint
        double userHeight = getUserHeight();
        double predictedSteadyPacePercentage;
        double strideLength;
        double cadence;

        // Linear model: height and speed weighted by the trained coefficients plus the intercept.
        predictedSteadyPacePercentage = (HEIGHT_COEFFICIENT * userHeight +
                SPEED_COEFFICIENT * steadyPacePercentage +
                INTERCEPT);

        steadyPacePercentage = steadyPacePercentage * CONVERSION_FACTOR;
        // Cadence is the scaled speed over the prediction, plus a fixed 12. Example: speed 3.0
        // gives 360.0; with a prediction of 2.0, cadence is 360 / 2 + 12 = 192.
        cadence = (steadyPacePercentage / predictedSteadyPacePercentage) + ADJUSTMENT_FACTOR;
        // Stride length is the scaled speed per cadence unit: 360 / 192 = 1.875.
        strideLength = steadyPacePercentage / cadence;

        // Stride length band is plus or minus 0.1 around the prediction.
        double minSL = strideLength - STRIDE_LENGTH_CONFIDENCE;
        double maxSL = strideLength + STRIDE_LENGTH_CONFIDENCE;
        // Cadence band is plus or minus 7 before halving.
        double minCad = cadence - CADENCE_CONFIDENCE;
        double maxCad = cadence + CADENCE_CONFIDENCE;

        TargetRange range = new TargetRange();
        // Cadence target ranges are saved as (stepLeft + stepRight) / 2 which is expressed in strides per minute
        // Go through TargetRange model for more information.
        if (type == DataType.STRIDE_CADENCE) {
            // Cadence values are halved, so the 192 example becomes a value of 96 with min 92.5
            // and max 99.5.
            range.min = minCad / 2;
            range.max = maxCad / 2;
            range.value = cadence / 2;
        } else {
            range.min = minSL;
            range.max = maxSL;
            range.value = strideLength;
        }
        return range;
    }

    /**
     * Calculates the target range using the full model.
     * @param steadyPacePercentage Speed.
     * @param type Either stride_length or stride_cadence depending on the measure you're interested in.
     * @return A range with the average as the value in the range object.
     */
    TargetRange calculateTargetRangeLegacy(double steadyPacePercentage, DataType type) {

        // Y = b0 + b1 * (height) + b2 * (weight) + b3 * (age) + b4 * (sex) + b5 * (speed) + b6 * (speed^2)
        // where Y = stride length or Y = cadence
        double userHeight = getUserHeight();
        double userWeight = getUserWeight();
        // Age in whole years from the birth year and the current year, fed to the model under the age term.
        int userAge = Calendar.getInstance().get(Calendar.YEAR) - getUserBirthDate().getYear();
        // MALE maps to 1 and every other gender to 0.
        int userGender = calculateGenderValue(getUserGender());
        double b0, height , weight, age, sex, speed, speedSquared;  // params
        double strideLength = 0;
        double cadence = 0;
        // Only the stride length branch uses this; the cadence squared-speed coefficient is 0.
        double speedSquaredValue = steadyPacePercentage * steadyPacePercentage;

        TargetRange range = new TargetRange();

        if (type == DataType.STRIDE_CADENCE) {
            b0 = 305;
            height = -21.12818705;
            weight = -0.019318724;
            age = -0.079936312;
            sex = 0.077158071;
            speed = -56.90352821;
            speedSquared = 0;               //coefficient is 0 for cadence

            //predict cadence
            cadence = (height * userHeight +
                    weight * userWeight +
                    age * userAge +
                    sex * userGender +
                    speed * steadyPacePercentage +
                    b0 +
                    speedSquared * speedSquaredValue);

            // Cadence band is plus or minus 3.823 and, unlike calculateTargetRange, is not halved.
            double minCad = cadence - 3.823;
            double maxCad = cadence + 3.823;
            range.min = minCad;
            range.max = maxCad;
            range.value = cadence;
        } else {
            // Essential Parameters
            b0 = 0.48;
            height = 0.503411635934335;
            weight = 0.000661545040572334;
            age = 0.00178527730810473;
            sex = -0.0135254389333505;
            speed = -12.0195413571003;
            speedSquared = 10.1929101450289;

            //predict stride length
            strideLength = (height * userHeight +
                    weight * userWeight +
                    age * userAge +
                    sex * userGender +
                    speed * steadyPacePercentage +
                    b0 +
                    speedSquared * speedSquaredValue);
            // Stride length band is plus or minus 0.11.
            double minSL = strideLength - 0.11;
            double maxSL = strideLength + 0.11;
            range.min = minSL;
            range.max = maxSL;
            range.value = strideLength;
        }
        return range;
    }

    /**
     * Expects "minutes:seconds"; a string without a colon throws ArrayIndexOutOfBoundsException
     * and non-digits throw NumberFormatException. The result is seconds per meter. Example metric:
     * "5:00" plus 10 gives 310, divided by 1000 gives 0.31.
     */
    public double calculatePaceFromString(String pace, int secondsToAdd){
        String[] paceValues = pace.split(":");
        double paceInSeconds = Integer.valueOf(paceValues[0]) * 60 + Integer.valueOf(paceValues[1]);
        double newPaceInSeconds = paceInSeconds + secondsToAdd;
        // Clamped before unit conversion, so the limits are in seconds per mile or per kilometer.
        double paceInSecondsFormatted = formatPaceLimitsForCalculator(newPaceInSeconds);

        if (paceSpeedFormat.useImperialForDistance()) {
            return convertSecPerMileToSecPerMeter(paceInSecondsFormatted);
        }else {
            return paceInSecondsFormatted/1000.0;
        }
    }

    /**
     * Imperial pace is kept within 240 to 900 seconds per mile, metric within 150 to 555 seconds
     * per kilometer.
     */
    private double formatPaceLimitsForCalculator(double pace){
        if (paceSpeedFormat.useImperialForDistance()){
            if(pace < 240) {
                pace = 240;
            } else if (pace > 900){
                pace = 900;
            }
        } else {
            if(pace < 150) {
                pace = 150;
            } else if (pace > 555){
                pace = 555;
            }
        }
        return pace;
    }

    public String formatDescriptionWithFirstName(String description, String name){
        return description.replace(NAME_PLACEHOLDER, name);
    }

    private int calculateGenderValue(Gender gender) {
        int value = GENDER_FEMALE_CODE;
        // Throws NullPointerException if the profile has no gender.
        if (gender.equals(Gender.MALE)) {
            value = GENDER_MALE_CODE;
        }
        return value;
    }

    /**
     * Converts seconds per mile to seconds per meter
     * @param secondsPerMile pace in seconds
     * @return pace in seconds per meter
     */
    private double convertSecPerMileToSecPerMeter(double secondsPerMile) {
        // Divides by 1.60934 kilometers per mile, then by 1000 meters. Example: 480 seconds per
        // mile gives about 0.298.
        return secondsPerMile / 1.60934 * 1.0 / 1000.0;
    }

    /**
     * Inner (non-static) class, so instances hold a reference to the helper that created them.
     */
    public class TargetRange {
        public double min;
        public double max;
        public double value;
    }

    public enum DataType{
        /**
         * The strings are compared with the insight data type id to choose the card layout.
         */
        STRIDE_LENGTH("stride_length"), STRIDE_CADENCE("stride_cadence");

        private final String type;
        DataType(String type){
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
