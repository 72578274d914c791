/*
 * Typed view holder for the fragment_scan_result layout: seven public final view fields set once
 * by the protected constructor, and static inflate and bind factories that go through
 * ViewDataBinding with that layout id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

public abstract class FragmentScanResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout tvDesc1;

  @NonNull
  public final LinearLayout tvDesc2;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Arguments arrive in the order FragmentScanResultBindingImpl reads bindings slots 7, 6, 2, 1,
   * 4, 5, 3. The two MaterialButtons and the two LinearLayouts would swap silently if that order
   * changed.
   */
  protected FragmentScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonBack, MaterialButton buttonRetry, AppCompatImageView ivStatus,
      TitleBar titleBar, LinearLayout tvDesc1, LinearLayout tvDesc2, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonRetry = buttonRetry;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view.
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_scan_result instead of inflating.
   */
  public static FragmentScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanResultBinding)bind(component, view, R.layout.fragment_scan_result);
  }
}
