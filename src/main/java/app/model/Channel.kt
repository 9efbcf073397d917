/*
 * Mutable data class for one channel record; schedule and agent may be null.
 */
package app.model

data class Channel(
    var id: String,
    var name: String,
    var icon: String,
    var type: String,
    var schedule: Int?,
    var links: List<String>,
    var agent: String?,
    var isFavorite: Boolean
)
