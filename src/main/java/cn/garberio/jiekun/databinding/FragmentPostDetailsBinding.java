/*
 * Declares the post details binding: one public final field per view with an id, the bindable view
 * model slot, and static factories that inflate or bind fragment_post_details. A subclass supplies
 * setViewmodel and the constructor arguments, and this class only stores them; ViewDataBinding
 * runs the binding passes. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garberio.jiekun.R;
import cn.garberio.jiekun.viewmodel.CircleViewModel;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the post details screen, with one bindable variable, the circle view model, whose
 * like flag and like/comment counts drive the header and bottom bar like and comment views.
 */
public abstract class FragmentPostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout bottomLikeView;

  @NonNull
  public final LinearLayout bottomShareView;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LinearLayout llLikeView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /** The view model currently bound; null until setViewmodel is called. */
  @Bindable
  protected CircleViewModel mViewmodel;

  /**
   * Each view argument is stored as is. _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass registers; the implementation in FragmentPostDetailsBindingImpl passes 3.
   */
  protected FragmentPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, LinearLayout bottomLikeView, LinearLayout bottomShareView,
      RecyclerView commentRecycler, LinearLayout commentView, ImageView imageOne,
      LinearLayout llLikeView, RecyclerView recycler, SmartRefreshLayout refresh,
      LinearLayout shareView, TitleBar titleBar, TextView tvBottomComment, TextView tvContent,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bottomLikeView = bottomLikeView;
    this.bottomShareView = bottomShareView;
    this.commentRecycler = commentRecycler;
    this.commentView = commentView;
    this.imageOne = imageOne;
    this.llLikeView = llLikeView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.shareView = shareView;
    this.titleBar = titleBar;
    this.tvBottomComment = tvBottomComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract: the concrete binding decides how a new model reaches the views. In
   * FragmentPostDetailsBindingImpl a null model resets the like views to their defaults.
   */
  public abstract void setViewmodel(@Nullable CircleViewModel viewmodel);

  @Nullable
  public CircleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post_details and returns the binding built for its root,
    // typed as this class through the explicit type argument.
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, R.layout.fragment_post_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container; the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, R.layout.fragment_post_details, null, false, component);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_post_details layout, or the cast in the overload
    // below does not hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already tied to the view if there is one; otherwise it builds a new one
    // for this layout id.
    return (FragmentPostDetailsBinding)bind(component, view, R.layout.fragment_post_details);
  }
}
