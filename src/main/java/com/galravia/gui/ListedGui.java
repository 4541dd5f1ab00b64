/*
 * Paged menu over a list with a zero-based page index. setInventoryItems adds a previous button in
 * the bottom row's second slot when an earlier page exists, a next button in its second-to-last
 * slot when items remain past this page, and a debug readout in debug mode.
 */
package com.galravia.gui;

import com.galravia.gui.buttons.DebugButton;
import com.galravia.gui.buttons.NextButton;
import com.galravia.gui.buttons.PreviusButton;
import com.galravia.utils.Debug;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public abstract class ListedGui extends Gui {

    int page = 0;
    int dataPerPage;
    int pages;
    List<?> data;
    String nextbtnmsg = "Next page";
    String prewbtnmsg = "Previous page";


    public <T> ListedGui(String title, int rows, List<T> data, int dataPerPage) {
        super(title, rows);
        this.dataPerPage = dataPerPage;
        // dataPerPage must be nonzero; integer division gives 2 for 10 items at 4 per page.
        pages = data.size() / this.dataPerPage;
        this.data = data;
    }


    public <T> ListedGui(String title, int rows, List<T> data, int dataPerPage, Gui backgui) {
        super(title, rows, backgui);
        this.dataPerPage = dataPerPage;
        pages = data.size() / dataPerPage;
        this.data = data;
    }

    @Override
    public void setInventoryItems() {
        // Recomputes pages in case the list changed size since construction.
        if (pages != data.size() / dataPerPage) {
            pages = data.size() / dataPerPage;
        }
        if (getPage() - 1 >= 0) {
            // With 6 rows this is slot 46; next goes to 52 and the debug readout to 50.
            addSlot(getSlots() - 8, new PreviusButton(new ItemStack(Material.ARROW),this));
        } else {
            removeSlot(getSlots() - 8);
        }
        // For 10 items at 4 per page, page 1 gives 8 < 10 so next shows; page 2 gives 12, so it is
        // removed.
        if ((getPage() + 1) * getDataPerPage() < getData().size()) {
            addSlot(getSlots() - 2, new NextButton(new ItemStack(Material.ARROW),this));
        } else {
            removeSlot(getSlots() - 2);
        }

        // DEBUG
        if (Debug.isDebug()) {
            addSlot(getSlots() - 4, new DebugButton("§aRows " + getRows(), "§aSlots " + getSlots(), "§aDataSize " + getData().size(), "§aPage " + getPage(), "§aPageCount " + getPages(), "§aDataBlock " + getDataPerPage()));
        }
    }

    /**
     * The page is not bounded here, and only the button map changes; the inventory shows the new
     * page after render.
     */
    public void nextPage() {
        page++;
        setInventoryItems();
    }
    public void previusPage() {
        page--;
        setInventoryItems();
    }

    public List<?> getData() {
        return data;
    }

    /**
     * Recomputes pages from the new size, which setDataPerPage does not do.
     */
    public void setData(List<?> data) {
        this.data = data;
        setPages(data.size()/dataPerPage);
    }

    public int getDataPerPage() {
        return dataPerPage;
    }

    public void setDataPerPage(int dataPerPage) {
        this.dataPerPage = dataPerPage;
    }

    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getRows() {
        return super.getRows();
    }

    @Override
    public int getSlots() {
        return super.getSlots();
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
