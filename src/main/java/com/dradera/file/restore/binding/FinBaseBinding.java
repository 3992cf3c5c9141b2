/*
 * Holds the views of the activity_fin layout as final public fields so that callers can use them
 * without looking them up. The subclass builds it from one mapped slot array, and every field is
 * set once in the constructor.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FinBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRestored;

  @NonNull
  public final CardView cardAdContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TitleIncludeBinding titleBinding;

  @NonNull
  public final TextView textView;

  /**
   * Takes the views in a fixed order that the subclass's casts must follow; a mismatched order
   * would store one view in another's field, with no error when both have the same type.
   */
  protected FinBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRestored, CardView cardAdContainer, FrameLayout adFrame, ImageView imageView,
      LinearLayout listLayout, TitleIncludeBinding titleBinding, TextView textView) {
    // Passes the component, root view and local field count to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRestored = cardRestored;
    this.cardAdContainer = cardAdContainer;
    this.adFrame = adFrame;
    this.imageView = imageView;
    this.listLayout = listLayout;
    this.titleBinding = titleBinding;
    this.textView = textView;
  }
}
