/*
 * Holds typed references to the six views with ids in the fragment_connect_device layout: a title
 * bar, a name text, two image views for loading and status, a status text and a connect button.
 * The static inflate and bind factories add DataBindingUtil.getDefaultComponent() when no
 * component is given and then call the ViewDataBinding helpers with
 * R.layout.fragment_connect_device, which pick the concrete subclass. Each field is final and set
 * once in the constructor.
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

/** Binding for fragment_connect_device: the views that have ids. */
public abstract class FragmentConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonConnect;

  /**
   * ivLoading and ivStatus share a type, so the subclass's slot numbers alone decide which image
   * view each field holds.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLoading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStatus;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * tvName and tvStatus are both AppCompatTextView; the same rule applies, with slots 2 and 5 in
   * the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStatus;

  /**
   * The parameters are in alphabetical order, not layout order, so the subclass passes slots out
   * of sequence; the first argument, buttonConnect, comes from slot 6.
   */
  protected FragmentConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonConnect, androidx.appcompat.widget.AppCompatImageView ivLoading, androidx.appcompat.widget.AppCompatImageView ivStatus, com.hjq.bar.TitleBar titleBar, androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.ivLoading = ivLoading;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false returns the root unattached, and root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectDeviceBinding>inflateInternal(inflater, R.layout.fragment_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and the flag is false, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentConnectDeviceBinding>inflateInternal(inflater, R.layout.fragment_connect_device, null, false, component);
  }

  @NonNull
  public static FragmentConnectDeviceBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the connect-device binding, and the result is cast to
    // this type.
    return (FragmentConnectDeviceBinding)bind(component, view, R.layout.fragment_connect_device);
  }
}
