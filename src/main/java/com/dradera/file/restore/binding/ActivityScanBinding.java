/*
 * Holds typed references to the scan screen's views and to the nested binding of its included
 * title. A subclass finds the views and passes them to the protected constructor. The base
 * ViewDataBinding set-up runs before any field is stored.
 */
package com.dradera.file.restore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the scan layout and its included title. All are final, assigned once in the
 * constructor and marked non-null.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its views are reached through it, as
   * toolbarLayout.toolbar.
   */
  @NonNull
  public final TitleIncludeBinding toolbarLayout;

  @NonNull
  public final ProgressBar scanningView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout appAdLayout;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView foundCountText;

  @NonNull
  public final TextView resultCountText;

  /**
   * Argument order must match the fields pair by pair: swapping two LinearLayout or two TextView
   * arguments still compiles but binds the wrong views.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding toolbarLayout, ProgressBar scanningView, FrameLayout adContainer,
      LinearLayout adLayout, LinearLayout appAdLayout, LinearLayout scanLayout,
      LinearLayout resultLayout, TextView foundCountText, TextView resultCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.scanningView = scanningView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.appAdLayout = appAdLayout;
    this.scanLayout = scanLayout;
    this.resultLayout = resultLayout;
    this.foundCountText = foundCountText;
    this.resultCountText = resultCountText;
  }
}
