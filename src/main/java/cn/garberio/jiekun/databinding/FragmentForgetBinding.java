/*
 * Exposes eleven views of the forget layout (four containers, four UITextFields, a send-code text
 * view, a title bar and a commit button) together with one bindable LoginViewModel variable.
 * Callers inflate or bind through the static factories, then hand a model to setViewmodel; the
 * concrete subclass stores it in mViewmodel and refreshes the text inputs from it. Reading the
 * model back goes through getViewmodel, which returns mViewmodel as last stored. All view fields
 * are final and assigned once in the constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentForgetBinding extends ViewDataBinding {
  /**
   * Stays null until setViewmodel runs; FragmentForgetBindingImpl reads it both when filling the
   * text inputs and when copying user edits back into the model.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UITextField tvCode;

  @NonNull
  public final UITextField tvNewPassword;

  @NonNull
  public final UITextField tvPassword;

  @NonNull
  public final UITextField tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The eleven views arrive in this fixed order from the subclass, which pulls them from its
   * mapped view array.
   */
  protected FragmentForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCommit, LinearLayout llCode, LinearLayout llNewPassword,
      LinearLayout llPassword, LinearLayout llPhone, TitleBar titleBar, UITextField tvCode,
      UITextField tvNewPassword, UITextField tvPassword, UITextField tvPhone, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.llCode = llCode;
    this.llNewPassword = llNewPassword;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvNewPassword = tvNewPassword;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  /**
   * FragmentForgetBindingImpl implements this by storing into mViewmodel, marking all four text
   * inputs for re-reading and scheduling a rebind.
   */
  public abstract void setViewmodel(LoginViewModel viewmodel);

  /**
   * Returns the last model passed to setViewmodel, or null if none has been set.
   */
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetBinding>inflateInternal(inflater, R.layout.fragment_forget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentForgetBinding>inflateInternal(inflater, R.layout.fragment_forget, null, false, component);
  }

  public static FragmentForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from R.layout.fragment_forget for the cast to hold.
    return (FragmentForgetBinding)bind(component, view, R.layout.fragment_forget);
  }
}
