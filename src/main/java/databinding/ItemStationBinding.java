/*
 * Binds the station item layout, which has a favorite switch as well as logo, title and
 * description views. Inflate and bind work as in the other bindings: the root is inflated
 * unattached, optionally added to the parent, then cast and searched for each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/item_station.xml, written as the generator would write it.
 */
public final class ItemStationBinding {
   private final LinearLayout rootView;
   /**
    * Typed as appcompat's SwitchCompat, so the view under favorite_switch must be that class or
    * the constructor call throws ClassCastException.
    */
   public final SwitchCompat favoriteSwitch;
   public final TextView stationDescription;
   public final ImageView stationLogo;
   public final TextView stationTitle;

   private ItemStationBinding(LinearLayout rootView, SwitchCompat favoriteSwitch, TextView stationDescription, ImageView stationLogo, TextView stationTitle) {
      this.rootView = rootView;
      this.favoriteSwitch = favoriteSwitch;
      this.stationDescription = stationDescription;
      this.stationLogo = stationLogo;
      this.stationTitle = stationTitle;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static ItemStationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemStationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_station, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemStationBinding bind(View rootView) {
      // Arguments follow the constructor's parameter order; swapping the two TextView lookups
      // would still compile but put title and description in each other's place.
      return new ItemStationBinding((LinearLayout) rootView, rootView.findViewById(R.id.favorite_switch), rootView.findViewById(R.id.station_description), rootView.findViewById(R.id.station_logo), rootView.findViewById(R.id.station_title));
   }
}
