/*
 * Holds direct references to the toolbar and recycler view of the edit-favorites layout, found
 * once when bound. Both inflate overloads load the layout and pass the root to bind, which casts
 * it and looks up each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/activity_edit_favorites.xml, written as the generator would write it.
 */
public final class ActivityEditFavoritesBinding {
   private final LinearLayout rootView;
   public final Toolbar toolbar;
   public final RecyclerView editFavoritesRecyclerView;

   private ActivityEditFavoritesBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView editFavoritesRecyclerView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.editFavoritesRecyclerView = editFavoritesRecyclerView;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityEditFavoritesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityEditFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating unattached and then calling addView lets the parent supply layout params while
      // attaching stays optional; parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_edit_favorites, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityEditFavoritesBinding bind(View rootView) {
      // findViewById gives null for an id absent from the layout, and the root cast throws if the
      // layout's root is not a LinearLayout.
      return new ActivityEditFavoritesBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.edit_favorites_recycler_view));
   }
}
