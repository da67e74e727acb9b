package app.resources3;

/**
 * Holds one int id per layout name. Nothing here computes or checks them, so each value must match
 * the id the resource table assigns; a mismatch loads a different layout or fails the lookup.
 */
public abstract class LayoutIds {
            /**
             * These fields are static but not final, so they are not compile-time constants. They
             * cannot be switch case labels, callers read the current value at run time, and any
             * code in the program may reassign them.
             */
            public static int layout_A = 2131492949;
            public static int layout_A0 = 2131493077;
            public static int layout_B = 2131492950;
            public static int layout_B0 = 2131493078;
            public static int layout_C = 2131492951;
            public static int layout_C0 = 2131493079;
            public static int layout_D = 2131492952;
            public static int layout_D0 = 2131493080;
            public static int layout_E = 2131492953;
            public static int layout_E0 = 2131493081;
            public static int layout_F = 2131492954;
            public static int layout_F0 = 2131493082;
            public static int layout_G = 2131492955;
            public static int layout_G0 = 2131493083;
            public static int layout_H = 2131492956;
            public static int layout_H0 = 2131493084;
            public static int layout_I = 2131492957;
            public static int layout_I0 = 2131493085;
            public static int layout_J = 2131492958;
            public static int layout_J0 = 2131493086;
            public static int layout_K = 2131492959;
            /**
             * The ids are not evenly spaced. layout_J0 is 2131493086 but layout_K0 is 2131493103,
             * a gap of 17, so never derive one id from a neighbour by adding an offset.
             */
            public static int layout_K0 = 2131493103;
            public static int layout_L = 2131492960;
            public static int layout_L0 = 2131493104;
            public static int layout_M = 2131492961;
            public static int layout_M0 = 2131493108;
            public static int layout_N = 2131492962;
            public static int layout_N0 = 2131493109;
            public static int layout_O = 2131492963;
            public static int layout_O0 = 2131493110;
            public static int layout_P = 2131492964;
            public static int layout_P0 = 2131493111;
            public static int layout_Q = 2131492965;
            public static int layout_Q0 = 2131493114;
            public static int layout_R = 2131492966;
            public static int layout_R0 = 2131493117;
            public static int layout_S = 2131492967;
            public static int layout_S0 = 2131493118;
            public static int layout_T = 2131492968;
            public static int layout_T0 = 2131493119;
            public static int layout_U = 2131492969;
            public static int layout_U0 = 2131493121;
            public static int layout_V = 2131492970;
            public static int layout_V0 = 2131493122;
            public static int layout_W = 2131492971;
            public static int layout_W0 = 2131493123;
            public static int layout_X = 2131492972;
            public static int layout_X0 = 2131493127;
            public static int layout_Y = 2131492973;
            public static int layout_Y0 = 2131493128;
            public static int layout_Z = 2131492974;
            public static int layout_Z0 = 2131493129;
            /**
             * Lower-case names carry smaller values than upper-case ones: layout_a is 2131492892
             * while layout_A is 2131492949. Declaration order is therefore not numeric order.
             */
            public static int layout_a = 2131492892;
            public static int layout_a0 = 2131492975;
            public static int layout_a1 = 2131493130;
            public static int layout_b = 2131492893;
            public static int layout_b0 = 2131492976;
            public static int layout_b1 = 2131493131;
            public static int layout_c = 2131492894;
            public static int layout_c0 = 2131492977;
            public static int layout_c1 = 2131493132;
            public static int layout_d = 2131492906;
            public static int layout_d0 = 2131492978;
            public static int layout_d1 = 2131493133;
            public static int layout_e = 2131492907;
            public static int layout_e0 = 2131492979;
            public static int layout_e1 = 2131493134;
            public static int layout_f = 2131492908;
            public static int layout_f0 = 2131492983;
            public static int layout_f1 = 2131493135;
            public static int layout_g = 2131492910;
            public static int layout_g0 = 2131492984;
            public static int layout_g1 = 2131493137;
            public static int layout_h = 2131492912;
            public static int layout_h0 = 2131492985;
            public static int layout_h1 = 2131493138;
            /**
             * The one-suffixed series stops at layout_h1; no layout_i1 through layout_z1 exists.
             */
            public static int layout_i = 2131492913;
            public static int layout_i0 = 2131492986;
            public static int layout_j = 2131492930;
            public static int layout_j0 = 2131492987;
            public static int layout_k = 2131492931;
            public static int layout_k0 = 2131492988;
            public static int layout_l = 2131492932;
            public static int layout_l0 = 2131492989;
            public static int layout_m = 2131492933;
            public static int layout_m0 = 2131492990;
            public static int layout_n = 2131492934;
            public static int layout_n0 = 2131492991;
            public static int layout_o = 2131492935;
            public static int layout_o0 = 2131492992;
            public static int layout_p = 2131492936;
            public static int layout_p0 = 2131492993;
            public static int layout_q = 2131492938;
            public static int layout_q0 = 2131492994;
            public static int layout_r = 2131492939;
            public static int layout_r0 = 2131492995;
            public static int layout_s = 2131492941;
            public static int layout_s0 = 2131492996;
            public static int layout_t = 2131492942;
            public static int layout_t0 = 2131492997;
            public static int layout_u = 2131492943;
            public static int layout_u0 = 2131492998;
            public static int layout_v = 2131492944;
            public static int layout_v0 = 2131492999;
            public static int layout_w = 2131492945;
            public static int layout_w0 = 2131493000;
            public static int layout_x = 2131492946;
            public static int layout_x0 = 2131493001;
            public static int layout_y = 2131492947;
            public static int layout_y0 = 2131493002;
            public static int layout_z = 2131492948;
            public static int layout_z0 = 2131493076;

    // Account screens
    public static final int itemSpecialEvent = pl.torrevex.R.layout.item_special_event;

            /** One passenger row of PassengersView's list. */
            public static final int passengerItem = pl.torrevex.R.layout.passenger_item;
}
