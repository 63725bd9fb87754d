package unnamed

/** The outcome of an email change the user asked for, with the reason when it was refused. */
data class EmailErrorEvent(val status: StatusCode, val errorMessage: String?)
