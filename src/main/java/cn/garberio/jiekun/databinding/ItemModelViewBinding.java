/*
 * Exposes the cover_view image of the item_model_view layout and offers the usual ways to get a
 * binding: inflate with or without a parent, or bind an existing root. The overloads without a
 * component pass DataBindingUtil's default component. The deprecated overloads forward
 * R.layout.item_model_view to ViewDataBinding.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/**
 * Holder for one recommended model: its cover.
 */
public abstract class ItemModelViewBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the concrete binding's array; the root frame is not exposed here.
   */
  @NonNull
  public final ImageView coverView;

  /**
   * Stores the single view the concrete binding found.
   */
  protected ItemModelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelViewBinding>inflateInternal(inflater, R.layout.item_model_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is returned
   * unattached.
   */
  @NonNull
  public static ItemModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelViewBinding>inflateInternal(inflater, R.layout.item_model_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_model_view.
   */
  @NonNull
  public static ItemModelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModelViewBinding)bind(component, view, R.layout.item_model_view);
  }
}
