/*
 * Abstract binding for the image item layout. It exposes an ImageView, a root ConstraintLayout
 * (named linearLayout) and a bindable String path. setPath is left to the subclass, and getPath
 * returns the last stored value or null. Every inflate and bind overload resolves
 * R.layout.item_show_image, with the default component when none is given.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

public abstract class ItemShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout linearLayout;

  @Bindable
  protected String mPath;

  /**
   * Views are matched by position from the subclass's bindings array, so the parameter order must
   * stay in step with it.
   */
  protected ItemShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ConstraintLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.linearLayout = linearLayout;
  }

  /**
   * Abstract so the implementation decides what storing a path involves.
   */
  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowImageBinding>inflateInternal(inflater, R.layout.item_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the view is
    // attached.
    return ViewDataBinding.<ItemShowImageBinding>inflateInternal(inflater, R.layout.item_show_image, null, false, component);
  }

  @NonNull
  public static ItemShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_show_image layout for the cast to hold.
    return (ItemShowImageBinding)bind(component, view, R.layout.item_show_image);
  }
}
