/*
 * Gives typed access to four views of the fix-nickname layout (a commit button, a UITextField,
 * textView128 and a title bar) and offers static factories to inflate that layout or bind to a
 * view already inflated from it. All factories route into ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_fix_nickname. The 2-argument and 1-argument forms just add
 * DataBindingUtil's default component and delegate to the forms marked @Deprecated. Fields are
 * final and set only in the constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;
import cn.garberio.tangram.core.ui.edittext.UITextField;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

public abstract class FragmentFixNicknameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final UITextField etName;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass the views they located in the layout; the base constructor runs first with the
   * count of observed fields.
   */
  protected FragmentFixNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCommit, UITextField etName, TextView textView128, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etName = etName;
    this.textView128 = textView128;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentFixNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root still supplies layout
    // parameters when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFixNicknameBinding>inflateInternal(inflater, R.layout.fragment_fix_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFixNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and carries default layout
    // parameters.
    return ViewDataBinding.<FragmentFixNicknameBinding>inflateInternal(inflater, R.layout.fragment_fix_nickname, null, false, component);
  }

  public static FragmentFixNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFixNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a layout inflated from R.layout.fragment_fix_nickname; the result is
    // cast to this type.
    return (FragmentFixNicknameBinding)bind(component, view, R.layout.fragment_fix_nickname);
  }
}
