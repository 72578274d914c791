/*
 * Keeps the register form in step with a LoginViewModel in both directions. The view model's
 * phone, code, password and invite-code string fields and its check flag are pushed into four
 * UITextFields and a CheckBox, and text typed into the four fields is written back. Changes are
 * tracked as bits in mDirtyFlags, which the field callbacks, setViewmodel and invalidateAll set.
 * executeBindings takes and clears that mask, re-reads and re-registers only the affected fields,
 * then updates the matching views. The four InverseBindingListener fields are attached as text
 * watchers only when bit 0x40 is set, and the checkbox gets no such listener.
 */
package cn.garberio.jiekun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.garberio.jiekun.BR;
import cn.garberio.jiekun.R;

/**
 * tvPhone, tvCode, tvPassword, tvInvite and checkBox carry binding expressions; the other views
 * passed to the superclass are only looked up by id.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get slots 6 to 15 of the bindings array; slot 0 is the root and slots
        // 1 to 5 are the bound views, which the constructor untags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.ll_phone, 8);
        sViewsWithIds.put(R.id.ll_code, 9);
        sViewsWithIds.put(R.id.tv_send_code, 10);
        sViewsWithIds.put(R.id.ll_password, 11);
        sViewsWithIds.put(R.id.ll_invite, 12);
        sViewsWithIds.put(R.id.btn_commit, 13);
        sViewsWithIds.put(R.id.ll_check, 14);
        sViewsWithIds.put(R.id.tv_check_text, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * the constructor's invalidateAll then replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index 0 to 15 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 phone, 1 inviteCode, 2 code, 3 password, 4 check,
        // the same ids used by updateRegistration and onFieldChange. The bindings indices must
        // follow the superclass constructor's parameter order; buttons, layouts and text fields of
        // the same type would be swapped silently if they were reordered.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[2]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[4]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[3]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the bound views and the root now that they sit in the bindings array.
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvInvite.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhone.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass of executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask tested in executeBindings, so this one bit makes every
            // field be re-read and the text watchers be attached. It overwrites the mask instead
            // of OR-ing into it, which loses nothing because 0x40 already covers every other bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings, which resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused and the method returns false.
        if (BR.viewmodel == variableId) {
            // A variable of any other type fails this cast with a ClassCastException.
            setViewmodel((cn.garberio.jiekun.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable cn.garberio.jiekun.viewmodel.LoginViewModel Viewmodel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in the masks of all five fields (0x61, 0x62, 0x64, 0x68, 0x70). A new view
            // model therefore makes every field be re-read and its listener be moved to the new
            // model's field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // Schedules executeBindings through the base class.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration when the field was registered. Each
        // case casts to that slot's field type and returns whether the change dirtied the binding,
        // which tells the base class to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelInviteCode((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCode((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelCheck((cn.garberio.tangram.core.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPhone, int fieldId) {
        // Only fieldId 0 marks the phone text dirty, setting bit 0x1. The handlers below do the
        // same for invite code (0x2), code (0x4), password (0x8) and check (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInviteCode(cn.garberio.tangram.core.databind.StringObservableField ViewmodelInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCode(cn.garberio.tangram.core.databind.StringObservableField ViewmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCheck(cn.garberio.tangram.core.callback.databind.BooleanObservableField ViewmodelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock, so a change arriving while views are
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneGet = null;
        // Read once, so the whole pass uses one view model even if setViewmodel runs meanwhile.
        cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;
        java.lang.String viewmodelInviteCodeGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelInviteCode = null;
        java.lang.String viewmodelCodeGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;
        boolean viewmodelCheckGet = false;
        java.lang.String viewmodelPasswordGet = null;
        cn.garberio.tangram.core.callback.databind.BooleanObservableField viewmodelCheck = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;

        // 0x7f covers all seven bits; when none is set, no field is read and every view update
        // below skips as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the phone bit 0x1 plus 0x20 and 0x40. For example, typing in tvPhone yields
            // a mask of 0x1, so only this block and the tvPhone setText run, while a mask of 0x20
            // re-runs every block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    // Called even with null, so the listener leaves a previous field when the view
                    // model or the field is replaced or becomes null; slot 0 must match case 0 of
                    // onFieldChange.
                    updateRegistration(0, viewmodelPhone);


                    // With no view model or no field, the text stays null and tvPhone is given
                    // null text below.
                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }
            }
            // 0x62 is the invite-code bit 0x2 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inviteCode
                        viewmodelInviteCode = viewmodel.getInviteCode();
                    }
                    updateRegistration(1, viewmodelInviteCode);


                    if (viewmodelInviteCode != null) {
                        // read viewmodel.inviteCode.get()
                        viewmodelInviteCodeGet = viewmodelInviteCode.get();
                    }
            }
            // 0x64 is the code bit 0x4 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.code
                        viewmodelCode = viewmodel.getCode();
                    }
                    updateRegistration(2, viewmodelCode);


                    if (viewmodelCode != null) {
                        // read viewmodel.code.get()
                        viewmodelCodeGet = viewmodelCode.get();
                    }
            }
            // 0x70 is the check bit 0x10 plus 0x20 and 0x40; the check field uses registration
            // slot 4 even though its block comes before password's.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.check
                        viewmodelCheck = viewmodel.getCheck();
                    }
                    updateRegistration(4, viewmodelCheck);


                    if (viewmodelCheck != null) {
                        // read viewmodel.check.get()
                        viewmodelCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCheck.get());
                    }
            }
            // 0x68 is the password bit 0x8 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateRegistration(3, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
        }
        // The checkbox is only written here; no listener copies the user's taps back into check.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelCheckGet);
        }
        // Each view update tests the same mask as the block that read its value, so a view is only
        // touched when its value was just re-read.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewmodelCodeGet);
        }
        // Only a full invalidation carries 0x40, so the four inverse listeners are attached then
        // rather than on every field change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInvite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInviteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvite, viewmodelInviteCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewmodelPhoneGet);
        }
    }
    /**
     * Runs when tvCode's text changes: it takes the current text as a String and stores it in
     * viewmodel.code. The input is dropped if there is no view model or its code field is null.
     */
    private InverseBindingListener tvCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.get()
            //         is viewmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCode);
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.code != null
            boolean viewmodelCodeJavaLangObjectNull = false;
            // viewmodel.code
            cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCode = viewmodel.getCode();

                viewmodelCodeJavaLangObjectNull = (viewmodelCode) != (null);
                if (viewmodelCodeJavaLangObjectNull) {




                    viewmodelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the code listener, copying tvInvite's text into viewmodel.inviteCode.
     */
    private InverseBindingListener tvInviteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.inviteCode.get()
            //         is viewmodel.inviteCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInvite);
            // viewmodel.inviteCode != null
            boolean viewmodelInviteCodeJavaLangObjectNull = false;
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.inviteCode
            cn.garberio.tangram.core.databind.StringObservableField viewmodelInviteCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInviteCode = viewmodel.getInviteCode();

                viewmodelInviteCodeJavaLangObjectNull = (viewmodelInviteCode) != (null);
                if (viewmodelInviteCodeJavaLangObjectNull) {




                    viewmodelInviteCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the code listener, copying tvPassword's text into viewmodel.password.
     */
    private InverseBindingListener tvPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the code listener, copying tvPhone's text into viewmodel.phone.
     */
    private InverseBindingListener tvPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel.phone
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhone = viewmodel.getPhone();

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
