/*
 * Gives typed access to the icon_view image and the tv_name text of the item_mine_view layout. A
 * binding is created by inflating that layout or by wrapping a root that was already inflated.
 * Factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with R.layout.item_mine_view. Both view fields are final
 * and set once in the constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/** Binding for item_mine_view: the views that have ids. */
public abstract class ItemMineViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the concrete binding's view array.
   */
  @NonNull
  public final android.widget.ImageView iconView;

  /**
   * Filled from slot 2 of the same array.
   */
  @NonNull
  public final android.widget.TextView tvName;

  protected ItemMineViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvName = tvName;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineViewBinding>inflateInternal(inflater, R.layout.item_mine_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is returned
   * unattached.
   */
  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineViewBinding>inflateInternal(inflater, R.layout.item_mine_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_mine_view.
   */
  @NonNull
  public static ItemMineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineViewBinding)bind(component, view, R.layout.item_mine_view);
  }
}
