/*
 * Wraps a vendor MarkerElement and mirrors the MarkerOptions last applied to it: each setter
 * forwards to the delegate first and then updates the stored options, which the getters read.
 * MapNotExistApiException from the delegate goes to MapExceptions.rethrow, except for the
 * info-window click listener, which uses MapExceptions.ignore. The inner InfoWindow draws a View
 * as a second marker. It places that marker by projecting the owner's position to screen pixels,
 * shifting by an offset derived from the owner's icon size and anchor, and projecting back, and a
 * camera-change listener repeats this on every camera move.
 */
package com.didi.common.map.model;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.Projection;
import com.didi.common.map.ViewUtils;
import com.didi.common.map.api.MapExceptions;
import com.didi.common.map.api.MapFeature;
import com.didi.common.map.api.MarkerElement;
import com.didi.common.map.api.OverlayOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 描述地图上点的覆盖物
 */
public class Marker implements MapFeature {

    /**
     * Vendor object that draws the marker; it also supplies the id used by equals and hashCode.
     */
    private MarkerElement mapDelegate;

    private InfoWindow infoWindow;

    /**
     * Same object passed to setImpl, not a copy, so setPosition2 and setIcon also change the
     * caller's MarkerOptions. It is null until setImpl runs, and until then getPosition, getIcon
     * and the InfoWindow offsets have nothing to read.
     */
    private MarkerOptions markerImpl;

    /**
     * When true, getMarkerHeight returns fixedHeight instead of the computed icon height; only the
     * TOP and default offsets read it, while the BOTTOM and corner cases use mMarkerHeight
     * directly.
     */
    private boolean hasFixedHeight = false;
    private float fixedHeight = 0;

    /**
     * Chooses where setOnInfoWindowClickListener2 sends the listener: to this marker's InfoWindow
     * for GOOGLE, and to the delegate otherwise.
     */
    private MapVendor vendor;

    /**
     * One reused instance: getSize overwrites and returns it, so an earlier result changes with
     * later calls.
     */
    MarkerSize markerSize = new MarkerSize();

    public Marker(MarkerElement mapDelegate) {
        this.mapDelegate = mapDelegate;

        // The delegate is disabled right away, before any options are applied.
        try {
            this.mapDelegate.setEnabled(false);
        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }
    }

    /**
     * @return 点的经纬度
     */
    public LatLng getPosition() {
        // Stays null until setImpl() has applied a MarkerOptions.
        return markerImpl == null ? null : markerImpl.getPosition();
    }

    /**
     * 设置点的位置
     *
     * @param latLng 点的经纬度
     */
    public void setPosition2(LatLng latLng) {
        try {
            // A null position is logged and ignored, so neither the marker nor its info window
            // moves.
            if (latLng == null) {
                Log.e("ray ", "map setPosition param latlng = null");
                return;
            }
            mapDelegate.setPosition(latLng);
            if (markerImpl != null) {
                markerImpl.setPosition(latLng);
            }

        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }

        // The info window follows the new position, keeping its screen offset from the marker.
        if (infoWindow != null) {
            infoWindow.setInfoWindowPosition(latLng);
        }
    }


    /**
     * 获取图标对象
     */
    public BitmapDescriptor getIcon() {
        return markerImpl == null ? null : markerImpl.getIcon();
    }

    /**
     * 设置Marker上的图标
     *
     * @param marker  图标对象
     */
    public void setIcon(Context context, BitmapDescriptor marker) {
        try {
            // The info window's width and height offsets are not recomputed here; they change on
            // the next showInfoWindow.
            mapDelegate.setIcon(context, marker);
            if (markerImpl != null) {
                markerImpl.setIcon(marker);
            }

        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }
    }


    /**
     * 获得Marker的图标尺寸
     */
    public MarkerSize getSize() {
        BitmapDescriptor bitmapDescriptor = getIcon();
        // If the icon has no bitmap the previous size is returned, which is 0 x 0 before any icon.
        if (bitmapDescriptor != null && bitmapDescriptor.getBitmap() != null) {
            markerSize.width = bitmapDescriptor.getBitmap().getWidth();
            markerSize.height = bitmapDescriptor.getBitmap().getHeight();
        }
        return markerSize;
    }


    /**
     * 设置点击监听器
     *
     * @param listener 点击监听器
     */
    public void setOnMarkerClickListener(Map.OnMarkerClickListener listener) {
        try {
            mapDelegate.setMarkerClickListener(listener, this);

        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }
    }


    public void setOnInfoWindowClickListener2(Map.OnInfoWindowClickListener listener) {
        try {
            // On GOOGLE the listener is attached to the InfoWindow's own marker, so nothing
            // happens when no InfoWindow exists.
            if (vendor == MapVendor.GOOGLE) {
                if (infoWindow != null) {
                    infoWindow.setOnInfoWindowClickListener(listener);
                }
            } else {
                mapDelegate.setInfoWindowClickListener(listener, this);
            }

        } catch (MapNotExistApiException e) {
            MapExceptions.ignore(e);
        }
    }

    /**
     * 应用点的选项，只接受MarkerOptions
     *
     * @param options 点的选项
     */
    public void setImpl(OverlayOptions options) {
        // Options other than MarkerOptions are ignored without notice.
        if (!(options instanceof MarkerOptions)) {
            return;
        }
        try {
            // markerImpl is replaced only after applyOptions returns, so options whose application
            // threw are not stored.
            mapDelegate.applyOptions((MarkerOptions) options);
            markerImpl = (MarkerOptions) options;
            // A shown info window is moved to the new position; if the options carry no position
            // it stays where it was.
            if (infoWindow != null && markerImpl.getPosition() != null) {
                infoWindow.setInfoWindowPosition(markerImpl.getPosition());
            }
        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }
    }

    public MarkerOptions getImpl() {
        return markerImpl;

    }

    /**
     * 获取唯一标识符
     *
     * @return 点的id
     */
    public String getId() {
        try {
            return mapDelegate.getId();

        } catch (MapNotExistApiException e) {
            MapExceptions.rethrow(e);
        }
        // Reached only when MapExceptions.rethrow returns instead of throwing.
        return null;
    }

    /**
     * 判断点是否相等
     *
     * @param o 是否等于点的对象
     * @return 如果点相等，返回true
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Marker)) {
            return false;
        }

        // Identity is checked after the type, so an object equals itself even with a null id; two
        // distinct markers are equal only when both have the same non-null delegate id.
        if (this == o) {
            return true;
        }

        String id = getId();
        if (id == null) {
            return false;
        }

        return id.equals(((Marker) o).getId());
    }

    @Override
    public int hashCode() {
        String id = getId();
        // A null id hashes to 0, which agrees with equals treating such markers as unequal to
        // others.
        if (id == null) {
            return 0;
        }

        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Marker [position[" + getPosition() + "]] ,id = " + getId();
    }


    /**
     * 设置信息窗口的锚点
     *
     * @param x 锚点的x坐标相对值
     * @param y 锚点的y坐标相对值
     */
    public void setAnchor(float x, float y) {
        // Only the delegate's info-window anchor changes; markerImpl's anchor, which InfoWindow
        // uses for its offsets, is untouched.
        mapDelegate.setInfoWindowAnchor(x, y);
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /**
     * 销毁并移除当前的InfoWindow
     */
    public void removeInfoWindow() {
        if (infoWindow != null) {
            // Destroying the window also removes its marker and camera listener; the reference is
            // then dropped so getInfoWindow returns null.
            infoWindow.destroy();
            infoWindow = null;
        }
    }

    /**
     * 自定义当前覆盖物上的标签,高度随着Marker变
     */
    public class InfoWindow {

        /**
         * Appended to the owner's id to form the id of the info-window marker.
         */
        public static final String MARKER_INFOWINDOW_TAG = "infoWindow_tag";

        /**
         * The second map marker showing the rendered view; null while hidden.
         */
        Marker mInfoWindowMarker;
        private Context mContext;
        /**
         * Pixel distances from the owner's anchor to the icon edge facing the window, set by
         * setWidth and setHeight.
         */
        private int mMarkerHeight;
        private int mMarkerWidth;
        private Map mMap;
        private Projection mProjection;
        private boolean isShow;

        /**
         * A fixed pixel offset covers a different map distance at each zoom, so the geographic
         * position is recomputed after every camera change.
         */
        Map.OnCameraChangeListener cameraChangeListener = new Map.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                setInfoWindowPosition(Marker.this);
            }
        };
        private Map.InfoWindowAdapter.Position mPosition;
        /**
         * Keeps the camera listener registered at most once across repeated showInfoWindow calls.
         */
        private boolean mIsAddListener = false;

        private Map.OnInfoWindowClickListener mInfoWindowClickListener;

        public InfoWindow(Map map, Context context) {
            mMap = map;
            // Only the application context is held; the projection is fetched now and fetched
            // again later if it becomes null.
            mContext = context.getApplicationContext();
            this.mProjection = mMap.getProjection();
        }

        public InfoWindow(Map map, Context context, Map.InfoWindowAdapter.Position position) {
            mMap = map;
            mPosition = position;
            mContext = context.getApplicationContext();
            this.mProjection = mMap.getProjection();
        }

        public void setPosition(Map.InfoWindowAdapter.Position position) {
            mPosition = position;
        }

        /**
         * 在地图上显示infoWindow
         *
         * @param view 需要显示的View
         */
        public void showInfoWindow(View view) {
            // A null view only clears the shown flag; an existing info-window marker stays on the
            // map.
            if (view == null) {
                isShow = false;
                return;
            }

            // Offsets are computed before any position is derived, since getInfoWindowPosition
            // reads them.
            setWidth();
            setHeight();
            if (mInfoWindowMarker == null) {
                MarkerOptions markerOption = getInfoWindowOption(view);
                mInfoWindowMarker = mMap.addMarker(getId() + MARKER_INFOWINDOW_TAG, markerOption);
            } else if (TextUtils.isEmpty(getId())) {
                MarkerOptions markerOption = getInfoWindowOption(view);
                mInfoWindowMarker = mMap.addMarker(getId() + MARKER_INFOWINDOW_TAG, markerOption);
            } else {
                // Otherwise the existing marker is moved and its bitmap is redrawn from the view.
                mInfoWindowMarker.setPosition2(getInfoWindowPosition(Marker.this));
                mInfoWindowMarker.setIcon(mContext, BitmapDescriptorFactory.fromBitmap(ViewUtils.toBitmap(view)));
            }
            addListeners();
            isShow = true;
        }

        private void setWidth() {
            // Passing this check also means markerImpl is non-null, because getIcon reads from it.
            if (getIcon() == null || getIcon().getBitmap() == null) {
                return;
            }
            // Example: with an icon 100 px wide and anchorX 0.3, the offset is 30 for left
            // positions and 70 otherwise. The previous value is kept while the icon has no bitmap.
            int iconWidth = getIcon().getBitmap().getWidth();
            if (mPosition != null) {
                if (mPosition == Map.InfoWindowAdapter.Position.LEFT
                        || mPosition == Map.InfoWindowAdapter.Position.LEFT_TOP
                        || mPosition == Map.InfoWindowAdapter.Position.LEFT_BOTTOM) {
                    mMarkerWidth = (int) (iconWidth * markerImpl.getAnchorU());
                } else {
                    mMarkerWidth = (int) (iconWidth - iconWidth * markerImpl.getAnchorU());
                }
            } else {
                mMarkerWidth = (int) (iconWidth * markerImpl.getAnchorU());
            }
        }

        private void setHeight() {
            if (getIcon() == null || getIcon().getBitmap() == null) {
                return;
            }
            // Example: an icon 80 px tall with anchorV 1 gives 0 for the bottom positions and 80
            // otherwise, the distance from the anchor to the icon's bottom or top edge.
            int iconHeight = getIcon().getBitmap().getHeight();
            if (mPosition != null) {
                if (mPosition == Map.InfoWindowAdapter.Position.BOTTOM
                        || mPosition == Map.InfoWindowAdapter.Position.LEFT_BOTTOM
                        || mPosition == Map.InfoWindowAdapter.Position.RIGHT_BOTTOM) {
                    mMarkerHeight = (int) (iconHeight - iconHeight * markerImpl.getAnchorV());
                } else {
                    mMarkerHeight = (int) (iconHeight * markerImpl.getAnchorV());
                }
            } else {
                mMarkerHeight = (int) (iconHeight * markerImpl.getAnchorV());
            }
        }

        private MarkerOptions getInfoWindowOption(View view) {
            MarkerOptions markerOption = new MarkerOptions();
            // 设置信息窗口所在的地图位置
            markerOption.setPosition(getInfoWindowPosition(Marker.this));
            // The anchor puts the bitmap edge that faces the owner on the computed point. For
            // example, TOP uses bottom-centre (0.5, 1) so the window sits above the owner, and an
            // unset or other position also uses (0.5, 1).
            if (mPosition != null) {
                if (mPosition == Map.InfoWindowAdapter.Position.TOP) {
                    markerOption.setAnchor(0.5f, 1);
                } else if (mPosition == Map.InfoWindowAdapter.Position.BOTTOM) {
                    markerOption.setAnchor(0.5f, 0f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.LEFT) {
                    markerOption.setAnchor(1.0f, 0.5f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.LEFT_TOP) {
                    markerOption.setAnchor(1.0f, 1.0f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.LEFT_BOTTOM) {
                    markerOption.setAnchor(1.0f, 0.0f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.RIGHT) {
                    markerOption.setAnchor(0.0f, 0.5f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.RIGHT_TOP) {
                    markerOption.setAnchor(0.0f, 1.0f);
                } else if (mPosition == Map.InfoWindowAdapter.Position.RIGHT_BOTTOM) {
                    markerOption.setAnchor(0.0f, 0.0f);
                } else {
                    markerOption.setAnchor(0.5f, 1f);
                }
            } else {
                markerOption.setAnchor(0.5f, 1f);
            }
            markerOption.setDuration(300);
            // 设置覆盖物的图标
            markerOption.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.toBitmap(view)));
            return markerOption;
        }

        private LatLng getInfoWindowPosition(Marker marker) {
            return getInfoWindowPosition(marker.getPosition());
        }

        private LatLng getInfoWindowPosition(LatLng latLng) {
            if (mProjection == null) {
                mProjection = mMap.getProjection();
            }
            // Screen y grows downward, so TOP subtracts and BOTTOM adds. Example: an owner at
            // (500, 800) px with TOP and height 80 moves to (500, 720), which is converted back to
            // a LatLng.
            PointF point = mProjection.toScreenLocation(latLng);
            if (point != null) {
                if (mPosition != null) {
                    switch (mPosition) {
                        case TOP:
                            point.y -= getMarkerHeight();
                            break;

                        case BOTTOM:
                            point.y += mMarkerHeight;
                            break;

                        case LEFT:
                            point.x -= mMarkerWidth;
                            break;

                        case LEFT_TOP:
                            point.x -= mMarkerWidth;
                            point.y -= mMarkerHeight;
                            break;

                        case LEFT_BOTTOM:
                            point.x -= mMarkerWidth;
                            point.y += mMarkerHeight;
                            break;

                        case RIGHT:
                            point.x += mMarkerWidth;
                            break;

                        case RIGHT_TOP:
                            point.x += mMarkerWidth;
                            point.y -= mMarkerHeight;
                            break;

                        case RIGHT_BOTTOM:
                            point.x += mMarkerWidth;
                            point.y += mMarkerHeight;
                            break;

                        default:
                            point.y -= getMarkerHeight();
                            break;
                    }
                } else {
                    point.y -= getMarkerHeight();
                }
                LatLng newLatLng = mProjection.fromScreenLocation(point);
                // If either projection step returns null, the owner's own position is used.
                if (newLatLng == null) {
                    return latLng;
                }
                return newLatLng;
            } else {
                return latLng;
            }
        }


        private float getMarkerHeight() {
            if (hasFixedHeight) {
                return fixedHeight;
            } else {
                return mMarkerHeight;
            }
        }

        private void setInfoWindowPosition(Marker marker) {
            // No-op while the window is hidden.
            if (mInfoWindowMarker != null) {
                mInfoWindowMarker.setPosition2(getInfoWindowPosition(marker));
            }
        }

        private void setInfoWindowPosition(LatLng latLng) {
            if (mInfoWindowMarker != null) {
                mInfoWindowMarker.setPosition2(getInfoWindowPosition(latLng));
            }
        }

        /**
         * 从地图上隐藏InfoWindow
         */
        public void hideInfoWindow() {
            // The listener goes first so camera moves stop repositioning; the marker is then
            // removed and the reference cleared, so the next showInfoWindow creates a new one.
            reMoveListeners();
            if (mInfoWindowMarker != null) {
                mMap.removeMarker(mInfoWindowMarker);
                mInfoWindowMarker = null;
            }
            isShow = false;
        }

        public Marker getInfoWindowMarker() {
            return mInfoWindowMarker;
        }

        public boolean isInfoWindowShown() {
            return isShow;
        }

        private void addListeners() {
            if (!mIsAddListener) {
                mMap.addOnCameraChangeListener(cameraChangeListener);
                mIsAddListener = true;
            }
        }

        private void reMoveListeners() {
            if (mIsAddListener) {
                mMap.removeOnCameraChangeListener(cameraChangeListener);
                mIsAddListener = false;
            }
        }

        public void setOnInfoWindowClickListener(Map.OnInfoWindowClickListener listener) {
            mInfoWindowClickListener = listener;
            // Only a marker that already exists gets the handler, so call this after
            // showInfoWindow. A click on that marker is reported as an info-window click on the
            // owning Marker, and onMarkerClick returns false.
            if (mInfoWindowMarker != null) {
                if (mInfoWindowClickListener == null) {
                    mInfoWindowMarker.setOnMarkerClickListener((Map.OnMarkerClickListener) null);
                } else {
                    mInfoWindowMarker.setOnMarkerClickListener(new Map.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            mInfoWindowClickListener.onInfoWindowClick(Marker.this);
                            return false;
                        }
                    });
                }
            }

        }

        public void destroy() {

            // Clears the click listener and hides the window before dropping the map, projection
            // and context, since those steps need mMap; the window cannot be shown again
            // afterwards.
            Marker.this.setOnInfoWindowClickListener2(null);
            this.hideInfoWindow();
            this.reMoveListeners();

            mProjection = null;
            mMap = null;
            mContext = null;

            cameraChangeListener = null;
        }

    }

    public static class MarkerSize {
        // Marker的宽度
        public int width;
        // Marker的高度
        public int height;

        /**
         * Marker是否为空
         */
        public boolean isEmpty() {
            // A zero or negative width or height counts as empty, as for a fresh 0 x 0 size.
            return width <= 0 || height <= 0;
        }
    }

}
