/*
 * These tests simulate the public QR scan by encoding text with ZXing and handing the resulting
 * greyscale frame to the CodeScannerView. A code carrying a pass number opens
 * DashboardPublicUserChallanVerification with that pass in the Bundle_Pass_No extra and its search
 * results listed. A code from another host, or one with an empty PassNo, brings up a may-be-fake
 * dialog whose Try Again button lets scanning go on. They reuse PublicVerificationTest's helpers
 * for opening screens, answering permission requests and reading the pass list.
 */
package com.selteza.wbmdtcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selteza.wbmdtcl.Dashboard.DashboardPublicUserChallanVerification;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.QRCodeScannerPublicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The public QR scan (QRCodeScannerPublicActivity) and the search it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PublicVerificationScanTest {

    @Before
    public void setUp() {
        // Each test starts the server that answers the pass lookups.
        Host.startServer();
    }

    @Test
    public void scannedPassReopensThePublicScreenWithThatPass() throws WriterException {
        DashboardPublicUserChallanVerification screen = PublicVerificationTest.openFromStartUpScreen();
        screen.findViewById(R.id.radiobuttonQRCodeScan).performClick();
        // Choosing the QR scan option starts the scanner activity, which asks for permissions
        // again, so allow() follows.
        QRCodeScannerPublicActivity scanner = (QRCodeScannerPublicActivity) Host.next(screen, 3000);
        PublicVerificationTest.allow();

        scan(scanner, "https://scanner.example/verify?PassNo=EC250002");
        Activity verified = Host.next(scanner, 5000);
        // The pass number read from the PassNo query parameter is passed on as an intent extra.
        assertEquals("EC250002", verified.getIntent().getStringExtra("Bundle_Pass_No"));
        List<String> texts = PublicVerificationTest.passes(verified);
        assertTrue(texts.toString(), texts.contains("EC250002") && texts.contains("WB37B5678"));
    }

    @Test
    public void anotherCodeMayBeFakeAndTryAgainScansOn() throws WriterException {
        PublicVerificationTest.allow(); // a request that an earlier screen left open
        QRCodeScannerPublicActivity scanner = Robolectric.buildActivity(QRCodeScannerPublicActivity.class).setup().get();
        PublicVerificationTest.allow();

        // Two codes are rejected: one from another host, and one from the expected host with an
        // empty PassNo.
        for (String code : new String[]{"https://other.example/verify?PassNo=EC250001", "https://scanner.example/verify?PassNo="}) {
            scan(scanner, code);
            assertTrue(code, Host.await(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("This e-Challan may be fake. Further investigation is required."));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Try Again
            // The dialog must be gone before the next frame is scanned; otherwise the next await
            // could see this dialog still showing.
            assertTrue(Host.await(3000, () -> !dialog.isShowing()));
        }
        // After two rejections, the scanner still accepts a valid code and moves on.
        scan(scanner, "https://scanner.example/verify?PassNo=EC250001");
        assertTrue(Host.next(scanner, 5000) instanceof DashboardPublicUserChallanVerification);
    }

    /** The camera shows the scanner a QR code holding text. */
    private static void scan(QRCodeScannerPublicActivity scanner, String text) throws WriterException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // The frame holds one byte of luminance per pixel in row-major order, so pixel (x, y) is
        // at y * 300 + x. For example, (2, 1) is index 302.
        byte[] frame = new byte[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Dark QR modules become 0 and light ones 255, giving the decoder full contrast.
                frame[y * 300 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // The assertion requires the view's onPreviewFrame to return true for this frame.
        assertTrue(((CodeScannerView) scanner.findViewById(R.id.scannerView)).onPreviewFrame(frame, 300, 300));
    }
}
