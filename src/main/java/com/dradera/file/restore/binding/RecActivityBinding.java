/*
 * Binds the activity_rec layout. One walk of the view tree fills five slots: the root
 * RelativeLayout, an included view_title binding, the rv_result RecyclerView, the cv_restore
 * CardView and the tv_delete_size TextView, and RecBaseBinding stores the last four. The layout
 * has no variables or observed fields, so the only state is a dirty flag. invalidateAll also
 * invalidates the title, and executeBindings clears the flag and then runs the title's bindings.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class RecActivityBinding extends RecBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 for the root, 1 for the included title and 2 to 4 for the three ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must agree with the constructor's cast: 2 is the RecyclerView, 3 the
    // CardView and 4 the TextView.
    sViewsWithIds.put(R.id.rv_result, 2);
    sViewsWithIds.put(R.id.cv_restore, 3);
    sViewsWithIds.put(R.id.tv_delete_size, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits start set, so the binding is pending until its first pass.
   */
  private long mDirtyFlags = -1L;
  public RecActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the five-slot array that the private constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RecActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 stands for the included title. Arguments follow RecBaseBinding's order rather than
    // slot order, so slot 3 (the card) is passed first.
    super(bindingComponent, root, 1
      , (CardView) bindings[3]
      , (TitleIncludeBinding) bindings[1]
      , (RecyclerView) bindings[2]
      , (TextView) bindings[4]
      );
    // Runs after super has stored titleBinding, making the title a child of this binding.
    setContainedBinding(this.titleBinding);
    this.mboundView0 = (RelativeLayout) bindings[0];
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
    // Reports success for any id, though the layout declares no variables.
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
    // Pending work in the included title also counts.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock before binding, so an invalidateAll that arrives
        // during the pass leads to another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
}
