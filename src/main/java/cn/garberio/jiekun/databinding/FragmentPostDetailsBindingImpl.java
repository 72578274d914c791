/*
 * Binds the post details layout to a CircleViewModel and keeps two like icons, two like counts and
 * a comment count in step with the model's observable like flag, like count and comment count.
 * setViewmodel and the three field-change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads only the values they
 * cover, re-registers listeners on the current fields and writes the results to the views. After
 * construction, mDirtyFlags is only read or written under the object's lock.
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
 * Concrete post details binding. Dirty bits: 0x1 viewmodel.like, 0x2 viewmodel.likeNum,
 * 0x4 viewmodel.commentNum, 0x8 the viewmodel itself, 0x10 rebind all.
 */
public class FragmentPostDetailsBindingImpl extends FragmentPostDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table holds the views that have an id but no binding expression, at slots 6 to 20.
        // Each index must be unique and below the 21 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 are the root, the comment count, the like icon and count, and the bottom
        // bar like icon and count (binding tags).
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.avatar_view, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.image_one, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.share_view, 14);
        sViewsWithIds.put(R.id.comment_view, 15);
        sViewsWithIds.put(R.id.ll_like_view, 16);
        sViewsWithIds.put(R.id.comment_recycler, 17);
        sViewsWithIds.put(R.id.tv_bottom_comment, 18);
        sViewsWithIds.put(R.id.bottom_like_view, 19);
        sViewsWithIds.put(R.id.bottom_share_view, 20);
    }
    /**
     * Slots 0 to 5 are held privately here because the base class does not expose them.
     * mboundView3 and mboundView5 each receive both a like colour and a like count.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentPostDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots in all: 0 to 5 are the tagged views and 6 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: viewmodel.like, viewmodel.likeNum, viewmodel.commentNum.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Each tagged view's tag is cleared once the view is captured, so the binding tag left by
        // inflation does not stay on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which every mask in executeBindings contains, so the first pass computes
        // every value even with a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including bits set while an earlier pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((cn.garberio.jiekun.viewmodel.CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable cn.garberio.jiekun.viewmodel.CircleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks in executeBindings. Every field is therefore
            // re-read from the new model and re-registered, and the listeners on the old model's
            // fields are dropped.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding's viewmodel property hear of the change first. The rebind is
        // then scheduled and does not run inside this call.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is like, 1 is likeNum and 2 is
        // commentNum. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLike((cn.garberio.tangram.core.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelLikeNum((cn.garberio.tangram.core.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCommentNum((cn.garberio.tangram.core.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLike(cn.garberio.tangram.core.callback.databind.BooleanObservableField ViewmodelLike, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, marks bit 0x1. Returning true
        // asks ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLikeNum(cn.garberio.tangram.core.callback.databind.IntObservableField ViewmodelLikeNum, int fieldId) {
        // Same rule as for the like flag, but marks 0x2, so only the like count text is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCommentNum(cn.garberio.tangram.core.callback.databind.IntObservableField ViewmodelCommentNum, int fieldId) {
        // Same rule again with bit 0x4, which refreshes only the comment count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during the
        // pass sets a fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewmodel runs
        // meanwhile.
        cn.garberio.jiekun.viewmodel.CircleViewModel viewmodel = mViewmodel;
        cn.garberio.tangram.core.callback.databind.BooleanObservableField viewmodelLike = null;
        cn.garberio.tangram.core.callback.databind.IntObservableField viewmodelLikeNum = null;
        cn.garberio.tangram.core.callback.databind.IntObservableField viewmodelCommentNum = null;
        // These defaults apply when the model or a field is null. With false and 0, the views show
        // the black_text_99 colour, the plain thumb icon and the text "0".
        boolean viewmodelLikeGet = false;
        int viewmodelLikeNumGet = 0;
        int viewmodelCommentNumGet = 0;
        java.lang.String likeNumString = null;
        java.lang.String commentNumString = null;
        int likeNumColor = 0;
        int bottomLikeNumColor = 0;
        android.graphics.drawable.Drawable likeIconDrawable = null;
        android.graphics.drawable.Drawable bottomLikeIconDrawable = null;

        // 0x1f is the union of all five bits; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers like (0x1), the model (0x8) and rebind-all (0x10). For example, after
            // setViewmodel only 0x8 is set, and 0x8 & 0x19 is nonzero, so this section runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.like
                        viewmodelLike = viewmodel.getLike();
                    }
                    // Slot 0 now listens to the current like field and drops any listener on a
                    // previous one. With a null model it registers null, so the old field no
                    // longer triggers rebinds.
                    updateRegistration(0, viewmodelLike);


                    if (viewmodelLike != null) {
                        // safeUnbox turns a null Boolean into false instead of throwing.
                        viewmodelLikeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLike.get());
                    }
                // viewmodel.like ? @color/colorPrimary : @color/black_text_99
                likeNumColor = ViewDataBinding.getColorFromResource(mboundView3, viewmodelLikeGet ? R.color.colorPrimary : R.color.black_text_99);
                // The same colour is computed twice, once for the header count view and once for
                // the bottom bar count view.
                bottomLikeNumColor = ViewDataBinding.getColorFromResource(mboundView5, viewmodelLikeGet ? R.color.colorPrimary : R.color.black_text_99);
                // viewmodel.like ? @drawable/icon_post_thumb_up_check : @drawable/icon_post_thumb_up
                likeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), viewmodelLikeGet ? R.drawable.icon_post_thumb_up_check : R.drawable.icon_post_thumb_up);
                bottomLikeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), viewmodelLikeGet ? R.drawable.icon_post_thumb_up_check : R.drawable.icon_post_thumb_up);
            }
            // 0x1a covers likeNum (0x2), the model and rebind-all. A like count change alone sets
            // 0x2, so the icons and colours are left as they are and only the count text changes.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.likeNum
                        viewmodelLikeNum = viewmodel.getLikeNum();
                    }
                    updateRegistration(1, viewmodelLikeNum);


                    if (viewmodelLikeNum != null) {
                        // safeUnbox maps a null Integer to 0. A stored 12 stays 12 and is shown as
                        // "12".
                        viewmodelLikeNumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLikeNum.get());
                    }
                // String.valueOf(viewmodel.likeNum)
                likeNumString = java.lang.String.valueOf(viewmodelLikeNumGet);
            }
            // 0x1c covers commentNum (0x4), the model and rebind-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.commentNum
                        viewmodelCommentNum = viewmodel.getCommentNum();
                    }
                    // Slot 2 follows the current comment count field the same way slot 0 follows
                    // the like flag.
                    updateRegistration(2, viewmodelCommentNum);


                    if (viewmodelCommentNum != null) {
                        viewmodelCommentNumGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCommentNum.get());
                    }
                // String.valueOf(viewmodel.commentNum)
                commentNumString = java.lang.String.valueOf(viewmodelCommentNumGet);
            }
        }
        // The writes use the same masks as the reads, so a view is only touched when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentNumString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, likeIconDrawable);
            // This sets only the colour; the text of this view is written under mask 0x1a below.
            this.mboundView3.setTextColor(likeNumColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, bottomLikeIconDrawable);
            this.mboundView5.setTextColor(bottomLikeNumColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both like count views show the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, likeNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, likeNumString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
