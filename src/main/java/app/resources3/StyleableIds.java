package app.resources3;

/**
 * The plain ints below range from 0 to 4. Used as an index, 4 fits only styleable_c and
 * styleable_n, the two five-element arrays.
 */
public abstract class StyleableIds {
            /**
             * Array fields are mutable. Writing an element changes it for every reader, and
             * reassigning the field swaps the whole array.
             */
            public static int[] styleable_a = {2130903202};
            public static int[] styleable_c = {2130903220, 2130903221, 2130903222, 2130903223, 2130903449};
            public static int[] styleable_i = {2130903544};
            public static int[] styleable_k = {2130903740};
            public static int[] styleable_m = {2130903983};
            public static int[] styleable_n = {2130903120, 2130903649, 2130903814, 2130904076, 2130904077};
            public static int styleable_b = 0;
            public static int styleable_d = 0;
            public static int styleable_g = 3;
            public static int styleable_h = 4;
            public static int styleable_j = 0;
            public static int styleable_l = 0;
            public static int styleable_e = 1;
            public static int styleable_f = 2;
            public static int[] styleable_r = {2130903309, 2130903349, 2130903821};
            public static int[] styleable_s = {2130904342};
            public static int styleable_o = 1;
            public static int styleable_p = 3;
            public static int styleable_q = 4;
}
