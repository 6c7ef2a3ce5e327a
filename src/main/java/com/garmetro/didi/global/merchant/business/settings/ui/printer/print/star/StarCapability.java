/*
 * Maps a printer model position to its emulation, default port settings and paper width. Lookups
 * fall back to fixed values when a position is not in the table. The table is filled once at class
 * load, and the three getters only read from it. An unknown position yields StarLine, a width of
 * 576 and empty port settings.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.starmicronics.starioextension.StarIoExt;

@SuppressLint({"HideUtilityClassConstructor", "FileLength", "ConstantName"})
public class StarCapability {

    // Keys are model positions, such as the one PrintConfig.getStarModelPosition returns, and
    // insertion order does not matter. SparseArray finds entries by key and returns null for a
    // missing key, which is what triggers each getter's fallback. The double-brace form fills the
    // map inside an anonymous subclass's initializer.
    private static final SparseArray<ModelInfo> MODEL_INFOS = new SparseArray<ModelInfo>() {{
        put(21, new ModelInfo("mC-Print2", new String[]{"MCP20 (STR-001)", "MCP21 (STR-001)", "mC-Print2-", "mC-Print2"}, StarIoExt.Emulation.StarPRNT, "", 384, 58));
        put(22, new ModelInfo("mC-Print3", new String[]{"MCP31 (STR-001)", "mC-Print3-", "mC-Print3"}, StarIoExt.Emulation.StarPRNT, "", 576, 80));
        put(1, new ModelInfo("mPOP", new String[]{"STAR mPOP-", "mPOP"}, StarIoExt.Emulation.StarPRNT, "", 384, 58));
        put(2, new ModelInfo("FVP10", new String[]{"FVP10 (STR_T-001)", "Star FVP10"}, StarIoExt.Emulation.StarLine, "", 576, 80));
        put(3, new ModelInfo("TSP100", new String[]{"TSP113", "TSP143", "TSP100-", "Star TSP113", "Star TSP143"}, StarIoExt.Emulation.StarGraphic, "", 576, 80));
        put(4, new ModelInfo("TSP650II", new String[]{"TSP654II (STR_T-001)", "TSP654 (STR_T-001)", "TSP651 (STR_T-001)"}, StarIoExt.Emulation.StarLine, "", 576, 80));
        put(5, new ModelInfo("TSP700II", new String[]{"TSP743II (STR_T-001)", "TSP743 (STR_T-001)"}, StarIoExt.Emulation.StarLine, "", 576, 80));
        put(6, new ModelInfo("TSP800II", new String[]{"TSP847II (STR_T-001)", "TSP847 (STR_T-001)"}, StarIoExt.Emulation.StarLine, "", 832, 80));
        put(23, new ModelInfo("TUP500", new String[]{"TUP592 (STR_T-001)", "TUP542 (STR_T-001)"}, StarIoExt.Emulation.StarLine, "", 576, 80));
        put(7, new ModelInfo("SP700", new String[]{"SP712 (STR-001)", "SP717 (STR-001)", "SP742 (STR-001)", "SP747 (STR-001)"}, StarIoExt.Emulation.StarDotImpact, "", 210, 80));
        put(8, new ModelInfo("SM-S210i", new String[]{}, StarIoExt.Emulation.EscPosMobile, "mini", 384, 58));
        put(9, new ModelInfo("SM-S220i", new String[]{}, StarIoExt.Emulation.EscPosMobile, "mini", 384, 58));
        put(10, new ModelInfo("SM-S230i", new String[]{}, StarIoExt.Emulation.EscPosMobile, "mini", 384, 58));
        put(11, new ModelInfo("SM-T300i/T300", new String[]{}, StarIoExt.Emulation.EscPosMobile, "mini", 576, 80));
        put(12, new ModelInfo("SM-T400i", new String[]{}, StarIoExt.Emulation.EscPosMobile, "mini", 832, 80));
        put(13, new ModelInfo("SM-L200", new String[]{"STAR L200-", "STAR L204-"}, StarIoExt.Emulation.StarPRNT, "Portable", 384, 58));
        put(20, new ModelInfo("SM-L300", new String[]{"STAR L300-", "STAR L304-"}, StarIoExt.Emulation.StarPRNTL, "Portable", 576, 80));
        put(14, new ModelInfo("BSC10", new String[]{"BSC10", "Star BSC10"}, StarIoExt.Emulation.EscPos, "escpos", 512, 80));
        put(15, new ModelInfo("SM-S210i StarPRNT", new String[]{}, StarIoExt.Emulation.StarPRNT, "Portable", 384, 58));
        put(16, new ModelInfo("SM-S220i StarPRNT", new String[]{}, StarIoExt.Emulation.StarPRNT, "Portable", 384, 58));
        put(17, new ModelInfo("SM-S230i StarPRNT", new String[]{}, StarIoExt.Emulation.StarPRNT, "Portable", 384, 58));
        put(18, new ModelInfo("SM-T300i StarPRNT", new String[]{}, StarIoExt.Emulation.StarPRNT, "Portable", 576, 80));
        put(19, new ModelInfo("SM-T400i StarPRNT", new String[]{}, StarIoExt.Emulation.StarPRNT, "Portable", 832, 80));
        put(24, new ModelInfo("SK1-211/221/V211", new String[]{"SK1-211_221"}, StarIoExt.Emulation.StarPRNT, "", 432, 58));
        put(25, new ModelInfo("SK1-211/221/V211 Presenter", new String[]{"SK1-211_221 Presenter"}, StarIoExt.Emulation.StarPRNT, "", 432, 58));
        put(26, new ModelInfo("SK1-311/321/V311", new String[]{"SK1-311_321"}, StarIoExt.Emulation.StarPRNT, "", 576, 80));
        put(27, new ModelInfo("SK1-311/V311 Presenter", new String[]{"SK1-311 Presenter"}, StarIoExt.Emulation.StarPRNT, "", 576, 80));
    }};

    // One table row holds the emulation a command builder is created with, the port settings
    // (often empty), a width, and the paper type in mm that this width applies to.
    static class ModelInfo {
        @SuppressLint("ParameterNumber")
        public ModelInfo(String modelTitle, String[] modelNameArray, StarIoExt.Emulation emulation, String defaultPortSettings, int defaultPaperSize, int paperType) {
            this.modelTitle = modelTitle;
            this.modelNameArray = modelNameArray;
            this.emulation = emulation;
            this.defaultPortSettings = defaultPortSettings;
            this.defaultPaperSize = defaultPaperSize;
            this.paperType = paperType;
        }

        @SuppressLint("MemberName")
        StarIoExt.Emulation emulation;
        @SuppressLint("MemberName")
        String defaultPortSettings;
        @SuppressLint("MemberName")
        String modelTitle;
        @SuppressLint("MemberName")
        String[] modelNameArray;
        @SuppressLint("MemberName")
        int defaultPaperSize;
        @SuppressLint("MemberName")
        int paperType;
    }

    // Falls back to StarLine when the position has no entry, so a command builder can always be
    // created.
    public static StarIoExt.Emulation getEmulation(int position) {
        ModelInfo info = MODEL_INFOS.get(position);
        if (info == null) {
            return StarIoExt.Emulation.StarLine;
        }
        return info.emulation;
    }

    // Returns the model's own width only when the requested paper type equals the model's paper
    // type. Otherwise 80 maps to 576 and every other value maps to 384, and an unknown position
    // gives 576 whatever the paper type. For example, position 6 with 80 gives 832, the same
    // position with 58 gives 384, and position 24 with 58 gives 432.
    public static int getPaperSize(int position, int paperType) {
        ModelInfo info = MODEL_INFOS.get(position);
        if (info != null) {
            if (info.paperType == paperType) {
                return info.defaultPaperSize;
            } else {
                return paperType == 80 ? 576 : 384;
            }
        }
        return 576;
    }

    // Returns empty both for an unknown position and for rows whose port settings are empty, so
    // the result cannot tell the two apart.
    public static String getDefaultPortSettings(int position) {
        ModelInfo info = MODEL_INFOS.get(position);
        if (info == null) {
            return "";
        }
        return info.defaultPortSettings;
    }

}
