/*
 * Declares the binding surface for the billing form layout. The layout's views are exposed as
 * public final fields, and the billing address variable is read through getBilling and written by
 * a subclass's setBilling. The static inflate and bind overloads fill in DataBindingUtil's default
 * component and then delegate to ViewDataBinding, which builds the concrete binding for
 * R.layout.activity_billing_info.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.BillingInfoActivity;
import com.cytetec.muska.R;

public abstract class ActivityBillingInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityContainer;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextView indicative;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText postAddress;

  @NonNull
  public final LinearLayout postAddressContainer;

  @NonNull
  public final EditText postCode;

  @NonNull
  public final LinearLayout postCodeContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last address passed to setBilling. getBilling returns it unchanged, including null.
   */
  protected BillingInfoActivity.BillingAddress mBilling;

  /**
   * Receives already resolved views from a subclass constructor. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected ActivityBillingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNext, TextView city, LinearLayout cityContainer, TextView country,
      LinearLayout countryContainer, EditText email, LinearLayout emailContainer,
      TextView indicative, LinearLayout linearLayout, EditText phone,
      LinearLayout phoneContainer, EditText postAddress, LinearLayout postAddressContainer,
      EditText postCode, LinearLayout postCodeContainer, ProgressBar progressbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.city = city;
    this.cityContainer = cityContainer;
    this.country = country;
    this.countryContainer = countryContainer;
    this.email = email;
    this.emailContainer = emailContainer;
    this.indicative = indicative;
    this.linearLayout = linearLayout;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.postAddress = postAddress;
    this.postAddressContainer = postAddressContainer;
    this.postCode = postCode;
    this.postCodeContainer = postCodeContainer;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the address, mark it dirty and request a rebind so the text fields are
   * refilled.
   */
  public abstract void setBilling(@Nullable BillingInfoActivity.BillingAddress Billing);

  @Nullable
  public BillingInfoActivity.BillingAddress getBilling() {
    return mBilling;
  }

  /**
   * Uses the default component. With attachToRoot false the new view is not added to root.
   */
  @NonNull
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view that was inflated from the billing layout, using the default component.
   */
  public static ActivityBillingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here. inflateInternal inflates the billing layout and returns its
   * binding, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingInfoBinding>inflateInternal(inflater, R.layout.activity_billing_info, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so layout parameters from a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static ActivityBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingInfoBinding>inflateInternal(inflater, R.layout.activity_billing_info, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind for the billing layout to this binding type.
   */
  @Deprecated
  public static ActivityBillingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillingInfoBinding)bind(component, view, R.layout.activity_billing_info);
  }
}
