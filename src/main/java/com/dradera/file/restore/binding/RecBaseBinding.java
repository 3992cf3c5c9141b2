/*
 * Holds the activity_rec layout's restore card, included title binding, result list and size text
 * as final public fields, each set once from the subclass's mapped slots.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TitleIncludeBinding titleBinding;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView restoreText;

  /**
   * The order is card, title, list, then text, and the subclass passes slots 3, 1, 2 and 4 in that
   * order.
   */
  protected RecBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TitleIncludeBinding titleBinding, RecyclerView resultList,
      TextView restoreText) {
    // The superclass is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleBinding = titleBinding;
    this.resultList = resultList;
    this.restoreText = restoreText;
  }
}
