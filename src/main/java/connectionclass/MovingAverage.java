/*
 * Smooths a single series: addValue folds a sample into the average, and getAverage reads the
 * current value.
 */
package connectionclass;

/**
 * Exponential moving average: each new value moves the average by the sample weight. The average
 * is -1 until the first value arrives, which ConnectionClassManager classifies as UNKNOWN.
 */
public class MovingAverage {

    private final double weight;
    private double average = -1;
    private int count;

    public MovingAverage(double weight) {
        this.weight = weight;
    }

    /**
     * With weight 0.5, values 100 then 200 give 100, then 0.5*100 + 0.5*200 = 150.
     */
    public void addValue(double value) {
        // The first value is taken as it is, so the average does not start from zero.
        average = count == 0 ? value : (1 - weight) * average + weight * value;
        // count is used only to detect the first value.
        count++;
    }

    public double getAverage() {
        return average;
    }
}
