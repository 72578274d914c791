/*
 * Abstract binding for fragment_login that exposes as final fields a button, a logo, three
 * LinearLayouts, three UITextFields and four TextViews. It keeps the bound LoginViewModel in
 * mViewmodel. The concrete subclass implements setViewmodel, and getViewmodel reads the field
 * directly. The inflate overloads inflate fragment_login through ViewDataBinding.inflateInternal
 * and the bind overloads wrap an existing root view. DataBindingUtil.getDefaultComponent() is used
 * where no component is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;
import cn.garberio.jiekun.viewmodel.LoginViewModel;
import cn.garberio.tangram.core.ui.edittext.UITextField;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_login, with one bindable variable whose phone, password and code fields are
 * two-way bound to the three text fields.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewmodel;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final UITextField tvCode;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final UITextField tvPassword;

  @NonNull
  public final UITextField tvPhone;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSwitchMode;

  /**
   * Parameters come in the same order as the fields, and the subclass casts each one from its
   * bindings slot.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCommit, ImageView ivLogo, LinearLayout llCode, LinearLayout llPassword,
      LinearLayout llPhone, UITextField tvCode, TextView tvForget, UITextField tvPassword,
      UITextField tvPhone, TextView tvRegister, TextView tvSendCode, TextView tvSwitchMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ivLogo = ivLogo;
    this.llCode = llCode;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.tvCode = tvCode;
    this.tvForget = tvForget;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvSwitchMode = tvSwitchMode;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null argument.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  /**
   * May return null, as the annotation marks.
   */
  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for fragment_login, which the cast
    // relies on.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
