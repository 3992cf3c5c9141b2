/*
 * Binds the title layout, whose root is itself the Toolbar: the single slot from mapBindings is
 * passed up as TitleIncludeBinding's toolbar. It holds no variables or fields, so a pass only
 * resets the dirty flag. hasPendingBindings is true just between invalidateAll and the next pass.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTitleBinding extends TitleIncludeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The toolbar is the root itself, so it is bound by its tag at slot 0 and needs no id table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, so the binding is pending from construction on.
   */
  private long mDirtyFlags = -1L;
  public ViewTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Toolbar) bindings[0]
      );
    // The toolbar is the root, so this clears the tag on the root view that mapBindings found it
    // by.
    this.toolbar.setTag(null);

    setRootTag(root);
    // invalidateAll schedules the first binding pass through requestRebind.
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
