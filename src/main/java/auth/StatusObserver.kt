package auth

/** A permission that AuthorizationHelper asks the companion app for, by its value. */
class StatusObserver(val value: String)
