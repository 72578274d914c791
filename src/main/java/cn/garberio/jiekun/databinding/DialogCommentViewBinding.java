/*
 * Gives typed access to the comment dialog's input and commit views. The factories without a
 * component pass DataBindingUtil's default one to the deprecated overloads, which either inflate
 * dialog_comment_view or bind a view already inflated from it. The protected constructor lets the
 * generated subclass hand over the views it found by id.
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

/** Binding for dialog_comment_view: the views that have ids. */
public abstract class DialogCommentViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editView;

  @NonNull
  public final android.widget.TextView btnCommit;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the comment dialog's
   * concrete binding passes 0.
   */
  protected DialogCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editView, android.widget.TextView btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.btnCommit = btnCommit;
  }

  @NonNull
  public static DialogCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only borrows root's layout parameters.
    return ViewDataBinding.<DialogCommentViewBinding>inflateInternal(inflater, R.layout.dialog_comment_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the dialog's root view comes back unattached.
    return ViewDataBinding.<DialogCommentViewBinding>inflateInternal(inflater, R.layout.dialog_comment_view, null, false, component);
  }

  @NonNull
  public static DialogCommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind helper which binding to build.
    return (DialogCommentViewBinding)bind(component, view, R.layout.dialog_comment_view);
  }
}
