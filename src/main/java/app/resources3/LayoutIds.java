/*
 * Gives other code named access to layout resource identifiers through static int fields, in two
 * groups: non-final fields assigned fixed integer literals, then final fields that copy entries
 * from the layout class of the app's generated R. No methods run here. Both groups are set in
 * declaration order when the class is first initialised. After that, any caller can reassign the
 * literal group, while the R-bound group keeps whatever R supplied. Some R-bound names point at
 * the same layout, so equality between them is expected.
 */
package app.resources3;

/**
 * Abstract and with only static members, so it cannot be instantiated and callers reach every
 * field through the class name.
 */
public abstract class LayoutIds {
            /**
             * The literal group follows a fixed naming pattern: each capital letter has a plain
             * and a 0-suffixed field, and each lowercase letter has those two plus a 1-suffixed
             * one for a through h. These fields are public and not final, so they are not
             * compile-time constants; a reader sees the current value, and an assignment from
             * anywhere changes it for every later reader.
             */
            public static int layout_A = 2131492949;
            public static int layout_A0 = 2131493077;
            /**
             * The plain capital fields rise by exactly one per letter: A is 2131492949 and B is
             * 2131492950, so Z ends at 2131492949 + 25 = 2131492974.
             */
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
             * The 0-suffixed capital values are consecutive only from A0 to J0 (2131493077 to
             * 2131493086); K0 jumps to 2131493103, so a value here cannot be computed from a
             * neighbour by adding an offset and each must be kept as written.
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
             * The plain lowercase run starts from its own base: a, b and c are 2131492892 to
             * 2131492894, then d starts again at 2131492906, so these values are not contiguous
             * either.
             */
            public static int layout_a = 2131492892;
            /**
             * a0 is 2131492975, one more than Z's 2131492974, so the lowercase 0-suffixed values
             * continue straight on from the plain capital run.
             */
            public static int layout_a0 = 2131492975;
            /**
             * The 1-suffixed fields exist only for a through h; a1 is 2131493130, and they step by
             * one to f1 at 2131493135, then g1 skips to 2131493137.
             */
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
             * From i onward each letter has only its plain and 0-suffixed field; no 1-suffixed
             * name exists from i1 to z1, so a loop or lookup over the three-field pattern must
             * stop at h.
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
            /**
             * z0 is 2131493076, one below A0's 2131493077, so the lowercase and capital 0-suffixed
             * runs meet end to end.
             */
            public static int layout_z0 = 2131493076;

    // Account screens
    public static final int itemSpecialEvent = pl.torrevex.R.layout.item_special_event;

            /** One passenger row of PassengersView's list. */
            public static final int passengerItem = pl.torrevex.R.layout.passenger_item;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int viewSearchStationToolbar = pl.torrevex.R.layout.view_search_station_toolbar;
    /**
     * Each field in this final group copies an entry of R.layout when the class initialises, so
     * its value matches the layout file of that name under res/layout in the same build. Renaming
     * or deleting that file removes the R entry, and the line stops compiling. Names mix
     * camelCase, snake_case and upper case, so callers must use the exact spelling shown.
     */
    public static final int drawer_header = pl.torrevex.R.layout.drawer_header;
    public static final int header_close = pl.torrevex.R.layout.header_close;
    public static final int viewTorrevexBrand = pl.torrevex.R.layout.view_torrevex_brand;
    public static final int progressOverlay = pl.torrevex.R.layout.progress_overlay;
    public static final int viewIdentityDocument = pl.torrevex.R.layout.view_identity_document;
    public static final int itemDocumentSpinner = pl.torrevex.R.layout.item_document_spinner;
    public static final int view_search_connection = pl.torrevex.R.layout.view_search_connection;
    public static final int layoutStationText = pl.torrevex.R.layout.layout_station_text;
    public static final int searchStationView = pl.torrevex.R.layout.search_station_view;
    public static final int blikCodePaymentMethod = pl.torrevex.R.layout.blik_code_payment_method;
    public static final int cardPaymentMethod = pl.torrevex.R.layout.card_payment_method;
    public static final int blikOneClickPaymentMethod = pl.torrevex.R.layout.blik_one_click_payment_method;
    public static final int creditCardView = pl.torrevex.R.layout.credit_card_view;
    public static final int recyclerScroll = pl.torrevex.R.layout.recycler_scroll;
    public static final int passengersView = pl.torrevex.R.layout.passengers_view;
    public static final int refundDialogLayout = pl.torrevex.R.layout.refund_dialog_layout;
    public static final int discountCardLayout = pl.torrevex.R.layout.discount_card_layout;
    /**
     * This upper-case name is bound the same way as its camelCase neighbours; the case style makes
     * no difference in behaviour.
     */
    public static final int DIALOG_PASSENGER_REQUIRED = pl.torrevex.R.layout.dialog_passenger_required;
    /**
     * ORDER_ITEM and orderItem further down both read R.layout.order_item, so they hold the same
     * value and a check against either one matches the same layout; rebinding one would leave the
     * other unchanged.
     */
    public static final int ORDER_ITEM = pl.torrevex.R.layout.order_item;
    public static final int trainStopItem = pl.torrevex.R.layout.train_stop_item;
    public static final int item_payment_method = pl.torrevex.R.layout.item_payment_method;
    public static final int layoutListItem = pl.torrevex.R.layout.layout_list_item;
    public static final int journeyPayment = pl.torrevex.R.layout.journey_payment;
    public static final int recyclerList = pl.torrevex.R.layout.recycler_list;
    public static final int layoutListScreen = pl.torrevex.R.layout.layout_list_screen;
    public static final int formScroll = pl.torrevex.R.layout.form_scroll;
    /**
     * K is a separate field from layout_K in the literal group: K takes the detail_screen layout
     * from R, while layout_K holds a fixed literal, so one cannot stand in for the other.
     */
    public static final int K = pl.torrevex.R.layout.detail_screen;
    public static final int checkoutForm = pl.torrevex.R.layout.checkout_form;
    public static final int loginForm = pl.torrevex.R.layout.login_form;
    public static final int scrollableDetails = pl.torrevex.R.layout.scrollable_details;
    public static final int I = pl.torrevex.R.layout.fab_list;
    public static final int progress = pl.torrevex.R.layout.progress;
    public static final int layoutProgressList = pl.torrevex.R.layout.layout_progress_list;
    /**
     * Q0 here takes the expandable_item layout from R; layout_Q0 in the literal group is a
     * different field with its own value.
     */
    public static final int Q0 = pl.torrevex.R.layout.expandable_item;
    public static final int toolbarScreen = pl.torrevex.R.layout.toolbar_screen;
    public static final int layoutMainPager = pl.torrevex.R.layout.layout_main_pager;
    public static final int textInput = pl.torrevex.R.layout.text_input;
    /**
     * G reads R.layout.progress_form and shares nothing with layout_G.
     */
    public static final int G = pl.torrevex.R.layout.progress_form;
    public static final int layoutSearchForm = pl.torrevex.R.layout.layout_search_form;
    public static final int tabbedPager = pl.torrevex.R.layout.tabbed_pager;
    public static final int layoutTitleSection = pl.torrevex.R.layout.layout_title_section;
    public static final int connectionDetails = pl.torrevex.R.layout.connection_details;
    /**
     * J reads R.layout.app_bar, independent of layout_J.
     */
    public static final int J = pl.torrevex.R.layout.app_bar;
    public static final int constraintWebView = pl.torrevex.R.layout.constraint_web_view;
    public static final int layoutImageOverlay = pl.torrevex.R.layout.layout_image_overlay;
    public static final int scrollForm = pl.torrevex.R.layout.scroll_form;
    public static final int listScreen = pl.torrevex.R.layout.list_screen;
    public static final int map = pl.torrevex.R.layout.map;
    public static final int layoutForm = pl.torrevex.R.layout.layout_form;
    public static final int dateTime = pl.torrevex.R.layout.date_time;
    public static final int details = pl.torrevex.R.layout.details;
    public static final int layoutConfirmForm = pl.torrevex.R.layout.layout_confirm_form;
    public static final int expandableScroll = pl.torrevex.R.layout.expandable_scroll;
    public static final int connectionList = pl.torrevex.R.layout.connection_list;
    public static final int drawerMain = pl.torrevex.R.layout.drawer_main;
    public static final int cardPayment = pl.torrevex.R.layout.card_payment;
    public static final int layoutDetailScroll = pl.torrevex.R.layout.layout_detail_scroll;
    public static final int progressItem = pl.torrevex.R.layout.progress_item;
    public static final int constraintInput = pl.torrevex.R.layout.constraint_input;
    public static final int checkBoxPair = pl.torrevex.R.layout.check_box_pair;
    public static final int searchResults = pl.torrevex.R.layout.search_results;
    /**
     * H reads R.layout.refresh_list, independent of layout_H.
     */
    public static final int H = pl.torrevex.R.layout.refresh_list;
    public static final int layoutSearchResults = pl.torrevex.R.layout.layout_search_results;
    public static final int searchToolbarList = pl.torrevex.R.layout.search_toolbar_list;
    public static final int results = pl.torrevex.R.layout.results;
    public static final int form = pl.torrevex.R.layout.form;
    public static final int searchStation = pl.torrevex.R.layout.search_station;
    public static final int blikAliasItem = pl.torrevex.R.layout.blik_alias_item;
    public static final int paymentCardItem = pl.torrevex.R.layout.payment_card_item;
    public static final int itemTimetable = pl.torrevex.R.layout.item_timetable;
    /**
     * These three use snake_case names that match their layout files exactly, unlike most of their
     * camelCase neighbours.
     */
    public static final int image_detail = pl.torrevex.R.layout.image_detail;
    public static final int section_row = pl.torrevex.R.layout.section_row;
    public static final int price_row = pl.torrevex.R.layout.price_row;
    public static final int itemCurrentTicket = pl.torrevex.R.layout.item_current_ticket;
    public static final int stationItem = pl.torrevex.R.layout.station_item;
    public static final int connectionItem = pl.torrevex.R.layout.connection_item;
    public static final int layoutStationInfoWindow = pl.torrevex.R.layout.layout_station_info_window;
    public static final int blikCodeDialog = pl.torrevex.R.layout.blik_code_dialog;
    /**
     * This is a second name for R.layout.order_item and is equal to ORDER_ITEM above.
     */
    public static final int orderItem = pl.torrevex.R.layout.order_item;
    public static final int orderProgress = pl.torrevex.R.layout.order_progress;
    public static final int tosItem = pl.torrevex.R.layout.tos_item;
    public static final int brandItem = pl.torrevex.R.layout.brand_item;
    /**
     * headerItem and HEADER_ITEM below both read R.layout.header_item, so they always compare
     * equal.
     */
    public static final int headerItem = pl.torrevex.R.layout.header_item;
    public static final int itemPriceHeader = pl.torrevex.R.layout.item_price_header;
    public static final int itemPrice = pl.torrevex.R.layout.item_price;
    public static final int ticketLabelItem = pl.torrevex.R.layout.ticket_label_item;
    /**
     * Of this upper-case trio, HEADER_ITEM is the second binding of header_item, while TRAIN_ITEM
     * and TEXT_ONLY_ITEM have no other names in this class.
     */
    public static final int TRAIN_ITEM = pl.torrevex.R.layout.train_item;
    public static final int TEXT_ONLY_ITEM = pl.torrevex.R.layout.text_only_item;
    public static final int HEADER_ITEM = pl.torrevex.R.layout.header_item;
    public static final int itemBanner = pl.torrevex.R.layout.item_banner;
    public static final int constraintFiveText = pl.torrevex.R.layout.constraint_five_text;
    /**
     * Each field in this group reads R on its own and depends on no other field, so their order
     * among themselves carries no meaning and a new binding can sit anywhere in the group.
     */
    public static final int progressBar = pl.torrevex.R.layout.progress_bar;
}
