/*
 * Mutable data class of five strings, with time stored as plain text.
 */
package app.model

data class History(
    var id: String,
    var time: String,
    var title: String,
    var content: String,
    var image: String
)
