/*
 * Runs a camera barcode scan through the ML Kit analyzer and returns the chosen code to the
 * caller. `initUI` looks up the result image, viewfinder and flashlight views before the base
 * class sets up the UI. `initCameraScan` then configures beep, vibration, touch zoom, light
 * thresholds and analysis, and starts the camera. When one barcode is found, it is returned at
 * once with result code 1001 in the "code" extra. For any other count, the frozen preview is shown
 * with a point on each barcode, and tapping a point returns that barcode the same way.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.barcode.ViewfinderView
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.king.mlkit.vision.barcode.utils.PointUtils
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.config.ResolutionCameraConfig
import com.veltedex.dxl.shstar.R

class BarcodeScanningActivity : BarcodeCameraScanActivity() {
    protected var viewfinderView: ViewfinderView? = null
    private lateinit var ivResult: ImageView
    protected var ivFlashlight: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_code_view2
    }

    /**
     * 获取ViewfinderView的Id，如果不需要绘制扫码框，则可以不用实现
     */
    fun getViewfinderViewId(): Int {
        return R.id.viewfinderView
    }

    /**
     * 获取开启散光灯按钮的Id，如果不需要，则可以不用实现
     */
    fun getFlashlightId(): Int {
        return R.id.ivFlashlight //如果不想实现，可以返回0即可
    }

    protected fun onClickFlashlight() {
        toggleTorchState()
    }

    override fun initUI() {
        ivResult = findViewById(R.id.ivResult)
        val viewfinderViewId = getViewfinderViewId()
        // An id of 0 or `View.NO_ID` means the view is not wanted, so the field stays null.
        if (viewfinderViewId != 0 && viewfinderViewId != View.NO_ID) {
            viewfinderView = findViewById(viewfinderViewId)
        }
        val ivFlashlightId = getFlashlightId()
        if (ivFlashlightId != 0 && ivFlashlightId != View.NO_ID) {
            ivFlashlight = findViewById(ivFlashlightId)
            ivFlashlight?.setOnClickListener(View.OnClickListener { onClickFlashlight() })
        }
        // The base `initUI` runs last so it sees the views found above.
        super.initUI()
    }

    override fun initCameraScan() {
        super.initCameraScan()
        // The `!!` relies on the base `initCameraScan` having created the scanner just before.
        getCameraScan()!!.setPlayBeep(true)
            .setVibrate(true)
            .setCameraConfig(ResolutionCameraConfig(this)).setNeedTouchZoom(true)
            .setDarkLightLux(45f) //设置光线足够暗的阈值（单位：勒克斯）
            .setBrightLightLux(100f) //设置光线足够明亮的阈值（单位：勒克斯）
            .bindFlashlightView(findViewById(R.id.ivFlashlight)) //绑定手电筒
            .setOnScanResultCallback(this)
            .setAnalyzer(BarcodeScanningAnalyzer())
            .setAnalyzeImage(true) //设置启动时是否解析图片
            .startCamera()
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is turned off first so later frames cannot trigger this callback again while a
        // result is handled.
        getCameraScan()!!.setAnalyzeImage(false)
        val results = result.getResult()
        if (results.size == 1) { //只有一个结果时直接返回结果，否则显示结果点
            val code = results[0].displayValue ?: ""
            val intent = Intent()
            intent.putExtra("code", code)
            setResult(1001, intent)
            finish()
        } else {
            // Freezes the current camera frame on screen so the result points line up with a still
            // image.
            ivResult.setImageBitmap(previewView.getBitmap())
            val points: MutableList<Point> = ArrayList()
            val pointBarcodes: MutableList<Barcode> = ArrayList()
            for (barcode in results) {
                val rect = barcode.boundingBox
                // Barcodes without a bounding box are skipped in both lists, so index i in
                // `points` always matches index i in `pointBarcodes`.
                if (rect == null) {
                    continue
                }
                val centerX = rect.centerX()
                val centerY = rect.centerY()
                // Maps the box center from the analyzed bitmap's size to the viewfinder's size. If
                // the viewfinder is missing, the target size is 0 by 0.
                val pt = PointUtils.transform(
                    centerX,
                    centerY,
                    result.getBitmap().width,
                    result.getBitmap().height,
                    viewfinderView?.width ?: 0,
                    viewfinderView?.height ?: 0
                )
                points.add(pt)
                pointBarcodes.add(barcode)
            }
            viewfinderView?.setOnItemClickListener {
                // `it` is the index of the tapped point, so it selects the barcode at the same
                // position.
                val code = pointBarcodes[it].displayValue ?: ""

                val intent = Intent()
                intent.putExtra("code", code)
                setResult(1001, intent)
                finish()
            }
            viewfinderView?.showResultPoints(points)
        }
    }

    protected fun toggleTorchState() {
        if (getCameraScan() != null) {
            val isTorch = getCameraScan()!!.isTorchEnabled()
            getCameraScan()!!.enableTorch(!isTorch)
            // The selected state shows the new torch state, the opposite of the one read before
            // the toggle.
            ivFlashlight?.isSelected = !isTorch
        }
    }
}
