package unnamed

/** This many meters in kilometers. */
fun Double.asKilometers(): Double = this / 1000.0

/** This many meters in (statute) miles. */
fun Double.asMiles(): Double = this / 1609.344
