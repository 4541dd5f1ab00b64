package com.galravia.gui;

/**
 * Configures the render type of buttons.
 *
 */
public enum SlotType {

    /**
     * if inventorytype == gui, shift-moving or collecting items onto this slot from the other inventory is canceled
     */
    GUI,
    /**
     * click on button will triggered
     */
    SLOT,

    /**
     * click on button will triggered, will not render on open gui
     */
    NOTRENDER
}
