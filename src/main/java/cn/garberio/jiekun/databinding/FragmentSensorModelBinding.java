/*
 * Declares the sensor model screen binding: public final fields for the title bar, two tab
 * containers with their text and line views, and static factories for fragment_sensor_model. There
 * is no bindable variable, so the only state is the seven views a subclass passes in. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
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

/** Binding for fragment_sensor_model: the views that have ids. */
public abstract class FragmentSensorModelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout tabView1;

  @NonNull
  public final android.widget.LinearLayout tabView2;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tvTabText1;

  @NonNull
  public final android.widget.TextView tvTabText2;

  /**
   * Typed as plain View, so any view class used for this line in the layout fits.
   */
  @NonNull
  public final android.view.View vLine1;

  @NonNull
  public final android.view.View vLine2;

  /**
   * The views are stored one to one. The two line views share the type View and the two text views
   * share TextView, so swapping either pair would compile but wire the wrong view.
   */
  protected FragmentSensorModelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout tabView1, android.widget.LinearLayout tabView2, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvTabText1, android.widget.TextView tvTabText2, android.view.View vLine1, android.view.View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.titleBar = titleBar;
    this.tvTabText1 = tvTabText1;
    this.tvTabText2 = tvTabText2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static FragmentSensorModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this class.
    return ViewDataBinding.<FragmentSensorModelBinding>inflateInternal(inflater, R.layout.fragment_sensor_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSensorModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentSensorModelBinding>inflateInternal(inflater, R.layout.fragment_sensor_model, null, false, component);
  }

  @NonNull
  public static FragmentSensorModelBinding bind(@NonNull View view) {
    // The view must already be the root of a fragment_sensor_model layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_sensor_model.
    return (FragmentSensorModelBinding)bind(component, view, R.layout.fragment_sensor_model);
  }
}
