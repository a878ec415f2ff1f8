// Stand-in for the unserved library com.budiyev.android.codescanner: decodes the camera frames that
// reach its CodeScannerView with zxing, on a background thread, while the preview runs.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final MultiFormatReader reader = new MultiFormatReader();
    private ScanMode scanMode = ScanMode.SINGLE;
    private DecodeCallback decodeCallback;
    private ExecutorService decoder;
    private boolean previewing;
    private boolean decoding;

    public CodeScanner(Context context, CodeScannerView view) {
        setFormats(ALL_FORMATS);
        view.setCodeScanner(this);
    }

    // The host has a single camera feeding the view, and focus is the camera's own business:
    // these three settings are taken and have nothing to change here.
    public void setCamera(int cameraId) {
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
    }

    public void setFormats(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        synchronized (reader) {
            reader.setHints(hints);
        }
    }

    public synchronized void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public synchronized void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public synchronized void startPreview() {
        if (decoder == null) {
            decoder = Executors.newSingleThreadExecutor();
        }
        previewing = true;
    }

    public synchronized void releaseResources() {
        previewing = false;
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
    }

    synchronized boolean onPreviewFrame(byte[] luminance, int width, int height) {
        if (!previewing || decoding) {
            return false;
        }
        // Made here so that a frame of the wrong size throws to the caller.
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        decoding = true;
        decoder.execute(() -> decode(source));
        return true;
    }

    private void decode(PlanarYUVLuminanceSource source) {
        Result result = null;
        synchronized (reader) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // No code in this frame: wait for the next one.
            } finally {
                reader.reset();
            }
        }
        DecodeCallback callback;
        synchronized (this) {
            decoding = false;
            if (result == null || !previewing) {
                return;
            }
            if (scanMode == ScanMode.SINGLE) {
                previewing = false;
            }
            callback = decodeCallback;
        }
        if (callback != null) {
            callback.onDecoded(result);
        }
    }
}
