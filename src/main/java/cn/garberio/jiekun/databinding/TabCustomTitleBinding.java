/*
 * Abstract binding for the custom tab title layout. It exposes a RelativeLayout llContent, the
 * title TextView and a plain View vLine. There is no bindable variable, so callers set the title
 * text and line state directly. Every inflate and bind overload resolves
 * R.layout.tab_custom_title, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TabCustomTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Typed only as View, so any view class in the layout can fill this slot.
   */
  @NonNull
  public final View vLine;

  /**
   * Views are supplied by position from the concrete subclass; _localFieldCount is the number of
   * observed objects the base tracks.
   */
  protected TabCustomTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContent, TextView tvTabTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvTabTitle = tvTabTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static TabCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through here with the fixed layout id.
    return ViewDataBinding.<TabCustomTitleBinding>inflateInternal(inflater, R.layout.tab_custom_title, root, attachToRoot, component);
  }

  @NonNull
  public static TabCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the view is
    // attached.
    return ViewDataBinding.<TabCustomTitleBinding>inflateInternal(inflater, R.layout.tab_custom_title, null, false, component);
  }

  @NonNull
  public static TabCustomTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabCustomTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tab_custom_title layout for the cast to hold.
    return (TabCustomTitleBinding)bind(component, view, R.layout.tab_custom_title);
  }
}
