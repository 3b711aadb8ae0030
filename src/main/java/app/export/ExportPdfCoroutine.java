/*
 * Renders a transaction list and a recurring-transaction list into an in-memory PDF report and
 * returns its bytes. invoke ignores its arguments and runs invokeSuspend, where caseIndex 0 lays
 * out the report and any other index returns Unit. The report is a banner, three summary cards, a
 * date-sorted transaction table and, when present, a recurring table. Page number, page, canvas
 * and vertical cursor sit in Ref holders shared with the PdfLayout helpers. The PdfLayout Paint
 * objects are shared, so color, size, typeface and alignment are reset before each use.
 */
package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import androidx.core.content.res.ResourcesCompat;

import com.zendetro.R;
import com.zendetro.data.entity.RecurringTransaction;
import com.zendetro.data.entity.Transaction;
import com.zendetro.ui.export.ExportRecordsViewModel;

import app.currency.CurrencyFormatter;
import app.currency.PdfLayout;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ExportPdfCoroutine implements Function2 {
    /**
     * Selects the branch of invokeSuspend; only 0 produces a PDF.
     */
    public final int caseIndex;
    /**
     * These fields are held as Object and cast in case 0: context to Context, transactions to a
     * List of Transaction, and viewModel to ExportRecordsViewModel.
     */
    public final Object context;
    public final Object transactions;
    public final List recurringTransactions;
    public final Object viewModel;

    public ExportPdfCoroutine(Object context, Object transactions, List recurringTransactions, Object viewModel, Continuation completion, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.transactions = transactions;
        this.recurringTransactions = recurringTransactions;
        this.viewModel = viewModel;
    }

    /**
     * The result argument is never read. Case 0 returns the finished PDF as byte[], and any
     * throwable leaves through sneakyThrow.
     */
    public final Object invokeSuspend(Object result) {
        try {
            int caseIndex = this.caseIndex;
            Object first = this.context;
            switch (caseIndex) {
                case 0:
                    Context context = (Context) first;
                    int headerColor = PdfLayout.titleColor;
                    List list = this.recurringTransactions;
                    Object viewModel = this.viewModel;
                    // Both period bounds are read as millisecond timestamps and used only for the
                    // banner's period text. They do not filter the transactions, which are drawn
                    // as passed in.
                    long startDate = ((Number) ((ExportRecordsViewModel) viewModel).startDate.getValue()).longValue();
                    long endDate = ((Number) ((ExportRecordsViewModel) viewModel).endDate.getValue()).longValue();
                    int dividerColor = PdfLayout.dividerColor;
                    Paint fillPaint = PdfLayout.fillPaint;
                    Paint textPaint = PdfLayout.textPaint;
                    List transactions = (List) this.transactions;
                    // The null checks run after the field reads, so a null list is reported with
                    // its parameter name.
                    Intrinsics.checkNotNullParameter(transactions, "transactions");
                    Intrinsics.checkNotNullParameter(list, "recurringTransactions");
                    PdfDocument pdfDocument = new PdfDocument();
                    // These holders are passed to PdfLayout.startNewPage and ensureSpace so those
                    // calls can change the page number, cursor, page and canvas. Every helper call
                    // shares these same objects plus totalPages.
                    Ref.IntRef pageNumber = new Ref.IntRef();
                    pageNumber.element = 1;
                    Ref.FloatRef currentY = new Ref.FloatRef();
                    // This is the starting cursor; it is overwritten to 165 once the banner is
                    // drawn.
                    currentY.element = 40.0f;
                    Ref.ObjectRef currentPage = new Ref.ObjectRef();
                    Ref.ObjectRef currentCanvas = new Ref.ObjectRef();
                    Bitmap bitmap = null;
                    // A missing or undecodable logo is not fatal. The exception is swallowed and
                    // bitmap stays null, so the logo block below is skipped.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // inScaled false keeps the resource's pixel size instead of
                        // density-scaling it, so the scale factor below uses the real width.
                        options.inScaled = false;
                        options.inSampleSize = 1;
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_flashback, options);
                    } catch (Exception unused) {
                    }
                    Typeface typeface = null;
                    // Only EXPENSE and INCOME count toward the totals. Rows of any other type are
                    // still drawn but are left out of both sums.
                    double totalExpense = 0.0d;
                    double totalIncome = 0.0d;
                    for (Transaction transaction : (List<Transaction>) transactions) {
                        String type = transaction.getType();
                        if (Intrinsics.areEqual(type, "EXPENSE")) {
                            totalExpense += transaction.getAmount();
                        } else if (Intrinsics.areEqual(type, "INCOME")) {
                            totalIncome += transaction.getAmount();
                        }
                    }
                    // Sorts ascending by date into a new list, leaving the input unsorted. Because
                    // sortedWith is stable, rows with equal dates keep their input order.
                    List sorted = CollectionsKt.sortedWith(transactions, (a, b) -> Long.compare(((Transaction) a).getDate(), ((Transaction) b).getDate()));
                    // Gives a page estimate used until the real count is known: 25 rows per page
                    // plus two. For example, 60 transactions give 60 / 25 = 2 and a total of 4.
                    int fullPages = sorted.size() / 25;
                    list.size();
                    Ref.IntRef totalPages = new Ref.IntRef();
                    totalPages.element = fullPages + 2;
                    // Opens page one. The canvas is stored in currentCanvas because the later
                    // closing lines and the footer read it from there.
                    Canvas canvasStartNewPage = PdfLayout.startNewPage(currentPage, currentCanvas, pageNumber, pdfDocument, totalPages, currentY);
                    currentCanvas.element = canvasStartNewPage;
                    fillPaint.setColor(PdfLayout.titleColor);
                    // Draws a banner 120 points tall across the full 595-point page width; the
                    // logo and title sit inside it.
                    canvasStartNewPage.drawRect(0.0f, 0.0f, 595.0f, 120.0f, fillPaint);
                    if (bitmap != null) {
                        fillPaint.setColor(-1);
                        // Draws a white rounded square from (36,31) to (104,99) behind the logo, 4
                        // points wider on each side than the 60-point logo.
                        canvasStartNewPage.drawRoundRect(new RectF(36.0f, 31.0f, 104.0f, 99.0f), 40.0f, 40.0f, fillPaint);
                        Matrix matrix = new Matrix();
                        // Uses one uniform scale so the logo is 60 points wide with its aspect
                        // ratio kept. For example, a 240-pixel-wide bitmap gets 0.25 and is then
                        // moved to (40,35).
                        float width = 60.0f / bitmap.getWidth();
                        matrix.setScale(width, width);
                        matrix.postTranslate(40.0f, 35.0f);
                        // Filtering and dithering smooth the downscaled logo; both stay set on the
                        // shared textPaint afterward.
                        textPaint.setFilterBitmap(true);
                        textPaint.setDither(true);
                        canvasStartNewPage.drawBitmap(bitmap, matrix, textPaint);
                    }
                    try {
                        // A restricted context gets a null typeface, which setTypeface treats as
                        // the default. A font lookup failure falls back to default bold.
                        typeface = !context.isRestricted() ? ResourcesCompat.getFont(context, R.font.fugazone) : null;
                    } catch (Exception unused) {
                        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                    }
                    // -1 is opaque white as an ARGB int.
                    textPaint.setColor(-1);
                    textPaint.setTextSize(24.0f);
                    textPaint.setTypeface(typeface);
                    canvasStartNewPage.drawText("ZendeTro", 120.0f, 68.0f, textPaint);
                    // Translucent white is used for the secondary banner labels.
                    textPaint.setColor(Color.parseColor("#B3FFFFFF"));
                    textPaint.setTextSize(12.0f);
                    textPaint.setTypeface(Typeface.DEFAULT);
                    canvasStartNewPage.drawText("Expense Report", 120.0f, 85.0f, textPaint);
                    textPaint.setColor(-1);
                    textPaint.setTextSize(11.0f);
                    Paint.Align alignRight = Paint.Align.RIGHT;
                    // Right alignment makes x = 555 the text's right edge, on the right margin.
                    // Alignment goes back to LEFT because later draws assume it.
                    textPaint.setTextAlign(alignRight);
                    DateFormat dateFormat = PdfLayout.longDateFormat;
                    canvasStartNewPage.drawText(dateFormat.format(new Date(startDate)) + " - " + dateFormat.format(new Date(endDate)), 555.0f, 65.0f, textPaint);
                    textPaint.setColor(Color.parseColor("#B3FFFFFF"));
                    textPaint.setTextSize(10.0f);
                    canvasStartNewPage.drawText("Report Period", 555.0f, 82.0f, textPaint);
                    Paint.Align alignLeft = Paint.Align.LEFT;
                    textPaint.setTextAlign(alignLeft);
                    // Moves the cursor 45 points below the 120-point banner.
                    currentY.element = 165.0f;
                    // Cards and table are drawn only when there is at least one transaction. An
                    // empty list still yields the banner page, plus the recurring section if that
                    // list is non-empty.
                    if (!sorted.isEmpty()) {
                        // Reserves 80 points for the card row. The canvas returned may be a
                        // different one, so it is stored back before drawing.
                        Canvas summaryCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 80.0f);
                        currentCanvas.element = summaryCanvas;
                        float cardTop = currentY.element;
                        float gapCount = 2;
                        // Fits three equal cards in the 515-point content width with two 10-point
                        // gaps: (515 - 20) / 3 = 165. That places cards at x = 40, 215 and 390, so
                        // the last one ends at 555.
                        float cardWidth = (515.0f - (10.0f * gapCount)) / 3;
                        double netBalance = totalIncome - totalExpense;
                        PdfLayout.drawSummaryCard(summaryCanvas, 40.0f, cardTop, cardWidth, "Total Expense", CurrencyFormatter.formatWithDecimals(context, totalExpense), PdfLayout.negativeColor);
                        PdfLayout.drawSummaryCard(summaryCanvas, 40.0f + cardWidth + 10.0f, cardTop, cardWidth, "Total Income", CurrencyFormatter.formatWithDecimals(context, totalIncome), PdfLayout.positiveColor);
                        // Only a non-negative net gets an explicit plus; a negative one shows
                        // whatever sign the formatter gives it. For example, income 500 and
                        // expense 800 give -300, no prefix and the negative color.
                        PdfLayout.drawSummaryCard(summaryCanvas, (cardWidth + 10.0f) * gapCount + 40.0f, cardTop, cardWidth, "Net Balance", (netBalance >= 0.0d ? "+" : "") + CurrencyFormatter.formatWithDecimals(context, netBalance), netBalance >= 0.0d ? PdfLayout.positiveColor : PdfLayout.negativeColor);
                        // Advances the cursor 85 points past the top of the cards.
                        currentY.element = cardTop + 60.0f + 25.0f;
                    }
                    if (!sorted.isEmpty()) {
                        // Reserves 60 points for the section title. drawHeader returns the y below
                        // the title, and 8 points are added as a gap.
                        Canvas titleCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 60.0f);
                        currentCanvas.element = titleCanvas;
                        currentY.element = PdfLayout.drawHeader(titleCanvas, "Transaction History (" + sorted.size() + " records)", currentY.element) + 8.0f;
                        // The header row is 28 points tall with text 18 points down, the same
                        // geometry as every data row.
                        Canvas headerCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 28.0f);
                        currentCanvas.element = headerCanvas;
                        float headerTop = currentY.element;
                        fillPaint.setColor(PdfLayout.accentColor);
                        headerCanvas.drawRect(40.0f, headerTop, 555.0f, headerTop + 28.0f, fillPaint);
                        textPaint.setColor(-1);
                        textPaint.setTextSize(10.0f);
                        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        float headerTextY = headerTop + 18.0f;
                        // These x positions must match the row cells below: date 48, type 110,
                        // category 170, account 270, and amount right-aligned at 545.
                        headerCanvas.drawText("DATE", 48.0f, headerTextY, textPaint);
                        headerCanvas.drawText("TYPE", 110.0f, headerTextY, textPaint);
                        headerCanvas.drawText("CATEGORY", 170.0f, headerTextY, textPaint);
                        headerCanvas.drawText("ACCOUNT", 270.0f, headerTextY, textPaint);
                        textPaint.setTextAlign(alignRight);
                        headerCanvas.drawText("AMOUNT", 545.0f, headerTextY, textPaint);
                        textPaint.setTextAlign(alignLeft);
                        currentY.element = 28.0f + headerTop;
                        Iterator iterator = sorted.iterator();
                        int processed = 0;
                        int rowIndex = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = rowIndex + 1;
                            Transaction transaction = (Transaction) iterator.next();
                            // Each row reserves its own 28 points before drawing and is drawn on
                            // the canvas returned here.
                            Canvas rowCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 28.0f);
                            currentCanvas.element = rowCanvas;
                            float rowTop = currentY.element;
                            int positiveColor = PdfLayout.positiveColor;
                            int negativeColor = PdfLayout.negativeColor;
                            // Odd indexes (the second, fourth and so on) get a shaded background;
                            // the index runs across the whole table, not per page.
                            if (rowIndex % 2 == 1) {
                                fillPaint.setColor(PdfLayout.backgroundColor);
                                rowCanvas.drawRect(40.0f, rowTop, 555.0f, rowTop + 28.0f, fillPaint);
                            }
                            Paint linePaint = PdfLayout.linePaint;
                            linePaint.setColor(dividerColor);
                            linePaint.setStrokeWidth(0.5f);
                            // Draws a thin 0.5-point divider along each row's bottom edge.
                            rowCanvas.drawLine(40.0f, rowTop + 28.0f, 555.0f, rowTop + 28.0f, linePaint);
                            float textY = rowTop + 18.0f;
                            textPaint.setColor(PdfLayout.textPrimaryColor);
                            textPaint.setTextSize(10.0f);
                            // Size, typeface and color are set again for every cell because the
                            // shared textPaint still holds the previous cell's bold, 9-point or
                            // colored state.
                            textPaint.setTypeface(Typeface.DEFAULT);
                            rowCanvas.drawText(PdfLayout.shortDateFormat.format(new Date(transaction.getDate())), 48.0f, textY, textPaint);
                            String typeName = transaction.getType();
                            // Type text is colored by type; any value other than EXPENSE or INCOME
                            // uses the secondary text color.
                            textPaint.setColor(Intrinsics.areEqual(typeName, "EXPENSE") ? negativeColor : Intrinsics.areEqual(typeName, "INCOME") ? positiveColor : PdfLayout.textSecondaryColor);
                            textPaint.setTextSize(9.0f);
                            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                            rowCanvas.drawText(transaction.getType(), 110.0f, textY, textPaint);
                            textPaint.setColor(PdfLayout.textPrimaryColor);
                            textPaint.setTextSize(10.0f);
                            textPaint.setTypeface(Typeface.DEFAULT);
                            // Category and account names longer than 12 characters are cut to
                            // their first 10 plus "...". A 13-character name therefore still
                            // becomes 13 characters, ending in the ellipsis.
                            rowCanvas.drawText(transaction.getCategory().length() > 12 ? StringsKt.take(transaction.getCategory(), 10).concat("...") : transaction.getCategory(), 170.0f, textY, textPaint);
                            rowCanvas.drawText(transaction.getAccount().length() > 12 ? StringsKt.take(transaction.getAccount(), 10).concat("...") : transaction.getAccount(), 270.0f, textY, textPaint);
                            textPaint.setTextSize(10.0f);
                            textPaint.setTextAlign(alignRight);
                            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                            String amountType = transaction.getType();
                            textPaint.setColor(Intrinsics.areEqual(amountType, "EXPENSE") ? negativeColor : Intrinsics.areEqual(amountType, "INCOME") ? positiveColor : PdfLayout.textPrimaryColor);
                            // The sign comes from the type: minus for EXPENSE, plus for INCOME and
                            // none otherwise. The amount is right-aligned at 545.
                            rowCanvas.drawText((Intrinsics.areEqual(transaction.getType(), "EXPENSE") ? "-" : Intrinsics.areEqual(transaction.getType(), "INCOME") ? "+" : "") + CurrencyFormatter.formatWithDecimals(context, transaction.getAmount()), 545.0f, textY, textPaint);
                            textPaint.setTextAlign(alignLeft);
                            currentY.element = rowTop + 28.0f;
                            processed++;
                            // Yields the thread once every 1000 rows during long exports.
                            if (processed % 1000 == 0) {
                                Thread.yield();
                            }
                            rowIndex = nextIndex;
                        }
                        Paint closingPaint = PdfLayout.linePaint;
                        closingPaint.setColor(dividerColor);
                        closingPaint.setStrokeWidth(1.0f);
                        // Draws a 1-point closing line on the last row's canvas, at the cursor
                        // just below that row.
                        Canvas lastCanvas = (Canvas) currentCanvas.element;
                        Intrinsics.checkNotNull(lastCanvas);
                        float tableBottom = currentY.element;
                        lastCanvas.drawLine(40.0f, tableBottom, 555.0f, tableBottom, closingPaint);
                    }
                    // The recurring section appears whenever its list is non-empty, whether or not
                    // there were any transactions.
                    if (!list.isEmpty()) {
                        // Leaves a 30-point gap after the previous content.
                        currentY.element += 30.0f;
                        // Reserves 100 points here, more than the 60 reserved for the transaction
                        // title.
                        Canvas recurringTitleCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 100.0f);
                        currentCanvas.element = recurringTitleCanvas;
                        currentY.element = PdfLayout.drawHeader(recurringTitleCanvas, "Active Recurring Transactions", currentY.element) + 8.0f;
                        Canvas recurringHeaderCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 28.0f);
                        currentCanvas.element = recurringHeaderCanvas;
                        float recurringHeaderTop = currentY.element;
                        // The purple header and light-purple shading set this table apart from the
                        // transaction table.
                        fillPaint.setColor(Color.parseColor("#7B1FA2"));
                        recurringHeaderCanvas.drawRect(40.0f, recurringHeaderTop, 555.0f, recurringHeaderTop + 28.0f, fillPaint);
                        textPaint.setColor(-1);
                        textPaint.setTextSize(10.0f);
                        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        float recurringHeaderTextY = recurringHeaderTop + 18.0f;
                        recurringHeaderCanvas.drawText("TITLE", 48.0f, recurringHeaderTextY, textPaint);
                        // Columns are title at 48, category at 190, frequency at 320, and amount
                        // right-aligned at 545.
                        recurringHeaderCanvas.drawText("CATEGORY", 190.0f, recurringHeaderTextY, textPaint);
                        recurringHeaderCanvas.drawText("FREQUENCY", 320.0f, recurringHeaderTextY, textPaint);
                        textPaint.setTextAlign(alignRight);
                        recurringHeaderCanvas.drawText("AMOUNT", 545.0f, recurringHeaderTextY, textPaint);
                        textPaint.setTextAlign(alignLeft);
                        currentY.element = 28.0f + recurringHeaderTop;
                        Iterator recurringIterator = list.iterator();
                        int recurringIndex = 0;
                        while (recurringIterator.hasNext()) {
                            int nextRecurringIndex = recurringIndex + 1;
                            RecurringTransaction recurringTransaction = (RecurringTransaction) recurringIterator.next();
                            Canvas recurringRowCanvas = PdfLayout.ensureSpace(currentCanvas, currentY, pageNumber, currentPage, pdfDocument, totalPages, 28.0f);
                            currentCanvas.element = recurringRowCanvas;
                            float recurringRowTop = currentY.element;
                            // Uses the same alternating-row rule as the transaction table, with a
                            // purple tint.
                            if (recurringIndex % 2 == 1) {
                                fillPaint.setColor(Color.parseColor("#F3E5F5"));
                                recurringRowCanvas.drawRect(40.0f, recurringRowTop, 555.0f, recurringRowTop + 28.0f, fillPaint);
                            }
                            Paint rowLinePaint = PdfLayout.linePaint;
                            rowLinePaint.setColor(dividerColor);
                            rowLinePaint.setStrokeWidth(0.5f);
                            recurringRowCanvas.drawLine(40.0f, recurringRowTop + 28.0f, 555.0f, recurringRowTop + 28.0f, rowLinePaint);
                            float recurringTextY = recurringRowTop + 18.0f;
                            textPaint.setColor(PdfLayout.textPrimaryColor);
                            textPaint.setTextSize(10.0f);
                            textPaint.setTypeface(Typeface.DEFAULT);
                            // Titles longer than 18 characters become their first 15 plus "...",
                            // 18 characters in total. Categories are drawn uncut.
                            recurringRowCanvas.drawText(recurringTransaction.getTitle().length() > 18 ? StringsKt.take(recurringTransaction.getTitle(), 15).concat("...") : recurringTransaction.getTitle(), 48.0f, recurringTextY, textPaint);
                            recurringRowCanvas.drawText(recurringTransaction.getCategory(), 190.0f, recurringTextY, textPaint);
                            String frequencyType = recurringTransaction.getFrequencyType();
                            String frequencyLabel;
                            // The four known frequency codes map to readable labels; every other
                            // code shows as Custom.
                            switch (frequencyType) {
                                case "WEEKLY":
                                    frequencyLabel = "Weekly";
                                    break;
                                case "YEARLY":
                                    frequencyLabel = "Yearly";
                                    break;
                                case "DAILY":
                                    frequencyLabel = "Daily";
                                    break;
                                case "MONTHLY":
                                    frequencyLabel = "Monthly";
                                    break;
                                default:
                                    frequencyLabel = "Custom";
                                    break;
                            }
                            recurringRowCanvas.drawText(frequencyLabel, 320.0f, recurringTextY, textPaint);
                            textPaint.setTextSize(10.0f);
                            textPaint.setTextAlign(alignRight);
                            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                            // Only EXPENSE uses the negative color; every other type gets the
                            // positive color. No sign prefix is added in this table.
                            textPaint.setColor(Intrinsics.areEqual(recurringTransaction.getType(), "EXPENSE") ? PdfLayout.negativeColor : PdfLayout.positiveColor);
                            recurringRowCanvas.drawText(CurrencyFormatter.formatWithDecimals(context, recurringTransaction.getAmount()), 545.0f, recurringTextY, textPaint);
                            textPaint.setTextAlign(alignLeft);
                            currentY.element = recurringRowTop + 28.0f;
                            recurringIndex = nextRecurringIndex;
                        }
                        Paint recurringClosingPaint = PdfLayout.linePaint;
                        recurringClosingPaint.setColor(dividerColor);
                        recurringClosingPaint.setStrokeWidth(1.0f);
                        Canvas recurringLastCanvas = (Canvas) currentCanvas.element;
                        Intrinsics.checkNotNull(recurringLastCanvas);
                        float recurringBottom = currentY.element;
                        recurringLastCanvas.drawLine(40.0f, recurringBottom, 555.0f, recurringBottom, recurringClosingPaint);
                    }
                    // The real page count replaces the estimate before the last footer is drawn,
                    // with pageNumber.element - 1 taken as the last page number.
                    totalPages.element = pageNumber.element - 1;
                    Canvas footerCanvas = (Canvas) currentCanvas.element;
                    Intrinsics.checkNotNull(footerCanvas);
                    // Draws the footer on the final canvas using the corrected total.
                    PdfLayout.drawFooter(totalPages, footerCanvas, pageNumber.element - 1);
                    PdfDocument.Page page = (PdfDocument.Page) currentPage.element;
                    // PdfDocument.writeTo fails while a page is still open, so the last page is
                    // finished first.
                    if (page != null) {
                        pdfDocument.finishPage(page);
                    }
                    // Starts with a 1 MiB buffer to limit regrowth on large reports; it still
                    // grows past that if needed.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1048576);
                    pdfDocument.writeTo(byteArrayOutputStream);
                    // close releases the document's resources. The logo bitmap is recycled only
                    // after all drawing is done.
                    pdfDocument.close();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    byte[] pdfBytes = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(pdfBytes, "toByteArray(...)");
                    return pdfBytes;
                default:
                    // Case 1 (the search results adapter's diff dispatch) left with that adapter, which is not in the tree
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so callers see the real exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Scope and completion are ignored; the whole task runs synchronously on the calling
        // thread.
        return invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (such as the IOException of PdfDocument.writeTo) unwrapped.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable be thrown without a throws clause; the
        // RuntimeException return type is never reached.
        throw (T) thrown;
    }
}
