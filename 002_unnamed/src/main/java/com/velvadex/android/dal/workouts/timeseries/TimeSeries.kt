package com.velvadex.android.dal.workouts.timeseries

import android.location.Location

import com.velvadex.android.dal.AbstractRoomEntity

class TimeSeries : AbstractRoomEntity {
    var localId: String
    var timestamp: Long = 0
        private set
    var timeOffset: Long = 0
        private set
    var distance: Double? = null
        private set
    var speed: Double? = null
        private set
    var heartRate: Int? = null
        private set
    var cyclingCadence: Double? = null
        private set
    var strideCadence: Double? = null
        private set
    var strideLength: Double? = null
        private set
    var groundContactTime: Int? = null
        private set
    var footStrikeAngle: Int? = null
        private set
    var power: Double? = null
        private set
    var steps: Int? = null
        private set
    var longitude: Double? = null
        private set
    var latitude: Double? = null
        private set
    var altitude: Double? = null
        private set

    /**
     * Empty constructor
     */
    constructor() {
        // Every other field keeps its declared default: zero times and null metrics.
        localId = ""
    }

    /**
     * Constructor to set all values
     *
     * @param timeStamp The timestamp
     * @param timeOffset The time offset from the beginning of the workout
     * @param distance The meters traveled to this point
     * @param speed The speed at this point
     * @param heartRate The heart rate at this point
     * @param power The power at this point
     * @param steps The steps at this point
     * @param location The location at this point
     */
    constructor(
        localId: String,
        timeStamp: Long,
        timeOffset: Long,
        distance: Double?,
        speed: Double?,
        heartRate: Int?,
        cyclingCadence: Double?,
        strideCadence: Double?,
        power: Double?,
        steps: Int?,
        location: Location?) : this(localId, timeStamp, timeOffset, distance, speed, heartRate, cyclingCadence, strideCadence, null, null, null, power, steps, location)

    /**
     * Constructor to set all values
     *
     * @param timeStamp The timestamp
     * @param timeOffset The time offset from the beginning of the workout
     * @param speed The speed at this point
     * @param heartRate The heart rate at this point
     * @param strideCadence The stride cadence
     * @param strideLength The stride length
     * @param groundContactTime The ground contact time
     * @param footStrikeAngle The foot strike angle
     * @param power The power at this point
     * @param steps The steps at this point
     * @param location The location at this point
     */
    constructor(
        localId: String,
        timeStamp: Long,
        timeOffset: Long,
        distance: Double?,
        speed: Double?,
        heartRate: Int?,
        cyclingCadence: Double?,
        strideCadence: Double?,
        strideLength: Double?,
        groundContactTime: Int?,
        footStrikeAngle: Int?,
        power: Double?,
        steps: Int?,
        location: Location?) : this(localId, timeStamp, timeOffset, distance, speed, heartRate, cyclingCadence, strideCadence, strideLength, groundContactTime, footStrikeAngle, power, steps, location?.longitude, location?.latitude, location?.altitude)


    /**
     * The primary field-by-field constructor that the other full-value constructors delegate to.
     * Every argument has a default, so callers may pass only what a sample records.
     */
    constructor(localId: String = "",
                timestamp: Long = 0L,
                timeOffset: Long = 0L,
                distance: Double? = null,
                speed: Double? = null,
                heartRate: Int? = null,
                cyclingCadence: Double? = null,
                strideCadence: Double? = null,
                strideLength: Double? = null,
                groundContactTime: Int? = null,
                footStrikeAngle: Int? = null,
                power: Double? = null,
                steps: Int? = null,
                longitude: Double? = null,
                latitude: Double? = null,
                altitude: Double? = null) {
        // Values are stored as given; nothing here checks ranges or units.
        this.localId = localId
        this.timestamp = timestamp
        this.timeOffset = timeOffset
        this.distance = distance
        this.speed = speed
        this.heartRate = heartRate
        this.cyclingCadence = cyclingCadence
        this.strideCadence = strideCadence
        this.strideLength = strideLength
        this.groundContactTime = groundContactTime
        this.footStrikeAngle = footStrikeAngle
        this.power = power
        this.steps = steps
        this.longitude = longitude
        this.latitude = latitude
        this.altitude = altitude
    }

    /**
     * Constructor to set all values
     *
     * @param builder The builder
     */
    constructor(builder: TimeSeriesBuilder) : this(
            builder.localId ?: "",
            builder.timestamp.toLong(),
            builder.timeOffset.toLong(),
            builder.distance,
            builder.speed,
            builder.heartRate,
            builder.cyclingCadence,
            builder.strideCadence,
            builder.strideLength,
            builder.groundContactTime,
            builder.footStrikeAngle,
            builder.power,
            builder.steps,
            builder.longitude,
            builder.latitude,
            builder.altitude)

    /**
     * Constructor to make a copy
     *
     * @param point The point with value to copy
     */
    constructor(point: TimeSeries) : this(
            point.localId,
            point.timestamp,
            point.timeOffset,
            point.distance,
            point.speed,
            point.heartRate,
            point.cyclingCadence,
            point.strideCadence,
            point.strideLength,
            point.groundContactTime,
            point.footStrikeAngle,
            point.power,
            point.steps,
            point.longitude,
            point.latitude,
            point.altitude)

    /**
     * Constructor to average several values together
     *
     * @param points The points to average together
     */
    constructor(points: List<TimeSeries>) {
        // Folds a bucket of samples into one point: distance is summed, every other optional
        // metric is averaged over only the samples that carry it, and the newest sample supplies
        // the timestamp and offset. An empty list throws when localId is read from points[0],
        // after the loop.
        var timestamp = 0L
        var timeOffset = 0L
        var distance = 0.0
        var speed = 0.0
        var speedCount = 0
        var heartRate = 0
        var heartRateCount = 0
        var cyclingCadence = 0.0
        var cyclingCadenceCount = 0
        var strideCadence = 0.0
        var strideCadenceCount = 0
        var strideLength = 0.0
        var strideLengthCount = 0
        var groundContactTime = 0
        var groundContactTimeCount = 0
        var footStrikeAngle = 0
        var footStrikeAngleCount = 0
        var power = 0.0
        var powerCount = 0
        var steps = 0
        var stepsCount = 0
        var longitude = 0.0
        var longitudeCount = 0
        var latitude = 0.0
        var latitudeCount = 0
        var altitude = 0.0
        var altitudeCount = 0

        for (point in points) {
            // Strictly greater, so on equal timestamps the first such sample in the list wins, and
            // its timeOffset goes with it. Samples with timestamp 0 or less are never picked,
            // leaving both values at 0.
            if (point.timestamp > timestamp) {
                // Set time seen later in the list
                timestamp = point.timestamp
                timeOffset = point.timeOffset
            }

            // Start sums (if the value is null, skip the sum)

            point.distance?.let {
                // Distance is totaled, not averaged, and has no counter, so when no sample has a
                // distance the result is 0.0 rather than null, unlike every other metric.
                distance += it
            }

            point.speed?.let {
                speed += it
                // Each metric keeps its own count, so a null sample does not pull the average
                // down. For example, speeds 2.0, null, 4.0 give 6.0 / 2 = 3.0, not 2.0.
                speedCount++
            }

            point.heartRate?.let {
                // Int sum; a very long run of large values could overflow before the division.
                heartRate += it
                heartRateCount++
            }

            point.cyclingCadence?.let {
                cyclingCadence += it
                cyclingCadenceCount++
            }

            point.strideCadence?.let {
                strideCadence += it
                strideCadenceCount++
            }

            point.strideLength?.let {
                strideLength += it
                strideLengthCount++
            }

            point.groundContactTime?.let {
                groundContactTime += it
                groundContactTimeCount++
            }

            point.footStrikeAngle?.let {
                footStrikeAngle += it
                footStrikeAngleCount++
            }

            point.power?.let {
                power += it
                powerCount++
            }

            point.steps?.let {
                steps += it
                stepsCount++
            }

            point.longitude?.let {
                longitude += it
                longitudeCount++
            }

            point.latitude?.let {
                latitude += it
                latitudeCount++
            }

            point.altitude?.let {
                altitude += it
                altitudeCount++
            }
        }

        // Assign the averaged values (if the count is greater than 0, set it)

        this.localId = points[0].localId
        this.timestamp = timestamp
        this.timeOffset = timeOffset

        // Sum up distance
        this.distance = distance

        // Get average speed
        this.speed = if (speedCount > 0) {
            speed / speedCount
        } else {
            null
        }

        // Get average heart rate
        this.heartRate = if (heartRateCount > 0) {
            // Integer division truncates: heart rates 150 and 151 average to 150, not 150.5.
            // Ground contact time, foot strike angle and steps are truncated the same way.
            heartRate / heartRateCount
        } else {
            null
        }

        // Get average cadence
        this.cyclingCadence = if (cyclingCadenceCount > 0) {
            cyclingCadence / cyclingCadenceCount
        } else {
            null
        }

        // Get average stride cadence
        this.strideCadence = if (strideCadenceCount > 0) {
            strideCadence / strideCadenceCount
        } else {
            null
        }

        // Get average stride length
        this.strideLength = if (strideLengthCount > 0) {
            strideLength / strideLengthCount
        } else {
            null
        }

        // Get average ground contact time
        this.groundContactTime = if (groundContactTimeCount > 0) {
            groundContactTime / groundContactTimeCount
        } else {
            null
        }

        // Get average foot strike angle
        this.footStrikeAngle = if (footStrikeAngleCount > 0) {
            footStrikeAngle / footStrikeAngleCount
        } else {
            null
        }

        // Get average power
        this.power = if (powerCount > 0) {
            power / powerCount
        } else {
            null
        }

        // Get average steps
        this.steps = if (stepsCount > 0) {
            steps / stepsCount
        } else {
            null
        }

        // Get average longitude
        this.longitude = if (longitudeCount > 0) {
            // Longitude is averaged on its own count, apart from latitude, so a sample with only
            // one coordinate shifts one axis and not the other.
            longitude / longitudeCount
        } else {
            null
        }

        // Get average latitude
        this.latitude = if (latitudeCount > 0) {
            latitude / latitudeCount
        } else {
            null
        }

        // Get average altitude
        this.altitude = if (altitudeCount > 0) {
            altitude / altitudeCount
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSeries) return false

        if (localId != other.localId) return false
        if (timestamp != other.timestamp) return false
        if (timeOffset != other.timeOffset) return false
        // The nullable Double is cast to Any? so the comparison uses boxed equals. Under it NaN
        // equals NaN and 0.0 differs from -0.0, which agrees with the Double.hashCode used in
        // hashCode.
        if (distance as Any? != other.distance) return false
        if (speed as Any? != other.speed) return false
        if (heartRate != other.heartRate) return false
        if (cyclingCadence as Any? != other.cyclingCadence) return false
        if (strideCadence as Any? != other.strideCadence) return false
        if (strideLength as Any? != other.strideLength) return false
        if (groundContactTime != other.groundContactTime) return false
        if (footStrikeAngle != other.footStrikeAngle) return false
        if (power as Any? != other.power) return false
        if (steps != other.steps) return false
        if (longitude as Any? != other.longitude) return false
        if (latitude as Any? != other.latitude) return false
        if (altitude as Any? != other.altitude) return false

        return true
    }

    /**
     * Get us the location for the point
     * @return the location
     */
    fun getLocation(provider: String): Location {
        // Coordinates that are null are left at the Location defaults rather than set, so a point
        // without a position still yields a Location, placed at the defaults. The Location time is
        // the sample timestamp, not timeOffset.
        return Location(provider).apply {
            this@TimeSeries.longitude?.let {
                this.longitude = it
            }
            this@TimeSeries.latitude?.let {
                this.latitude = it
            }
            this@TimeSeries.altitude?.let {
                this.altitude = it
            }
            this.time = timestamp
        }
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, with nulls counting as 0, so equal points
        // hash alike.
        var result = localId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + timeOffset.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (heartRate?.hashCode() ?: 0)
        result = 31 * result + (cyclingCadence?.hashCode() ?: 0)
        result = 31 * result + (strideCadence?.hashCode() ?: 0)
        result = 31 * result + (strideLength?.hashCode() ?: 0)
        result = 31 * result + (groundContactTime?.hashCode() ?: 0)
        result = 31 * result + (footStrikeAngle?.hashCode() ?: 0)
        result = 31 * result + (power?.hashCode() ?: 0)
        result = 31 * result + (steps?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimeSeries(localId=$localId, timestamp=$timestamp, timeOffset=$timeOffset, distance=$distance, speed=$speed, heartRate=$heartRate, cyclingCadence=$cyclingCadence, strideCadence=$strideCadence, strideLength=$strideLength, groundContactTime=$groundContactTime, footStrikeAngle=$footStrikeAngle, power=$power, steps=$steps, longitude=$longitude, latitude=$latitude, altitude=$altitude)"
    }

    companion object {
        /**
         * Converts the time series data into the list of locations
         */
        @JvmStatic
        fun convertTimeSeriesToLocations(timeSeries: List<TimeSeries>?): List<Location>? {
            return timeSeries?.let {
                val timeSeriesLocations = ArrayList<Location>(timeSeries.size)
                for (timeSeriesItem in timeSeries) {
                    // Points without both longitude and latitude are dropped, so the result can be
                    // shorter than the input and is empty when no point has a position. Altitude
                    // alone is not required. A null input list returns null, not an empty list.
                    if (timeSeriesItem.longitude != null && timeSeriesItem.latitude != null) {
                        // Every Location made here is tagged with the provider "gps", whatever
                        // source produced the sample.
                        timeSeriesLocations.add(timeSeriesItem.getLocation("gps"))
                    }
                }
                timeSeriesLocations
            }
        }
    }
}
