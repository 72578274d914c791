/*
 * Abstract binding for fragment_exercise_item that exposes ten views with ids as final fields.
 * They include a training TextView, a LinearLayout, a SmartRefreshLayout, a RecyclerView and
 * several text views. The inflate overloads inflate fragment_exercise_item through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root view. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and those taking an
 * Object component are deprecated.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for the exercise tab: the stats card and the refreshable exercise list.
 */
public abstract class FragmentExerciseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTraining;

  @NonNull
  public final LinearLayout modelView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed to SmartRefreshLayout, so the layout must declare that class for this id, or the cast in
   * the subclass throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final TextView tvExerciseLabel;

  @NonNull
  public final TextView tvExerciseNum;

  @NonNull
  public final TextView tvModelTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPressure;

  /**
   * Parameters follow the sorted field names; the subclass picks each from its own bindings slot,
   * for example btnTraining from slot 3, not slot 1.
   */
  protected FragmentExerciseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTraining, LinearLayout modelView, RecyclerView recycler, SmartRefreshLayout refresh, TextView tvExercise, TextView tvExerciseLabel, TextView tvExerciseNum, TextView tvModelTime, TextView tvNumber, TextView tvPressure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTraining = btnTraining;
    this.modelView = modelView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvExercise = tvExercise;
    this.tvExerciseLabel = tvExerciseLabel;
    this.tvExerciseNum = tvExerciseNum;
    this.tvModelTime = tvModelTime;
    this.tvNumber = tvNumber;
    this.tvPressure = tvPressure;
  }

  @NonNull
  public static FragmentExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.fragment_exercise_item, here or in
    // the two-argument form below.
    return ViewDataBinding.<FragmentExerciseItemBinding>inflateInternal(inflater, R.layout.fragment_exercise_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back detached.
    return ViewDataBinding.<FragmentExerciseItemBinding>inflateInternal(inflater, R.layout.fragment_exercise_item, null, false, component);
  }

  @NonNull
  public static FragmentExerciseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class; the cast relies on the view being
    // the root of fragment_exercise_item.
    return (FragmentExerciseItemBinding)bind(component, view, R.layout.fragment_exercise_item);
  }
}
