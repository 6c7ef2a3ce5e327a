/*
 * Stand-in for uCrop's crop screen: crops the source image at once to the largest centred area of
 * the asked aspect ratio (the whole image when free-style), writes it to the output file in the
 * asked format and quality, and answers the output and its size.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = "file".equals(input.getScheme())
                    ? new java.io.FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("not an image: " + input);
            }
            Bitmap cropped = crop(source, intent.getFloatExtra(UCrop.Options.RATIO_X, 0),
                    intent.getFloatExtra(UCrop.Options.RATIO_Y, 0));
            String format = intent.getStringExtra(UCrop.Options.FORMAT);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        intent.getIntExtra(UCrop.Options.QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        } catch (IOException | RuntimeException e) {
            // uCrop answers a failure with its own RESULT_ERROR code and the error attached; here
            // a failure reads as a cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static Bitmap crop(Bitmap source, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width * ratioY > height * ratioX) {
            width = Math.round(height * ratioX / ratioY);
        } else {
            height = Math.round(width * ratioY / ratioX);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
