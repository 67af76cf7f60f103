/*
 * Abstract binding for the activity_change_password layout, holding eight of its views as final
 * fields and a nullable acao click listener whose setter is left to a subclass. A caller reaches
 * it through the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_change_password.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final TextView done;
    @NonNull
    public final LinearLayout llypass;
    @NonNull
    public final EditText newPassword;
    @NonNull
    public final EditText password;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvInstructions;
    /**
     * Listener stored by the subclass's setAcao and returned by getAcao; null until set.
     */
    protected View.OnClickListener acao;

    /**
     * The subclass supplies views already found in the layout, so these fields never change after
     * construction; the three EditText parameters share a type and must stay in the declared
     * order.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView back, EditText confirmPassword, TextView done,
        LinearLayout llypass, EditText newPassword, EditText password, Toolbar toolbar,
        TextView tvInstructions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirmPassword = confirmPassword;
        this.done = done;
        this.llypass = llypass;
        this.newPassword = newPassword;
        this.password = password;
        this.toolbar = toolbar;
        this.tvInstructions = tvInstructions;
    }

    /**
     * The implementation is expected to store the listener and schedule a rebind so the layout
     * uses it.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        return acao;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and it may be null.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes inflateInternal returns the binding registered for
     * activity_change_password.
     */
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityChangePasswordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_change_password, null, false, component);
    }

    /**
     * Reuses an already inflated activity_change_password view instead of inflating again.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only when view comes from activity_change_password.
     */
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_change_password);
    }
}
