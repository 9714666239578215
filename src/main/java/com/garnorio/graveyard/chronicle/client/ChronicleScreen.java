/*
 * Shows the Chronicle: a scrollable chapter list grouped under act headings on the left, and a
 * book on the right with the selected chapter one page at a time. Chapters come from
 * ChronicleChapters when the screen is built, and ClientChronicle is asked which ones are found on
 * every frame and click. select turns a chapter's paragraphs into wrapped pages and resets to the
 * first page, while turnPage and updateButtons keep the page index and arrow buttons in step.
 * renderList and method_25402 walk the list with the same row arithmetic, so a layout change to
 * one must be made in the other.
 */
package com.garnorio.graveyard.chronicle.client;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.chronicle.client.ChronicleChapters.Chapter;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_474;
import net.minecraft.class_5244;
import net.minecraft.class_5481;

import org.jetbrains.annotations.Nullable;

/**
 * The Chronicle: a chapter list beside a page-turning book. Each chapter's
 * paragraphs are wrapped and split into pages of a fixed line count.
 * Undiscovered chapters show as question marks.
 */
@Environment(EnvType.CLIENT)
public class ChronicleScreen extends class_437 {
    public static final class_2960 BUTTON_TEXTURE = Graveyard.id("textures/gui/chronicle_button.png");
    private static final class_2960 BOOK_TEXTURE =
            class_2960.method_60656("textures/gui/book.png");

    private static final int BOOK_WIDTH = 192;
    private static final int BOOK_HEIGHT = 192;
    private static final int TEXT_WIDTH = 114;
    private static final int TEXT_TOP = 38;
    /**
     * Thirteen lines at 9 pixels from TEXT_TOP end at bookY + 155, just above the page arrows at
     * bookY + 159.
     */
    private static final int LINES_PER_PAGE = 13;
    private static final int LIST_WIDTH = 120;
    private static final int ROW_HEIGHT = 11;

    @Nullable
    private final class_437 parent;
    /**
     * Loaded once per screen instance, so the list stays fixed while the screen is open.
     */
    private final List<Chapter> chapters = ChronicleChapters.load();

    @Nullable
    private Chapter selected;
    /**
     * One list of wrapped lines per displayed page; it stays empty until a chapter is selected.
     */
    private List<List<class_5481>> bookPages = List.of();
    private int pageIndex;
    /**
     * Number of list rows, act headings included, hidden above the top of the list.
     */
    private int listScroll;

    private int listX;
    private int listY;
    private int bookX;
    private int bookY;
    private class_474 nextButton;
    private class_474 previousButton;

    public ChronicleScreen(@Nullable class_437 parent) {
        this(parent, null);
    }

    public ChronicleScreen(@Nullable class_437 parent, @Nullable String openPage) {
        super(class_2561.method_43471("chronicle.graveyard.title"));
        this.parent = parent;
        // The requested chapter is kept even if it is not yet found. An unknown id leaves no
        // selection, so method_25426 falls back to the first found chapter.
        if (openPage != null) {
            selected = chapters.stream().filter(c -> c.id().equals(openPage)).findFirst().orElse(null);
        }
    }

    @Override
    protected void method_25426() {
        // Example: width 400 gives totalWidth 320, listX 40 and bookX 168. Height 240 gives bookY
        // 14, which is centred, raised 10 pixels and never less than 2.
        int totalWidth = LIST_WIDTH + 8 + BOOK_WIDTH;
        listX = (field_22789 - totalWidth) / 2;
        bookX = listX + LIST_WIDTH + 8;
        bookY = Math.max(2, (field_22790 - BOOK_HEIGHT) / 2 - 10);
        listY = bookY + 2;

        // The arrows must exist before select runs below, because select calls updateButtons,
        // which writes to them.
        nextButton = method_37063(new class_474(bookX + 116, bookY + 159, true,
                button -> turnPage(1), true));
        previousButton = method_37063(new class_474(bookX + 43, bookY + 159, false,
                button -> turnPage(-1), true));

        method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419())
                .method_46434(bookX + 48, bookY + BOOK_HEIGHT - 4, 98, 20)
                .method_46431());

        // With no chapter found, selected stays null and the book shows the empty hint.
        if (selected == null) {
            // Open on the first chapter the player has found
            chapters.stream().filter(c -> ClientChronicle.isFound(c.id())).findFirst()
                    .ifPresent(this::select);
        } else {
            // method_25426 runs again on resize, so the current chapter is re-paginated and goes
            // back to its first page.
            select(selected);
        }
        updateButtons();
    }

    private void select(Chapter chapter) {
        selected = chapter;
        pageIndex = 0;
        bookPages = paginate(chapter);
        updateButtons();
    }

    private List<List<class_5481>> paginate(Chapter chapter) {
        // A blank line separates paragraphs, with none before the first. Example: 30 wrapped lines
        // become pages of 13, 13 and 4.
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : chapter.pages()) {
            if (!lines.isEmpty()) {
                lines.add(class_5481.field_26385);
            }
            lines.addAll(field_22793.method_1728(class_2561.method_43470(paragraph), TEXT_WIDTH));
        }

        List<List<class_5481>> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += LINES_PER_PAGE) {
            // Each page is a subList view of the one shared line list.
            pages.add(lines.subList(i, Math.min(lines.size(), i + LINES_PER_PAGE)));
        }
        // A chapter with no text still gets one empty page, so bookPages.get(0) works for any
        // selected chapter.
        if (pages.isEmpty()) {
            pages.add(List.of());
        }
        return pages;
    }

    private void turnPage(int delta) {
        // The index is clamped to the page range, so extra clicks or scrolls past either end leave
        // the page unchanged.
        pageIndex = class_3532.method_15340(pageIndex + delta, 0, bookPages.size() - 1);
        updateButtons();
    }

    private void updateButtons() {
        // Next is hidden on the last page and previous on the first; with a single page both are
        // hidden.
        nextButton.field_22764 = pageIndex < bookPages.size() - 1;
        previousButton.field_22764 = pageIndex > 0;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        method_52752(context);
        renderList(context, mouseX, mouseY);
        renderBook(context);
    }

    private void renderList(class_332 context, int mouseX, int mouseY) {
        class_327 font = this.field_22793;
        int y = listY;
        // The title takes 14 pixels, and method_25402 starts its rows at the same offset.
        context.method_51439(font, field_22785, listX, y, 0xFFFFFF, true);
        y += 14;

        // rows counts act headings and chapters alike, and the first listScroll of them are
        // skipped. A heading can therefore scroll out of view while its chapters stay visible.
        int lastAct = -1;
        int rows = 0;
        for (Chapter chapter : chapters) {
            if (chapter.act() != lastAct) {
                lastAct = chapter.act();
                if (rows++ >= listScroll) {
                    context.method_51439(font, class_2561.method_43471("chronicle.graveyard.act." + lastAct)
                            .method_27692(class_124.field_1065), listX, y, 0xFFFFFF, true);
                    y += ROW_HEIGHT;
                }
            }
            if (rows++ < listScroll) {
                continue;
            }
            // Rows stop one row above the progress line so they never overlap it.
            if (y > progressY() - ROW_HEIGHT) {
                break;
            }
            boolean found = ClientChronicle.isFound(chapter.id());
            // Only found chapters react to hover.
            boolean hovered = found && mouseX >= listX && mouseX < listX + LIST_WIDTH
                    && mouseY >= y && mouseY < y + ROW_HEIGHT;
            class_2561 label = found
                    ? class_2561.method_43471(chapter.titleKey())
                    : class_2561.method_43470("? ? ?");
            // The selection colour takes priority over hover, hover over found, and unfound rows
            // are dark grey.
            int color = chapter == selected ? 0xFFE0A0
                    : hovered ? 0xFFFFFF : found ? 0xC0C0C0 : 0x505050;
            context.method_51439(font, class_2561.method_43470("  ").method_10852(label), listX, y, color, true);
            y += ROW_HEIGHT;
        }

        // Found chapters and the total are passed as the two arguments of the progress
        // translation.
        int foundCount = (int) chapters.stream().filter(c -> ClientChronicle.isFound(c.id())).count();
        context.method_51439(font,
                class_2561.method_43469("chronicle.graveyard.progress", foundCount, chapters.size())
                        .method_27692(class_124.field_1063),
                listX, progressY(), 0xFFFFFF, true);
    }

    private int progressY() {
        // Sits just below the book, but is pulled up to stay 11 pixels above the screen bottom on
        // short windows.
        return Math.min(field_22790 - 11, bookY + BOOK_HEIGHT + 2);
    }

    private void renderBook(class_332 context) {
        context.method_25302(BOOK_TEXTURE, bookX, bookY, 0, 0, BOOK_WIDTH, BOOK_HEIGHT);

        // With no selection, a wrapped hint replaces the title, counter and pages.
        if (selected == null) {
            List<class_5481> hint = field_22793.method_1728(
                    class_2561.method_43471("chronicle.graveyard.empty"), TEXT_WIDTH);
            int y = bookY + 40;
            for (class_5481 line : hint) {
                context.method_51430(field_22793, line, bookX + 36, y, 0x404040, false);
                y += 9;
            }
            return;
        }

        class_2561 header = class_2561.method_43471(selected.titleKey())
                .method_27692(class_124.field_1067);
        context.method_51439(field_22793, header, bookX + 36, bookY + 14, 0x202020, false);
        class_2561 counter = class_2561.method_43469("book.pageIndicator", pageIndex + 1, bookPages.size());
        // Right-aligned so the counter ends at the text column's right edge, bookX + 150.
        context.method_51439(field_22793, counter,
                bookX + 36 + TEXT_WIDTH - field_22793.method_27525(counter), bookY + 25, 0x606060, false);

        int y = bookY + TEXT_TOP;
        for (class_5481 line : bookPages.get(pageIndex)) {
            context.method_51430(field_22793, line, bookX + 36, y, 0x202020, false);
            y += 9;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Repeats the renderList walk without drawing, to find the chapter row under a left click
        // inside the list column.
        if (button == 0 && mouseX >= listX && mouseX < listX + LIST_WIDTH) {
            int y = listY + 14;
            int lastAct = -1;
            int rows = 0;
            for (Chapter chapter : chapters) {
                if (chapter.act() != lastAct) {
                    lastAct = chapter.act();
                    if (rows++ >= listScroll) {
                        y += ROW_HEIGHT;
                    }
                }
                if (rows++ < listScroll) {
                    continue;
                }
                if (y > progressY() - ROW_HEIGHT) {
                    break;
                }
                // A click on an unfound row is consumed without selecting it. Clicks on act
                // headings match no row and fall through to super.
                if (mouseY >= y && mouseY < y + ROW_HEIGHT) {
                    if (ClientChronicle.isFound(chapter.id())) {
                        select(chapter);
                    }
                    return true;
                }
                y += ROW_HEIGHT;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double amount) {
        if (mouseX < bookX) {
            // There is one row per chapter plus one per distinct act. Example: 10 chapters in 2
            // acts give 12 rows and a maximum scroll of 4, and each notch moves one row whatever
            // its amount.
            int rows = chapters.size() + (int) chapters.stream().mapToInt(Chapter::act).distinct().count();
            listScroll = class_3532.method_15340(listScroll - (int) Math.signum(amount), 0,
                    Math.max(0, rows - 8));
            return true;
        }
        // Over the book, scrolling down (a negative amount) goes to the next page.
        turnPage(amount < 0 ? 1 : -1);
        return true;
    }

    @Override
    public void method_25419() {
        // Returns to the screen given to the constructor, which is the inventory when opened from
        // ChronicleButton.
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
