package unnamed

/** Attaches a photo that the user picked while sharing to the workout. */
interface AddPhotoGateway
