/*
 * Pairs int arrays of attribute ids with int fields that hold positions inside those arrays. Every
 * array whose name carries a count has exactly that many entries, listed in ascending order. An
 * index field is read against the array named by its prefix: styleable_7f030050_6_7f030257 = 3
 * picks 2130903639, the decimal of 0x7f030257. Because one id can sit at different positions in
 * different arrays, an index is meaningful only with its own array, and inserting an id moves
 * every later id and so changes their index fields.
 */
package resources;

/**
 * Attribute arrays are named after their first attribute id and their length;
 * each index field is named after its array and the attribute id it points at.
 */
public abstract class StyleableIds {
    /**
     * 0x7f0300ff = 2130903295 is the third entry of styleable_7f030050_6 and is not present in
     * styleable_7f030050_29.
     */
    public static int styleable_7f030050_6_7f0300ff = 2;
    public static int styleable_010100af_30_7f0303e1 = 1;
    /**
     * 0x01010194 = 16843156 is at position 4 here but at 2 in styleable_0101000e_6, per
     * styleable_0101000e_6_01010194.
     */
    public static int styleable_01010002_23_01010194 = 4;
    /**
     * 0x0101017b = 16843131 is the third of the five entries of styleable_010100b2_5.
     */
    public static int styleable_010100b2_5_0101017b = 2;
    /**
     * Positions 23 to 29 of styleable_010100af_30 hold 2130904350 to 2130904354, 2130904356 and
     * 2130904357, the decimals of 0x7f03051e to 0x7f030522, 0x7f030524 and 0x7f030525, matching
     * this field and the six after it for that array.
     */
    public static int styleable_010100af_30_7f03051e = 23;
    public static int styleable_7f030050_6_7f030257 = 3;
    /**
     * 0x7f0303c5 = 2130904005 is entry 86 of styleable_01010057_127; AttrIds.attr_7f0303c6 holds
     * 2130904006, the entry right after it at 87.
     */
    public static int styleable_01010057_127_7f0303c5 = 86;
    public static int styleable_01010002_23_010101de = 5;
    public static int styleable_010100b2_5_01010262 = 3;
    public static int styleable_010100af_30_7f03051f = 24;
    /**
     * 0x7f03048b = 2130904203 is at position 4 here and at 26 in styleable_7f030050_29, so each
     * array needs its own field for the same id.
     */
    public static int styleable_7f030050_6_7f03048b = 4;
    /**
     * Position 116 holds 2130904418; positions 117 to 126 hold 2130904433 to 2130904442 one apart,
     * which is why the fields named 0x7f030571 to 0x7f03057a run 117 to 126.
     */
    public static int styleable_01010057_127_7f030562 = 116;
    public static int styleable_01010002_23_010101df = 6;
    public static int styleable_010100b2_5_7f0303e1 = 4;
    public static int styleable_010100af_30_7f030520 = 25;
    public static int styleable_7f030050_6_7f030527 = 5;
    public static int styleable_01010057_127_7f030571 = 117;
    public static int styleable_01010002_23_010101e1 = 7;
    public static int styleable_010100af_30_7f030521 = 26;
    public static int styleable_01010057_127_7f030572 = 118;
    public static int styleable_01010002_23_010101e2 = 8;
    /**
     * Every field whose attribute id equals its array's first id holds 0, the first position; here
     * 0x01010124 = 16843044.
     */
    public static int styleable_01010124_14_01010124 = 0;
    public static int styleable_010100af_30_7f030522 = 27;
    public static int styleable_01010057_127_7f030573 = 119;
    public static int styleable_01010002_23_010101e3 = 9;
    public static int styleable_01010124_14_01010125 = 1;
    public static int styleable_010100af_30_7f030524 = 28;
    /**
     * 0x010100f2 = 16842994 opens styleable_010100f2_8 and is also entry 1 of
     * styleable_010100d0_3, as styleable_010100d0_3_010100f2 records.
     */
    public static int styleable_010100f2_8_010100f2 = 0;
    public static int styleable_01010057_127_7f030574 = 120;
    public static int styleable_01010002_23_010101e4 = 10;
    public static int styleable_01010124_14_01010142 = 2;
    public static int styleable_010100af_30_7f030525 = 29;
    public static int styleable_010100f2_8_7f03009b = 1;
    public static int styleable_01010057_127_7f030575 = 121;
    public static int styleable_01010002_23_010101e5 = 11;
    /**
     * 0x7f030447 = 2130904135 comes after the three smaller 0x0101 ids at positions 0 to 2, so it
     * is the first 0x7f03 id of styleable_01010124_14.
     */
    public static int styleable_01010124_14_7f030447 = 3;
    public static int styleable_010100f2_8_7f03009e = 2;
    public static int styleable_01010057_127_7f030576 = 122;
    public static int styleable_01010002_23_0101026f = 12;
    public static int styleable_01010124_14_7f030462 = 4;
    public static int styleable_01010000_5_01010000 = 0;
    public static int styleable_010100f2_8_7f030313 = 3;
    public static int styleable_01010057_127_7f030577 = 123;
    public static int styleable_01010002_23_7f03000f = 13;
    public static int styleable_01010124_14_7f030494 = 5;
    /**
     * 0x7f0304fe = 2130904318 is the last of the five entries of styleable_01010000_5, so its
     * index is the length minus one.
     */
    public static int styleable_01010000_5_7f0304fe = 4;
    public static int styleable_010100f2_8_7f030314 = 4;
    public static int styleable_01010057_127_7f030578 = 124;
    public static int styleable_01010002_23_7f030023 = 14;
    public static int styleable_01010124_14_7f030495 = 6;
    public static int styleable_010100f2_8_7f0303a1 = 5;
    public static int styleable_01010057_127_7f030579 = 125;
    public static int styleable_01010002_23_7f030025 = 15;
    public static int styleable_01010124_14_7f030499 = 7;
    public static int styleable_010100d4_3_010100d4 = 0;
    public static int styleable_010100f2_8_7f030448 = 6;
    public static int styleable_01010057_127_7f03057a = 126;
    public static int styleable_01010002_23_7f030036 = 16;
    public static int styleable_01010124_14_7f030509 = 8;
    /**
     * styleable_010100d4_3 holds 16842964, 2130903129 and 2130903130; 0x7f030059 and 0x7f03005a
     * are the last two, at 1 and 2.
     */
    public static int styleable_010100d4_3_7f030059 = 1;
    public static int styleable_010100f2_8_7f030450 = 7;
    public static int styleable_01010002_23_7f030163 = 17;
    public static int styleable_01010124_14_7f03050a = 9;
    public static int styleable_010100d4_3_7f03005a = 2;
    /**
     * styleable_7f030034_1 has one entry, 2130903092 = 0x7f030034, so 0 is its only valid index.
     */
    public static int styleable_7f030034_1_7f030034 = 0;
    public static int styleable_01010002_23_7f030272 = 18;
    public static int styleable_01010124_14_7f03050b = 10;
    public static int styleable_01010002_23_7f030273 = 19;
    public static int styleable_01010124_14_7f030536 = 11;
    public static int styleable_010100d0_3_010100d0 = 0;
    /**
     * 0x7f030468 = 2130904168 follows the array's first id 16843033.
     */
    public static int styleable_01010119_4_7f030468 = 1;
    public static int styleable_01010108_4_01010108 = 0;
    public static int styleable_01010002_23_7f0303ae = 20;
    public static int styleable_01010124_14_7f030540 = 12;
    public static int styleable_010100d0_3_010100f2 = 1;
    public static int styleable_01010119_4_7f030515 = 2;
    public static int styleable_01010108_4_7f0300c6 = 1;
    public static int styleable_01010002_23_7f030441 = 21;
    public static int styleable_01010124_14_7f030541 = 13;
    public static int styleable_010100d0_3_010100f3 = 2;
    public static int styleable_01010119_4_7f030517 = 3;
    public static int styleable_01010108_4_7f0300c7 = 2;
    public static int styleable_01010002_23_7f030531 = 22;
    public static int styleable_01010108_4_7f0300c8 = 3;
    public static int styleable_01010095_16_01010095 = 0;
    public static int styleable_01010142_4_01010142 = 0;
    /**
     * 0x0101012c = 16843052; styleable_010100ae_9 opens with 16842926, the decimal of 0x010100ae,
     * so this second id is at 1.
     */
    public static int styleable_010100ae_9_0101012c = 1;
    public static int styleable_01010095_16_01010096 = 1;
    public static int styleable_01010142_4_7f03050f = 1;
    public static int styleable_01010107_4_01010107 = 0;
    /**
     * 0x01010130 = 16843056 is four past 16843052 at position 1, so it lands at 5 with 16843053 to
     * 16843055 between them.
     */
    public static int styleable_010100ae_9_01010130 = 5;
    public static int styleable_01010095_16_01010097 = 2;
    public static int styleable_01010142_4_7f030510 = 2;
    public static int styleable_01010107_4_7f030098 = 1;
    public static int styleable_010100ae_9_7f0303f1 = 7;
    public static int styleable_01010095_16_01010098 = 3;
    public static int styleable_01010142_4_7f030511 = 3;
    public static int styleable_01010107_4_7f0300a3 = 2;
    public static int styleable_010100ae_9_7f030480 = 8;
    /**
     * The index jumps from 3 to 10 because positions 4 to 9 of styleable_01010095_16 hold
     * 16842906, 16842907 and 16843105 to 16843108; 0x010103ac = 16843692.
     */
    public static int styleable_01010095_16_010103ac = 10;
    public static int styleable_01010107_4_7f0300a4 = 3;
    public static int styleable_01010095_16_01010585 = 11;
    public static int styleable_01010034_7_01010034 = 0;
    public static int styleable_01010176_3_01010176 = 0;
    /**
     * 0x7f030240 = 2130903616 is at 12 here and at 16 in styleable_01010034_22, whose last two
     * entries 2130904253 and 2130904308 also end this array.
     */
    public static int styleable_01010095_16_7f030240 = 12;
    public static int styleable_01010034_7_0101016d = 1;
    public static int styleable_01010176_3_7f0303ba = 2;
    public static int styleable_01010095_16_7f030249 = 13;
    public static int styleable_7f030050_29_7f030050 = 0;
    public static int styleable_01010034_7_0101016e = 2;
    public static int styleable_010100af_9_010100af = 0;
    public static int styleable_01010095_16_7f0304bd = 14;
    public static int styleable_7f030050_29_7f030057 = 1;
    public static int styleable_01010034_7_0101016f = 3;
    public static int styleable_010100af_9_010100c4 = 1;
    public static int styleable_01010095_16_7f0304f4 = 15;
    public static int styleable_7f030050_29_7f030058 = 2;
    public static int styleable_01010034_7_01010170 = 4;
    public static int styleable_010100af_9_01010126 = 2;
    public static int styleable_7f0303bc_2_7f0303bc = 0;
    public static int styleable_7f030050_29_7f030164 = 3;
    public static int styleable_01010034_7_01010392 = 5;
    public static int styleable_010100af_9_01010127 = 3;
    public static int styleable_7f0303bc_2_7f0303c3 = 1;
    public static int styleable_010100af_30_010100af = 0;
    /**
     * 0x7f030168 = 2130903400 is 7 here and 9 in styleable_010100af_30; both arrays carry the run
     * 2130903396 to 2130903401, offset by two positions.
     */
    public static int styleable_7f030050_29_7f030168 = 7;
    public static int styleable_01010034_7_01010393 = 6;
    public static int styleable_010100af_9_01010128 = 4;
    public static int styleable_010100af_30_7f030099 = 2;
    public static int styleable_7f030050_29_7f030195 = 9;
    public static int styleable_010100af_9_7f0301b5 = 5;
    /**
     * 0x010100da = 16842970 is also position 1 of styleable_01010000_5.
     */
    public static int styleable_01010034_29_010100da = 1;
    public static int styleable_010100af_30_7f030100 = 3;
    public static int styleable_7f030050_29_7f0301b4 = 10;
    /**
     * 0x7f030049 = 2130903113 begins the run 2130903113 to 2130903117 at positions 1 to 5, which
     * the fields for 0x7f03004a to 0x7f03004d continue.
     */
    public static int styleable_01010034_22_7f030049 = 1;
    public static int styleable_010100af_9_7f0301ba = 6;
    public static int styleable_01010034_29_0101011f = 2;
    public static int styleable_010100af_30_7f030101 = 4;
    public static int styleable_7f030050_29_7f0301d8 = 12;
    public static int styleable_01010034_22_7f03004a = 2;
    public static int styleable_010100af_9_7f030362 = 7;
    public static int styleable_01010034_29_01010220 = 5;
    public static int styleable_010100af_30_7f030164 = 5;
    public static int styleable_7f030050_29_7f030257 = 13;
    public static int styleable_01010034_22_7f03004b = 3;
    public static int styleable_010100af_9_7f030443 = 8;
    public static int styleable_01010034_29_01010264 = 6;
    public static int styleable_010100af_30_7f030165 = 6;
    public static int styleable_7f030050_29_7f03025f = 14;
    public static int styleable_01010034_22_7f03004c = 4;
    public static int styleable_01010034_29_7f0300f8 = 12;
    public static int styleable_010100af_30_7f030166 = 7;
    public static int styleable_7f030050_29_7f030266 = 15;
    public static int styleable_01010034_22_7f03004d = 5;
    public static int styleable_01010034_29_7f030159 = 13;
    public static int styleable_010100af_30_7f030167 = 8;
    public static int styleable_7f030050_29_7f03026b = 17;
    public static int styleable_01010034_22_7f0301c2 = 6;
    /**
     * 0x010102ac = 16843436 and 0x010102ad = 16843437 are the only two entries of
     * styleable_010102ac_2.
     */
    public static int styleable_010102ac_2_010102ac = 0;
    public static int styleable_01010034_29_7f0301a3 = 14;
    public static int styleable_010100af_30_7f030168 = 9;
    public static int styleable_7f030050_29_7f03031f = 20;
    public static int styleable_01010034_22_7f0301c3 = 7;
    public static int styleable_010102ac_2_010102ad = 1;
    public static int styleable_01010034_29_7f030252 = 15;
    public static int styleable_010100af_30_7f030169 = 10;
    public static int styleable_7f030050_29_7f0303e1 = 22;
    public static int styleable_01010034_22_7f0301c4 = 8;
    public static int styleable_01010034_29_7f030274 = 18;
    public static int styleable_010100af_30_7f03031f = 11;
    public static int styleable_7f030050_29_7f030487 = 25;
    public static int styleable_01010034_22_7f0301c5 = 9;
    /**
     * styleable_0101000e_6 repeats 16842766, 16842960, 16843156, 16843230 and 16843231 from
     * styleable_01010002_23 at positions 0 to 4, where that array has them at 1, 2, 4, 5 and 6.
     */
    public static int styleable_0101000e_6_0101000e = 0;
    public static int styleable_01010034_29_7f0302bd = 19;
    public static int styleable_010100af_30_7f030321 = 12;
    public static int styleable_7f030050_29_7f03048b = 26;
    public static int styleable_01010034_22_7f0301c7 = 10;
    public static int styleable_0101000e_6_010100d0 = 1;
    public static int styleable_01010034_29_7f0303f9 = 20;
    public static int styleable_010100af_30_7f03035a = 13;
    public static int styleable_7f030050_29_7f030519 = 27;
    public static int styleable_01010034_22_7f0301c8 = 11;
    public static int styleable_0101000e_6_01010194 = 2;
    public static int styleable_01010034_29_7f0303fa = 21;
    public static int styleable_010100af_30_7f030363 = 14;
    public static int styleable_7f030050_29_7f030527 = 28;
    public static int styleable_01010034_22_7f0301c9 = 12;
    public static int styleable_0101000e_6_010101de = 3;
    public static int styleable_01010034_29_7f03041b = 22;
    public static int styleable_010100af_30_7f0303a2 = 15;
    public static int styleable_01010034_22_7f0301ca = 13;
    public static int styleable_0101000e_6_010101df = 4;
    public static int styleable_01010034_29_7f03041c = 23;
    public static int styleable_010100af_30_7f0303a3 = 16;
    /**
     * 0x010100b3 = 16842931 is the only entry of styleable_010100b3_1 and the first of
     * styleable_010100b3_4.
     */
    public static int styleable_010100b3_1_010100b3 = 0;
    public static int styleable_01010034_22_7f0301dc = 14;
    public static int styleable_0101000e_6_010101e0 = 5;
    public static int styleable_01010034_29_7f030485 = 25;
    public static int styleable_010100af_30_7f030487 = 17;
    public static int styleable_01010034_22_7f03021c = 15;
    public static int styleable_01010034_29_7f03048f = 26;
    public static int styleable_010100af_30_7f030489 = 18;
    /**
     * styleable_0101013f_1 holds just 16843071 = 0x0101013f.
     */
    public static int styleable_0101013f_1_0101013f = 0;
    public static int styleable_01010034_22_7f0302b6 = 18;
    public static int styleable_01010002_23_01010002 = 0;
    public static int styleable_01010034_29_7f030568 = 28;
    public static int styleable_010100af_30_7f03048a = 19;
    public static int styleable_01010034_22_7f03030b = 19;
    public static int styleable_01010002_23_0101000e = 1;
    public static int styleable_010100af_30_7f030519 = 20;
    public static int styleable_01010002_23_010100d0 = 2;
    public static int styleable_010100b2_5_010100b2 = 0;
    public static int styleable_010100af_30_7f03051d = 21;
    public static int styleable_7f030050_6_7f030050 = 0;
    /**
     * 0x01010057 = 16842839 opens the 127-entry array, so its valid indexes run 0 to 126.
     */
    public static int styleable_01010057_127_01010057 = 0;
    public static int styleable_01010002_23_01010106 = 3;
    public static int styleable_010100b2_5_01010176 = 1;
    public static int styleable_010100af_30_7f03051d_next = 22;

    /**
     * Eighteen index fields point into this array, at positions 0, 1, 2, 3, 7, 9, 10, 12, 13, 14,
     * 15, 17, 20, 22, 25, 26, 27 and 28.
     */
    public static int[] styleable_7f030050_29 = {
        2130903120, 2130903127, 2130903128, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401,
        2130903445, 2130903476, 2130903477, 2130903512, 2130903639, 2130903647, 2130903654, 2130903655, 2130903659,
        2130903679, 2130903705, 2130903839, 2130903973, 2130904033, 2130904052, 2130904053, 2130904199, 2130904203,
        2130904345, 2130904359
    };

    public static int[] styleable_010100b3_1 = { 16842931 };
    public static int[] styleable_0101013f_1 = { 16843071 };
    /**
     * Zero-length: any index into it throws ArrayIndexOutOfBoundsException, and no index field
     * here points into it.
     */
    public static int[] styleable_emptyFirst = new int[0];

    /**
     * Five of its six ids, 2130903120, 2130903127, 2130903639, 2130904203 and 2130904359, also
     * appear in styleable_7f030050_29, at positions 0, 1, 13, 26 and 28 there.
     */
    public static int[] styleable_7f030050_6 = {
        2130903120, 2130903127, 2130903295, 2130903639, 2130904203, 2130904359
    };

    public static int[] styleable_7f0301f7_2 = { 2130903543, 2130903686 };

    public static int[] styleable_010100f2_8 = {
        16842994, 2130903195, 2130903198, 2130903827, 2130903828, 2130903969, 2130904136, 2130904144
    };

    /**
     * A separate zero-length array: equal in contents to styleable_emptyFirst but a different
     * object, so == between the two is false.
     */
    public static int[] styleable_emptySecond = new int[0];
    public static int[] styleable_01010119_4 = { 16843033, 2130904168, 2130904341, 2130904343 };
    /**
     * Its first id 16843074 = 0x01010142 is at position 2 of styleable_01010124_14, per
     * styleable_01010124_14_01010142.
     */
    public static int[] styleable_01010142_4 = { 16843074, 2130904335, 2130904336, 2130904337 };

    /**
     * 16842804 = 0x01010034 also opens styleable_01010034_22 and styleable_01010034_29, so the
     * count suffix, not the id prefix, tells these three arrays apart.
     */
    public static int[] styleable_01010034_7 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static int[] styleable_01010034_22 = {
        16842804, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903490, 2130903491, 2130903492,
        2130903493, 2130903495, 2130903496, 2130903497, 2130903498, 2130903516, 2130903580, 2130903616, 2130903625,
        2130903734, 2130903819, 2130904253, 2130904308
    };

    /**
     * Index fields point only at positions 0, 86 and 116 to 126 of this array; the 39 values of
     * AttrIds are all among its entries.
     */
    public static int[] styleable_01010057_127 = {
        16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
        2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058,
        2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067,
        2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903080, 2130903084,
        2130903085, 2130903086, 2130903087, 2130903111, 2130903168, 2130903187, 2130903188, 2130903189, 2130903190,
        2130903191, 2130903200, 2130903201, 2130903241, 2130903252, 2130903308, 2130903310, 2130903311, 2130903313,
        2130903314, 2130903315, 2130903316, 2130903341, 2130903343, 2130903366, 2130903412, 2130903467, 2130903472,
        2130903473, 2130903479, 2130903484, 2130903503, 2130903504, 2130903508, 2130903509, 2130903511, 2130903654,
        2130903673, 2130903823, 2130903824, 2130903825, 2130903826, 2130903829, 2130903830, 2130903831, 2130903832,
        2130903833, 2130903834, 2130903835, 2130903836, 2130903837, 2130904005, 2130904006, 2130904007, 2130904032,
        2130904034, 2130904060, 2130904062, 2130904063, 2130904064, 2130904095, 2130904105, 2130904107, 2130904108,
        2130904156, 2130904157, 2130904216, 2130904276, 2130904278, 2130904279, 2130904280, 2130904282, 2130904283,
        2130904284, 2130904285, 2130904296, 2130904297, 2130904363, 2130904364, 2130904366, 2130904367, 2130904418,
        2130904433, 2130904434, 2130904435, 2130904436, 2130904437, 2130904438, 2130904439, 2130904440, 2130904441,
        2130904442
    };

    public static int[] styleable_7f030034_1 = { 2130903092 };
    /**
     * Consecutive first ids, 16843016 here and 16843015 in the next array, yet the two arrays
     * share no entry.
     */
    public static int[] styleable_01010108_4 = { 16843016, 2130903238, 2130903239, 2130903240 };
    public static int[] styleable_01010107_4 = { 16843015, 2130903192, 2130903203, 2130903204 };

    public static int[] styleable_7f030042_8 = {
        2130903106, 2130903107, 2130903148, 2130903307, 2130903494, 2130903632, 2130904155, 2130904319
    };

    /**
     * Shares its first id 16842927 with styleable_010100af_30, and its position 5 entry 2130903477
     * is position 11 of styleable_7f030050_29.
     */
    public static int[] styleable_010100af_9 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903477, 2130903482, 2130903906, 2130904131
    };

    public static int[] styleable_010100b3_4 = { 16842931, 16842996, 16842997, 16843137 };
    public static int[] styleable_010102ac_2 = { 16843436, 16843437 };
    public static int[] styleable_0101000e_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    /**
     * Every one of its 23 positions, 0 to 22, has a matching index field.
     */
    public static int[] styleable_01010002_23 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
        16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903094, 2130903395, 2130903666,
        2130903667, 2130903982, 2130904129, 2130904369
    };

    /**
     * Nine entries; 2130904049 and 2130904192 at positions 7 and 8 are the decimals of 0x7f0303f1
     * and 0x7f030480.
     */
    public static int[] styleable_010100ae_9 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904049, 2130904192
    };

    public static int[] styleable_01010176_3 = { 16843126, 16843465, 2130903994 };
    public static int[] styleable_7f030472_1 = { 2130904178 };
    public static int[] styleable_7f0303bc_2 = { 2130903996, 2130904003 };

    /**
     * Seventeen index fields point into this array, at positions 1, 2, 5, 6, 12 to 15, 18 to 23,
     * 25, 26 and 28.
     */
    public static int[] styleable_01010034_29 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903099, 2130903100, 2130903112,
        2130903119, 2130903129, 2130903288, 2130903385, 2130903459, 2130903634, 2130903638, 2130903646, 2130903668,
        2130903741, 2130904057, 2130904058, 2130904091, 2130904092, 2130904094, 2130904197, 2130904207, 2130904408,
        2130904424
    };

    /**
     * 16843126 at position 1 is also position 0 of styleable_01010176_3, and 2130904033 =
     * 0x7f0303e1 at position 4 is position 22 of styleable_7f030050_29.
     */
    public static int[] styleable_010100b2_5 = {
        16842930, 16843126, 16843131, 16843362, 2130904033
    };

    public static int[] styleable_01010124_14 = {
        16843044, 16843045, 16843074, 2130904135, 2130904162, 2130904212, 2130904213, 2130904217, 2130904329,
        2130904330, 2130904331, 2130904374, 2130904384, 2130904385
    };

    public static int[] styleable_01010095_16 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
        16843692, 16844165, 2130903616, 2130903625, 2130904253, 2130904308
    };

    /**
     * Thirty ascending ids from 16842927 to 2130904357; the fields named 0x7f030164 to 0x7f030169
     * for it give 5 to 10, matching 2130903396 to 2130903401.
     */
    public static int[] styleable_010100af_30 = {
        16842927, 16843072, 2130903193, 2130903296, 2130903297, 2130903396, 2130903397, 2130903398, 2130903399,
        2130903400, 2130903401, 2130903839, 2130903841, 2130903898, 2130903907, 2130903970, 2130903971, 2130904033,
        2130904199, 2130904201, 2130904202, 2130904345, 2130904349, 2130904350, 2130904351, 2130904352, 2130904353,
        2130904354, 2130904356, 2130904357
    };

    public static int[] styleable_01010000_5 = {
        16842752, 16842970, 2130903998, 2130904001, 2130904318
    };

    public static int[] styleable_010100d4_3 = { 16842964, 2130903129, 2130903130 };
    /**
     * All three entries, 16842960, 16842994 and 16842995, are 0x0101 ids, at positions 0 to 2 per
     * the fields named 0x010100d0, 0x010100f2 and 0x010100f3.
     */
    public static int[] styleable_010100d0_3 = { 16842960, 16842994, 16842995 };
}
