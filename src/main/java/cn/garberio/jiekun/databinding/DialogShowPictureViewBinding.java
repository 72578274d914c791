/*
 * Exposes the two views of dialog_show_picture_view, an ImageView and a TextView, as final fields,
 * with static factories to inflate the layout or attach to an inflated root. The subclass
 * constructor hands the found views in. The non-deprecated factories add the default binding
 * component and call the deprecated overloads, which delegate creation to ViewDataBinding using
 * the layout id.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/**
 * Holder for the daily picture dialog: the picture and the close button.
 */
public abstract class DialogShowPictureViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeView;

  @NonNull
  public final ImageView coverView;

  /**
   * The TextView comes before the ImageView here; because the types differ, a misordered call
   * fails to compile.
   */
  protected DialogShowPictureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeView, ImageView coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.coverView = coverView;
  }

  @NonNull
  public static DialogShowPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowPictureViewBinding>inflateInternal(inflater, R.layout.dialog_show_picture_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, leaving the root detached for the caller.
    return ViewDataBinding.<DialogShowPictureViewBinding>inflateInternal(inflater, R.layout.dialog_show_picture_view, null, false, component);
  }

  @NonNull
  public static DialogShowPictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowPictureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout is dialog_show_picture_view.
    return (DialogShowPictureViewBinding)bind(component, view, R.layout.dialog_show_picture_view);
  }
}
