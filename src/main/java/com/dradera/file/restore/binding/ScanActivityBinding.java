/*
 * Binds the scan layout: mapBindings walks the inflated tree once and fills ten slots from the
 * include table and the id table. The constructor then casts each slot into the fields of
 * ActivityScanBinding. The included title has its own binding, which this one registers as
 * contained and passes invalidation, pending checks and execution on to. The layout has no
 * variables or observed fields, so a binding pass only clears the dirty flags.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class ScanActivityBinding extends ActivityScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the root, 1 the included view_title and 2 to 9 the eight id views.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 0's include: the view_title layout lands in slot 1 as a binding, not as a view.
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot; for example pb_scanning goes to slot 3, which the constructor casts
    // to the ProgressBar field.
    sViewsWithIds.put(R.id.lv_scan, 2);
    sViewsWithIds.put(R.id.pb_scanning, 3);
    sViewsWithIds.put(R.id.tv_found_count, 4);
    sViewsWithIds.put(R.id.lv_result, 5);
    sViewsWithIds.put(R.id.tv_result_count, 6);
    sViewsWithIds.put(R.id.lv_ad, 7);
    sViewsWithIds.put(R.id.fl_ad_container, 8);
    sViewsWithIds.put(R.id.lv_app_ad, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ScanActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ScanActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These slot indexes must match the id table above; a wrong index gives a ClassCastException
    // or the wrong view in a field.
    super(bindingComponent, root, 1
      , (TitleIncludeBinding) bindings[1]
      , (ProgressBar) bindings[3]
      , (FrameLayout) bindings[8]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[9]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[6]
      );
    setContainedBinding(this.toolbarLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Runs last, after toolbarLayout is set, because invalidateAll also invalidates the title
    // binding.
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
    // Nonzero means pending; hasPendingBindings reads it under the same lock that executeBindings
    // clears it under.
    synchronized(this) {
        mDirtyFlags = 2;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
}
