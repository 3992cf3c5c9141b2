/*
 * Maps the app's layout resource ids to their binding classes for the androidx data binding
 * library. A static table turns each of eleven layout ids into a small local constant.
 * getDataBinder switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class, which then locates its own
 * views. Layout ids outside the table give null, and collectDependencies adds the library's base
 * adapters mapper alongside this one. No layout here is looked up by tag or declares variables, so
 * the reverse lookups return fixed values.
 */
package com.dradera.file.restore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deletedphotorecovery.picturerecovery.imagerecovery.R;
import com.dradera.file.restore.binding.CateActivityBinding;
import com.dradera.file.restore.binding.FinActivityBinding;
import com.dradera.file.restore.binding.GuideActivityBinding;
import com.dradera.file.restore.binding.LauActivityBinding;
import com.dradera.file.restore.binding.MainActivityBinding;
import com.dradera.file.restore.binding.PhotoActivityBinding;
import com.dradera.file.restore.binding.ReActivityBinding;
import com.dradera.file.restore.binding.RecActivityBinding;
import com.dradera.file.restore.binding.ScanActivityBinding;
import com.dradera.file.restore.binding.ViewPhotoBinding;
import com.dradera.file.restore.binding.ViewTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCATE = 1;

  private static final int LAYOUT_ACTIVITYFIN = 2;

  private static final int LAYOUT_ACTIVITYG = 3;

  private static final int LAYOUT_ACTIVITYLAU = 4;

  private static final int LAYOUT_ACTIVITYM = 5;

  private static final int LAYOUT_ACTIVITYPHO = 6;

  private static final int LAYOUT_ACTIVITYRE = 7;

  private static final int LAYOUT_ACTIVITYREC = 8;

  private static final int LAYOUT_ACTIVITYSCAN = 9;

  private static final int LAYOUT_VIEWPHO = 10;

  private static final int LAYOUT_VIEWTITLE = 11;

  /**
   * Capacity 11 matches the eleven entries put in the static block below; the table is filled once
   * when the class loads and is only read afterwards.
   */
  private static final SparseIntArray sIdToLayoutId = new SparseIntArray(11);

  static {
    sIdToLayoutId.put(R.layout.activity_cate, LAYOUT_ACTIVITYCATE);
    sIdToLayoutId.put(R.layout.activity_fin, LAYOUT_ACTIVITYFIN);
    sIdToLayoutId.put(R.layout.activity_g, LAYOUT_ACTIVITYG);
    sIdToLayoutId.put(R.layout.activity_lau, LAYOUT_ACTIVITYLAU);
    sIdToLayoutId.put(R.layout.activity_m, LAYOUT_ACTIVITYM);
    sIdToLayoutId.put(R.layout.activity_pho, LAYOUT_ACTIVITYPHO);
    sIdToLayoutId.put(R.layout.activity_re, LAYOUT_ACTIVITYRE);
    sIdToLayoutId.put(R.layout.activity_rec, LAYOUT_ACTIVITYREC);
    sIdToLayoutId.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    sIdToLayoutId.put(R.layout.view_pho, LAYOUT_VIEWPHO);
    sIdToLayoutId.put(R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets layouts handled by the data binding library's base adapters mapper be resolved together
    // with this app's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put in the table reads as 0, fails the > 0 test, skips the switch and
    // falls through to return null.
    int localizedLayoutId = sIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a data-bound layout carries a tag naming its layout, and comparing that tag is
      // the only check that the view really was inflated from this layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the variant-0 tag of its own layout; any other non-null tag
        // throws IllegalArgumentException with the received tag in the message.
        case  LAYOUT_ACTIVITYCATE: {
          if ("layout/activity_cate_0".equals(tag)) {
            return new CateActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIN: {
          if ("layout/activity_fin_0".equals(tag)) {
            return new FinActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYG: {
          if ("layout/activity_g_0".equals(tag)) {
            return new GuideActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_g is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAU: {
          if ("layout/activity_lau_0".equals(tag)) {
            return new LauActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lau is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYM: {
          if ("layout/activity_m_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_m is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHO: {
          if ("layout/activity_pho_0".equals(tag)) {
            return new PhotoActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pho is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRE: {
          if ("layout/activity_re_0".equals(tag)) {
            return new ReActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_re is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREC: {
          if ("layout/activity_rec_0".equals(tag)) {
            return new RecActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ScanActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHO: {
          if ("layout/view_pho_0".equals(tag)) {
            return new ViewPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pho is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since every case in the switch either returns a
    // binding or throws.
    return null;
  }

  /**
   * No layout here is looked up by its tag, so no tag has an id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No layout here declares variables, so no BR id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Handles a layout given as an array of top-level views; only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to inspect, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view without a tag still throws, the same as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the table builds a binding here, so every call that does not throw returns
    // null.
    return null;
  }
}
