/*
 * Declares the register screen binding: public final fields for the views with ids, the protected
 * bindable LoginViewModel slot, and static inflate and bind factories for fragment_register. The
 * concrete subclass implements setViewmodel and passes the views through the constructor, which
 * only stores them. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or bind.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.hjq.bar.TitleBar;

/**
 * Binding for fragment_register, with one bindable variable whose phone, code, password and invite
 * code are two-way bound to the text fields and whose check drives the agreement box.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewmodel and returned by getViewmodel; it holds the Java default
   * null until then.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final UITextField tvCode;

  @NonNull
  public final UITextField tvInvite;

  @NonNull
  public final UITextField tvPassword;

  @NonNull
  public final UITextField tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Arguments arrive in alphabetical order of field name and are stored one to one. Swapping two
   * arguments of the same type would still compile but would wire the wrong view.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCommit, CheckBox checkBox, ImageView ivLogo, LinearLayout llCheck,
      LinearLayout llCode, LinearLayout llInvite, LinearLayout llPassword, LinearLayout llPhone,
      TitleBar titleBar, TextView tvCheckText, UITextField tvCode, UITextField tvInvite,
      UITextField tvPassword, UITextField tvPhone, TextView tvSendCode) {
    // _localFieldCount is the number of observable slots the subclass will register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.checkBox = checkBox;
    this.ivLogo = ivLogo;
    this.llCheck = llCheck;
    this.llCode = llCode;
    this.llInvite = llInvite;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.titleBar = titleBar;
    this.tvCheckText = tvCheckText;
    this.tvCode = tvCode;
    this.tvInvite = tvInvite;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Abstract: the concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and binding; the explicit type argument types the result
    // as this class.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    // The view must already be the root of a fragment_register layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
