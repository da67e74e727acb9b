package app.resources3;

/**
 * One int id per string name. The values are fixed numbers, not computed, so each must equal the
 * id the resource table assigns; a mismatch shows the wrong text or fails the lookup.
 */
public abstract class StringIds2 {
            /**
             * Static but not final, so these are not compile-time constants. They cannot be switch
             * case labels, are read at run time, and can be overwritten by any code in the
             * program. Code that copied a value earlier keeps the old number.
             */
            public static int string_A = 2131886219;
            public static int string_A0 = 2131886338;
            public static int string_A1 = 2131886519;
            public static int string_A2 = 2131886600;
            public static int string_A3 = 2131886686;
            /**
             * Within letter A the suffixes rise in value: 2131886219, 2131886338, 2131886519,
             * 2131886600, 2131886686. Neighbouring letters are not one apart, though: string_A is
             * 2131886219 and string_B is 2131886225. No id can be derived from another by
             * arithmetic.
             */
            public static int string_B = 2131886225;
            public static int string_B0 = 2131886339;
            public static int string_B1 = 2131886520;
            public static int string_B2 = 2131886601;
            public static int string_B3 = 2131886688;
            public static int string_C = 2131886226;
            public static int string_C0 = 2131886341;
            public static int string_C1 = 2131886521;
            public static int string_C2 = 2131886602;
            public static int string_C3 = 2131886691;
            public static int string_D = 2131886228;
            public static int string_D0 = 2131886346;
            public static int string_D1 = 2131886522;
            public static int string_D2 = 2131886604;
            public static int string_D3 = 2131886692;
            public static int string_E = 2131886229;
            public static int string_E0 = 2131886348;
            public static int string_E1 = 2131886523;
            public static int string_E2 = 2131886606;
            public static int string_E3 = 2131886693;
            public static int string_F = 2131886230;
            public static int string_F0 = 2131886349;
            public static int string_F1 = 2131886524;
            public static int string_F2 = 2131886608;
            public static int string_F3 = 2131886694;
            public static int string_G = 2131886231;
            public static int string_G0 = 2131886350;
            public static int string_G1 = 2131886525;
            public static int string_G2 = 2131886609;
            public static int string_G3 = 2131886697;
            public static int string_H = 2131886232;
            public static int string_H0 = 2131886353;
            public static int string_H1 = 2131886527;
            public static int string_H2 = 2131886610;
            public static int string_H3 = 2131886700;
            public static int string_I = 2131886234;
            public static int string_I0 = 2131886361;
            public static int string_I1 = 2131886528;
            public static int string_I2 = 2131886611;
            public static int string_I3 = 2131886701;
            public static int string_J = 2131886238;
            public static int string_J0 = 2131886362;
            public static int string_J1 = 2131886530;
            public static int string_J2 = 2131886613;
            public static int string_J3 = 2131886703;
            public static int string_K = 2131886241;
            public static int string_K0 = 2131886363;
            public static int string_K1 = 2131886531;
            public static int string_K2 = 2131886614;
            public static int string_K3 = 2131886707;
            public static int string_L = 2131886242;
            public static int string_L0 = 2131886364;
            public static int string_L1 = 2131886532;
            public static int string_L2 = 2131886615;
            public static int string_L3 = 2131886708;
            public static int string_M = 2131886246;
            public static int string_M0 = 2131886365;
            public static int string_M1 = 2131886534;
            public static int string_M2 = 2131886618;
            public static int string_M3 = 2131886710;
            public static int string_N = 2131886247;
            public static int string_N0 = 2131886366;
            public static int string_N1 = 2131886536;
            public static int string_N2 = 2131886622;
            public static int string_N3 = 2131886711;
            public static int string_O = 2131886248;
            public static int string_O0 = 2131886367;
            public static int string_O1 = 2131886537;
            public static int string_O2 = 2131886623;
            public static int string_O3 = 2131886712;
            public static int string_P = 2131886249;
            public static int string_P0 = 2131886368;
            public static int string_P1 = 2131886538;
            public static int string_P2 = 2131886624;
            public static int string_P3 = 2131886713;
            public static int string_Q = 2131886263;
            public static int string_Q0 = 2131886369;
            public static int string_Q1 = 2131886541;
            public static int string_Q2 = 2131886625;
            public static int string_Q3 = 2131886714;
            public static int string_R = 2131886264;
            public static int string_R0 = 2131886370;
            public static int string_R1 = 2131886543;
            public static int string_R2 = 2131886627;
            public static int string_R3 = 2131886720;
            public static int string_S = 2131886265;
            public static int string_S0 = 2131886371;
            public static int string_S1 = 2131886544;
            public static int string_S2 = 2131886628;
            public static int string_S3 = 2131886721;
            public static int string_T = 2131886266;
            /**
             * There is a large jump here. string_S0 is 2131886371 and string_T0 is 2131886413, a
             * gap of 42. string_W0 to string_X0 jumps 68 more, from 2131886416 to 2131886484.
             */
            public static int string_T0 = 2131886413;
            public static int string_T1 = 2131886545;
            public static int string_T2 = 2131886629;
            public static int string_T3 = 2131886727;
            public static int string_U = 2131886270;
            public static int string_U0 = 2131886414;
            public static int string_U1 = 2131886546;
            public static int string_U2 = 2131886630;
            public static int string_U3 = 2131886728;
            public static int string_V = 2131886272;
            public static int string_V0 = 2131886415;
            public static int string_V1 = 2131886547;
            public static int string_V2 = 2131886632;
            public static int string_V3 = 2131886731;
            public static int string_W = 2131886275;
            public static int string_W0 = 2131886416;
            public static int string_W1 = 2131886548;
            public static int string_W2 = 2131886633;
            public static int string_W3 = 2131886733;
            public static int string_X = 2131886279;
            public static int string_X0 = 2131886484;
            public static int string_X1 = 2131886549;
            public static int string_X2 = 2131886634;
            public static int string_X3 = 2131886734;
            public static int string_Y = 2131886280;
            public static int string_Y0 = 2131886485;
            public static int string_Y1 = 2131886550;
            public static int string_Y2 = 2131886635;
            public static int string_Y3 = 2131886735;
            public static int string_Z = 2131886281;
            public static int string_Z0 = 2131886487;
            public static int string_Z1 = 2131886551;
            public static int string_Z2 = 2131886636;
            public static int string_Z3 = 2131886736;
            /**
             * Lower-case letters carry a fifth series, suffix 4, which the upper-case letters
             * lack. string_a at 2131886109 is also smaller than string_A at 2131886219, so
             * declaration order is not numeric order.
             */
            public static int string_a = 2131886109;
            public static int string_a0 = 2131886282;
            public static int string_a1 = 2131886488;
            public static int string_a2 = 2131886552;
            public static int string_a3 = 2131886637;
            /**
             * string_Z3 is 2131886736 and string_a4 is 2131886737. The upper-case third series and
             * the lower-case fourth series are adjacent, so inserting an id between them shifts no
             * existing value here; every value is fixed text.
             */
            public static int string_a4 = 2131886737;
            public static int string_b = 2131886111;
            public static int string_b0 = 2131886283;
            public static int string_b1 = 2131886489;
            public static int string_b2 = 2131886554;
            public static int string_b3 = 2131886639;
            public static int string_b4 = 2131886738;
            public static int string_c = 2131886113;
            public static int string_c0 = 2131886284;
            public static int string_c1 = 2131886490;
            public static int string_c2 = 2131886555;
            public static int string_c3 = 2131886642;
            public static int string_c4 = 2131886739;
            public static int string_d = 2131886114;
            public static int string_d0 = 2131886285;
            public static int string_d1 = 2131886491;
            public static int string_d2 = 2131886556;
            public static int string_d3 = 2131886643;
            public static int string_d4 = 2131886740;
            public static int string_e = 2131886115;
            public static int string_e0 = 2131886286;
            public static int string_e1 = 2131886492;
            public static int string_e2 = 2131886562;
            public static int string_e3 = 2131886644;
            public static int string_e4 = 2131886741;
            public static int string_f = 2131886117;
            public static int string_f0 = 2131886287;
            public static int string_f1 = 2131886493;
            public static int string_f2 = 2131886563;
            public static int string_f3 = 2131886645;
            public static int string_f4 = 2131886742;
            public static int string_g = 2131886118;
            public static int string_g0 = 2131886288;
            public static int string_g1 = 2131886494;
            public static int string_g2 = 2131886564;
            public static int string_g3 = 2131886654;
            public static int string_g4 = 2131886743;
            public static int string_h = 2131886120;
            public static int string_h0 = 2131886291;
            public static int string_h1 = 2131886495;
            public static int string_h2 = 2131886565;
            public static int string_h3 = 2131886656;
            public static int string_h4 = 2131886744;
            public static int string_i = 2131886124;
            public static int string_i0 = 2131886295;
            public static int string_i1 = 2131886498;
            public static int string_i2 = 2131886566;
            public static int string_i3 = 2131886657;
            public static int string_i4 = 2131886746;
            public static int string_j = 2131886126;
            public static int string_j0 = 2131886296;
            public static int string_j1 = 2131886499;
            public static int string_j2 = 2131886567;
            public static int string_j3 = 2131886658;
            public static int string_j4 = 2131886747;
            public static int string_k = 2131886128;
            public static int string_k0 = 2131886297;
            public static int string_k1 = 2131886500;
            public static int string_k2 = 2131886568;
            public static int string_k3 = 2131886659;
            public static int string_k4 = 2131886748;
            public static int string_l = 2131886129;
            public static int string_l0 = 2131886302;
            public static int string_l1 = 2131886501;
            public static int string_l2 = 2131886569;
            public static int string_l3 = 2131886662;
            public static int string_l4 = 2131886749;
            public static int string_m = 2131886131;
            public static int string_m0 = 2131886303;
            public static int string_m1 = 2131886502;
            public static int string_m2 = 2131886572;
            public static int string_m3 = 2131886663;
            public static int string_m4 = 2131886750;
            public static int string_n = 2131886134;
            public static int string_n0 = 2131886305;
            public static int string_n1 = 2131886503;
            public static int string_n2 = 2131886574;
            public static int string_n3 = 2131886665;
            public static int string_n4 = 2131886753;
            public static int string_o = 2131886141;
            public static int string_o0 = 2131886306;
            public static int string_o1 = 2131886504;
            public static int string_o2 = 2131886575;
            public static int string_o3 = 2131886668;
            public static int string_o4 = 2131886756;
            public static int string_p = 2131886151;
            public static int string_p0 = 2131886307;
            public static int string_p1 = 2131886505;
            public static int string_p2 = 2131886578;
            public static int string_p3 = 2131886670;
            public static int string_p4 = 2131886757;
            /**
             * The four-suffix series ends at string_p4. From string_q on, suffixes run only 0 to
             * 3, so string_q4 through string_z4 do not exist.
             */
            public static int string_q = 2131886154;
            public static int string_q0 = 2131886309;
            public static int string_q1 = 2131886506;
            public static int string_q2 = 2131886579;
            public static int string_q3 = 2131886671;
            public static int string_r = 2131886156;
            public static int string_r0 = 2131886311;
            public static int string_r1 = 2131886507;
            public static int string_r2 = 2131886586;
            public static int string_r3 = 2131886672;
            public static int string_s = 2131886162;
            public static int string_s0 = 2131886312;
            public static int string_s1 = 2131886509;
            public static int string_s2 = 2131886591;
            public static int string_s3 = 2131886673;
            public static int string_t = 2131886163;
            public static int string_t0 = 2131886313;
            public static int string_t1 = 2131886510;
            public static int string_t2 = 2131886592;
            public static int string_t3 = 2131886679;
            public static int string_u = 2131886164;
            public static int string_u0 = 2131886318;
            public static int string_u1 = 2131886512;
            public static int string_u2 = 2131886593;
            public static int string_u3 = 2131886680;
            public static int string_v = 2131886165;
            public static int string_v0 = 2131886319;
            public static int string_v1 = 2131886513;
            public static int string_v2 = 2131886594;
            public static int string_v3 = 2131886681;
            public static int string_w = 2131886213;
            public static int string_w0 = 2131886320;
            public static int string_w1 = 2131886514;
            public static int string_w2 = 2131886595;
            public static int string_w3 = 2131886682;
            public static int string_x = 2131886215;
            public static int string_x0 = 2131886325;
            public static int string_x1 = 2131886516;
            public static int string_x2 = 2131886596;
            public static int string_x3 = 2131886683;
            public static int string_y = 2131886216;
            public static int string_y0 = 2131886329;
            public static int string_y1 = 2131886517;
            public static int string_y2 = 2131886597;
            public static int string_y3 = 2131886684;
            public static int string_z = 2131886218;
            public static int string_z0 = 2131886337;
            public static int string_z1 = 2131886518;
            public static int string_z2 = 2131886599;
            public static int string_z3 = 2131886685;

    // Orders and tickets screens: names their callers read, bound to res/values/strings_orders.xml.
    public static final int EMPTY_STATE_MESSAGE = pl.torrevex.R.string.EMPTY_STATE_MESSAGE;
    public static final int NO_ORDERS_MESSAGE = pl.torrevex.R.string.NO_ORDERS_MESSAGE;
    public static final int PROGRESS_MESSAGE = pl.torrevex.R.string.PROGRESS_MESSAGE;
    public static final int RESERVATION_LOADING_MESSAGE = pl.torrevex.R.string.RESERVATION_LOADING_MESSAGE;
    public static final int activeOrdersTab = pl.torrevex.R.string.activeOrdersTab;
    public static final int finishedOrdersTab = pl.torrevex.R.string.finishedOrdersTab;
    public static final int archiveOrdersTab = pl.torrevex.R.string.archiveOrdersTab;
    public static final int createdStatus = pl.torrevex.R.string.createdStatus;
    public static final int paidStatus = pl.torrevex.R.string.paidStatus;
    public static final int inProcessingStatus = pl.torrevex.R.string.inProcessingStatus;
    public static final int beingRefundedStatus = pl.torrevex.R.string.beingRefundedStatus;
    public static final int refundedStatus = pl.torrevex.R.string.refundedStatus;
    public static final int autoRefundedStatus = pl.torrevex.R.string.autoRefundedStatus;
    public static final int beingExchangedStatus = pl.torrevex.R.string.beingExchangedStatus;
    public static final int exchangedStatus = pl.torrevex.R.string.exchangedStatus;
    public static final int noOrders = pl.torrevex.R.string.noOrders;
    public static final int routeFromLabel = pl.torrevex.R.string.routeFromLabel;
    public static final int routeToLabel = pl.torrevex.R.string.routeToLabel;
    public static final int seasonStartLabel = pl.torrevex.R.string.seasonStartLabel;
    public static final int seasonEndLabel = pl.torrevex.R.string.seasonEndLabel;
    public static final int validityPeriodFormat = pl.torrevex.R.string.validityPeriodFormat;
    public static final int station_suffix = pl.torrevex.R.string.station_suffix;
    public static final int ticket_net_price = pl.torrevex.R.string.ticket_net_price;
    public static final int ticket_discount_price = pl.torrevex.R.string.ticket_discount_price;
    public static final int errorTitle = pl.torrevex.R.string.errorTitle;
    public static final int ticketSavedMessage = pl.torrevex.R.string.ticketSavedMessage;
    public static final int ticketSaveFailedMessage = pl.torrevex.R.string.ticketSaveFailedMessage;
    public static final int noSpaceMessage = pl.torrevex.R.string.noSpaceMessage;
    public static final int noAppFoundMessage = pl.torrevex.R.string.noAppFoundMessage;
    public static final int permissionDeniedMessage = pl.torrevex.R.string.permissionDeniedMessage;
    public static final int paymentSuccessAnnouncement = pl.torrevex.R.string.paymentSuccessAnnouncement;
    public static final int paymentSummaryFallback = pl.torrevex.R.string.paymentSummaryFallback;
    public static final int calendarErrorTitle = pl.torrevex.R.string.calendarErrorTitle;
    public static final int calendarErrorMessage = pl.torrevex.R.string.calendarErrorMessage;

    // Account screens (sign-in, consents, user creator, user data, special events)
    public static final int emailRequiredTitle = pl.torrevex.R.string.acc_email_required_title;
    public static final int emailRequiredMessage = pl.torrevex.R.string.acc_email_required_message;
    public static final int emailRequiredConfirm = pl.torrevex.R.string.acc_email_required_confirm;
    public static final int emailRequiredCancel = pl.torrevex.R.string.acc_email_required_cancel;
    public static final int passwordMismatchMessage = pl.torrevex.R.string.acc_password_mismatch;
    public static final int loadingMessage = pl.torrevex.R.string.acc_loading;
    public static final int termsNotAcceptedMessage = pl.torrevex.R.string.acc_terms_not_accepted;
    public static final int privacyNotAcceptedMessage = pl.torrevex.R.string.acc_privacy_not_accepted;
    public static final int invalidEmailError = pl.torrevex.R.string.acc_invalid_email;
    public static final int passwordTooShortError = pl.torrevex.R.string.acc_password_too_short;
    public static final int loginTabTitle = pl.torrevex.R.string.acc_login_tab;
    public static final int registerTabTitle = pl.torrevex.R.string.acc_register_tab;
    public static final int errorMessage = pl.torrevex.R.string.acc_error_message;
    public static final int progressMessage = pl.torrevex.R.string.acc_progress;
    public static final int errorDialogTitle = pl.torrevex.R.string.acc_error_title;
    public static final int errorDialogMessage = pl.torrevex.R.string.acc_error_dialog_message;
    public static final int discountNamePlaceholder = pl.torrevex.R.string.acc_discount_placeholder;
    public static final int loadingDetails = pl.torrevex.R.string.acc_loading_details;
    public static final int loading = pl.torrevex.R.string.acc_loading_price;
    public static final int savingMessage = pl.torrevex.R.string.acc_saving;
    public static final int consentsDialogTitle = pl.torrevex.R.string.acc_consents_title;
    public static final int consentsDialogConfirm = pl.torrevex.R.string.acc_consents_confirm;
    public static final int toolbarTitleRes = pl.torrevex.R.string.acc_user_data_title;
    public static final int confirmDialogTitleRes = pl.torrevex.R.string.acc_confirm_title;
    public static final int confirmDialogMessageRes = pl.torrevex.R.string.acc_confirm_message;
    public static final int negativeButtonRes = pl.torrevex.R.string.acc_discard;
    public static final int positiveButtonRes = pl.torrevex.R.string.acc_save;
    public static final int loadingMessageRes = pl.torrevex.R.string.acc_loading_user;
    public static final int savedMessageRes = pl.torrevex.R.string.acc_saved;
    public static final int savingMessageRes = pl.torrevex.R.string.acc_saving_user;
    public static final int nameErrorRes = pl.torrevex.R.string.acc_name_error;
    public static final int surnameErrorRes = pl.torrevex.R.string.acc_surname_error;
    public static final int R = pl.torrevex.R.string.acc_loading_cards;

    /** Push notifications (app.notification). */
    public static final int getTicketMessage = pl.torrevex.R.string.uc_get_ticket_message;
    public static final int getTicketMessageStart = pl.torrevex.R.string.uc_get_ticket_message_start;
    public static final int getTicketMessageMiddle = pl.torrevex.R.string.uc_get_ticket_message_middle;
    public static final int getTicketMessageEnd = pl.torrevex.R.string.uc_get_ticket_message_end;
    public static final int getTicketTitle = pl.torrevex.R.string.uc_get_ticket_title;
    public static final int renewSeasonTicketMessage = pl.torrevex.R.string.uc_renew_season_ticket_message;
    public static final int renewSeasonTicketTitle = pl.torrevex.R.string.uc_renew_season_ticket_title;
}
