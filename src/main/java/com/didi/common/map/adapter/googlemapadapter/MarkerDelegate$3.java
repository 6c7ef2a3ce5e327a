package com.didi.common.map.adapter.googlemapadapter;

import android.animation.ValueAnimator;

import com.didi.common.map.adapter.googlemapadapter.converter.Converter;
import com.didi.common.map.model.Marker;
import com.google.android.gms.maps.model.LatLng;

class MarkerDelegate$3 implements ValueAnimator.AnimatorUpdateListener {

    final MarkerDelegate this$0;
    final ValueAnimator val$translateAnimator;

    MarkerDelegate$3(MarkerDelegate this$0, ValueAnimator valueAnimator) {
        this.this$0 = this$0;
        this.val$translateAnimator = valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For a removed marker, stop the animation and detach, so frames after removal do nothing.
        if (this$0.marker == null) {
            if (val$translateAnimator != null && val$translateAnimator.isRunning()) {
                val$translateAnimator.cancel();
                val$translateAnimator.removeUpdateListener(this);
            }
        } else if (animation.getAnimatedValue() instanceof LatLng) {
            LatLng latlng = (LatLng) animation.getAnimatedValue();
            Object tag = this$0.marker.getTag();
            // When the native marker's tag holds a model Marker, the position is set through it,
            // converted back from the Google type. Otherwise the native marker moves directly.
            if (tag != null && (tag instanceof Marker)) {
                ((Marker) tag).setPosition2(Converter.toLatLng(latlng));
            } else {
                this$0.marker.setPosition(latlng);
            }
        }
    }
}
