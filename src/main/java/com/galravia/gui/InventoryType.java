package com.galravia.gui;

/**
 * Chooses how Gui.clickInventory treats clicks coming from the other inventory. Only GUI enables
 * the shift-move cancel.
 */
public enum InventoryType {
    /**
     * if you click on the inventory within yourself
     */
    GUI,
    /**
     * if you click on the inventory inside another inventory
     */
    INVENTORY;
}
