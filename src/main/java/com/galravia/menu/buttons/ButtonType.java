/*
 * Tags a button's kind; updatable is the only value.
 */
package com.galravia.menu.buttons;

public enum ButtonType
{
    updatable
}
