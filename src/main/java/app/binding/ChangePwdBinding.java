/*
 * Gives typed access to the twelve views of the activity_change_pwd layout and to its LinearLayout
 * root. Callers either go through inflate or inflateWithParent, which both end in bind, or call
 * bind on a view they already hold. bind is the only caller of the private constructor, so every
 * instance has all twelve fields non-null. Lookups run in a fixed order, and the first missing id
 * aborts the binding with a NullPointerException that names that id's resource, so a partly filled
 * binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.coorchice.library.SuperTextView;
import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_change_pwd layout.
 */
public final class ChangePwdBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout because bind casts the bound view to that type;
     * getRoot hands it out with that type.
     */
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is never null, since bind only
     * constructs after every lookup succeeded.
     */
    public final ConstraintLayout clOne;
    public final Group emailAccountGroup;
    public final EditText etCode;
    public final EditText etEmail;
    public final EditText etPhone;
    public final EditText etPwd;
    public final Group phoneGroup;
    public final SuperTextView tvGetCode;
    public final TextView tvPhonePrefix;
    public final TextView tvSave;
    public final TextView tvUnknown;
    public final Group unknownGroup;

    /**
     * Stores references only and performs no lookup or check of its own, which is why it stays
     * private and is reached only from bind.
     */
    private ChangePwdBinding(LinearLayout rootView, ConstraintLayout clOne, Group emailAccountGroup,
                             EditText etCode, EditText etEmail, EditText etPhone, EditText etPwd,
                             Group phoneGroup, SuperTextView tvGetCode, TextView tvPhonePrefix,
                             TextView tvSave, TextView tvUnknown, Group unknownGroup) {
        this.rootView = rootView;
        this.clOne = clOne;
        this.emailAccountGroup = emailAccountGroup;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.phoneGroup = phoneGroup;
        this.tvGetCode = tvGetCode;
        this.tvPhonePrefix = tvPhonePrefix;
        this.tvSave = tvSave;
        this.tvUnknown = tvUnknown;
        this.unknownGroup = unknownGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChangePwdBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is left unattached and is bound on
        // its own.
        return inflateWithParent(inflater, null, false);
    }

    public static ChangePwdBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is wanted, so inflate returns the
        // layout root itself rather than the parent, which is what bind needs; the root is added
        // to the parent by hand afterwards.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve ids are checked in order, and binding stops at the first one for which ViewBindings.findChildViewById gives
     * null. id keeps that value, so the error names it. Each view must be of its cast type (Group,
     * EditText, SuperTextView and so on), and the root must be a LinearLayout.
     */
    public static ChangePwdBinding bind(View view) {
        // Left unset here; each lookup assigns it first, so after any null check fails it holds
        // exactly the id that was missing.
        int id;
        id = R.id.cl_one;
        ConstraintLayout clOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clOne != null) {
            id = R.id.email_account_group;
            Group emailAccountGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (emailAccountGroup != null) {
                id = R.id.et_code;
                EditText etCode = (EditText) ViewBindings.findChildViewById(view, id);
                if (etCode != null) {
                    id = R.id.et_email;
                    EditText etEmail = (EditText) ViewBindings.findChildViewById(view, id);
                    if (etEmail != null) {
                        id = R.id.et_phone;
                        EditText etPhone = (EditText) ViewBindings.findChildViewById(view, id);
                        if (etPhone != null) {
                            id = R.id.et_pwd;
                            EditText etPwd = (EditText) ViewBindings.findChildViewById(view, id);
                            if (etPwd != null) {
                                id = R.id.phone_group;
                                Group phoneGroup = (Group) ViewBindings.findChildViewById(view, id);
                                if (phoneGroup != null) {
                                    id = R.id.tv_get_code;
                                    SuperTextView tvGetCode = (SuperTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvGetCode != null) {
                                        id = R.id.tv_phone_prefix;
                                        TextView tvPhonePrefix = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPhonePrefix != null) {
                                            id = R.id.tv_save;
                                            TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSave != null) {
                                                id = R.id.tv_unknown;
                                                TextView tvUnknown = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvUnknown != null) {
                                                    id = R.id.unknown_group;
                                                    Group unknownGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                    if (unknownGroup != null) {
                                                        // The root is cast only after all twelve children
                                                        // were found, so a root of the wrong type surfaces
                                                        // as a ClassCastException and not as the missing-id
                                                        // error.
                                                        return new ChangePwdBinding((LinearLayout) view, clOne,
                                                                emailAccountGroup, etCode, etEmail, etPhone, etPwd,
                                                                phoneGroup, tvGetCode, tvPhonePrefix, tvSave,
                                                                tvUnknown, unknownGroup);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message, so a missing et_pwd gives a name ending in id/et_pwd.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
