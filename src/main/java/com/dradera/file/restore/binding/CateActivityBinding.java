/*
 * Binds the activity_cate layout: one walk of the view tree finds the root RelativeLayout, an
 * included view_title binding and the rv_result RecyclerView, and the last two are handed to
 * ResultBaseBinding. The layout has no variables or observed fields, so the only state is a dirty
 * flag. invalidateAll sets it and invalidates the title, and executeBindings clears it and runs
 * the title's pending bindings.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class CateActivityBinding extends ResultBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 for the root, 1 for the included title and 2 for the list; setIncludes
    // records that the root (slot 0) holds one view_title include, stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_result, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public CateActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 pairs with the one included binding; the layouts in this package that have no include
    // pass 0.
    super(bindingComponent, root, 1
      , (TitleIncludeBinding) bindings[1]
      , (RecyclerView) bindings[2]
      );
    // Runs after super has stored the title in titleBinding, registering it as a child of this
    // binding.
    setContainedBinding(this.titleBinding);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Stores this binding on the root view so the binding can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Returns true for any id while storing nothing.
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
        // 2 is the bit just above the single local field's bit 1, and any nonzero value makes
        // hasPendingBindings report true.
        mDirtyFlags = 2;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as well, even when this binding's own flag is
    // clear.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock before binding, so an invalidateAll that arrives
        // during the pass sets it again instead of being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
}
