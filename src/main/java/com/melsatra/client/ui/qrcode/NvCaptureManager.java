package com.melsatra.client.ui.qrcode;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Capture manager that hands scan results and timeouts to a supplied handler instead of finishing
 * the activity.
 */
public class NvCaptureManager extends CaptureManager {

  private NvCaptureResultHandler resultHandler;

  public NvCaptureManager(Activity activity, DecoratedBarcodeView barcodeView,
                          NvCaptureResultHandler resultHandler) {
    super(activity, barcodeView);
    this.resultHandler = resultHandler;
  }

  @Override
  public void onResume() {
    // Decoding is started before the camera resumes, so the first frames are already decoded.
    decode();
    super.onResume();
  }

  /**
   * Override to use our result handler if exists, other wise use default behaviour.
   */
  @Override
  protected void returnResultTimeout() {
    if (null == resultHandler) {
      super.returnResultTimeout();
    } else {
      resultHandler.handleScanTimeout();
    }
  }

  /**
   * Override to use our result handler if exists, other wise use default behaviour.
   *
   * @param rawResult the scan result
   */
  @Override
  protected void returnResult(BarcodeResult rawResult) {
    if (null == resultHandler) {
      super.returnResult(rawResult);
    } else {
      // The raw result is wrapped into the same IntentResult shape that IntentIntegrator returns
      // to callers of startActivityForResult, so handlers see one format in both paths.
      IntentResult result =
          IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
              resultIntent(rawResult, null));
      resultHandler.handleScanResult(result);
    }
  }

  /**
   * Custom result handler for qr code scanner.
   */
  public interface NvCaptureResultHandler {
    /**
     * Called when new scan result received.
     */
    void handleScanResult(IntentResult result);

    /**
     * Called when scan timeout.
     */
    void handleScanTimeout();
  }
}
