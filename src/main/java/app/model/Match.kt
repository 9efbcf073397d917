/*
 * Mutable record of one match between two teams, with hot and live flags and its Stream list.
 */
package app.model

data class Match(
    var id: String,
    var time: String,
    var league: String,
    var team1: String,
    var team2: String,
    var flag1: String,
    var flag2: String,
    var hot: Boolean,
    var live: Boolean,
    var streams: List<Stream>
)
