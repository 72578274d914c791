/*
 * Holds typed references to the three views with ids in the fragment_device_detail layout: a title
 * bar, a tip text and a WaveProgressView from the app's own kit package. The static inflate and
 * bind factories add DataBindingUtil.getDefaultComponent() when no component is given and then
 * delegate to the ViewDataBinding helpers with R.layout.fragment_device_detail. The fields are
 * final and set once in the constructor.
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

/** Binding for fragment_device_detail: the views that have ids. */
public abstract class FragmentDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTip;

  /**
   * waveView is filled from slot 2, before tvTip's slot 3, even though it is declared after tvTip
   * here.
   */
  @NonNull
  public final cn.garberio.jiekun.kit.customview.WaveProgressView waveView;

  /**
   * Parameters follow the field order titleBar, tvTip, waveView, so the subclass passes slots 1,
   * 3, 2.
   */
  protected FragmentDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, androidx.appcompat.widget.AppCompatTextView tvTip, cn.garberio.jiekun.kit.customview.WaveProgressView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root stays unattached and root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and the flag is false, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, null, false, component);
  }

  @NonNull
  public static FragmentDeviceDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the device-detail binding, and the result is cast to
    // this type.
    return (FragmentDeviceDetailBinding)bind(component, view, R.layout.fragment_device_detail);
  }
}
