/*
 * Checks a mobile-number field and supplies two dialog callbacks whose only action is to dismiss
 * the dialog they belong to.
 */
package com.selteza.wbmdtcl.Validation;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputLayout;

public class Validation {

    /**
     * Accepts exactly 10 digits (surrounding spaces ignored). Otherwise the error is shown on the
     * field and false is returned.
     */
    public static boolean validatePhoneNumber(TextInputLayout phoneNumber) {
        String value = phoneNumber.getEditText().getText().toString().trim();
        if (value.isEmpty()) {
            phoneNumber.setError("Please enter your mobile number");
            return false;
        } else if (!value.matches("\\d{10}")) {
            phoneNumber.setError("Please enter a valid 10 digit mobile number");
            return false;
        }
        // Both calls are made so that a field that failed before loses its message once it passes.
        phoneNumber.setError(null);
        phoneNumber.setErrorEnabled(false);
        return true;
    }

    public static void dismissAgeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissDateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
