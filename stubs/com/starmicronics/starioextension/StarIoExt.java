/*
 * Stand-in for the Star printer SDK's command extension (StarIO Extension), which no registry
 * serves: the printer command sets (emulations) and a builder for each.
 */
package com.starmicronics.starioextension;

public final class StarIoExt {

    public enum Emulation {
        StarPRNT, StarPRNTL, StarLine, StarGraphic, StarDotImpact, EscPos, EscPosMobile
    }

    private StarIoExt() {
    }

    public static ICommandBuilder createCommandBuilder(Emulation emulation) {
        // Every emulation gets the same builder here; the StarIO Extension builds commands for
        // each emulation.
        return new RasterCommandBuilder(emulation);
    }
}
