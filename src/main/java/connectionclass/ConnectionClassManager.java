/*
 * Estimates network quality from download samples. Each addSample call turns bytes and
 * milliseconds into kbps, folds that value into a moving average, and classifies the average into
 * POOR, MODERATE, GOOD or EXCELLENT bands. The published currentQuality changes only at the end of
 * a transition. A transition starts when the classification differs from currentQuality, and it
 * commits when the candidate has held for at least five samples and the average has moved well
 * outside the current band; listeners are then notified. getInstance returns one shared instance,
 * and addSample, getCurrentQuality, register and remove all synchronize on it.
 */
package connectionclass;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ConnectionClassManager {

    // 移动平均算法，默认权重
    private static final double DEFAULT_SAMPLE_WEIGHT = 0.05;

    // 必须前后出现5次相同结果，连接质量才可以变更
    private static final double HYSTERISIS_FACTOR = 5.0f;

    // Units are kbps
    private static final int POOR_BANDWIDTH = 150;
    private static final int MODERATE_BANDWIDTH = 550;
    private static final int GOOD_BANDWIDTH = 2000;

    // 移动平均算法
    private MovingAverage movingAverage = new MovingAverage(DEFAULT_SAMPLE_WEIGHT);
    /**
     * True while a candidate quality in previousQuality is waiting for enough confirming samples.
     */
    private volatile boolean isTransitioning = false;
    private int changeCount;
    /**
     * Candidate quality during a transition; it is null until the first transition starts and is
     * read only while isTransitioning is true.
     */
    private AtomicReference<ConnectionQuality> previousQuality;
    private AtomicReference<ConnectionQuality> currentQuality = new AtomicReference<ConnectionQuality>(ConnectionQuality.UNKNOWN);

    private ArrayList<ConnectionClassStateChangeListener> listeners = new ArrayList<ConnectionClassStateChangeListener>();


    private ConnectionClassManager() {

    }

    public static ConnectionClassManager getInstance() {
        // 静态内部类
        return ConnectionClassManagerHolder.instance;
    }

    public void addSample(long downloadSize, long timeInMs) {


        synchronized (this) {
            // A zero duration is ignored, which also avoids dividing by zero.
            if (timeInMs == 0) {
                return;
            }

            // bytes/ms × 8 gives kbps: for example, 50000 bytes in 1000 ms gives 50 × 8 = 400
            // kbps, which falls in the MODERATE band.
            double bandwidth = (double) downloadSize / (double) timeInMs * 8.0;
            // 下载速度至少10kbps，否则就不统计
            if (bandwidth < 10) {
                return;
            }
            // 加入一个新的采样点计算平均值
            movingAverage.addValue(bandwidth);

            // 如果正在质量跳变过程中
            if (isTransitioning) {

                // 又增加一个新的采样点
                changeCount += 1;

                // 如果出现一个异常点
                ConnectionQuality possibleNewQuality = getCurrentQuality();
                ConnectionQuality topCandidate = previousQuality.get();
                // If the live classification has drifted from the candidate, the transition is
                // cancelled and the count is reset.
                if (possibleNewQuality != topCandidate) {
                    isTransitioning = false;
                    changeCount = 1;
                }

                // 跳变结束，从旧的质量转变为新的质量
                if (changeCount >= HYSTERISIS_FACTOR && hasSignificantChange()) {
                    isTransitioning = false;
                    changeCount = 1;
                    // The candidate becomes the published quality, and listeners then receive this
                    // new value.
                    currentQuality.set(previousQuality.get());
                    // 告知监听者
                    notifyListeners();
                }
            } else {
                // 当前质量和之前采样的质量不一样
                ConnectionQuality q1 = currentQuality.get();
                ConnectionQuality q2 = getCurrentQuality();
                if (q1 != q2) {
                    // 设置跳变 flag 为 true
                    isTransitioning = true;
                    // Records the live classification as the candidate; changeCount is not reset
                    // here and continues from its current value.
                    this.previousQuality = new AtomicReference<ConnectionQuality>(getCurrentQuality());
                }
            }
        }

    }

    /**
     * Decides whether the average has left the band of the committed quality by a clear margin.
     * For MODERATE (150–550 kbps), the average must exceed 687.5 or fall below 120. UNKNOWN falls
     * to the default case and returns true, so leaving UNKNOWN needs only the sample count.
     */
    private boolean hasSignificantChange() {

        // 算法相关配置参数没有初始化
        if (movingAverage == null) {
            return false;
        }

        /*
          Get most recent mean bandwidth
         */
        ConnectionQuality quality = currentQuality.get();
        double bandwidth = movingAverage.getAverage();
        double bandwidthLowerBound;
        double bandwidthUpperBound;

        switch (quality) {
            case POOR:
                bandwidthLowerBound = 0;
                bandwidthUpperBound = POOR_BANDWIDTH;
                break;
            case MODERATE:
                bandwidthLowerBound = POOR_BANDWIDTH;
                bandwidthUpperBound = MODERATE_BANDWIDTH;
                break;
            case GOOD:
                bandwidthLowerBound = MODERATE_BANDWIDTH;
                bandwidthUpperBound = GOOD_BANDWIDTH;
                break;
            case EXCELLENT:
                bandwidthLowerBound = GOOD_BANDWIDTH;
                // With this upper bound, EXCELLENT can register a significant change only when the
                // average drops below 1600 kbps.
                bandwidthUpperBound = (double) Float.MAX_VALUE;
                break;
            default:
                return true;
        }

        /*
          如果带宽超出上界25%或低于下界20%，就判断为质量发生了跳变
         */
        boolean significantChange = false;
        if (bandwidth > bandwidthUpperBound) {
            if (bandwidth > bandwidthUpperBound * 1.25) {
                significantChange = true;
            }
        } else if (bandwidth < bandwidthLowerBound) {
            if (bandwidth < bandwidthLowerBound * 0.8) {
                significantChange = true;
            }
        }
        return significantChange;
    }

    /**
     * Classifies the live average, which can differ from the committed currentQuality while a
     * transition is pending.
     */
    public synchronized ConnectionQuality getCurrentQuality() {
        if (movingAverage == null) {
            return ConnectionQuality.UNKNOWN;
        } else {
            double average = movingAverage.getAverage();
            return classify(average);
        }
    }

    /**
     * Lower bounds are inclusive: exactly 150 is MODERATE and exactly 2000 is EXCELLENT; a
     * negative value maps to UNKNOWN.
     */
    private ConnectionQuality classify(double value) {
        if (value < 0) {
            return ConnectionQuality.UNKNOWN;
        } else if (value < POOR_BANDWIDTH) {
            return ConnectionQuality.POOR;
        } else if (value < MODERATE_BANDWIDTH) {
            return ConnectionQuality.MODERATE;
        } else if (value < GOOD_BANDWIDTH) {
            return ConnectionQuality.GOOD;
        } else {
            return ConnectionQuality.EXCELLENT;
        }
    }


    /**
     * Runs inside addSample's lock, so listener callbacks execute on the sampling thread while
     * this manager is locked.
     */
    private void notifyListeners() {
        final int listenersSize = listeners.size();
        for (int i = 0; i < listenersSize; i++) {
            ConnectionClassStateChangeListener listener = listeners.get(i);
            listener.onBandwidthStateChange(currentQuality.get());
        }
    }

    /**
     * Null and already-registered listeners are ignored, so each listener receives one callback
     * per change.
     */
    public synchronized void register(ConnectionClassStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(ConnectionClassStateChangeListener listener) {
        listeners.remove(listener);
    }

    public interface ConnectionClassStateChangeListener {

        void onBandwidthStateChange(ConnectionQuality bandwidthState);
    }

    /**
     * The instance is created when getInstance first loads this holder class, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class ConnectionClassManagerHolder {
        public static final ConnectionClassManager
                instance = new ConnectionClassManager();
    }
}
