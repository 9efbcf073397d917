/*
 * Mutable label and link pair; Movie keeps a list of these.
 */
package app.model

data class Episode(
    var label: String,
    var link: String
)
