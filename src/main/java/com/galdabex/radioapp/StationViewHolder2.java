package com.galdabex.radioapp;

import databinding.StationRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the station row binding whose root becomes this holder's itemView.
 */
public final class StationViewHolder2 extends RecyclerView.ViewHolder {
   private final StationRowBinding binding;

   public StationViewHolder2(StationRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final StationRowBinding getBinding() {
      return this.binding;
   }
}
