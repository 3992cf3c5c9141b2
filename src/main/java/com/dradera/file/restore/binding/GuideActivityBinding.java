/*
 * Binds the activity_g layout, which has no includes, variables or observed fields. One walk of
 * the view tree finds the root RelativeLayout, the lv_guide_intro LinearLayout and the cv_start
 * CardView, and GuideBaseBinding stores the last two. The only state is a dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class GuideActivityBinding extends GuideBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags, so no included-layout table is needed.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the ids take slots 1 and 2, for 3 slots in all.
    sViewsWithIds.put(R.id.lv_guide_intro, 1);
    sViewsWithIds.put(R.id.cv_start, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so the binding is pending until its first pass.
   */
  private long mDirtyFlags = -1L;
  public GuideActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GuideActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, because no include or observable is tracked; cv_start comes from slot 2
    // and lv_guide_intro from slot 1.
    super(bindingComponent, root, 0
      , (CardView) bindings[2]
      , (LinearLayout) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Stores this binding on the root view so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Returns true for any id although nothing is stored.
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
        // With no local fields, the all-dirty bit is bit 0, value 1.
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
    // With no included bindings, only this binding's own flag can make it pending.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
}
