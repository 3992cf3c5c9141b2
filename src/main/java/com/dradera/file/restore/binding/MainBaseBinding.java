/*
 * Holds the identified views and the included title binding of the activity_m layout as final
 * public fields. The subclass passes them in from one mapped slot array, and each field is set
 * once in the constructor.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MainBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TitleIncludeBinding titleBinding;

  /**
   * Nine views come in a fixed order that the subclass's casts must follow. Three of them are
   * LinearLayouts, so a swapped pair would compile and silently trade the views between
   * layoutMain, layoutSpeed and layoutAd.
   */
  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout relativeLayout, LinearLayout layoutMain,
      LinearLayout layoutSpeed, LinearLayout layoutAd, TextView titleText, TextView tipText,
      View dividerView, TitleIncludeBinding titleBinding) {
    // The superclass is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
    this.layoutMain = layoutMain;
    this.layoutSpeed = layoutSpeed;
    this.layoutAd = layoutAd;
    this.titleText = titleText;
    this.tipText = tipText;
    this.dividerView = dividerView;
    this.titleBinding = titleBinding;
  }
}
