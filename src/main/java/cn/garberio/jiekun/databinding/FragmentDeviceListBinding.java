/*
 * Abstract binding for the fragment_device_list layout that exposes the list, title bar and rescan
 * text view as final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the fragment_device_list layout id. Each bind overload casts what the library's bind returns for
 * an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

/** Binding for fragment_device_list: the views that have ids. */
public abstract class FragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRescan;

  /**
   * The concrete subclass takes the three views from its mapped view array and passes them here;
   * _localFieldCount is the number of observed fields, which that subclass passes as 0.
   */
  protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, com.hjq.bar.TitleBar titleBar, androidx.appcompat.widget.AppCompatTextView tvRescan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvRescan = tvRescan;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is not attached to any
    // ViewGroup.
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for fragment_device_list, and the cast
    // relies on that match.
    return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
  }
}
