// Stand-in for the MLKit barcode module's BarcodeScanningAnalyzer, which the registry does not
// serve: the barcode detector of a camera scanner, not rebuilt here. It finds no barcode in any
// frame (the camera core closes each frame after the answer).
package com.king.mlkit.vision.barcode.analyze;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    @Override
    public void analyze(ImageProxy imageProxy, OnAnalyzeListener<AnalyzeResult<List<Barcode>>> listener) {
        listener.onFailure();
    }
}
