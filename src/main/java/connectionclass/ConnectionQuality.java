/*
 * Ordered bandwidth bands; declaration order fixes each constant's ordinal, from UNKNOWN up to
 * EXCELLENT.
 */
package connectionclass;

/**
 * Bandwidth bands that ConnectionClassManager sorts its moving average into (kbps): below 150 POOR,
 * below 550 MODERATE, below 2000 GOOD, else EXCELLENT; UNKNOWN before any sample.
 */
public enum ConnectionQuality {
    UNKNOWN,
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}
