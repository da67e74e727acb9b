/*
 * Holds public static int arrays of attribute ids, one per named group, plus an int styleCount set
 * to zero. No field is final, so any caller can replace an array or change its elements in place.
 */
package app.resources;

public abstract class StyleableIds {
    public static int[] commonStyleable =
            {16843173, 16843551, 16844359, 2130903093, 2130903729};

    public static int[] dividerStyleable = {16843173, 16844052};

    public static int[] progressStyleable = new int[]{
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903622,
            2130903623
    };

    public static int[] swipeStyleable = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903615,
            2130903624,
            2130903625,
            2130903626,
            2130904396
    };

    public static int[] textStyleable = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static int[] toolbarStyleable = {2130903512};

    /**
     * Starts at zero and is not changed anywhere in this class.
     */
    public static int styleCount = 0;
}
