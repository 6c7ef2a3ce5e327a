/*
 * A plain mutable holder for an error code and message; callers fill it through the setters and
 * read it back, and neither value is checked.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Why no fix could be given: 101 no location permission, 301 no network, 1000 anything else.
 */
public class LocationError {

    private int errNo;
    private String errMessage;

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
