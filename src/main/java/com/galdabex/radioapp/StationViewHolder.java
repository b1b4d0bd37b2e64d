/*
 * Holds one station row's binding; the row's view is the binding root, so child views are reached
 * through getBinding().
 */
package com.galdabex.radioapp;

import databinding.ItemStationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StationViewHolder extends RecyclerView.ViewHolder {
   private final ItemStationBinding binding;

   public StationViewHolder(ItemStationBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final ItemStationBinding getBinding() {
      return this.binding;
   }
}
