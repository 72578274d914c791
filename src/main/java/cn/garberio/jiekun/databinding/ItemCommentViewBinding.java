/*
 * Declares the abstract binding for the comment row layout. It holds ten views as final fields,
 * filled once by the subclass constructor, plus the bindable comment field mM with its getter.
 * Only setM is left to the subclass, which drives the like icon and count from the comment. Those
 * two bound views stay private in the subclass, so they are not among these fields. Callers create
 * an instance with inflate, or with bind on an existing tree, then call setM with each row's
 * comment.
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
import cn.garberio.jiekun.bean.CommentBean;

/**
 * Binding for the comment row (used for comments and, nested in childRecycler, for their
 * replies), with one bindable variable, the comment shown: its like icon and count are bound.
 */
public abstract class ItemCommentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final LinearLayout likeView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /** The comment currently bound; null until setM is called. */
  @Bindable
  protected CommentBean mM;

  /**
   * Parameters follow alphabetical field order, so the subclass passes array slots out of
   * sequence, for example avatarView from slot 3 and childRecycler from slot 10.
   */
  protected ItemCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, RecyclerView childRecycler, TextView commentView, TextView deleteView,
      LinearLayout likeView, View lineView, TextView tvContent, TextView tvMoreView,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.childRecycler = childRecycler;
    this.commentView = commentView;
    this.deleteView = deleteView;
    this.likeView = likeView;
    this.lineView = lineView;
    this.tvContent = tvContent;
    this.tvMoreView = tvMoreView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /** Stores the comment, observes it for changes and schedules a rebind. */
  public abstract void setM(@Nullable CommentBean m);

  @Nullable
  public CommentBean getM() {
    // Returns the very object stored by setM, not a copy.
    return mM;
  }

  @NonNull
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout and builds its registered subclass. When attachToRoot is
    // false, root only supplies layout parameters, which a RecyclerView item view normally needs.
    return ViewDataBinding.<ItemCommentViewBinding>inflateInternal(inflater, R.layout.item_comment_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentViewBinding>inflateInternal(inflater, R.layout.item_comment_view, null, false, component);
  }

  @NonNull
  public static ItemCommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (ItemCommentViewBinding)bind(component, view, R.layout.item_comment_view);
  }
}
