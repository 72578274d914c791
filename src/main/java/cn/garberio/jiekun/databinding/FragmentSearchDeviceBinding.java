/*
 * Gives typed access to three views of the fragment_search_device layout (an image, a title bar
 * and a tip text), building the binding either by inflating that layout or by wrapping an already
 * inflated view. Each factory ends in ViewDataBinding's inflateInternal or bind with the layout
 * id, and the overloads without a component use DataBindingUtil's default component.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

import com.hjq.bar.TitleBar;

public abstract class FragmentSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Stores each view once in a final field; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentSearchDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivStatus, TitleBar titleBar,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static FragmentSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchDeviceBinding)bind(component, view, R.layout.fragment_search_device);
  }
}
