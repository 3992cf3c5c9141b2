/*
 * Exposes the toolbar of the included title layout to subclasses, which find it and pass it
 * through the protected constructor after the base set-up.
 */
package com.dradera.file.restore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar of the included view_title layout, assigned once and marked non-null.
 */
public abstract class TitleIncludeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected TitleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
