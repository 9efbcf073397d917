/*
 * Decodes the Movie passed as JSON in the "movie" extra, fills the text fields and loads the
 * poster. Its episode list opens PlayMovieActivity with the clicked episode's link and label as
 * extras. The guide button is handed an ActionClickListener built on this activity.
 */
package com.quang.mytv.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.Movie
import app.ui.ActionClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quang.thethao.tintuc.R
import ui.adapter.EpisodeAdapter

/**
 * Shows a movie (extra movie, the Movie as JSON) and its episodes; an episode plays in
 * PlayMovieActivity.
 */
class MovieDetailActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_detail)
        val movie = Gson().fromJson(intent.getStringExtra("movie"), Movie::class.java)
        findViewById<TextView>(R.id.tvTitle).text = movie.title
        findViewById<TextView>(R.id.tvSubTitle).text = movie.subTitle
        findViewById<TextView>(R.id.tvYear).text = movie.year.toString()
        findViewById<TextView>(R.id.tvCountry).text = movie.country
        // The categories appear on one line, so ["Action", "Drama"] becomes "Action, Drama".
        findViewById<TextView>(R.id.tvCategory).text = movie.category.joinToString(", ")
        // The preview drawable stays in place until Glide finishes loading the poster.
        Glide.with(this).load(movie.image).placeholder(R.drawable.preview)
            .into(findViewById<ImageView>(R.id.imvPoster))

        val episodes = EpisodeAdapter(movie.episodes)
        episodes.listener = object : EpisodeAdapter.EpisodeClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@MovieDetailActivity, PlayMovieActivity::class.java)
                // position indexes the same movie.episodes list that the adapter was built from,
                // so the clicked row and the episode's extras always match.
                intent.putExtra("link", movie.episodes[position].link)
                intent.putExtra("label", movie.episodes[position].label)
                startActivity(intent)
            }
        }
        findViewById<RecyclerView>(R.id.rvEpisode).adapter = episodes
        findViewById<View>(R.id.btnGuide).setOnClickListener(ActionClickListener(this, 2))
    }
}
