/*
 * Abstract binding for the post item layout. It holds one final reference per view with an id,
 * plus the bindable TopicBean variable mM that the concrete subclass renders. Every inflate and
 * bind overload resolves R.layout.item_post_view, so the layout is fixed here. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Callers inflate or bind first
 * and then call setM with the post data; getM returns the last value stored, or null before any
 * set.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garberio.jiekun.R;
import cn.garberio.jiekun.bean.TopicBean;

public abstract class ItemPostViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout llLikeView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected TopicBean mM;

  /**
   * Views arrive already located and cast by the subclass, matched by position, so the parameter
   * order must match the subclass's argument list. _localFieldCount tells the base how many
   * observable objects it tracks for this layout.
   */
  protected ItemPostViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ConstraintLayout contentView, ImageView imageOne, FrameLayout imageView,
      ImageView likeIcon, LinearLayout llLikeView, ImageView moreView, RecyclerView recycler,
      LinearLayout shareView, TextView tvCommentNum, TextView tvContent, TextView tvLikeNum,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.imageOne = imageOne;
    this.imageView = imageView;
    this.likeIcon = likeIcon;
    this.llLikeView = llLikeView;
    this.moreView = moreView;
    this.recycler = recycler;
    this.shareView = shareView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
  }

  /**
   * Abstract so the implementation can register observation of the bean and schedule a rebind,
   * rather than just storing the field.
   */
  public abstract void setM(@Nullable TopicBean m);

  @Nullable
  public TopicBean getM() {
    return mM;
  }

  @NonNull
  public static ItemPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through here; a component of null means no custom binding adapters
    // component.
    return ViewDataBinding.<ItemPostViewBinding>inflateInternal(inflater, R.layout.item_post_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<ItemPostViewBinding>inflateInternal(inflater, R.layout.item_post_view, null, false, component);
  }

  @NonNull
  public static ItemPostViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_post_view layout; the base bind looks the layout up by
    // R.layout.item_post_view, and the cast assumes that match.
    return (ItemPostViewBinding)bind(component, view, R.layout.item_post_view);
  }
}
