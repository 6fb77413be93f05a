// Stand-in for dm7's barcodescanner ZXingScannerView (served only as an AAR) and for the camera:
// startCamera reads the image file named by the system property "scanner.image", decodes it with
// zxing core and hands the Result to the ResultHandler on the main looper. No property, an
// unreadable file or no code in the picture: nothing is scanned.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class ZXingScannerView extends FrameLayout {

    /** The system property naming the image file the "camera" sees. */
    public static final String IMAGE_PROPERTY = "scanner.image";

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private Runnable pending;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera() {
        stopCamera();
        final Result result = decode(System.getProperty(IMAGE_PROPERTY));
        if (result == null) {
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                ResultHandler handler = resultHandler;
                if (handler != null) {
                    handler.handleResult(result);
                }
            }
        };
        mainHandler.post(pending);
    }

    public void stopCamera() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    static Result decode(String path) {
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        // decodeStream, not decodeFile: under Robolectric's NATIVE graphics on Java 17, decodeFile's
        // close needs --add-opens java.base/java.io; a plain FileInputStream closes without it.
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
