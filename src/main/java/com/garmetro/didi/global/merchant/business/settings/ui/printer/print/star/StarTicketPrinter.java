/*
 * Turns ticket data into printer commands. It inflates a ticket layout, fills its text views,
 * draws the layout to a bitmap at the selected paper width and appends that bitmap to a Star
 * command builder. The constructor opens the document, each addTicket call adds one bitmap, and a
 * single buildBytes call adds the cut and closes the document. The model position and the paper
 * type read at construction set the emulation, bitmap width and divider length for every ticket.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.domain.PrinterSettingsManager;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketDetailEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketPayEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketHeaderEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrintConfig;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.widget.TicketBottomView;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.widget.TicketMenuView;
import com.garmetro.didi.global.merchant.common.printer.PrinterManager;

/**
 * Renders tickets into bitmaps and builds Star printer commands from them.
 */
@SuppressLint("DeclarationOrder")
public class StarTicketPrinter {

    /**
     * Shared by addTicket and buildBytes, so every ticket lands in the one document opened by the
     * constructor.
     */
    ICommandBuilder commandBuilder;
    // Paper type in mm (58 or 80)
    int paperType = PrinterSettingsManager.getInstance().paperType;

    protected PrinterManager printerManager = PrinterManager.getInstance();

    /**
     * beginDocument runs here so that every later append falls inside the same document.
     */
    public StarTicketPrinter() {
        StarIoExt.Emulation emulation = StarCapability.getEmulation(PrintConfig.getStarModelPosition());
        commandBuilder = StarIoExt.createCommandBuilder(emulation);
        commandBuilder.beginDocument();
        this.printerManager.log("StarIoExt.Emulation is " + emulation.name());
    }

    public StarTicketPrinter addTicket(TicketInstructionEntity ticket) {
        Bitmap bitmap = renderTicket(ticket);
        commandBuilder.appendBitmap(bitmap, false);
        return this;
    }

    /**
     * The cut is added only here, so several tickets added before this call print back to back
     * with one partial cut at the end.
     */
    public byte[] buildBytes() {
        commandBuilder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        commandBuilder.endDocument();
        return commandBuilder.getCommands();
    }

    private Bitmap renderTicket(TicketInstructionEntity ticket) {
        // Template 1 uses the canceled layout. Template 2 and any other value both end in
        // renderFullOrder, because renderOrder delegates to it.
        switch (ticket.templateType) {
            case 1:
                return renderCanceledOrder(ticket.detail);
            case 2:
                return renderOrder(ticket.detail);
            default:
                return renderFullOrder(ticket.detail);
        }
    }

    /**
     * Fills the template from top to bottom. setLineText hides any row whose text is null or
     * empty, so missing fields take no space in the bitmap.
     */
    private Bitmap renderFullOrder(TicketDetailEntity detail) {
        View inflate = inflateTemplate();

        String divider = dividerLine();
        setLineText(inflate, R.id.merchant_include_tv_line_1, divider);
        setLineText(inflate, R.id.merchant_include_tv_line_2, divider);
        setLineText(inflate, R.id.merchant_include_tv_line_3, divider);
        setLineText(inflate, R.id.merchant_include_tv_line_4, divider);

        setLineText(inflate, R.id.merchant_tv_title, detail.remark);

        // The fifth divider is set only together with the notice; without a notice it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(detail.notice)) {
            setLineText(inflate, R.id.merchant_tv_delivery_type, detail.notice);
            setLineText(inflate, R.id.merchant_include_tv_line_5, divider);
        }

        TicketHeaderEntity ticketHeaderEntity = detail.header;
        // Only value is checked; title is prepended as given.
        if (ticketHeaderEntity != null && !TextUtils.isEmpty(ticketHeaderEntity.value)) {
            setLineText(inflate, R.id.merchant_tv_eta_time, ticketHeaderEntity.title + ticketHeaderEntity.value);
        }
        setLineText(inflate, R.id.merchant_tv_order_number, "#" + detail.count);

        TicketPayEntity ticketPayEntity = detail.payInfo;
        // Without pay info, the tag and client rows are never touched and keep the layout's
        // defaults.
        if (ticketPayEntity != null) {
            // Tags are wrapped and separated by '#', so ["new", "vip"] prints as "#new#vip#".
            if (detail.tags != null && detail.tags.size() > 0) {
                StringBuilder tags = new StringBuilder();
                tags.append("#");
                for (int i = 0; i < detail.tags.size(); i++) {
                    tags.append(detail.tags.get(i));
                    tags.append("#");
                }
                setLineText(inflate, R.id.merchant_tv_new_client_tag, tags.toString());
            }

            setLineText(inflate, R.id.merchant_tv_client_name, ticketPayEntity.subheader);
            // The virtual phone (tip) is preferred. The phone (bankName) is used only when it is empty,
            // and the row hides if both are empty.
            if (!TextUtils.isEmpty(ticketPayEntity.tip)) {
                setLineText(inflate, R.id.merchant_tv_client_phone, ticketPayEntity.tip);
            } else {
                setLineText(inflate, R.id.merchant_tv_client_phone, ticketPayEntity.bankName);
            }
            // Each of these rows shows only when its content field is non-empty, with the title
            // joined directly in front of it and no separator.
            if (ticketPayEntity.bottomInfo != null && !TextUtils.isEmpty(ticketPayEntity.bottomInfo.label)) {
                setLineText(inflate, R.id.merchant_tv_house_number, ticketPayEntity.bottomInfo.title + ticketPayEntity.bottomInfo.label);
            }
            if (ticketPayEntity.leftInfo != null && !TextUtils.isEmpty(ticketPayEntity.leftInfo.content)) {
                setLineText(inflate, R.id.merchant_tv_client_address_detail, ticketPayEntity.leftInfo.title + ticketPayEntity.leftInfo.content);
            }
            if (ticketPayEntity.rightInfo != null && !TextUtils.isEmpty(ticketPayEntity.rightInfo.value)) {
                setLineText(inflate, R.id.merchant_tv_client_building, ticketPayEntity.rightInfo.title + ticketPayEntity.rightInfo.value);
            }
            setLineText(inflate, R.id.merchant_tv_client_privacy, ticketPayEntity.buttonUrl);
        }

        setLineText(inflate, R.id.merchant_tv_store_name, detail.subtitle);
        if (detail.tip != null) {
            setLineText(inflate, R.id.merchant_tv_order_time, detail.tip.label + detail.tip.value);
        }

        if (detail.footerInfo != null) {
            setLineText(inflate, R.id.merchant_tv_remark, detail.footerInfo.key + detail.footerInfo.value);
        }

        TicketMenuView ticketMenuView = inflate.findViewById(R.id.merchant_custom_order_menu);
        ticketMenuView.setData(detail.items);

        // The bottom view receives the same divider string and the whole detail.
        TicketBottomView ticketBottomView = inflate.findViewById(R.id.merchant_custom_order_bottom);
        ticketBottomView.bindData(divider, detail);

        return toBitmap(inflate);
    }

    /**
     * Renders a shorter ticket with no client or bottom section: two dividers, title, order
     * number, the cancel label from logo, store name, order time and items.
     */
    private Bitmap renderCanceledOrder(TicketDetailEntity detail) {
        View inflate = inflateTemplate();
        String divider = dividerLine();
        setLineText(inflate, R.id.merchant_include_tv_line_1, divider);
        setLineText(inflate, R.id.merchant_include_tv_line_2, divider);

        setLineText(inflate, R.id.merchant_tv_title, detail.remark);
        setLineText(inflate, R.id.merchant_tv_order_number, "#" + detail.count);
        setLineText(inflate, R.id.merchant_tv_order_canceled, detail.logo);
        setLineText(inflate, R.id.merchant_tv_store_name, detail.subtitle);

        if (detail.tip != null) {
            setLineText(inflate, R.id.merchant_tv_order_time, detail.tip.label + detail.tip.value);
        }

        TicketMenuView ticketMenuView = inflate.findViewById(R.id.merchant_custom_order_menu);
        ticketMenuView.setData(detail.items);

        return toBitmap(inflate);
    }

    private Bitmap renderOrder(TicketDetailEntity detail) {
        return renderFullOrder(detail);
    }

    /**
     * Uses the shorter dash run for 58 mm paper and the longer one for any other paper type.
     */
    private String dividerLine() {
        return 58 == paperType ? "--------------------------------" : "--------------------------------------------------";
    }

    /**
     * Measures the view at exactly the paper width with unconstrained height, so it grows to fit
     * its content. It then lays out the view and draws it onto a bitmap of that size. For example,
     * paper type 80 with the model at position 6 gives a width of 832.
     */
    private Bitmap toBitmap(View v) {
        int paperSize = StarCapability.getPaperSize(PrintConfig.getStarModelPosition(), paperType);
        int width = paperSize;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        int measureWidth = v.getWidth();

        if (measureWidth > 0) {
            width = measureWidth;
        }

        int height = v.getHeight();
        // createBitmap rejects a height of zero, so 1000 is used when layout produced none.
        if (height <= 0) {
            height = 1000;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is painted white before the view is
        // drawn.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bitmap;
    }

    /**
     * The id must exist in the template; otherwise findViewById returns null and this method
     * throws.
     */
    private void setLineText(View root, @IdRes int tv, String ticket) {
        TextView tvText = root.findViewById(tv);
        if (TextUtils.isEmpty(ticket)) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setTextColor(Color.BLACK);
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(ticket);
        }
    }

    /**
     * A fresh view is inflated for each ticket, so text set for one ticket never carries into the
     * next. Because the parent is null, the root element's layout_ attributes are not applied.
     */
    private View inflateTemplate() {
        LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getAppContext());
        return inflater.inflate(R.layout.merchant_layout_ticket_template, null);
    }
}
