/*
 * Abstract binding for the titled text row layout. It exposes a root ConstraintLayout, four
 * TextViews (title, description, value and copy) and a plain View vLine. It declares no bindable
 * variable, so callers set the text and visibility of these views themselves. Every inflate and
 * bind overload resolves R.layout.item_title_text_view; those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

public abstract class ItemTitleTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvItemCopy;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  /**
   * Typed only as View, so the layout may use any view class for this divider.
   */
  @NonNull
  public final View vLine;

  /**
   * Views arrive positionally from the subclass. Changing the order here requires the same change
   * to the subclass's argument list.
   */
  protected ItemTitleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView tvItemCopy, TextView tvItemDes,
      TextView tvItemTitle, TextView tvItemValue, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.tvItemCopy = tvItemCopy;
    this.tvItemDes = tvItemDes;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemTitleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through here with the fixed layout id.
    return ViewDataBinding.<ItemTitleTextViewBinding>inflateInternal(inflater, R.layout.item_title_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the root element are not applied until the view is
    // attached.
    return ViewDataBinding.<ItemTitleTextViewBinding>inflateInternal(inflater, R.layout.item_title_text_view, null, false, component);
  }

  @NonNull
  public static ItemTitleTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_title_text_view layout for the cast to hold.
    return (ItemTitleTextViewBinding)bind(component, view, R.layout.item_title_text_view);
  }
}
