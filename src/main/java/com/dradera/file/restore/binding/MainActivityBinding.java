/*
 * Binds the activity_m layout. One walk of the view tree fills ten slots: the root LinearLayout,
 * an included view_title binding and eight views with ids, which MainBaseBinding exposes. The
 * layout has no variables or observed fields, so the only state is a dirty flag. invalidateAll
 * also invalidates the title, hasPendingBindings checks both, and executeBindings clears the flag
 * and then runs the title's bindings.
 */
package com.dradera.file.restore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;

public class MainActivityBinding extends MainBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 for the root, 1 for the included title and 2 to 9 for the ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Records that the root in slot 0 contains one view_title include, stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the constructor's casts; for example view_divider goes to slot
    // 6 and is passed on as a plain View.
    sViewsWithIds.put(R.id.lv_speed_status, 2);
    sViewsWithIds.put(R.id.tv_app_tip, 3);
    sViewsWithIds.put(R.id.lv_app_ad, 4);
    sViewsWithIds.put(R.id.tv_app_name, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    sViewsWithIds.put(R.id.cv_options, 7);
    sViewsWithIds.put(R.id.lv_router_settings, 8);
    sViewsWithIds.put(R.id.lv_wifi_security, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit starts set, so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the ten-slot array that the private constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 stands for the one included binding. Arguments follow MainBaseBinding's order, not
    // slot order: slot 7 comes first and slot 1 (the title) comes last.
    super(bindingComponent, root, 1
      , (CardView) bindings[7]
      , (RelativeLayout) bindings[4]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[9]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (View) bindings[6]
      , (TitleIncludeBinding) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Called after super has stored titleBinding, so the child binding that gets registered is
    // never null.
    setContainedBinding(this.titleBinding);

    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    // Returns true for any id, though nothing is stored.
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
        // 2 is the all-dirty bit, one place above the single local field's bit 1.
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
        // The flag is cleared under the lock before binding, so an invalidateAll that arrives
        // during the pass is kept for the next pass.
        mDirtyFlags = 0;
    }
    // The title's pending bindings run inside this binding's pass.
    executeBindingsOn(titleBinding);
  }
}
