/*
 * Stand-in for the Star printer SDK's command extension (StarIO Extension): one plain command
 * set for every emulation, the common raster form (initialise, raster picture rows, feed and
 * cut), which keeps the emulation only to name it.
 */
package com.starmicronics.starioextension;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

final class RasterCommandBuilder implements ICommandBuilder {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final StarIoExt.Emulation emulation;
    private final ByteArrayOutputStream commands = new ByteArrayOutputStream();

    RasterCommandBuilder(StarIoExt.Emulation emulation) {
        this.emulation = emulation;
    }

    @Override
    public void beginDocument() {
        write(ESC, '@');
    }

    @Override
    public void appendBitmap(Bitmap bitmap, boolean diffusion) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        write(GS, 'v', '0', 0, rowBytes & 0xFF, (rowBytes >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int byteX = 0; byteX < rowBytes; byteX++) {
                int dots = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = byteX * 8 + bit;
                    if (x < width && isDark(bitmap.getPixel(x, y))) {
                        dots |= 0x80 >> bit;
                    }
                }
                commands.write(dots);
            }
        }
    }

    @Override
    public void appendCutPaper(CutPaperAction action) {
        boolean feed = action == CutPaperAction.FullCutWithFeed || action == CutPaperAction.PartialCutWithFeed;
        boolean partial = action == CutPaperAction.PartialCut || action == CutPaperAction.PartialCutWithFeed;
        if (feed) {
            write(ESC, 'd', 3);
        }
        write(GS, 'V', partial ? 1 : 0);
    }

    @Override
    public void endDocument() {
        // Nothing closes a raster job; the cut already ends the paper.
    }

    @Override
    public byte[] getCommands() {
        return commands.toByteArray();
    }

    @Override
    public String toString() {
        return "commands for " + emulation + ", " + commands.size() + " bytes";
    }

    private static boolean isDark(int color) {
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return Color.alpha(color) > 127 && luminance < 128;
    }

    private void write(int... bytes) {
        for (int b : bytes) {
            commands.write(b);
        }
    }
}
