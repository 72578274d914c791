/*
 * Binding type for item_gear. Its layout has no views with ids, so it adds no fields and only
 * offers ways to obtain an instance. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.item_gear, and bind wraps an existing root. The overloads without a component fill
 * in DataBindingUtil's default component.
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

/** Binding for item_gear: the views that have ids. */
public abstract class ItemGearBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete binding passes a local field count of 0.
   */
  protected ItemGearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemGearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGearBinding>inflateInternal(inflater, R.layout.item_gear, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is returned
   * unattached.
   */
  @NonNull
  public static ItemGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGearBinding>inflateInternal(inflater, R.layout.item_gear, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_gear.
   */
  @NonNull
  public static ItemGearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGearBinding)bind(component, view, R.layout.item_gear);
  }
}
