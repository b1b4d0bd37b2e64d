/*
 * Binds the sleep timer page layout for TimerFragment, which reads the minutes field, wires the
 * two buttons and writes the time label through these fields. Views are found once in bind and
 * then reached directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/fragment_timer.xml, written as the generator would write it.
 */
public final class FragmentTimerBinding {
   private final LinearLayout rootView;
   public final EditText minutesInput;
   public final Button startButton;
   public final Button stopButton;
   public final TextView timeLeft;

   private FragmentTimerBinding(LinearLayout rootView, EditText minutesInput, Button startButton, Button stopButton, TextView timeLeft) {
      this.rootView = rootView;
      this.minutesInput = minutesInput;
      this.startButton = startButton;
      this.stopButton = stopButton;
      this.timeLeft = timeLeft;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentTimerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentTimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached first, then added to the parent only when asked, so the returned
      // binding is the same either way.
      View root = inflater.inflate(R.layout.fragment_timer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentTimerBinding bind(View rootView) {
      // Views are found under the given root; a missing id leaves its field null, and
      // TimerFragment's use of it then throws NullPointerException.
      return new FragmentTimerBinding((LinearLayout) rootView, rootView.findViewById(R.id.minutes_input), rootView.findViewById(R.id.start_button), rootView.findViewById(R.id.stop_button), rootView.findViewById(R.id.time_left));
   }
}
