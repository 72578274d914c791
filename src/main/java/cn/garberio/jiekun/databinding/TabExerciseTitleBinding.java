/*
 * Exposes the container, title text and line view of the tab_exercise_title layout, and creates a
 * binding by inflating that layout or by wrapping an existing root. Factories without a component
 * supply DataBindingUtil's default component and forward to the deprecated overloads. The
 * deprecated overloads pass R.layout.tab_exercise_title to ViewDataBinding. The three fields are
 * final and set once in the constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/**
 * Binding for the tab title of setTabSelectView: the container, the title and the underline view.
 */
public abstract class TabExerciseTitleBinding extends ViewDataBinding {
  /**
   * The layout's root RelativeLayout, slot 0 in the concrete binding, which clears its tag.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * A plain View, so without a cast only View methods, such as setVisibility or
   * setBackgroundColor, apply.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the container, title and line in that order, matching slots 0, 1 and 2 of the concrete
   * binding.
   */
  protected TabExerciseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContent, TextView tvTabTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvTabTitle = tvTabTitle;
    this.vLine = vLine;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static TabExerciseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabExerciseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabExerciseTitleBinding>inflateInternal(inflater, R.layout.tab_exercise_title, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is returned
   * unattached.
   */
  @NonNull
  public static TabExerciseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabExerciseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabExerciseTitleBinding>inflateInternal(inflater, R.layout.tab_exercise_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from tab_exercise_title.
   */
  @NonNull
  public static TabExerciseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabExerciseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabExerciseTitleBinding)bind(component, view, R.layout.tab_exercise_title);
  }
}
