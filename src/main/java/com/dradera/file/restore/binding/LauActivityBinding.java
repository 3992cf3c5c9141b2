/*
 * Binds the activity_lau layout, which has no includes, variables or observed fields. One walk of
 * the view tree fills six slots: the root RelativeLayout and five views with ids, which
 * LauBaseBinding exposes. The only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class LauActivityBinding extends LauBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no include tags, null is passed for the included-layout table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so these five ids take slots 1 to 5, giving 6 slots in all.
    sViewsWithIds.put(R.id.im_logo, 1);
    sViewsWithIds.put(R.id.tv_app_name, 2);
    sViewsWithIds.put(R.id.tv_app_tip, 3);
    sViewsWithIds.put(R.id.progress_wheel, 4);
    sViewsWithIds.put(R.id.lv_container, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits start set, so the binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1L;
  public LauActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the six-slot array the private constructor
    // unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LauActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow LauBaseBinding's order rather than slot order: lv_container in slot 5 is
    // passed second, as the FrameLayout.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (FrameLayout) bindings[5]
      , (ProgressBar) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The layout tag on the root has already been checked by the mapper and is cleared here.
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Reports success for any id although the layout declares no variables.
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
        // With zero local fields, the all-dirty bit is 1.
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
    // Only this binding's own flag is checked, because there is no child binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass only resets the flag, since there are no expressions to apply.
        mDirtyFlags = 0;
    }
  }
}
