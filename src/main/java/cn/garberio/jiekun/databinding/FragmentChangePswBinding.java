/*
 * Holds typed references to the views with ids in the fragment_change_psw layout and provides
 * static factories that inflate the layout or bind an existing tree. The inflate overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with R.layout.fragment_change_psw. The
 * bind pair works the same way through ViewDataBinding.bind. Each of the seven fields is final and
 * set once in the constructor.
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

/** Binding for fragment_change_psw: the views that have ids. */
public abstract class FragmentChangePswBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * In this layout tvPhone is typed as a plain TextView, while tvCode and both password fields are
   * UITextField, so code that handles the phone view differs from the change-phone screen, where
   * tvPhone is a UITextField.
   */
  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final cn.garberio.tangram.core.ui.edittext.UITextField tvCode;

  @NonNull
  public final android.widget.TextView tvSendCode;

  /**
   * tvPassword and tvNewPassword have the same type, so only the slot order in the subclass
   * decides which view each one holds.
   */
  @NonNull
  public final cn.garberio.tangram.core.ui.edittext.UITextField tvPassword;

  @NonNull
  public final cn.garberio.tangram.core.ui.edittext.UITextField tvNewPassword;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCommit;

  /**
   * The seven view arguments must arrive in this order, already cast; swapping the two UITextField
   * password arguments would still compile but would swap the views.
   */
  protected FragmentChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvPhone, cn.garberio.tangram.core.ui.edittext.UITextField tvCode, android.widget.TextView tvSendCode, cn.garberio.tangram.core.ui.edittext.UITextField tvPassword, cn.garberio.tangram.core.ui.edittext.UITextField tvNewPassword, com.google.android.material.button.MaterialButton btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvCode = tvCode;
    this.tvSendCode = tvSendCode;
    this.tvPassword = tvPassword;
    this.tvNewPassword = tvNewPassword;
    this.btnCommit = btnCommit;
  }

  @NonNull
  public static FragmentChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the inflated root unattached, and root is used only for its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePswBinding>inflateInternal(inflater, R.layout.fragment_change_psw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false here, so the caller must attach the returned
    // root to a container.
    return ViewDataBinding.<FragmentChangePswBinding>inflateInternal(inflater, R.layout.fragment_change_psw, null, false, component);
  }

  @NonNull
  public static FragmentChangePswBinding bind(@NonNull View view) {
    // Wraps views that are already inflated rather than creating a new tree from the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePswBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the runtime choose the fragment_change_psw binding, and the
    // result is cast to this type.
    return (FragmentChangePswBinding)bind(component, view, R.layout.fragment_change_psw);
  }
}
