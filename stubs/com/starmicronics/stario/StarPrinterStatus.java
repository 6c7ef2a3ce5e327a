/*
 * Stand-in for the Star printer SDK (StarIO): the printer's state around a checked block. This
 * stand-in sees only the Bluetooth link, so a printer counts as offline once its link is closed.
 */
package com.starmicronics.stario;

public class StarPrinterStatus {
    public boolean offline;
    /**
     * This is never set here, so it and receiptPaperEmpty stay false; StarIO fills them from the
     * printer.
     */
    public boolean coverOpen;
    public boolean receiptPaperEmpty;
}
