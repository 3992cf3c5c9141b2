/*
 * Holds the activity_pho layout's PhotoView and included title binding as final public fields, set
 * once from the slots the subclass maps.
 */
package com.dradera.file.restore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TitleIncludeBinding titleBinding;

  /**
   * The title comes before the photo view, the order in which the subclass passes slots 1 and 2.
   */
  protected PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding titleBinding, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.titleBinding = titleBinding;
  }
}
