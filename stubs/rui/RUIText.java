package rui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the rui UI library (not served by any registry): its text view.
 */
public class RUIText extends AppCompatTextView {

    public RUIText(Context context) {
        super(context);
    }

    public RUIText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
