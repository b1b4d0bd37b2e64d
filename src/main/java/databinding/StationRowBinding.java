/*
 * Binds the station row layout used by StationViewHolder2, whose root becomes the holder's item
 * view. It has a station's logo and text views but no favorite switch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/station_row.xml, written as the generator would write it.
 */
public final class StationRowBinding {
   private final LinearLayout rootView;
   public final TextView stationDescription;
   public final ImageView stationLogo;
   public final TextView stationTitle;

   private StationRowBinding(LinearLayout rootView, TextView stationDescription, ImageView stationLogo, TextView stationTitle) {
      this.rootView = rootView;
      this.stationDescription = stationDescription;
      this.stationLogo = stationLogo;
      this.stationTitle = stationTitle;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static StationRowBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * For RecyclerView rows attachToParent must be false, since the RecyclerView adds item views
    * itself.
    */
   public static StationRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.station_row, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static StationRowBinding bind(View rootView) {
      // The root cast throws unless station_row's root is a LinearLayout.
      return new StationRowBinding((LinearLayout) rootView, rootView.findViewById(R.id.station_description), rootView.findViewById(R.id.station_logo), rootView.findViewById(R.id.station_title));
   }
}
