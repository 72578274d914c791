/*
 * Implements the post item binding on top of the dirty-flag cycle of ViewDataBinding. The
 * constructor maps 13 views into slots 0–12, passes them to the parent and marks everything dirty.
 * setM stores the TopicBean, observes it as local field 0, sets bit 0x1 and requests a rebind. A
 * whole-object change notification from the bean also sets 0x1. executeBindings snapshots and
 * clears the flags under the lock, then copies the comment count, like count and like state into
 * the comment text, like text and colour, and like icon.
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.BR;
import cn.garberio.jiekun.R;

public class ItemPostViewBindingImpl extends ItemPostViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0–3 (root, comment count, like icon,
        // like count) are absent because those views carry expressions and are located through
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.more_view, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.image_one, 10);
        sViewsWithIds.put(R.id.share_view, 11);
        sViewsWithIds.put(R.id.ll_like_view, 12);
    }

    public ItemPostViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPostViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: m, registered as local field 0. Each cast
        // depends on its slot holding a view of that type.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags used to find these views during mapping, leaving getTag free for
        // other code.
        this.contentView.setTag(null);
        this.likeIcon.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvLikeNum.setTag(null);
        // Associates the root with this binding so a later bind or DataBindingUtil.getBinding on
        // the same view can find it.
        setRootTag(root);
        // Schedules the first pass so the views show the defaults (zeros, unliked) even before
        // setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so 0x2 alone
                // refreshes all four bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which lets the caller know the variable does not belong to
        // this layout.
        if (BR.m == variableId) {
            // The cast throws ClassCastException if a non-TopicBean is passed for BR.m; null is
            // accepted.
            setM((cn.garberio.jiekun.bean.TopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable cn.garberio.jiekun.bean.TopicBean M) {
        // Replaces any observer on the previous bean with one on M, or drops it for null, before
        // the field changes. Without this, change events from the old bean would still mark this
        // binding dirty.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 means variable m changed.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable m to anyone observing this binding.
        notifyPropertyChanged(BR.m);
        // requestRebind schedules executeBindings for the next frame instead of running it now, so
        // several setM calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the registration made in setM. Returning true tells the base to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeM((cn.garberio.jiekun.bean.TopicBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(cn.garberio.jiekun.bean.TopicBean M, int fieldId) {
        // fieldId 0 is the all-properties id, sent when the bean reports a change to itself as a
        // whole. Changes to single named properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setM during the rest of this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mMCommentNum = null;
        cn.garberio.jiekun.bean.TopicBean m = mM;
        java.lang.Boolean mMLike = null;
        boolean mMLikeUnboxed = false;
        java.lang.Integer mMLikeNum = null;
        int mMCommentNumUnboxed = 0;
        int mMLikeNumUnboxed = 0;
        java.lang.String mMCommentNumString = null;
        int likeNumColor = 0;
        android.graphics.drawable.Drawable likeIconDrawable = null;
        java.lang.String mMLikeNumString = null;

        // Mask 0x3 runs this block when either m changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // If m is null the boxed values stay null, and safeUnbox turns them into 0, 0 and
                // false. So a null bean, or a getter returning null, shows "0" comments, "0"
                // likes, grey text and the unchecked icon.
                if (m != null) {
                    // read m.commentNum
                    mMCommentNum = m.getCommentNum();
                    // read m.likeNum
                    mMLikeNum = m.getLikeNum();
                    // read m.like
                    mMLike = m.getLike();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(m.commentNum)
                mMCommentNumUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mMCommentNum);
                // read androidx.databinding.ViewDataBinding.safeUnbox(m.likeNum)
                mMLikeNumUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mMLikeNum);
                // read androidx.databinding.ViewDataBinding.safeUnbox(m.like)
                mMLikeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mMLike);
            if((dirtyFlags & 0x3L) != 0) {
                if(mMLikeUnboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read String.valueOf(m.commentNum)
            mMCommentNumString = java.lang.String.valueOf(mMCommentNumUnboxed);
            // read String.valueOf(m.likeNum)
            mMLikeNumString = java.lang.String.valueOf(mMLikeNumUnboxed);

            // Liked posts get colorPrimary and others get black_text_99, resolved through
            // tvLikeNum's context so the current theme and configuration apply.
            likeNumColor = ViewDataBinding.getColorFromResource(tvLikeNum, mMLikeUnboxed ? R.color.colorPrimary : R.color.black_text_99);
            if(mMLikeUnboxed) {
                    // AppCompatResources loads through the view's context, which also handles
                    // vector drawables on older platform versions.
                    likeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.icon_post_thumb_up_check);
            }
            else {
                    likeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.icon_post_thumb_up);
            }
        }
        // Views are written only after every value is computed, and only when a relevant bit was
        // set, so an empty pass touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, mMCommentNumString);
            this.tvLikeNum.setTextColor(likeNumColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, mMLikeNumString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
