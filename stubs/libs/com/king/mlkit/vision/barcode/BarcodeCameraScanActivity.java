// Stand-in for the MLKit barcode module's BarcodeCameraScanActivity (com.king.mlkit.vision.barcode),
// which the registry does not serve: the served camera core's scan activity, analysing frames with
// the BarcodeScanningAnalyzer stand-in. Camera scanning is not rebuilt here: results reach
// onScanResultCallback only when a test or the host hands them in.
package com.king.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;
import com.king.mlkit.vision.camera.BaseCameraScanActivity;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<List<Barcode>> {

    @Override
    public Analyzer<List<Barcode>> createAnalyzer() {
        return new BarcodeScanningAnalyzer();
    }
}
