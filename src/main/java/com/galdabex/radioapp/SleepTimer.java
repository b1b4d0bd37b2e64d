package com.galdabex.radioapp;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

/**
 * Counts down to a pause and pushes every change of the shared TimeBeat to the listener.
 */
public final class SleepTimer {
   private Function0 pauseCallback;
   private TimerBeatListener listener;
   private CountDownTimer timer;
   private TimeBeat state = new TimeBeat(0, false);

   private final void dispatchState() {
      TimerBeatListener beatListener = this.listener;
      if (beatListener != null) {
         beatListener.onBeat(this.state);
      }

   }

   public final void stop() {
      CountDownTimer countDownTimer = this.timer;
      if (countDownTimer != null) {
         countDownTimer.cancel();
      }

      // secondsRemaining is left unchanged; only the running flag is cleared.
      this.state.setTimerRunning(false);
      this.dispatchState();
   }

   public final void setListener(TimerBeatListener listener) {
      this.listener = listener;
   }

   public final void clearListener() {
      this.listener = null;
   }

   public final TimeBeat getState() {
      return this.state;
   }

   public final void setPauseCallback(Function0 pause) {
      this.pauseCallback = pause;
   }

   /**
    * minutes must stay below 35,792 so that minutes * 60000 fits in an int. For example,
    * startTimer(15) sets 900 seconds and a 900,000 ms countdown that ticks each second.
    */
   public final void startTimer(int minutes) {
      // A new start replaces a running countdown instead of running beside it.
      if (this.timer != null) {
         this.timer.cancel();
      }
      this.state.setTimerRunning(true);
      this.state.setSecondsRemaining(minutes * 60);
      this.timer = new CountDownTimer(minutes * 60000, 1000L) {
         @Override
         public void onFinish() {
            // The pause runs before the final state is published.
            Function0 pause = SleepTimer.this.pauseCallback;
            if (pause != null) {
               pause.invoke();
            }

            SleepTimer.this.state.setSecondsRemaining(0);
            SleepTimer.this.state.setTimerRunning(false);
            SleepTimer.this.dispatchState();
         }

         @Override
         public void onTick(long millisUntilFinished) {
            // The first tick comes at once with the whole time left, so the seconds are taken from
            // the time left, rounded up, not counted down from the start.
            SleepTimer.this.state.setSecondsRemaining((int) ((millisUntilFinished + 999L) / 1000L));
            SleepTimer.this.dispatchState();
         }
      }.start();
   }
}
