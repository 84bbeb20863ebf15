package com.zalnorel;

/**
 * The Void Client aesthetic: black backgrounds with purple accents.
 * Colors are ARGB ints, the format GuiGraphics and the font renderer take.
 */
public final class Theme {
    public static final int PURPLE         = 0xFF8B5CF6;
    public static final int PURPLE_BRIGHT  = 0xFFA78BFA;
    public static final int PURPLE_DEEP    = 0xFF4C1D95;
    public static final int PURPLE_PRESSED = 0xE07C3AED;

    /**
     * Alpha 0xA0 (160 of 255) makes the panel about 63% opaque, so what lies behind it shows
     * through.
     */
    public static final int BLACK_PANEL    = 0xA0000000;
    public static final int BLACK_SOLID    = 0xF0070510;
    public static final int BACKGROUND_TOP = 0xFF050308;
    public static final int BACKGROUND_BOTTOM = 0xFF1E0B3A;

    public static final int TEXT       = 0xFFFFFFFF;
    public static final int TEXT_MUTED = 0xFFB9B3C9;

    /** Purple-tinted block-outline border. */
    public static final int OUTLINE_BORDER = 0xFF2A0E52;
    /** Purple-tinted block-outline line. */
    public static final int OUTLINE_LINE   = 0xFFB794F6;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private Theme() {
    }
}
