/*
 * Shows one order's ticket details in a bottom sheet menu and turns its rows into presenter
 * interactions. The presenter drives it through the TicketsView calls near the end, which forward
 * to the set... methods that fill the DetailScrollBinding and reveal the download, calendar, map,
 * details and refund rows. Each row's click hides the sheet content, then sends an Interaction to
 * the presenter or opens another screen. Lifecycle order matters: onCreate registers the
 * permission launcher, onCreateView creates the binding and error dialog, onViewCreated wires the
 * peek height and the refund result, and onDestroyView and onDestroy drop them again, so every
 * binding access is null-checked. The calendar builder and fragment factory come from
 * FragmentInjector and must be set before any row that needs them is used.
 */
package ticket.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.CalendarEventIntentBuilder;
import app.ui.DialogHelper;
import app.ui.TextFormatter;

import app.binding.DetailScrollBinding;

import app.util.DateUtils;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.mvp.MvpBottomSheetFragment;

import ui.fragments.FragmentFactory;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

import ticket.presentation.Interaction;
import ticket.presentation.TicketsPresentationModel;
import ticket.presentation.TicketsPresenter;
import ticket.presentation.TicketsView;

import app.resources3.StringIds2;

import tickets.OrderTicketsState;

import app.ui.util.UiExtensionsKt;

public final class TicketMenuFragment extends MvpBottomSheetFragment<TicketMenuPresentationModel, TicketsView, TicketsPresenter> implements TicketsView, TicketMenuActions {
    public static final Companion Companion = new Companion(null);

    /**
     * Set by FragmentInjector and read through getCalendarManager, which throws while this is
     * still null.
     */
    public CalendarEventIntentBuilder calendarManager;
    /**
     * Set by FragmentInjector and read through getFragmentProvider, which throws while this is
     * still null.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Registered in onCreate and cleared in onDestroy; both request paths skip launching when it
     * is null, so no permission prompt appears outside that window.
     */
    private ActivityResultLauncher permissionLauncher;
    /**
     * Built in onCreateView from the inflater's context; until then the error, info and no-space
     * dialogs silently do nothing.
     */
    private DialogHelper errorDialog;
    /**
     * Exists only between onCreateView and onDestroyView, which is why every view access below
     * checks it for null first.
     */
    private DetailScrollBinding binding;
    /**
     * Host-supplied sink for short messages and close requests; cleared in onDestroyView, so
     * messages and closes are dropped until setView is called again.
     */
    private TicketMenuView view;

    @Override
    public void setTicketInfos(OrderWithTickets order) {
        Intrinsics.checkNotNullParameter(order, "order");
        DetailScrollBinding binding = this.binding;
        if (binding != null) {
            binding.label8.setText(order.getTicketName());
            TextView priceView = binding.label6;
            TextFormatter textFormatter = TextFormatter.instance;
            String price = order.getPrice();
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            priceView.setText(textFormatter.formatMoneyString(price, context));
        }
        bindStartDate(order);
        bindEndDate(order);
        bindValidity(order);
    }

    @Override
    public void setDownloadFileStatus(String status, boolean available) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The file can only be downloaded for these statuses and when available
        if (!Intrinsics.areEqual(status, "paid") && !Intrinsics.areEqual(status, "being_exchanged") && !Intrinsics.areEqual(status, "finished")
                && !Intrinsics.areEqual(status, "rated") && !Intrinsics.areEqual(status, "being_refunded") || !available) {
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                AppCompatTextView label9 = binding.label9;
                if (label9 != null) {
                    UiExtensionsKt.goneView(label9);
                }
            }
            return;
        }
        DetailScrollBinding binding2 = this.binding;
        if (binding2 != null) {
            AppCompatTextView label92 = binding2.label9;
            if (label92 != null) {
                UiExtensionsKt.showView(label92);
            }
        }
        DetailScrollBinding binding3 = this.binding;
        if (binding3 != null) {
            View label93 = binding3.label9;
            if (label93 != null) {
                label93.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        TicketMenuFragment.onDownloadClick(TicketMenuFragment.this, view);
                    }
                });
            }
        }
    }

    /**
     * Receives each requested permission mapped to its grant result. The values are copied into a
     * list and scanned; the first false shows the error dialog, if the fragment still has a
     * context, and stops. An empty map skips the scan and proceeds to the download just like
     * all-granted. For example, {READ: true, WRITE: false} shows the error, while {READ: true}
     * downloads. After a grant, the interaction sent is always DownloadTicketFile.
     */
    public static final void onPermissionsResult(TicketMenuFragment ticketMenuFragment, Map it) {
        Intrinsics.checkNotNullParameter(ticketMenuFragment, "this$0");
        Intrinsics.checkNotNull(it);
        ArrayList arrayList = new ArrayList(it.size());
        Iterator it2 = it.entrySet().iterator();
        while (it2.hasNext()) {
            arrayList.add((Boolean) ((Map.Entry) it2.next()).getValue());
        }
        if (!arrayList.isEmpty()) {
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                // A single denied permission shows an error instead of downloading
                if (!((Boolean) it3.next()).booleanValue()) {
                    Context context = ticketMenuFragment.getContext();
                    if (context != null) {
                        DialogHelper dialogHelper = new DialogHelper(context);
                        String str = ticketMenuFragment.getString(StringIds2.errorTitle);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        String str2 = ticketMenuFragment.getString(StringIds2.permissionDeniedMessage);
                        Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                        dialogHelper.showTitledMessage(str, str2);
                    }
                    return;
                }
            }
        }
        ((TicketsPresenter) ticketMenuFragment.getPresenter()).onInteraction(Interaction.DownloadTicketFile.instance);
    }

    @Override
    public void onTicketSaved() {
        TicketMenuView ticketMenuView = this.view;
        if (ticketMenuView != null) {
            ticketMenuView.showMessage(StringIds2.ticketSavedMessage);
        }
    }

    @Override
    public void setCalendarEventStatus(boolean hidden) {
        if (!hidden) {
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                View label1 = binding.label1;
                if (label1 != null) {
                    UiExtensionsKt.showView(label1);
                    label1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TicketMenuFragment.onCalendarClick(TicketMenuFragment.this, view);
                        }
                    });
                }
            }
        }
    }

    /**
     * The host must call this to receive messages and close requests; until it does, they are
     * dropped.
     */
    public final void setView(TicketMenuView view) {
        this.view = view;
    }

    @Override
    public void close() {
        TicketMenuView ticketMenuView = this.view;
        if (ticketMenuView != null) {
            ticketMenuView.close();
        }
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        showError(error);
    }

    /**
     * The fragment's root sits inside the sheet container, so the behavior is read from the
     * parent's CoordinatorLayout params. If the parent is not a view, has other params, or has a
     * non-bottom-sheet behavior, no listener is added and the peek height stays as configured.
     */
    private final void attachBottomSheetListener(View barLayout) {
        ViewParent parent = barLayout.getParent();
        View view = parent instanceof View ? (View) parent : null;
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        CoordinatorLayout.LayoutParams params = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
        CoordinatorLayout.Behavior behavior = params != null ? params.getBehavior() : null;
        if (behavior instanceof BottomSheetBehavior) {
            barLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetPeekListener(barLayout, behavior));
        }
    }

    @Override
    public void onTicketSaveFailed() {
        TicketMenuView ticketMenuView = this.view;
        if (ticketMenuView != null) {
            ticketMenuView.showMessage(StringIds2.ticketSaveFailedMessage);
        }
    }

    @Override
    public void dismissMenu() {
        try {
            dismiss();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void openFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Returns early when detached, because FileProvider needs a context to build the URI.
        Context context = getContext();
        if (context == null) {
            return;
        }
        Context currentContext = getContext();
        Context applicationContext;
        String packageName;
        if (currentContext != null && (applicationContext = currentContext.getApplicationContext()) != null) {
            packageName = applicationContext.getPackageName();
        } else {
            packageName = null;
        }
        // The authority is the application package name plus ".provider"; if the package name
        // cannot be read, the authority becomes just ".provider".
        Uri uri = FileProvider.getUriForFile(context, (packageName == null ? "" : packageName) + ".provider", file);
        try {
            // The file is always offered as a PDF, whatever its own extension is, using the MIME
            // type the platform maps to "pdf".
            Intent type = new Intent("android.intent.action.VIEW").setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
            type.addFlags(268435456);
            type.addFlags(1);
            startActivity(type);
        } catch (ActivityNotFoundException unused) {
            DialogHelper dialogHelper = this.errorDialog;
            if (dialogHelper != null) {
                String str = getString(StringIds2.errorTitle);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                String str2 = getString(StringIds2.noAppFoundMessage);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                dialogHelper.showTitledMessage(str, str2);
            }
        }
    }

    @Override
    public void showInfoMessage() {
        DialogHelper dialogHelper = this.errorDialog;
        if (dialogHelper != null) {
            String str = getString(StringIds2.infoMessage);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            dialogHelper.showMessage(str);
        }
    }

    @Override
    public void setMapStatus(boolean hidden, boolean available) {
        if (!hidden && available) {
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                View label13 = binding.label13;
                if (label13 != null) {
                    UiExtensionsKt.showView(label13);
                    label13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TicketMenuFragment.onMapClick(TicketMenuFragment.this, view);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setRefundStatus(Order order, boolean available) {
        Intrinsics.checkNotNullParameter(order, "order");
        if (order.getCanBeReturned() && available) {
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                View label10 = binding.label10;
                if (label10 != null) {
                    UiExtensionsKt.showView(label10);
                    label10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TicketMenuFragment.onRefundClick(TicketMenuFragment.this, order, view);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setDetailsStatus(boolean hidden) {
        if (!hidden) {
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                View label12 = binding.label12;
                if (label12 != null) {
                    UiExtensionsKt.showView(label12);
                    label12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TicketMenuFragment.onDetailsClick(TicketMenuFragment.this, view);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void openConnectionView(Connection connection, Order order, TicketsPresentationModel.ViewMode ticketOptions) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(ticketOptions, "ticketOptions");
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        switch (ticketOptions) {
            case MAP:
                if (mainActivity != null) {
                    UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, getFragmentProvider().createConnectionRouteFragment(connection), "MAP_FRAGMENT");
                }
                break;
            case DETAILS:
                if (mainActivity != null) {
                    UiExtensionsKt.replaceFragmentWithBackStack(mainActivity, getFragmentProvider().createConnectionDetailsFragment(connection), "TRAVEL_DETAILS_FRAGMENT");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addCalendarEvent(CalendarEventDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        try {
            startActivity(getCalendarManager().buildFromDto(dto));
        } catch (ActivityNotFoundException unused) {
            DialogHelper dialogHelper = this.errorDialog;
            if (dialogHelper != null) {
                String str = getString(StringIds2.errorTitle);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                String str2 = getString(StringIds2.noAppFoundMessage);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                dialogHelper.showTitledMessage(str, str2);
            }
        }
    }

    /**
     * Hides the menu content, then shows the refund dialog on the parent fragment manager; any
     * failure while creating or showing it is ignored, and the content stays hidden.
     */
    private static final void onRefundClick(TicketMenuFragment fragment, Order order, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        DetailScrollBinding binding = fragment.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                UiExtensionsKt.goneView(root);
            }
        }
        try {
            fragment.getFragmentProvider().createRefundFragment(order).show(fragment.getParentFragmentManager(), null);
        } catch (Throwable unused) {
        }
    }

    /**
     * Hides the content before asking the presenter to add the journey to the calendar.
     */
    private static final void onCalendarClick(TicketMenuFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailScrollBinding binding = fragment.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                UiExtensionsKt.goneView(root);
            }
        }
        ((TicketsPresenter) fragment.getPresenter()).onInteraction(Interaction.AddToCalendar.instance);
    }

    /**
     * Season tickets relabel the end field with the season-end string; the end date itself is
     * written for every ticket in the same weekday format as the start.
     */
    private final void bindEndDate(OrderWithTickets ticket) {
        if (ticket.showAsSeason()) {
            DetailScrollBinding binding = this.binding;
            TextView endLabel = binding != null ? binding.label3 : null;
            if (endLabel != null) {
                Context context = getContext();
                endLabel.setText(context != null ? context.getString(StringIds2.seasonEndLabel) : null);
            }
        }
        DetailScrollBinding binding2 = this.binding;
        TextView endDate = binding2 != null ? binding2.label2 : null;
        if (endDate != null) {
            endDate.setText(DateUtils.INSTANCE.formatDateTimeWithWeekday(ticket.getEndDatetime()));
        }
    }

    /**
     * Hides the content, then goes through requestSaveFile so the download waits on the storage
     * permission check.
     */
    private static final void onDownloadClick(TicketMenuFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailScrollBinding binding = fragment.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                UiExtensionsKt.goneView(root);
            }
        }
        fragment.requestSaveFile();
    }

    /**
     * Reacts only to the refund dialog's key: it re-sends the same bundle through
     * sendFragmentResult under the menu's own key, then dismisses. Other keys are ignored.
     */
    private static final void onRefundResult(TicketMenuFragment ticketMenuFragment, String str, Bundle bundle) {
        if ((Intrinsics.areEqual(str, "TicketRefundDialogResultKey") ? 1 : 0) != 0) {
            ticketMenuFragment.sendFragmentResult("TicketRefundMenuDialogResultKey", bundle);
            ticketMenuFragment.dismiss();
        }
    }

    @Override
    public TicketMenuPresentationModel createSavedState() {
        Bundle arguments = getArguments();
        OrderTicketsState orderTicketsState = arguments != null ? (OrderTicketsState) getSerializableCompat(arguments, "ticketDtoTag", OrderTicketsState.class) : null;
        if (orderTicketsState == null) {
            onError(new Exception());
            DetailScrollBinding binding = this.binding;
            if (binding != null) {
                ScrollView root = binding.getRoot();
                if (root != null) {
                    UiExtensionsKt.goneView(root);
                }
            }
        }
        OrderWithTickets orderWithTickets = orderTicketsState != null ? orderTicketsState.getOrderWithTickets() : null;
        if (orderWithTickets == null) {
            orderWithTickets = new OrderWithTicketsJson().toDomain();
        }
        return new TicketMenuPresentationModel(orderWithTickets, orderTicketsState != null ? orderTicketsState.isArchive() : false, orderTicketsState != null ? orderTicketsState.isUserLoggedIn() : false);
    }

    /**
     * Mirrors bindEndDate for the start field, using the season-start label for season tickets.
     */
    private final void bindStartDate(OrderWithTickets ticket) {
        if (ticket.showAsSeason()) {
            DetailScrollBinding binding = this.binding;
            TextView startLabel = binding != null ? binding.label5 : null;
            if (startLabel != null) {
                Context context = getContext();
                startLabel.setText(context != null ? context.getString(StringIds2.seasonStartLabel) : null);
            }
        }
        DetailScrollBinding binding2 = this.binding;
        TextView startDate = binding2 != null ? binding2.label4 : null;
        if (startDate != null) {
            startDate.setText(DateUtils.INSTANCE.formatDateTimeWithWeekday(ticket.getStartDatetime()));
        }
    }

    /**
     * Season tickets hide both validity views and stop. Other tickets get a span formatted from
     * their start and end in label14, while label15 is left as laid out.
     */
    private final void bindValidity(OrderWithTickets ticket) {
        if (ticket.showAsSeason()) {
            DetailScrollBinding binding = this.binding;
            AppCompatTextView appCompatTextView = binding != null ? binding.label14 : null;
            if (appCompatTextView != null) {
                UiExtensionsKt.goneView(appCompatTextView);
            }
            DetailScrollBinding binding2 = this.binding;
            AppCompatTextView appCompatTextView2 = binding2 != null ? binding2.label15 : null;
            if (appCompatTextView2 != null) {
                UiExtensionsKt.goneView(appCompatTextView2);
            }
            return;
        }
        DetailScrollBinding binding3 = this.binding;
        AppCompatTextView appCompatTextView3 = binding3 != null ? binding3.label14 : null;
        if (appCompatTextView3 != null) {
            TextFormatter textFormatter = TextFormatter.instance;
            String startDatetime = ticket.getStartDatetime();
            String endDatetime = ticket.getEndDatetime();
            Context context = appCompatTextView3.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            appCompatTextView3.setText(textFormatter.formatTimeSpan(startDatetime, endDatetime, context));
        }
    }

    /**
     * From API 33 no storage permission is checked at all, and the interaction goes straight to
     * the presenter. Below that, a granted READ_EXTERNAL_STORAGE passes through; otherwise only
     * that permission is requested, and onPermissionsResult continues the flow. Nothing happens
     * while detached.
     */
    private final void requestReadStoragePermission(Interaction interaction) {
        Context context = getContext();
        if (context != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                ((TicketsPresenter) getPresenter()).onInteraction(interaction);
            } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                ((TicketsPresenter) getPresenter()).onInteraction(interaction);
            } else {
                ActivityResultLauncher launcher = this.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }
            }
        }
    }

    /**
     * Either WRITE or READ being granted is enough to continue; for example, READ granted with
     * WRITE denied still proceeds. Otherwise both are requested together, and onPermissionsResult
     * needs every returned value to be true.
     */
    private final void requestWriteStoragePermission(Interaction interaction) {
        Context context = getContext();
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                ((TicketsPresenter) getPresenter()).onInteraction(interaction);
                return;
            }
            ActivityResultLauncher launcher = this.permissionLauncher;
            if (launcher != null) {
                launcher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when FragmentInjector has not set the field, so
     * the null return after it is never reached.
     */
    public final CalendarEventIntentBuilder getCalendarManager() {
        CalendarEventIntentBuilder calendarEventIntentBuilder = this.calendarManager;
        if (calendarEventIntentBuilder != null) {
            return calendarEventIntentBuilder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calendarManager");
        return null;
    }

    /**
     * Same guard as getCalendarManager: it throws until FragmentInjector has supplied the factory.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DetailScrollBinding inflate = DetailScrollBinding.inflate(inflater);
        this.binding = inflate;
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.errorDialog = new DialogHelper(context);
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        attachBottomSheetListener(view);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.setFragmentResultListener("TicketRefundDialogResultKey", this, (str, bundle) -> onRefundResult(this, str, bundle));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(this, (Map) result));
    }

    @Override
    public void onDestroy() {
        this.permissionLauncher = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        this.view = null;
        super.onDestroyView();
    }

    /**
     * Same pattern as onMapClick, but it sends ShowDetails.
     */
    private static final void onDetailsClick(TicketMenuFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailScrollBinding binding = fragment.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                UiExtensionsKt.goneView(root);
            }
        }
        ((TicketsPresenter) fragment.getPresenter()).onInteraction(Interaction.ShowDetails.instance);
    }

    /**
     * Hides the content, then asks the presenter to show the route map.
     */
    private static final void onMapClick(TicketMenuFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailScrollBinding binding = fragment.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                UiExtensionsKt.goneView(root);
            }
        }
        ((TicketsPresenter) fragment.getPresenter()).onInteraction(Interaction.ShowMap.instance);
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    // Storage permissions differ between Android versions
    public void requestSaveFile() {
        // For example, API 31 takes the read path (and API 33 or later skips the check inside it),
        // while API 29 takes the write path, which accepts either permission.
        if (Build.VERSION.SDK_INT >= 30) {
            requestReadStoragePermission(Interaction.DownloadTicketFile.instance);
        } else {
            requestWriteStoragePermission(Interaction.DownloadTicketFile.instance);
        }
    }

    // The presenter's TicketsView calls, each handed to the menu row or result it drives.

    @Override
    public void showOrderWithTickets(OrderWithTickets orderWithTickets) {
        setTicketInfos(orderWithTickets);
    }

    @Override
    public void showSeasonHeader(boolean season) {
        // Season tickets have no single journey to put in a calendar.
        setCalendarEventStatus(season);
    }

    @Override
    public void showActions(boolean season, boolean hasCoordinates) {
        // A season ticket or missing coordinates leaves the map row unrevealed.
        setMapStatus(season, hasCoordinates);
    }

    @Override
    public void showSeasonDetails(boolean season) {
        // Season tickets likewise keep the details row unrevealed.
        setDetailsStatus(season);
    }

    @Override
    public void setOrderActions(Order order, boolean editable) {
        // Editable doubles as the refund row's availability flag.
        setRefundStatus(order, editable);
    }

    @Override
    public void setStatus(String status, boolean editable) {
        // Editable doubles as the download row's availability flag.
        setDownloadFileStatus(status, editable);
    }

    @Override
    public void showLoading() {
        // The message id passed here is null, unlike the saved and failed messages.
        TicketMenuView ticketMenuView = this.view;
        if (ticketMenuView != null) {
            ticketMenuView.showMessage(null);
        }
    }

    @Override
    public void showDownloadLoading() {
        onTicketSaved();
    }

    @Override
    public void hideLoading() {
        // Closes through the host's TicketMenuView rather than dismissing the sheet; hideProgress
        // is the one that dismisses.
        close();
    }

    @Override
    public void hideProgress() {
        dismissMenu();
    }

    @Override
    public void openConnection(Connection connection, Order order, TicketsPresentationModel.ViewMode viewMode) {
        openConnectionView(connection, order, viewMode);
    }

    @Override
    public void openTicketFile(File file) {
        openFile(file);
    }

    @Override
    public void showCalendarEvent(CalendarEventDto calendarEventDto) {
        addCalendarEvent(calendarEventDto);
    }

    @Override
    public void showNoSpaceError() {
        // Does nothing before onCreateView has built the dialog helper.
        DialogHelper dialogHelper = this.errorDialog;
        if (dialogHelper != null) {
            dialogHelper.showTitledMessage(getString(StringIds2.errorTitle), getString(StringIds2.noSpaceMessage));
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors go to the base class's handleError, the same path onError takes.
        handleError(throwable);
    }
}
