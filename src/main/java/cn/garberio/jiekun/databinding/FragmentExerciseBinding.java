/*
 * Abstract binding for the fragment_exercise layout that exposes fifteen views with ids as final
 * public fields. They are a title bar, two tab rows with their text and line views, a content
 * ConstraintLayout, a circle view, a CircleProgressView, four text views and a play ImageView. The
 * inflate overloads inflate fragment_exercise through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing root view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

/** Binding for fragment_exercise: the views that have ids. */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View circleView;

  /**
   * Typed to the kit's CircleProgressView, so the layout must declare that class for this id;
   * otherwise the cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final cn.garberio.jiekun.kit.customview.CircleProgressView circleprogress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentView;

  @NonNull
  public final android.widget.ImageView playView;

  @NonNull
  public final android.widget.LinearLayout tabView1;

  @NonNull
  public final android.widget.LinearLayout tabView2;

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvPressure;

  @NonNull
  public final android.widget.TextView tvRestTime;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvTabText1;

  @NonNull
  public final android.widget.TextView tvTabText2;

  /**
   * vLine1 and vLine2 are plain View, so only generic View calls such as visibility changes work
   * on them without a cast.
   */
  @NonNull
  public final android.view.View vLine1;

  @NonNull
  public final android.view.View vLine2;

  /**
   * Parameters are sorted by field name, from circleView to vLine2, while the subclass's slot
   * numbers follow the id order of the layout. For example, circleView comes first here but is
   * slot 9 there.
   */
  protected FragmentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View circleView, cn.garberio.jiekun.kit.customview.CircleProgressView circleprogress, androidx.constraintlayout.widget.ConstraintLayout contentView, android.widget.ImageView playView, android.widget.LinearLayout tabView1, android.widget.LinearLayout tabView2, com.hjq.bar.TitleBar titleBar, android.widget.TextView tvNumber, android.widget.TextView tvPressure, android.widget.TextView tvRestTime, android.widget.TextView tvState, android.widget.TextView tvTabText1, android.widget.TextView tvTabText2, android.view.View vLine1, android.view.View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
    this.circleprogress = circleprogress;
    this.contentView = contentView;
    this.playView = playView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
    this.tvPressure = tvPressure;
    this.tvRestTime = tvRestTime;
    this.tvState = tvState;
    this.tvTabText1 = tvTabText1;
    this.tvTabText2 = tvTabText2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, the same path as every non-deprecated factory here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, null, false, component);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_exercise; the layout id tells the library which
    // binding class to build, which is what makes the cast hold.
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
