/*
 * Binds the favorites page layout, giving typed fields for its edit button, its empty-state views
 * and its grid. Both inflate overloads inflate the layout without attaching and then call bind,
 * which looks each view up under the root once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/fragment_favorites.xml, written as the generator would write it.
 */
public final class FragmentFavoritesBinding {
   /**
    * Kept private and reached through getRoot, typed as the layout's ConstraintLayout root.
    */
   private final ConstraintLayout rootView;
   public final Button editButton;
   public final ImageView emptyImage;
   public final TextView emptyMessage;
   public final RecyclerView favoritesGridRecyclerView;

   private FragmentFavoritesBinding(ConstraintLayout rootView, Button editButton, ImageView emptyImage, TextView emptyMessage, RecyclerView favoritesGridRecyclerView) {
      this.rootView = rootView;
      this.editButton = editButton;
      this.emptyImage = emptyImage;
      this.emptyMessage = emptyMessage;
      this.favoritesGridRecyclerView = favoritesGridRecyclerView;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static FragmentFavoritesBinding inflate(LayoutInflater inflater) {
      // Same as inflating with no parent and no attaching.
      return inflate(inflater, null, false);
   }

   public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView below instead of by the inflater, so both paths return a
      // binding over the same inflated root.
      View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentFavoritesBinding bind(View rootView) {
      // A root that is not a ConstraintLayout throws ClassCastException, and an id absent from the
      // layout gives a null field.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.edit_button), rootView.findViewById(R.id.empty_image), rootView.findViewById(R.id.empty_message), rootView.findViewById(R.id.favorites_grid_recycler_view));
   }
}
