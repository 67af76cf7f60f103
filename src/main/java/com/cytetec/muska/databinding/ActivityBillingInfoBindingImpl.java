/*
 * Fills the billing form from a BillingAddress. setBilling sets bit 0x1 and requests a rebind.
 * executeBindings then copies seven getter values into the seven text views, with the phone code
 * going to the indicative label. No observable fields are watched, so the only things that trigger
 * a refresh are setBilling and invalidateAll (bit 0x2).
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.BillingInfoActivity;
import com.cytetec.muska.R;

public class ActivityBillingInfoBindingImpl extends ActivityBillingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The billing layout has no included layouts.
        sIncludes = null;
        // Slots 8 to 17 are found by view ID. Slots 0 to 7 are the root and the seven bound text
        // views, which mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.emailContainer, 10);
        sViewsWithIds.put(R.id.countryContainer, 11);
        sViewsWithIds.put(R.id.phoneContainer, 12);
        sViewsWithIds.put(R.id.cityContainer, 13);
        sViewsWithIds.put(R.id.postAddressContainer, 14);
        sViewsWithIds.put(R.id.postCodeContainer, 15);
        sViewsWithIds.put(R.id.buttonNext, 16);
        sViewsWithIds.put(R.id.progressbar, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Requests 18 slots (indices 0 to 17), which covers the highest index used in sViewsWithIds.
     */
    public ActivityBillingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBillingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.city.setTag(null);
        this.country.setTag(null);
        this.email.setTag(null);
        this.indicative.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.postAddress.setTag(null);
        this.postCode.setTag(null);
        setRootTag(root);
        // The constructor runs invalidateAll once so the first pass writes all seven fields, even
        // before any address is set.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-refresh bit. The 0x3 mask below matches it as well as the billing bit.
     */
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

    /**
     * Only id 5 is accepted. Any other id returns false without changing state.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setBilling((BillingInfoActivity.BillingAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 before notifying. The rebind that follows sees the bit through the 0x3 mask.
     */
    @Override
    public void setBilling(@Nullable BillingInfoActivity.BillingAddress Billing) {
        this.mBilling = Billing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Nothing is observed here, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them atomically, so a setBilling call made during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueCountryGetPhoneCode = null;
        java.lang.String stringValuePhoneGetPhone = null;
        java.lang.String stringValuePostAddressGetPostAddress = null;
        com.cytetec.muska.BillingInfoActivity.BillingAddress billing = this.mBilling;
        java.lang.String stringValueEmailGetEmail = null;
        java.lang.String stringValueCityGetCity = null;
        java.lang.String stringValueCountryGetCountry = null;
        java.lang.String stringValuePostCodeGetPostCode = null;

        // 0x3 is 0x1 or 0x2. For example, a fresh setBilling leaves the flags at 0x1, and 0x1 &
        // 0x3 is nonzero. A null billing leaves all seven strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (billing != null) {
                    // read Billing.Phone
                    stringValuePhoneGetPhone = billing.getPhone();
                    // read Billing.Post_code
                    stringValuePostCodeGetPostCode = billing.getPost_code();
                    // read Billing.Phone_code
                    stringValueCountryGetPhoneCode = billing.getPhone_code();
                    // read Billing.Country
                    stringValueCountryGetCountry = billing.getCountry();
                    // read Billing.Post_address
                    stringValuePostAddressGetPostAddress = billing.getPost_address();
                    // read Billing.Email
                    stringValueEmailGetEmail = billing.getEmail();
                    // read Billing.City
                    stringValueCityGetCity = billing.getCity();
                }
        }
        // Setting the email, phone, post address and post code EditTexts here replaces whatever
        // they currently hold each time the address or full refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, stringValueCityGetCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, stringValueCountryGetCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, stringValueEmailGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicative, stringValueCountryGetPhoneCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, stringValuePhoneGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postAddress, stringValuePostAddressGetPostAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCode, stringValuePostCodeGetPostCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Billing
        flag 1 (0x2L): null
    flag mapping end*/
}
