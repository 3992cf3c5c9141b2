/*
 * Holds the activity_cate layout's included title binding and result RecyclerView as final public
 * fields, each set once from the slots its subclass maps.
 */
package com.dradera.file.restore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultBaseBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding titleBinding;

  @NonNull
  public final RecyclerView resultList;

  /**
   * The title comes before the list, matching the order the subclass uses for slots 1 and 2.
   */
  protected ResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding titleBinding, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    this.resultList = resultList;
  }
}
