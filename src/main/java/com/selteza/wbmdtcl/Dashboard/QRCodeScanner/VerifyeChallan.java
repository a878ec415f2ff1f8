package com.selteza.wbmdtcl.Dashboard.QRCodeScanner;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declared for RadioCheckedListener's default kind only. No screen opens it and no listener of
 * that kind is created, so the handler has nothing to do.
 */
public class VerifyeChallan extends AppCompatActivity {

    public static void handleRadioChecked(VerifyeChallan activity, RadioGroup group, int checkedId) {
    }
}
