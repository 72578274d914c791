/*
 * Holds typed references to the four views with ids in the fragment_create_post layout: a title
 * bar, an EditText for the content, a NineGridView and a commit button. The static inflate and
 * bind factories add DataBindingUtil.getDefaultComponent() when no component is given and then
 * delegate to the ViewDataBinding helpers with R.layout.fragment_create_post. The fields are final
 * and assigned once in the constructor.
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

/** Binding for fragment_create_post: the views that have ids. */
public abstract class FragmentCreatePostBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * etContent is a plain EditText, unlike the UITextField inputs on the phone and password
   * screens.
   */
  @NonNull
  public final android.widget.EditText etContent;

  /**
   * The grid view type comes from the tangram package; a type change in the layout also needs the
   * cast in the subclass changed.
   */
  @NonNull
  public final cn.garberio.tangram.core.ui.customview.imagepicker.NineGridView nineGridView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCommit;

  /**
   * The four views arrive already cast, in the same order as their slots 1 to 4 in the subclass.
   */
  protected FragmentCreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, android.widget.EditText etContent, cn.garberio.tangram.core.ui.customview.imagepicker.NineGridView nineGridView, com.google.android.material.button.MaterialButton btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.nineGridView = nineGridView;
    this.btnCommit = btnCommit;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the inflated root unattached, and root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatePostBinding>inflateInternal(inflater, R.layout.fragment_create_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root must be added to a container by
    // the caller.
    return ViewDataBinding.<FragmentCreatePostBinding>inflateInternal(inflater, R.layout.fragment_create_post, null, false, component);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View view) {
    // Builds the binding over views that are already inflated instead of inflating the layout
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the create-post binding, and the result is cast to
    // this type.
    return (FragmentCreatePostBinding)bind(component, view, R.layout.fragment_create_post);
  }
}
