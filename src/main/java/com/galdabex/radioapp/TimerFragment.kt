/*
 * Drives the host's single SleepTimer from a minutes field and two buttons and shows its
 * countdown. The timer is fetched from the activity on each use, so the fragment holds no
 * reference to it. Between onResume and onPause the fragment is the timer's listener and redraws
 * the label on each beat; the binding is cleared in onDestroyView, so a late beat touches no
 * views.
 */
package com.galdabex.radioapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentTimerBinding
import java.util.Locale

/**
 * Sleep timer page: starts and stops the host's SleepTimer and shows the time left as m:ss.
 */
class TimerFragment : Fragment(), TimerBeatListener {
    private var binding: FragmentTimerBinding? = null

    /**
     * requireActivity throws once the fragment is detached, and the cast needs the host to
     * implement MainActions.
     */
    private val sleepTimer: SleepTimer
        get() = (requireActivity() as MainActions).sleepTimer

    companion object {
        fun newInstance(param1: String, param2: String) = TimerFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTimerBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.startButton.setOnClickListener {
            // Text that does not parse as an Int, such as empty or "abc", counts as 0; it and
            // negative numbers show the error instead of starting.
            val minutes = binding.minutesInput.text.toString().toIntOrNull() ?: 0
            if (minutes > 0) {
                sleepTimer.startTimer(minutes)
            } else {
                binding.minutesInput.error = getString(R.string.minutes_error)
            }
        }
        binding.stopButton.setOnClickListener { sleepTimer.stop() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sleepTimer.setListener(this)
        // Draws the current state at once, so the label is right before the next beat arrives.
        onBeat(sleepTimer.state)
    }

    override fun onPause() {
        super.onPause()
        sleepTimer.clearListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBeat(beat: TimeBeat) {
        val seconds = beat.secondsRemaining
        // Example: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, printed as 2:05; Locale.ROOT
        // keeps the digits ASCII in every locale.
        binding?.timeLeft?.text = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }
}
