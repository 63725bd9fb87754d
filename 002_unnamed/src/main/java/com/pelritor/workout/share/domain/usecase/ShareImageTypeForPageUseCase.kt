package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject

/** Maps a variant page id to its chosen image type. */
class ShareImageTypeForPageUseCase
    @Inject
    constructor()
