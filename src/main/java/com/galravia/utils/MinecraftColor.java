package com.galravia.utils;

public class MinecraftColor {

    /**
     * Turns '&' colour and format codes (0-9, a-f, k-o, r, either case) into '§' codes; other text stays as it is.
     *
     * @param message text with '&' codes
     * @return text with '§' codes
     */
    public static String format(String message) {
        // An '&' before any other character, such as "&z", is left unchanged.
        return message.replaceAll("&([0-9a-fA-Fk-oK-OrR])", "§$1");
    }
}
