/*
 * Holds the two views of the fragment_circle_item layout, a PageRefreshLayout and a RecyclerView,
 * and provides static factories to inflate or bind that layout. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * hand R.layout.fragment_circle_item to the ViewDataBinding helpers. Both fields are final and set
 * once in the constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

import com.drake.brv.PageRefreshLayout;

/**
 * Holder for the circle tab: the paging layout (root) and the post list.
 */
public abstract class FragmentCircleItemBinding extends ViewDataBinding {
  /**
   * The subclass fills page from slot 0, the root of the layout, so it is the same view the
   * binding returns as its root.
   */
  @NonNull
  public final PageRefreshLayout page;

  /**
   * rv is the only view found by id, in slot 1.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * page must be the root and rv the child found by id; the subclass supplies them already cast
   * from the slot array.
   */
  protected FragmentCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned page is left for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleItemBinding>inflateInternal(inflater, R.layout.fragment_circle_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the root gets no parent layout params until it is added
    // elsewhere.
    return ViewDataBinding.<FragmentCircleItemBinding>inflateInternal(inflater, R.layout.fragment_circle_item, null, false, component);
  }

  @NonNull
  public static FragmentCircleItemBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, such as one created by a fragment, without inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime build the circle-item binding, and the result is cast to
    // this type.
    return (FragmentCircleItemBinding)bind(component, view, R.layout.fragment_circle_item);
  }
}
