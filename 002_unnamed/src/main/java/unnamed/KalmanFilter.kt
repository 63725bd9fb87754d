/*
 * Smooths a stream of GPS fixes with a four-state Kalman filter over scaled latitude, longitude
 * and their rates. It turns each filtered step into a distance, a speed and a bearing. State and
 * covariance persist between filterStep calls, so fixes for one track must arrive in time order,
 * and reset restores the starting values before a new track. Each call predicts with constant
 * velocity and corrects with the new fix. It then applies the haversine formula to the distance
 * the filtered velocity covers over the interval.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.ejml.simple.SimpleMatrix

class KalmanFilter {
    /**
     * Lets the first filterStep seed the position from its fix, so that fix is not read as motion
     * from zero.
     */
    private var initialized = false
    private var state = SimpleMatrix(
        arrayOf(doubleArrayOf(0.0), doubleArrayOf(0.0), doubleArrayOf(0.0), doubleArrayOf(0.0))
    )
    /**
     * A huge starting variance makes the first gain about P/(P+1e-3) ≈ 1, so early estimates
     * follow the measurements almost exactly.
     */
    private var covariance = SimpleMatrix(
        arrayOf(
            doubleArrayOf(1e12, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 1e12, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 1e12, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 1e12)
        )
    )

    /**
     * Must reproduce the field initializers exactly, or a filter after reset would behave
     * differently from a new one.
     */
    fun reset () {
        initialized = false
        state = SimpleMatrix(
            arrayOf(doubleArrayOf(0.0), doubleArrayOf(0.0), doubleArrayOf(0.0), doubleArrayOf(0.0))
        )
        covariance = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1e12, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 1e12, 0.0, 0.0),
                doubleArrayOf(0.0, 0.0, 1e12, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1e12)
            )
        )
    }

    inner class FilterResult (
        val latitudeFiltered:Double,
        val longitudeFiltered:Double,
        val distanceIncrementFiltered:Double,
        val speedFiltered:Double,
        private val bearing:Double
    )

    /**
     * Times are in milliseconds; timeFrom 5000 and timeTo 6000 give dt = 1 s. With dt = 0 the
     * distance is 0 and speedFiltered is 0/0, which is NaN.
     */
    fun filterStep(timeFrom:Double, timeTo:Double, latitude:Double, longitude:Double): FilterResult {
        // Elapsed time in seconds
        val dt = (timeTo - timeFrom) / 1000.0

        /**
         * Positions are held as degrees × 1000 and advance by 0.001·dt·v, so latitude moves
         * 1e-6·dt·v degrees. The velocity entry divided by 1e6 is therefore degrees per second.
         */
        val stateTransition = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1.0, 0.0, 0.001 * dt, 0.0),
                doubleArrayOf(0.0, 1.0, 0.0, 0.001 * dt),
                doubleArrayOf(0.0, 0.0, 1.0, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1.0)
            )
        )

        val measurement = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1.0, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 1.0, 0.0, 0.0)
            )
        )

        /**
         * Position variance grows very little per step, while each velocity gets unit variance per
         * step and can adapt quickly.
         */
        val processNoise = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1e-6, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 1e-6, 0.0, 0.0),
                doubleArrayOf(0.0, 0.0, 1.0, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1.0)
            )
        )

        val measurementNoise = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1e-3, 0.0),
                doubleArrayOf(0.0, 1e-3)
            )
        )


        val unitMatrix = SimpleMatrix(
            arrayOf(
                doubleArrayOf(1.0, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 1.0, 0.0, 0.0),
                doubleArrayOf(0.0, 0.0, 1.0, 0.0),
                doubleArrayOf(0.0, 0.0, 0.0, 1.0)
            )
        )

        // Start the position at the first fix so it is not taken as motion from the origin
        if (!initialized) {
            state = SimpleMatrix(
                arrayOf(doubleArrayOf(latitude * 1000.0), doubleArrayOf(longitude * 1000.0), doubleArrayOf(0.0), doubleArrayOf(0.0))
            )
            initialized = true
        }

        // Predict the next state
        state = stateTransition.mult(state)
        covariance = stateTransition.mult(covariance).mult(stateTransition.transpose()).plus(processNoise)

        // Make measurements
        val latLon = SimpleMatrix(arrayOf(doubleArrayOf(latitude * 1000.0), doubleArrayOf(longitude * 1000.0)))
        /**
         * The innovation is the measured scaled position minus the predicted one; only the two
         * position states are observed.
         */
        val validation = latLon.minus(measurement.mult(state))

        // Compute the Kalman gain
        val validationCovariance = measurementNoise.plus(measurement.mult(covariance).mult(measurement.transpose()))
        /**
         * The 2×2 innovation covariance includes the measurement noise on its diagonal, which
         * keeps it invertible even when the position covariance is tiny.
         */
        val kalmanGain = covariance.mult(measurement.transpose()).mult(validationCovariance.invert())

        // Update state estimate and covariance matrix
        state = state.plus(kalmanGain.mult(validation))
        covariance = unitMatrix.minus(kalmanGain.mult(measurement)).mult(covariance)

        val latOut = state[0] / 1000.0
        val lonOut = state[1] / 1000.0
        val lat1 = latOut * PI / 180.0
        /**
         * Converts the velocity states to radians per second, using the 1e6 scale derived from the
         * transition matrix.
         */
        val speedLat = state[2] / 1e6 * PI / 180
        val speedLon = state[3] / 1e6 * PI / 180

        val latDelta = speedLat * dt
        /**
         * Places a second point one interval behind along the filtered velocity, so the distance
         * measured is the step the velocity implies rather than the jump between fixes.
         */
        val lat2 = lat1 - latDelta
        val diffLon = speedLon * dt


        /**
         * Haversine term: with zero filtered velocity, latDelta and diffLon are 0, so a = 0, the
         * distance is 0 and the speed is 0.
         */
        val a = sin(latDelta / 2) * sin(latDelta / 2) + cos(lat1) * cos(lat2) * sin(diffLon / 2) * sin(diffLon / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val R = 3963.1676
        val distance = R * c
        val distanceInMeters = distance * 1609.34

        // Calculate the bearing
        val y = sin(diffLon) * cos(lat1)
        val x = sin(lat1) * cos(lat2) - cos(diffLon) * (cos(lat1) * sin(lat2))
        /**
         * atan2 gives degrees in (−180, 180]; the adjustment maps, for example, −90 to 270.
         */
        var bearing = atan2(y, x) * 180 / PI

        // Adjust bearing to be between 0 and 360 degrees
        if (bearing < 0) {
            bearing += 360.0
        }

        return FilterResult(
            latitudeFiltered=latOut,
            longitudeFiltered=lonOut,
            distanceIncrementFiltered=distanceInMeters,
            speedFiltered=distanceInMeters/dt,
            bearing=bearing
        )
    }
}
