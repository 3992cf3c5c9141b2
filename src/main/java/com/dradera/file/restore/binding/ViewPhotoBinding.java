/*
 * Binds the photo layout, whose root PhotoView is the only view. mapBindings fills one slot from
 * the root's tag, and the constructor takes slot 0 and stores the binding on the root. With no
 * variables or fields, executeBindings only clears the dirty flag.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for view_pho, whose only view is its PhotoView root; no field is exposed.
 */
public class ViewPhotoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because the layout has no include and no view bound by id.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final PhotoView mboundView0;

  /**
   * Starts nonzero, so the binding counts as pending until its first execution.
   */
  private long mDirtyFlags = -1L;
  public ViewPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    this.mboundView0 = (PhotoView) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending; executeBindings sets it back to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
