/*
 * Hosts a video player backed by a SimplePlayerModel, created with the fragment, and a
 * SimplePlayerPresenter, created once the view is inflated. Both are bound into the layout, so the
 * view reads state from the model and sends actions to the presenter. The factory methods set
 * mode, offset and path on the model before any view exists. Lifecycle calls are forwarded to the
 * presenter, which is null until onCreateView runs.
 */
package com.melsatra.mynetvue4.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBinding

/**
 * Use the [SimplePlayerFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class SimplePlayerFragment : Fragment() {

    private var binding: FragmentSimplePlayerBinding? = null
    private var presenter: SimplePlayerPresenter? = null
    private val model: SimplePlayerModel = SimplePlayerModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is not attached to the container here; the fragment manager attaches the
        // returned root.
        val binding = DataBindingUtil.inflate<FragmentSimplePlayerBinding>(inflater, R.layout.fragment_simple_player, container, false)
        binding.model = model
        // The host activity must be a BaseActivity; otherwise the cast throws ClassCastException.
        presenter = SimplePlayerPresenter(activity as BaseActivity, binding, model)
        binding.presenter = presenter
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    /**
     * Any mode other than MODE_FULLSCREEN, including MODE_EMBEDDED, turns full screen off.
     */
    fun setMode(mode: Int) {
        when (mode) {
            MODE_FULLSCREEN -> model.fullScreen.set(true)
            else -> model.fullScreen.set(false)
        }
    }

    fun setVideoPath(videoPath: String?) {
        model.setVideoPath(videoPath)
    }

    /**
     * Negative offsets are clamped, so -500 becomes 0.
     */
    fun setOffset(offset: Int) {
        model.setOffset(Math.max(0, offset))
    }

    /**
     * Does nothing before onCreateView, because no presenter exists yet.
     */
    fun play() {
        presenter?.play()
    }

    companion object {
        const val MODE_EMBEDDED = 0
        const val MODE_FULLSCREEN = 1

        /**
         * Starts playback from offset 0.
         */
        fun newInstance(videoPath: String?, mode: Int): SimplePlayerFragment {
            return newInstance(videoPath, 0, mode)
        }

        fun newInstance(videoPath: String?, startOffset: Int, mode: Int): SimplePlayerFragment {
            val fragment = SimplePlayerFragment()
            fragment.setMode(mode)
            fragment.setOffset(startOffset)
            fragment.setVideoPath(videoPath)
            return fragment
        }
    }

}
