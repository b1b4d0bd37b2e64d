/*
 * Binds the stations page layout, whose root is itself a RecyclerView, and exposes the list that
 * StationsFragment fills.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/fragment_stations.xml, written as the generator would write it.
 */
public final class FragmentStationsBinding {
   private final RecyclerView rootView;
   /**
    * Can be the same view as rootView when the root carries the stations_recycler_view id, because
    * a view's findViewById checks the view itself first.
    */
   public final RecyclerView stationsRecyclerView;

   private FragmentStationsBinding(RecyclerView rootView, RecyclerView stationsRecyclerView) {
      this.rootView = rootView;
      this.stationsRecyclerView = stationsRecyclerView;
   }

   public RecyclerView getRoot() {
      return rootView;
   }

   public static FragmentStationsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentStationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_stations, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentStationsBinding bind(View rootView) {
      // The cast needs the layout's root to be a RecyclerView.
      return new FragmentStationsBinding((RecyclerView) rootView, rootView.findViewById(R.id.stations_recycler_view));
   }
}
