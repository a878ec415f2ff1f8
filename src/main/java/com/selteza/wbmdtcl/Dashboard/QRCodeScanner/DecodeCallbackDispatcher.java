/*
 * Receives each decoded code from the scanner library and forwards it, with the ToneGenerator, to
 * a static method picked by kind. Kind 0 goes to QRCodeScannerActivity.postResultToUi and any
 * other value to QRCodeScannerPublicActivity.runDecodeOnUiThread. The activity is cast to match,
 * so kind must agree with its real class or a ClassCastException follows.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner;

import android.media.ToneGenerator;

import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

public final class DecodeCallbackDispatcher implements DecodeCallback {
    public final int kind;
    public final AppCompatActivity activity;
    public final ToneGenerator generator;
    public DecodeCallbackDispatcher(final AppCompatActivity activity,final ToneGenerator generator, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.generator = generator;
    }
    @Override
    public final void onDecoded(Result result) {
        switch (kind) {
            case 0:
                QRCodeScannerActivity.postResultToUi(generator,result,(QRCodeScannerActivity) activity);
                break;
            default:
                QRCodeScannerPublicActivity.runDecodeOnUiThread(generator,result,(QRCodeScannerPublicActivity) activity);
                break;
        }
    }
}
