/*
 * Plays a local video chosen either by the data URI of an ACTION_VIEW intent or by a file path
 * passed through start(). onCreate resolves the source and then calls initVideoView and
 * initBottomBar. initVideoView wires VideoView listeners that size the view once the video is
 * prepared and keep the MediaPlayer once the first frame renders. initBottomBar wires the seek bar
 * and a tap-to-toggle bottom bar. mMediaPlayer is shared with volumeSwitch, which does nothing
 * until rendering has started. onPause saves the position in mPosition, and onResume seeks back to
 * it.
 */
package com.melsatra.mynetvue4.ui.localmedia

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityLocalMediaPlayerBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class LocalMediaPlayerActivity : BaseActivity() {

    private var binding: ActivityLocalMediaPlayerBinding? = null
    private var uri: Uri? = null
    /**
     * Stays null until the info listener sees MEDIA_INFO_VIDEO_RENDERING_START, so volumeSwitch
     * does nothing before the first frame.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private var mAudioManager: AudioManager? = null
    private var mFilePath: String? = null
    /**
     * Tracks whether the bottom bar is visible; only showBottom and dismissBottom change it, and
     * it starts false.
     */
    private var mIsBottomShow = false
    private var mIsSilent = false
    /**
     * Playback position in milliseconds, written in onPause; it is 0 at first, so the first
     * onResume seeks to the start.
     */
    private var mPosition = 0

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<ActivityLocalMediaPlayerBinding>(this, R.layout.activity_local_media_player)
        this.binding = binding
        val intent = intent
        // For a VIEW intent the URI is kept and later takes priority in initVideoView, so
        // mFilePath is only logged on this branch.
        if (Intent.ACTION_VIEW == intent.action) {
            uri = intent.data
            LOG.debug("uri: {}", uri)
            uri?.run {
                mFilePath = uri!!.path
            }
        } else {
            // Reads the extra set by start(); it is null if start was given a null path.
            mFilePath = intent.getStringExtra(FILE_PATH)
        }
        LOG.debug("path: {}", mFilePath)

        // The nullable cast lets a missing service leave mAudioManager null, in which case
        // unmuting in volumeSwitch does nothing.
        mAudioManager = ContextUtils.getSystemService(this, Context.AUDIO_SERVICE) as AudioManager?

        initVideoView()
        // Both init methods return without doing anything if binding is null, so binding must be
        // assigned before they run.
        initBottomBar()
    }

    private fun initVideoView() {
        val binding = this.binding
        if (binding != null) {
            val videoView = binding.videoView
            // A URI from a VIEW intent wins over a plain file path.
            if (uri != null) {
                videoView.setVideoURI(uri)
            } else {
                videoView.setVideoPath(mFilePath)
            }

            videoView.requestFocus()

            // Once the first frame is rendered, keep the player and hide the play icon
            videoView.setOnInfoListener { mediaPlayer, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mMediaPlayer = mediaPlayer
                    mediaPlayer.setOnVideoSizeChangedListener { _, width, height -> LOG.info("size: $width x $height") }
                    binding.playIm.visibility = View.GONE
                    binding.videoView.setBackgroundColor(0)
                }
                true
            }
            // Fits the view to 85% of the layout while keeping the aspect ratio, treating the
            // short side as width. For example, a 1920x1080 video gives ratio 1080/1920 = 0.5625.
            // A MATCH_PARENT container (size ≤ 0) uses the screen, say 1080x2340, so layoutRatio =
            // 0.4615. Because ratio ≥ layoutRatio, width = 918 and height = 918*1920/1080 = 1632.
            videoView.setOnPreparedListener { mediaPlayer ->
                val videoMinLengthOfSide = MathUtils.max(1, MathUtils.min(mediaPlayer.videoWidth, mediaPlayer.videoHeight))
                val videoMaxLengthOfSide = MathUtils.max(1, MathUtils.max(mediaPlayer.videoWidth, mediaPlayer.videoHeight))
                LOG.debug("video.size:$videoMinLengthOfSide" + "x" + "$videoMaxLengthOfSide")

                val layoutParams = binding.videoContainer.layoutParams
                val screenMinLengthOfSide = ViewUtils.getDecorViewMinLengthOfSide(this@LocalMediaPlayerActivity)
                val screenMaxLengthOfSide = ViewUtils.getDecorViewMaxLengthOfSide(this@LocalMediaPlayerActivity)
                val layoutMinLengthOfSide = if (layoutParams.width <= 0) screenMinLengthOfSide else layoutParams.width
                // An explicit container height is reduced by the close button's height before the
                // fit is computed.
                val layoutMaxLengthOfSide = if (layoutParams.height <= 0) screenMaxLengthOfSide else layoutParams.height - binding.btnClose.layoutParams.height

                LOG.debug("screen.size:$screenMinLengthOfSide" + "x" + "$screenMaxLengthOfSide")
                LOG.debug("layout.size:$layoutMinLengthOfSide" + "x" + "$layoutMaxLengthOfSide")

                val ratio = videoMinLengthOfSide.toFloat() / videoMaxLengthOfSide.toFloat()
                val layoutRatio = layoutMinLengthOfSide.toFloat() / layoutMaxLengthOfSide.toFloat()
                LOG.debug("video.ratio:$ratio, layoutRatio:$layoutRatio")

                // A relatively wider video is limited by the short layout side, and a relatively
                // taller one by the long side; the other dimension follows from the video's own
                // proportion.
                if (ratio >= layoutRatio) {
                    videoView.layoutParams.width = (layoutMinLengthOfSide.toFloat() * 0.85f).toInt()
                    videoView.layoutParams.height = videoView.layoutParams.width * videoMaxLengthOfSide / videoMinLengthOfSide
                } else {
                    videoView.layoutParams.height = (layoutMaxLengthOfSide.toFloat() * 0.85f).toInt()
                    videoView.layoutParams.width = videoView.layoutParams.height * videoMinLengthOfSide / videoMaxLengthOfSide
                }
                LOG.debug("view.size:${videoView.layoutParams.width}x${videoView.layoutParams.height}, video.size=${videoMinLengthOfSide}x${videoMaxLengthOfSide}")
                binding.playIm.visibility = View.GONE
            }

            // Shows the play icon again at the end so the user can restart playback.
            videoView.setOnCompletionListener {
                binding.playIm.visibility = View.VISIBLE
            }
        }
    }

    private fun initBottomBar() {
        val binding = this.binding
        if (binding != null) {
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Maps progress as a percentage of duration; for example, 50 on a 120000
                        // ms video seeks to 60000 ms. Only user drags seek, not programmatic
                        // progress changes.
                        val position = progress * binding.videoView.duration / 100
                        binding.videoView.seekTo(position)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Playback pauses while the thumb is dragged and always restarts on release,
                    // even if it was paused before the drag.
                    binding.videoView.pause()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.videoView.start()
                }
            })

            // Consumes every touch on the bottom bar itself.
            binding.bottomBar.setOnTouchListener { _, _ -> true }
            binding.videoContainer.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    // The bar toggles only on ACTION_UP; other actions return false and are not
                    // consumed.
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        if (!mIsBottomShow) {
                            showBottom()
                        } else {
                            dismissBottom()
                        }
                        return true
                    }
                    return false
                }
            })
        }
    }

    private fun showBottom() {
        val binding = this.binding
        if (binding != null && binding.bottomBar != null) {
            binding.bottomBar.visibility = View.VISIBLE
            mIsBottomShow = true
        }
    }

    private fun dismissBottom() {
        val binding = this.binding
        if (binding != null && binding.bottomBar != null) {
            binding.bottomBar.visibility = View.GONE
            mIsBottomShow = false
        }
    }

    override fun onResume() {
        super.onResume()

        val binding = this.binding
        if (binding != null && binding.videoView != null) {
            binding.videoView.seekTo(mPosition)
            // The view is sought to the saved position and then started only if it is not playing, so returning
            // to the activity continues playback without calling start on a video that is already
            // running.
            if (!binding.videoView.isPlaying) {
                binding.videoView.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        val binding = this.binding
        if (binding != null && binding.videoView != null) {
            // Saves the position before pausing so onResume can seek back to it.
            mPosition = binding.videoView.currentPosition
            binding.videoView.pause()
        }
    }

    fun playClick(v: View?) {
        val binding = this.binding
        if (binding != null && binding.videoView != null) {
            // Toggles playback; the play icon is hidden only when starting, and pausing leaves it
            // as it is.
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
            } else {
                binding.videoView.start()
                if (binding != null && binding.playIm != null) {
                    binding.playIm.visibility = View.GONE
                }
            }
        }
    }

    fun fullScreenSwitch(v: View?) {

    }

    /**
     * Muting sets both channels to 0. Unmuting reads the current STREAM_SYSTEM volume and applies
     * that value to both channels. The button background changes to match, and mIsSilent starts
     * false.
     */
    fun volumeSwitch(v: View?) {
        if (mMediaPlayer != null) {
            if (mIsSilent) {
                val audioManager = this.mAudioManager
                // If the audio service is missing, the player stays silent and mIsSilent stays
                // true.
                if (audioManager != null) {
                    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                    mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_SYSTEM)
                    mMediaPlayer!!.setVolume(currentVolume.toFloat(), currentVolume.toFloat())
                    mIsSilent = false
                    val binding = this.binding
                    if (binding != null && binding.volumeSwitch != null) {
                        binding.volumeSwitch.setBackgroundResource(R.drawable.video_volume)
                    }
                }
            } else {
                mMediaPlayer!!.setVolume(0F, 0F)
                mIsSilent = true
                val binding = this.binding
                if (binding != null && binding.volumeSwitch != null) {
                    binding.volumeSwitch.setBackgroundResource(R.drawable.video_volume_close)
                }
            }
        }
    }

    fun onCancel(v: View?) {
        finish()
    }

    companion object {
        private const val FILE_PATH = "file_path"

        @JvmStatic
        fun start(context: Context, filePath: String?, newTask: Boolean = false) {
            val intent = Intent(context, LocalMediaPlayerActivity::class.java)
            intent.putExtra(FILE_PATH, filePath)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
