/*
 * Shows the stored favourite stations in a grid and passes a chosen station on to the host
 * activity. onCreateView builds the grid from a FavoritesManager snapshot, and onResume installs a
 * fresh adapter so a changed list shows on return. refreshEmptyState shows the empty image,
 * message and edit button only when no favourites are stored. The binding exists only between
 * onCreateView and onDestroyView, and the MainActions listener only between onAttach and onDetach,
 * so both are null-checked before use.
 */
package com.galdabex.radioapp;

import databinding.FragmentFavoritesBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Passes itself to each StationAdapter it creates as the selection listener, so the adapter can
 * report a chosen station through onStationSelected.
 */
public final class FavoritesFragment extends Fragment implements StationSelectListener {
   private String firstArgument;
   private String secondArgument;
   private MainActions stationListener;
   private FragmentFavoritesBinding binding;
   /**
    * Unlike binding, this reference is not cleared in onDestroyView, so the null check in onResume
    * only skips the reload before the first onCreateView.
    */
   private RecyclerView favoritesRecyclerView;
   public static final FavoritesFragment.Companion companion = new FavoritesFragment.Companion();

   // Only valid between onCreateView and onDestroyView.
   private final FragmentFavoritesBinding getBinding() {
      return this.binding;
   }

   private static final void onEditButtonClick(FavoritesFragment fragment, View view) {
      fragment.startActivity(new Intent(fragment.getActivity(), EditFavorites.class));
   }

   /**
    * Reads the favourites count fresh on each call and returns without changes when the fragment
    * is detached or has no view. Example: zero favourites makes all three views VISIBLE; one or
    * more hides them.
    */
   private final void refreshEmptyState() {
      Context ctx = this.getContext();
      if (ctx != null) {
         if (this.binding != null) {
            if (new FavoritesManager(ctx).getFavorites().size() > 0) {
               this.getBinding().emptyImage.setVisibility(View.GONE);
               this.getBinding().emptyMessage.setVisibility(View.GONE);
               this.getBinding().editButton.setVisibility(View.GONE);
            } else {
               this.getBinding().emptyImage.setVisibility(View.VISIBLE);
               this.getBinding().emptyMessage.setVisibility(View.VISIBLE);
               this.getBinding().editButton.setVisibility(View.VISIBLE);
            }

         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FragmentFavoritesBinding.inflate(inflater, container, false);
      ConstraintLayout root = this.getBinding().getRoot();
      Context context = this.getContext();
      ColumnCalculator columnCalculator = new ColumnCalculator();
      // The value 170 is passed to ColumnCalculator as is, and the count it returns becomes the
      // grid's span count.
      int numberOfColumns = columnCalculator.columnCount(this.requireContext(), 170);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns, GridLayoutManager.VERTICAL, false);
      RecyclerView recyclerView = this.getBinding().favoritesGridRecyclerView;
      // A snapshot taken now; later changes reach the grid only through the new adapter that
      // onResume installs.
      List favorites = new FavoritesManager(this.requireContext()).getFavorites();
      StationAdapter adapter = new StationAdapter(favorites, this);
      this.favoritesRecyclerView = recyclerView;
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(gridLayoutManager);
      recyclerView.setNestedScrollingEnabled(true);
      recyclerView.addItemDecoration(new ItemSpacingDecoration(this.requireContext(), 2131165345));
      this.getBinding().editButton.setOnClickListener(view -> onEditButtonClick(this, view));
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding here releases the destroyed view hierarchy, which is why
      // refreshEmptyState checks it for null.
      this.binding = null;
      Log.d("crashes", "ondestroyview");
   }

   @Override
   public void onDetach() {
      super.onDetach();
      this.stationListener = null;
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      // This call can arrive when no view exists, and the null checks in refreshEmptyState cover
      // that case.
      super.setUserVisibleHint(isVisibleToUser);
      Log.d("crashes", "setuservisiblehint");
      if (isVisibleToUser) {
         this.refreshEmptyState();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      this.refreshEmptyState();
      Log.d("crashes", "isResumed");
      RecyclerView recyclerView = this.favoritesRecyclerView;
      if (recyclerView != null) {
         List favorites = new FavoritesManager(this.requireContext()).getFavorites();
         // Replacing the adapter rebuilds every row from a new FavoritesManager read rather than
         // comparing against the old list.
         recyclerView.setAdapter(new StationAdapter(favorites, this));
         this.favoritesRecyclerView.invalidate();
      }

   }

   @Override
   public void onStationSelected(RadioStation station) {
      MainActions listener = this.stationListener;
      if (listener != null) {
         // A selection is dropped silently when the host does not implement MainActions or the
         // fragment is detached.
         listener.onStationSelected(station);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof MainActions) {
         this.stationListener = (MainActions) context;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.firstArgument = arguments.getString("param1");
         this.secondArgument = arguments.getString("param2");
      }

   }

   public static final class Companion {
      /**
       * Puts param1 and param2 in the arguments Bundle, which onCreate copies into the two
       * argument fields. Arguments survive fragment re-creation, which constructor parameters
       * would not.
       */
      public final FavoritesFragment newInstance(String param1, String param2) {
         FavoritesFragment fragment = new FavoritesFragment();
         Bundle args = new Bundle();
         args.putString("param1", param1);
         args.putString("param2", param2);
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }
   }
}
