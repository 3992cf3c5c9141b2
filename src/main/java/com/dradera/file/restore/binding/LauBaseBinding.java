/*
 * Holds the five identified views of the activity_lau layout as final public fields, set once in
 * the constructor from the subclass's mapped slots.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LauBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The order is image, frame, progress bar, then two text views; the subclass passes tv_app_name
   * as titleText and tv_app_tip as subtitleText.
   */
  protected LauBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameLayout, ProgressBar progressBar, TextView titleText,
      TextView subtitleText) {
    // The superclass is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
