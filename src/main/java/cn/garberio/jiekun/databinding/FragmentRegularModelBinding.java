/*
 * Exposes the views of the fragment_regular_model layout as public final fields and offers static
 * factories that build the binding. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, which return the concrete binding for the layout.
 * The overloads without a component pass DataBindingUtil's default component. The class declares
 * no variables or observed fields, so a subclass hands in the views through the protected
 * constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;
import cn.garberio.jiekun.ui.model.view.gesture.GestureRelativeLayout;

import com.hjq.bar.TitleBar;

public abstract class FragmentRegularModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ConstraintLayout customTopView;

  @NonNull
  public final ConstraintLayout fixedTopView;

  @NonNull
  public final ImageView gearAdd;

  @NonNull
  public final ImageView gearReduction;

  @NonNull
  public final AppCompatImageView gearView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final GestureRelativeLayout grlView;

  @NonNull
  public final LinearLayout tabView1;

  @NonNull
  public final LinearLayout tabView2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvBtnTip;

  @NonNull
  public final TextView tvGearValue;

  @NonNull
  public final TextView tvTabText1;

  @NonNull
  public final TextView tvTabText2;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Receives the 21 views in the order the subclass reads them from its bindings array and stores
   * each in a final field. _localFieldCount is passed straight to ViewDataBinding as the number of
   * observable slots.
   */
  protected FragmentRegularModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageView btnSwitch, ConstraintLayout contentView, ImageView coverView,
      ConstraintLayout customTopView, ConstraintLayout fixedTopView, ImageView gearAdd,
      ImageView gearReduction, AppCompatImageView gearView, ImageView gifView,
      GestureRelativeLayout grlView, LinearLayout tabView1, LinearLayout tabView2,
      TitleBar titleBar, FrameLayout topView, TextView tvBtnTip, TextView tvGearValue,
      TextView tvTabText1, TextView tvTabText2, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnSwitch = btnSwitch;
    this.contentView = contentView;
    this.coverView = coverView;
    this.customTopView = customTopView;
    this.fixedTopView = fixedTopView;
    this.gearAdd = gearAdd;
    this.gearReduction = gearReduction;
    this.gearView = gearView;
    this.gifView = gifView;
    this.grlView = grlView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvBtnTip = tvBtnTip;
    this.tvGearValue = tvGearValue;
    this.tvTabText1 = tvTabText1;
    this.tvTabText2 = tvTabText2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentRegularModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegularModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is taken as Object and handed on unchanged.
    return ViewDataBinding.<FragmentRegularModelBinding>inflateInternal(inflater, R.layout.fragment_regular_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegularModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegularModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentRegularModelBinding>inflateInternal(inflater, R.layout.fragment_regular_model, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentRegularModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegularModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the binding for fragment_regular_model is built over the
    // given view.
    return (FragmentRegularModelBinding)bind(component, view, R.layout.fragment_regular_model);
  }
}
