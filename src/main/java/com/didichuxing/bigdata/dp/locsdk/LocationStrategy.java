/*
 * A strategy starts and stops as a whole; continuous fixes go to the listener it is given, and a
 * single request answers through its callback.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * One way of producing fixes (which providers, in which order).
 */
interface LocationStrategy {

    void start();

    void stop();

    void setLocationListener(LocationUpdateListener listener);

    void setNlpInterval(long interval);

    void retrieveLocation(LocConfessor.RetrieveLocationCallback callback);

    void setLocateMode(Config.LocateMode locateMode);

    void dump(StringBuilder sb);
}
