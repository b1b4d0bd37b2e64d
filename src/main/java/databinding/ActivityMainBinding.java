/*
 * Wraps the main activity layout, giving MainActivity its toolbar and view pager without repeated
 * lookups. Either inflate path ends in bind, which builds the instance from an already inflated
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/activity_main.xml, written as the generator would write it.
 */
public final class ActivityMainBinding {
   private final LinearLayout rootView;
   public final Toolbar toolbar;
   public final ViewPager viewPager;

   private ActivityMainBinding(LinearLayout rootView, Toolbar toolbar, ViewPager viewPager) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      // A null parent means the root gets no parent layout params and comes back unattached, which
      // suits setContentView.
      return inflate(inflater, null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityMainBinding bind(View rootView) {
      // The root must be a LinearLayout or the cast throws; an id missing from the layout leaves
      // that field null.
      return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.view_pager));
   }
}
