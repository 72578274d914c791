/*
 * Exposes seven views of the item_exercise_view layout, and creates a binding either by inflating
 * that layout or by wrapping a root that was already inflated. Every factory ends in
 * ViewDataBinding with R.layout.item_exercise_view. The overloads without a component pass
 * DataBindingUtil's default component. The constructor takes the views in name order, which
 * differs from their slot order in the concrete binding, so the two must be kept in step when an
 * id is added or removed.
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
 * Holder for one exercise record: name, time, and either the hidden note or the figures.
 */
public abstract class ItemExerciseViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView modelView1;

  /**
   * The only non-TextView field, a LinearLayout, so it is a container for other views rather than
   * one text.
   */
  @NonNull
  public final LinearLayout modelView2;

  @NonNull
  public final TextView tvModelTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments come in name order: modelView1, modelView2, tvModelTime, tvName, tvNumber,
   * tvPressure, tvTime. The concrete binding passes slots 3, 4, 7, 1, 5, 6 and 2 to them, in that
   * order.
   */
  protected ItemExerciseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modelView1, LinearLayout modelView2, TextView tvModelTime, TextView tvName, TextView tvNumber, TextView tvPressure, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modelView1 = modelView1;
    this.modelView2 = modelView2;
    this.tvModelTime = tvModelTime;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPressure = tvPressure;
    this.tvTime = tvTime;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts any component object; the non-deprecated inflate overloads all end here or in the
   * parentless twin below.
   */
  @NonNull
  @Deprecated
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseViewBinding>inflateInternal(inflater, R.layout.item_exercise_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is returned
   * unattached.
   */
  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExerciseViewBinding>inflateInternal(inflater, R.layout.item_exercise_view, null, false, component);
  }

  /**
   * Binds a view already inflated from item_exercise_view instead of creating one.
   */
  @NonNull
  public static ItemExerciseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExerciseViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExerciseViewBinding)bind(component, view, R.layout.item_exercise_view);
  }
}
