/*
 * Robolectric tests for click listeners acting on a control view hosted in a plain activity, and
 * for TrackNameFormatter labels, the HandlerFrameCoroutine dispatcher and SequenceIterable. The
 * fields attach a ControlledPlayer with types 1 and 2 disabled and overrides keyed "a" and "t".
 * The helpers click buttons or rows and idle the main looper so that posted work runs. Expected
 * labels are built from the same string resources the formatter uses, so they hold under whatever
 * locale a test configures.
 */
package app.ui

import android.app.Activity
import android.os.Looper.getMainLooper
import android.os.Message
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.frame.HandlerFrameCoroutine
import app.frame.createHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.d_2
import com.quang.thethao.tintuc.R.string.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.ControlledPlayer
import sequences.SequenceIterable
import sequences.asSequence
import tracks.TrackOverrides
import tracks.TrackOverrides.Override
import tracks.TrackParameters
import java.time.Duration.ofMillis
import kotlin.concurrent.thread
import kotlin.coroutines.EmptyCoroutineContext

/** Control-view handlers on the d_2 stand-in, track names, frame dispatcher and sequences. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    /**
     * Rebuilt for each test, since JUnit creates a new instance per test.
     */
    val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    val v = d_2(act).also { act.setContentView(it) }
    val text = Override(3, 0)
    val p = player(setOf(1, 2)).also { v.O = it }

    fun player(off: Set<Int>) = ControlledPlayer(TrackParameters.Builder().setDisabledTypes(off)
        .setOverrides(TrackOverrides(mapOf("a" to Override(1, 0), "t" to text), null)).build())
    /**
     * Runs the main-looper tasks due within ms of simulated time, so posted work and animations
     * finish before the next check.
     */
    fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(ofMillis(ms))
    /**
     * Clicks the i-th child of the view's first child group.
     */
    fun button(i: Int) = (v.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
    fun list() = v.B0.contentView as RecyclerView
    fun row(i: Int) = list().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    fun open() { button(1); idle(); assertTrue(v.B0.isShowing) }
    fun noText() = TrackSelectionClickListener(d_2.j_2(v), 0).onClick(null)
    fun s(id: Int, vararg a: Any) = act.getString(id, *a)
    /**
     * Joins two parts with the exo_item_list format, the shape the expected labels use whenever
     * they combine pieces.
     */
    fun and(a: String, b: String) = s(exo_item_list, a, b)
    fun name(f: Format.Builder.() -> Unit) = TrackNameFormatter(act.resources).getTrackName(Format.Builder().apply(f).build())
    /**
     * Sets an audio MIME type before f runs, so the track is named as audio whatever fields f
     * adds.
     */
    fun audio(f: Format.Builder.() -> Unit) = name { setSampleMimeType("audio/mp4a-latm"); f() }

    @Test
    fun audioAutoDropsAudioOverridesAndReenables() {
        open()
        // Writes a marker into slot 1 so the test can see it replaced by the automatic label.
        v.z0.e[1] = "x"
        ActionClickListener(v.F0, 0).onClick(null)
        // Only the "a" override is expected to be gone, with type 1 re-enabled and type 2 still
        // disabled.
        assertEquals(mapOf("t" to text), p.trackParameters.overrides.map)
        assertEquals(setOf(2), p.trackParameters.disabledTypes)
        assertEquals(s(exo_track_selection_auto), v.z0.e[1])
        assertFalse(v.B0.isShowing)
        // The same listener runs on a fresh d_2, and the test asserts only that it returns.
        ActionClickListener(d_2(act).F0, 0).onClick(null)
    }

    @Test
    fun textNoneDisablesTextKeepingTheRest() {
        open()
        noText()
        // Type 3 is added to the disabled set while the earlier 1 and 2 stay in it.
        assertEquals(setOf(1, 2, 3), p.trackParameters.disabledTypes)
        assertFalse(v.B0.isShowing)
    }

    @Test
    fun disabledSetFromNoneOneOrSeveralHoldsTextOnce() {
        // Covers an empty set, a set already holding 3, and 3 among others. Each case should end
        // with the old set plus 3, holding 3 only once.
        for (off in listOf(setOf(), setOf(3), setOf(1, 3))) {
            v.O = player(off)
            noText()
            assertEquals(off + 3, v.O.trackParameters.disabledTypes)
        }
    }

    @Test
    fun settingsButtonsAndRowsOpenTheirLists() {
        open()
        assertSame(v.z0, list().adapter)
        row(0)
        assertSame(v.A0, list().adapter)
        open()
        row(1)
        assertSame(v.F0, list().adapter)
        d_2.g_2(v, TextView(act)).itemView.performClick()
        assertFalse(v.B0.isShowing)
        button(0)
        assertTrue(list().adapter is d_2.j_2 && v.B0.isShowing)
    }

    @Test
    fun speedAppliedOnlyWhenChangedPopupDismissedAlways() {
        // The first pass expects option 5 to set 1.5. The loop then sets 2 directly, and the
        // second click on the same option is expected to leave 2 in place, while the list still
        // closes both times.
        for (speed in listOf(1.5f, 2f)) {
            open()
            TrackOptionClickListener(v.A0, 5).onClick(null)
            assertEquals(speed, p.playbackSpeed)
            assertFalse(v.B0.isShowing)
            p.playbackSpeed = 2f
        }
    }

    @Test
    fun popupRepositionedOnResizeNotOnMove() {
        open()
        fun x() = (v.B0.contentView.rootView.layoutParams as WindowManager.LayoutParams).x
        val x = x()
        // Moving the view to a new left edge keeps its 320 width, so the popup's x is expected not
        // to change.
        v.layout(10, 0, 330, v.height)
        assertEquals(x, x())
        v.layout(0, 0, 200, v.height)
        // Shrinking the width to 200 should place the popup at 200 minus its width minus v.D0.
        assertEquals(200 - v.B0.width - v.D0, x())
    }

    @Test
    fun clickFadesControlsOutThenIn() {
        val c = View(act)
        val click = ActionClickListener(ControlsAnimator(c), 1)
        // idle(300) lets each fade finish: the first click is expected to end with GONE, and the
        // second with alpha back at 1.
        click.onClick(c)
        idle(300)
        assertEquals(View.GONE, c.visibility)
        click.onClick(c)
        idle(300)
        assertEquals(1f, c.alpha)
    }

    @Test
    fun labelsVideoSurroundAudioCommentaryAndEmpty() {
        // 2_500_000 bps is expected to appear as 2.5 in exo_track_bitrate, which means the bitrate
        // is shown in millions.
        assertEquals(and(s(exo_track_resolution, 1280, 720), s(exo_track_bitrate, 2.5f)),
            name { setSampleMimeType("video/avc"); setWidth(1280); setHeight(720); setAverageBitrate(2_500_000) })
        assertEquals(and("German", s(exo_track_surround_5_point_1)), audio { setChannelCount(6); setLanguage("de") })
        assertEquals(s(exo_track_role_commentary), name { setSampleMimeType("text/vtt"); setRoleFlags(8) })
        assertEquals(s(exo_track_unknown), name {})
    }

    @Test
    fun channelCountsNameTheLayout() {
        // Counts 1 to 3, 7 and 8 each map to a name, and 0 maps to unknown. The count is passed as
        // the assertion message so a failure names it.
        mapOf(1 to exo_track_mono, 2 to exo_track_stereo, 3 to exo_track_surround,
            7 to exo_track_surround_5_point_1, 8 to exo_track_surround_7_point_1, 0 to exo_track_unknown)
            .forEach { (n, id) -> assertEquals("$n", s(id), audio { setChannelCount(n) }) }
    }

    @Test
    @Config(qualifiers = "fr")
    fun rolesInOrderLanguageCapitalisedUndNone() {
        val alt = s(exo_track_role_alternate)
        val cc = s(exo_track_role_closed_captions)
        assertEquals(and(and(and(alt, s(exo_track_role_supplementary)), s(exo_track_role_commentary)), cc),
            name { setSampleMimeType("video/avc"); setRoleFlags(1024 or 8 or 4 or 2) })
        assertEquals(cc, name { setRoleFlags(64) })
        assertEquals(and("Allemand", alt), name { setLanguage("de"); setRoleFlags(2) })
        // "und" contributes no language part, which leaves only the label.
        assertEquals("L", name { setLanguage("und"); setLabel("L") })
    }

    @Test
    fun typeFromCodecsThenSizeOrAudioFields() {
        // 128_000 bps is expected as 0.128 in the same format.
        val kb = s(exo_track_bitrate, 0.128f)
        val deKb = and("German", kb)
        fun de(f: Format.Builder.() -> Unit) = name { f(); setLanguage("de"); setAverageBitrate(128_000) }
        // A video codec or a width marks the track as video, so the language is dropped. An audio
        // codec or a sample rate marks it as audio, so the language is kept.
        assertEquals(kb, de { setCodecs("avc1.64001F") })
        assertEquals(kb, de { setWidth(640) })
        assertEquals(deKb, de { setCodecs("mp4a.40.2") })
        assertEquals(deKb, de { setSampleRate(44_100) })
    }

    @Test
    fun dispatcherPostsToAsyncHandlerUnlessImmediate() {
        // A handler from createHandler with true is expected to mark the messages it sends as
        // asynchronous.
        val m = Message.obtain(createHandler(getMainLooper(), true)) {}
        m.target.sendMessage(m)
        assertTrue(m.isAsynchronous)
        val d = HandlerFrameCoroutine(m.target, null, false)
        var ran = false
        // Without invokeImmediately, launch posts the block, so it has not run until the looper
        // idles.
        CoroutineScope(d).launch { ran = true }
        assertFalse(ran)
        idle()
        assertTrue(ran)
        // On its own looper the immediate dispatcher runs the block in place, so ran is already
        // false here.
        CoroutineScope(d.immediate).launch { ran = false }
        assertFalse(ran)
        // From another thread the looper differs, so even the immediate dispatcher reports that a
        // dispatch is needed.
        thread { ran = d.immediate.isDispatchNeeded(EmptyCoroutineContext) }.join()
        assertTrue(ran)
    }

    @Test
    fun sequencesWalkTheIteratorOnce() {
        // The second toList is expected to throw, because the wrapped sequence walks the iterator
        // only once.
        val once = SequenceIterable(listOf(1, 2).iterator().asSequence())
        assertEquals(listOf(1, 2), once.toList())
        assertThrows(IllegalStateException::class.java) { once.toList() }
    }
}
