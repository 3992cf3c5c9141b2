/*
 * Holds the two views of the activity_g layout as final public fields, set once from the slot
 * array the subclass maps.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class GuideBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The parameters come in the order cardView then listLayout, which the subclass's casts must
   * follow.
   */
  protected GuideBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.listLayout = listLayout;
  }
}
