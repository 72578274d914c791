/*
 * Builds the comment row binding, which shows the like state of the bound comment. setM, or
 * setVariable with the id BR.m, registers the comment as local field 0, stores it and marks bit
 * 0x1. A later change notification arrives through onFieldChange and onChangeM, which set the same
 * bit. executeBindings takes and clears the flags in one locked step. If either bit was set, it
 * reads like and likeNum, picks the icon and text colour from the like state, and writes them and
 * the count to the two tagged views. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.BR;
import cn.garberio.jiekun.R;

/**
 * Concrete comment row binding. Dirty bits: 0x1 the comment changed, 0x2 rebind all.
 */
public class ItemCommentViewBindingImpl extends ItemCommentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the root, the like icon and the like count (binding tags).
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.like_view, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.comment_view, 8);
        sViewsWithIds.put(R.id.delete_view, 9);
        sViewsWithIds.put(R.id.child_recycler, 10);
        sViewsWithIds.put(R.id.tv_more_view, 11);
        sViewsWithIds.put(R.id.line_view, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCommentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, the two tagged like views at 1 and 2, and the ten id entries
        // at 3 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed comment.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.m returns false, telling the caller that this binding has no such
        // variable.
        if (BR.m == variableId) {
            setM((cn.garberio.jiekun.bean.CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable cn.garberio.jiekun.bean.CommentBean M) {
        // Registers M as local field 0 before storing it, replacing any earlier registration.
        // Passing null only drops the old registration.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the comment changed. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the comment, is ever registered. Any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeM((cn.garberio.jiekun.bean.CommentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(cn.garberio.jiekun.bean.CommentBean M, int fieldId) {
        // notifyChange() reports field id 0 (all properties).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported with any specific field id lands here and leaves the row as it is
        // until the next setM or whole-object change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.garberio.jiekun.bean.CommentBean m = mM;
        java.lang.Boolean mMLike = null;
        boolean mMLikeUnboxed = false;
        java.lang.Integer mMLikeNum = null;
        int mMLikeNumUnboxed = 0;
        java.lang.String mMLikeNumString = null;
        int likeNumColor = 0;
        android.graphics.drawable.Drawable likeIconDrawable = null;

        // Both bits lead to the same work, because with a single variable there is nothing
        // narrower to recompute.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.like
                    mMLike = m.getLike();
                    // read m.likeNum
                    mMLikeNum = m.getLikeNum();
                }

                // safeUnbox turns null into false and 0. A null comment, or one with null fields,
                // therefore shows icon_post_thumb_up in black_text_99 with a count of "0".
                mMLikeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mMLike);
                mMLikeNumUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mMLikeNum);
            // read String.valueOf(m.likeNum): a null count shows as "0"
            mMLikeNumString = java.lang.String.valueOf(mMLikeNumUnboxed);
            // m.like ? @color/colorPrimary : @color/black_text_99
            likeNumColor = ViewDataBinding.getColorFromResource(mboundView2, mMLikeUnboxed ? R.color.colorPrimary : R.color.black_text_99);
            // m.like ? @drawable/icon_post_thumb_up_check : @drawable/icon_post_thumb_up
            likeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), mMLikeUnboxed ? R.drawable.icon_post_thumb_up_check : R.drawable.icon_post_thumb_up);
        }
        // The same mask is tested twice, once to compute and once to apply. For example, like true
        // and likeNum 12 sets icon_post_thumb_up_check, colorPrimary and the text "12".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, likeIconDrawable);
            this.mboundView2.setTextColor(likeNumColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMLikeNumString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
