/*
 * Gives typed access to the close button of the dialog shown after a successful connection. The
 * factories without a component fetch DataBindingUtil's default one and forward to the deprecated
 * overloads. Those either inflate dialog_connect_succeed, with or without a parent, or bind a view
 * already inflated from it. The generated subclass passes the close view it found through the
 * protected constructor.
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

/** Binding for dialog_connect_succeed: the views that have ids. */
public abstract class DialogConnectSucceedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  /**
   * The close view arrives already cast by the subclass, which pairs it with the layout's
   * close_view id.
   */
  protected DialogConnectSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
  }

  @NonNull
  public static DialogConnectSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent, its layout parameters apply to the root; attachToRoot true also adds the root
    // to it.
    return ViewDataBinding.<DialogConnectSucceedBinding>inflateInternal(inflater, R.layout.dialog_connect_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectSucceedBinding>inflateInternal(inflater, R.layout.dialog_connect_succeed, null, false, component);
  }

  @NonNull
  public static DialogConnectSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the shared helper builds this layout's binding.
    return (DialogConnectSucceedBinding)bind(component, view, R.layout.dialog_connect_succeed);
  }
}
