/*
 * Declares the abstract binding for the touch-model fragment layout. It holds final references to
 * the title bar, two tab containers with their label texts and line views, a gear image with its
 * value text, a tip text and a MultiTouchView. A subclass constructor supplies every view once,
 * and the fields do not change after that, so callers read them directly. Instances come from
 * inflate, which inflates the layout and binds it, or from bind, which wraps a tree already
 * inflated from this layout. The overloads without a component forward the library default, and
 * the deprecated ones accept a component explicitly.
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

/** Binding for fragment_touch_model: the views that have ids. */
public abstract class FragmentTouchModelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView gearView;

  @NonNull
  public final android.widget.LinearLayout tabView1;

  @NonNull
  public final android.widget.LinearLayout tabView2;

  @NonNull
  public final android.widget.TextView tipView;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tvGearValue;

  @NonNull
  public final android.widget.TextView tvTabText1;

  @NonNull
  public final android.widget.TextView tvTabText2;

  @NonNull
  public final android.view.View vLine1;

  @NonNull
  public final android.view.View vLine2;

  @NonNull
  public final cn.garberio.jiekun.ui.model.view.MultiTouchView viewTouch;

  /**
   * Parameters follow alphabetical field order, not slot order. The subclass must pass its array
   * slots to match, for example gearView from slot 8 and viewTouch from slot 11.
   */
  protected FragmentTouchModelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView gearView, android.widget.LinearLayout tabView1, android.widget.LinearLayout tabView2, android.widget.TextView tipView, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvGearValue, android.widget.TextView tvTabText1, android.widget.TextView tvTabText2, android.view.View vLine1, android.view.View vLine2, cn.garberio.jiekun.ui.model.view.MultiTouchView viewTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gearView = gearView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.tvGearValue = tvGearValue;
    this.tvTabText1 = tvTabText1;
    this.tvTabText2 = tvTabText2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.viewTouch = viewTouch;
  }

  @NonNull
  public static FragmentTouchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouchModelBinding>inflateInternal(inflater, R.layout.fragment_touch_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTouchModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters, so the caller must
    // attach it and supply them.
    return ViewDataBinding.<FragmentTouchModelBinding>inflateInternal(inflater, R.layout.fragment_touch_model, null, false, component);
  }

  @NonNull
  public static FragmentTouchModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouchModelBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses the given tree instead of inflating, so view must be the root of a tree inflated
    // from this layout.
    return (FragmentTouchModelBinding)bind(component, view, R.layout.fragment_touch_model);
  }
}
