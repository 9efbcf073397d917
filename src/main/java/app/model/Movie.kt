/*
 * Mutable movie record; category holds several strings and episodes holds Episode label-link
 * pairs.
 */
package app.model

data class Movie(
    var id: Int,
    var title: String,
    var subTitle: String,
    var year: Int,
    var country: String,
    var category: List<String>,
    var image: String,
    var episodes: List<Episode>
)
