package unnamed

import java.util.UUID

class HeartRateSampleProcessor(studioId: String) : TrackerBase() {

  init {
    // The random suffix keeps ids unique even when several processors share a studioId.
    id = "$studioId-${UUID.randomUUID()}"
  }

  override suspend fun process(event: DataEvent) {

    if (event is StudioEvent) {

      // A StudioEvent with no heart-rate point, field or numeric value emits nothing at all.
      event.getDataPointByType(SensorType.HEART_RATE)?.let {

        it.getValueForType(FieldName.HEART_RATE)?.let { sample ->

          sample.numericValue?.let {

            val hrmValue = it.toFloat()

            // Readings outside the valid range are passed on wrapped as filtered events
            val next = if (hrmValue in MIN_HRM..MAX_HRM) {
              event
            } else {
              FilteredDataEvent(event)
            }

            emit(next)
          }
        }
      }
    } else {
      emit(event)
    }
  }

  companion object {

    /**
     * The absolute maximum HRM value we consider valid.
     */
    const val MAX_HRM = 220f

    /**
     * The absolute minimum HRM value we consider valid.
     */
    const val MIN_HRM = 20f
  }
}
