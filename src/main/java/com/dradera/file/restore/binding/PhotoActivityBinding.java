/*
 * Binds the activity_pho layout: one walk of the view tree finds the root LinearLayout, an
 * included view_title binding and the view_photo PhotoView, and the last two are handed to
 * PhotoBaseBinding. The layout has no variables or observed fields, so the only state is a dirty
 * flag. invalidateAll sets that flag and invalidates the title, and executeBindings clears it and
 * then runs the title's pending bindings.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoActivityBinding extends PhotoBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 for the root, 1 for the included title and 2 for the photo view.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // view_photo lands in slot 2, which the constructor casts to PhotoView.
    sViewsWithIds.put(R.id.view_photo, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so a newly built binding reports pending work.
   */
  private long mDirtyFlags = -1L;
  public PhotoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PhotoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 stands for the one included binding; the title from slot 1 is passed before the photo
    // view from slot 2.
    super(bindingComponent, root, 1
      , (TitleIncludeBinding) bindings[1]
      , (PhotoView) bindings[2]
      );
    // Runs once super has stored the title, making it a child of this binding.
    setContainedBinding(this.titleBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag has already been checked by the mapper and is cleared here.
    this.mboundView0.setTag(null);

    // Stores this binding on the root view so the binding can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Every variable id is reported as set, though the layout has no variables.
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
        // With one local field on bit 1, the all-dirty bit is 2.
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
    // Pending work in the title keeps this binding pending even after its own flag is cleared.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared before binding, so an invalidateAll during the pass sets it again
        // and triggers another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
}
