/*
 * Exposes the title bar and recycler list of fragment_accounts_security as final fields, and
 * provides static factories that inflate the layout or bind to an existing root view. The concrete
 * subclass supplies the views through the protected constructor. The non-deprecated factories fill
 * in the default binding component and call the deprecated overloads, which hand the layout id to
 * ViewDataBinding to create the binding.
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

/** Binding for fragment_accounts_security: the views that have ids. */
public abstract class FragmentAccountsSecurityBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * titleBar comes first, then recycler; their differing types keep a swap from compiling.
   */
  protected FragmentAccountsSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless it has been set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountsSecurityBinding>inflateInternal(inflater, R.layout.fragment_accounts_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, and the caller adds it to a parent.
    return ViewDataBinding.<FragmentAccountsSecurityBinding>inflateInternal(inflater, R.layout.fragment_accounts_security, null, false, component);
  }

  @NonNull
  public static FragmentAccountsSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is a fragment_accounts_security root.
    return (FragmentAccountsSecurityBinding)bind(component, view, R.layout.fragment_accounts_security);
  }
}
