package app.model

/**
 * One programme of a channel's schedule; status 2 marks the one on air.
 */
data class Schedule(
    var id: String,
    var name: String,
    var startTime: String,
    var status: Int
)
