package unnamed

/** Turns a picked photo's URI into one that can be uploaded. */
interface UploadablePhotoUriResolver
