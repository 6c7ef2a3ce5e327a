/*
 * Stand-in for the Star printer SDK's command extension (StarIO Extension): collects a print
 * job's commands into bytes.
 */
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

public interface ICommandBuilder {

    enum CutPaperAction {
        FullCut, FullCutWithFeed, PartialCut, PartialCutWithFeed
    }

    void beginDocument();

    /** A picture, printed as black dots where it is dark; diffusion is not done here. */
    void appendBitmap(Bitmap bitmap, boolean diffusion);

    void appendCutPaper(CutPaperAction action);

    void endDocument();

    byte[] getCommands();
}
