/*
 * Abstract binding for the share item layout. It exposes the root LinearLayout item, an avatar
 * ImageView and a name TextView. It declares no variables, so callers fill these views directly
 * after inflating or binding. Every inflate and bind overload resolves R.layout.item_share, and
 * those without a component use the default one.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * The views are matched by position from the subclass's bindings array. For this layout the
   * subclass passes 0 observed fields.
   */
  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, ImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through here with the fixed layout id.
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the root element are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_share layout for the cast to hold.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
