package app.model

/**
 * One way to watch a match: the media link, and the HTTP user agent it needs, if any.
 */
data class Stream(
    var link: String,
    var agent: String?
)
