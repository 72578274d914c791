/*
 * Exposes the ten id-bearing views of dialog_main_tab_view as final fields and supplies static
 * factories that either inflate that layout or wrap an already inflated root. A concrete subclass
 * finds the views and passes them to the protected constructor, so the fields stay fixed for the
 * binding's life. The plain inflate and bind overloads forward the default binding component to
 * the deprecated ones, which hand the layout id to ViewDataBinding to create the binding.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/**
 * Holder for the main tab dialog: the full group (four choices), the audit group (three) and the close button.
 */
public abstract class DialogMainTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditButton1;

  @NonNull
  public final TextView auditButton2;

  @NonNull
  public final TextView auditButton3;

  @NonNull
  public final TextView btnTab;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final LinearLayout conAllView;

  @NonNull
  public final LinearLayout conAuditView;

  /**
   * Views must arrive in field order: eight of them share the TextView type, so a swapped argument
   * still compiles and silently wires the wrong button.
   */
  protected DialogMainTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auditButton1, TextView auditButton2, TextView auditButton3, TextView btnTab, TextView button1, TextView button2, TextView button3, TextView button4, LinearLayout conAllView, LinearLayout conAuditView) {
    // The local field count tells the base class how many observable slots to reserve; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditButton1 = auditButton1;
    this.auditButton2 = auditButton2;
    this.auditButton3 = auditButton3;
    this.btnTab = btnTab;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.conAllView = conAllView;
    this.conAuditView = conAuditView;
  }

  @NonNull
  public static DialogMainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has set a default component through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<DialogMainTabViewBinding>inflateInternal(inflater, R.layout.dialog_main_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<DialogMainTabViewBinding>inflateInternal(inflater, R.layout.dialog_main_tab_view, null, false, component);
  }

  @NonNull
  public static DialogMainTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root inflated from dialog_main_tab_view.
    return (DialogMainTabViewBinding)bind(component, view, R.layout.dialog_main_tab_view);
  }
}
