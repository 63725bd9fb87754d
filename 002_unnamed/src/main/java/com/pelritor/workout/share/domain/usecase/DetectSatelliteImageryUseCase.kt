package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ImageryValue

class DetectSatelliteImageryUseCase
    @Inject
    constructor() {

        companion object {

            /**
             * Satellite probability 1 with lightness 0 is the value used when no measurement is
             * available.
             */
            val defaultValue = ImageryValue(satelliteProbability = 1f, lightness = 0f)
        }
    }
