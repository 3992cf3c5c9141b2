/*
 * Binds the activity_fin layout. One walk of the view tree fills eight slots: the root
 * LinearLayout, an included view_title binding and six views with ids, which FinBaseBinding
 * exposes as public fields. The layout has no variables or observed fields, so the only state is a
 * dirty flag. invalidateAll sets that flag and invalidates the title, hasPendingBindings checks
 * both, and executeBindings clears the flag and then runs the title's pending bindings.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class FinActivityBinding extends FinBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slot 1 the included title, so the six ids below take slots 2 to 7,
    // for 8 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the casts in the private constructor; for example
    // cv_ad_container goes to slot 6 and reaches the constructor as a CardView.
    sViewsWithIds.put(R.id.lv_result, 2);
    sViewsWithIds.put(R.id.im_result, 3);
    sViewsWithIds.put(R.id.tv_result, 4);
    sViewsWithIds.put(R.id.cv_restored_files, 5);
    sViewsWithIds.put(R.id.cv_ad_container, 6);
    sViewsWithIds.put(R.id.fl_ad_container, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so a newly built binding reports pending work.
   */
  private long mDirtyFlags = -1L;
  public FinActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the eight-slot array that the private constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FinActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow FinBaseBinding's parameter order rather than slot order: slot 5 is
    // first (cardRestored) and slot 4 is last (textView).
    super(bindingComponent, root, 1
      , (CardView) bindings[5]
      , (CardView) bindings[6]
      , (FrameLayout) bindings[7]
      , (ImageView) bindings[3]
      , (LinearLayout) bindings[2]
      , (TitleIncludeBinding) bindings[1]
      , (TextView) bindings[4]
      );
    // Called once super has stored the title in titleBinding, making the title a child of this
    // binding.
    setContainedBinding(this.titleBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag has already been checked by the mapper and is cleared here.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Every variable id is reported as set, though the layout declares none and nothing is kept.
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
    // The included title's pending work also keeps this binding pending.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag before binding means a concurrent invalidateAll leaves it set and
        // leads to another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
}
