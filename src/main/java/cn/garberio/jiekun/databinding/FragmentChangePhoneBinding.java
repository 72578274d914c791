/*
 * Holds typed references to the views with ids in the fragment_change_phone layout and provides
 * static factories that either inflate that layout or wrap an existing view tree. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_change_phone, and the data binding runtime picks the concrete subclass from
 * that id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * fields are final and set once in the constructor, so they refer to the same views for the whole
 * life of the binding.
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

/** Binding for fragment_change_phone: the views that have ids. */
public abstract class FragmentChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final cn.garberio.tangram.core.ui.edittext.UITextField tvPhone;

  @NonNull
  public final cn.garberio.tangram.core.ui.edittext.UITextField tvCode;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCommit;

  /**
   * Only subclasses call this, with each view already cast from the slot array they build;
   * _localFieldCount tells the superclass how many observable-field listeners to reserve.
   */
  protected FragmentChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, cn.garberio.tangram.core.ui.edittext.UITextField tvPhone, cn.garberio.tangram.core.ui.edittext.UITextField tvCode, android.widget.TextView tvSendCode, com.google.android.material.button.MaterialButton btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvCode = tvCode;
    this.tvSendCode = tvSendCode;
    this.btnCommit = btnCommit;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
    // until the caller adds it to a container.
    return ViewDataBinding.<FragmentChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_change_phone, null, false, component);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example one built by a fragment, instead of
    // inflating a second copy of the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime creates the fragment_change_phone binding for this
    // view, and the result is then cast to this type.
    return (FragmentChangePhoneBinding)bind(component, view, R.layout.fragment_change_phone);
  }
}
