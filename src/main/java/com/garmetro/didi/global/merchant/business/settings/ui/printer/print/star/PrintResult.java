/*
 * Carries a printer outcome as a status code plus an error code and turns it into a readable
 * message. A result built with the no-argument constructor holds code 2 and error code -1.
 * describeResult reports it as "Unknown error" followed by the error code and " (Failed)".
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star;

import android.annotation.SuppressLint;

/**
 * Printer Result entity
 */
public class PrintResult {
    public PrintResult() {}
    public PrintResult(int code, int errorCode) {
        this.code = code;
        this.errorCode = errorCode;
    }

    private int errorCode = -1;

    /**
     * 2 has no case in describeResult, so a default result falls to "Unknown error".
     */
    private int code = 2;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @SuppressLint("DeclarationOrder")
    public static String describeResult(PrintResult printResult) {
        StringBuilder sb = new StringBuilder();

        switch (printResult.getCode()) {
            case 1:
                sb.append("Success!");
                break;
            case 3:
                sb.append("Fail to openPort");
                break;
            case 4:
                sb.append("Printer is offline (beginCheckedBlock)");
                break;
            case 5:
                sb.append("Printer is offline (endCheckedBlock)");
                break;
            case 6:
                sb.append("Write port error (writePort)");
                break;
            case 7:
                sb.append("Read port error (readPort)");
                break;
            case 8:
                sb.append("Printer cover is open");
                break;
            case 9:
                sb.append("Paper is empty");
                break;
            case 10:
                sb.append("Printer is offline");
                break;
            case 11:
                sb.append("Connection info is null");// connect info is null
                break;
            case 12:
                sb.append("Mac address is different");// mac address is different
                break;
            case 13:
                sb.append("PortName is null");// Port name is null
                break;
            default:
                sb.append("Unknown error");
        }

        // A success prints only "Success!", even if an error code was set.
        if (printResult.getCode() != 1) {
            sb.
                    append("\uff0cError code: ").
                    append(printResult.getErrorCode());
            if (printResult.getErrorCode() == -1) {
                sb.append(" (Failed)");
            } else if (printResult.getErrorCode() == -100) {
                sb.append(" (In use)");
            } else if (printResult.getErrorCode() == -3) {
                sb.append(" (Paper present)");
            }
        }
        return sb.toString();
    }


}
