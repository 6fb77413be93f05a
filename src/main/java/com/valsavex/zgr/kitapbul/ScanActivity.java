/*
 * Shows a full-screen camera barcode scanner and hands the first decoded text to MainActivity's
 * static search before closing. Each resume registers this activity as the result handler and
 * starts the camera, and each pause stops it.
 */
package com.valsavex.zgr.kitapbul;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.Result;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Okunan barkod ana ekranda aranır.
        MainActivity.barkodArama(rawResult.getText());
        // Closing right after the hand-off returns to the previous screen, so one scan gives one
        // search.
        finish();
    }
}
