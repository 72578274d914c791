/*
 * Gives typed access to the two views with ids in the item_device layout, and creates a binding
 * either by inflating that layout or by wrapping a view that was already inflated from it. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. The deprecated twins hand R.layout.item_device to ViewDataBinding, which does
 * the inflating or binding. Both view fields are final and set once in the constructor, so a
 * subclass must supply both views when it is built.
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

/** Binding for item_device: the views that have ids. */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id item; the concrete binding fills it from slot 0, the root of the
   * layout.
   */
  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  /**
   * Stores the views the concrete binding found; _localFieldCount is the number of observable
   * fields the binding will watch.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout item, androidx.appcompat.widget.AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvName = tvName;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes are not applied and the view comes back
   * detached.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_device instead of inflating a new one.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
