package app.presenter;

import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import presentation.BasePresenter;

/**
 * Реализация MVP Presenter для управления списком заказов.
 * <p>
 * Связывает {@link ListView2} и {@link PresentationModel},
 * управляет загрузкой и обновлением данных, а также обновляет сохранённое состояние.
 * </p>
 * <p>
 * Основные задачи класса:
 * <ul>
 *   <li>Инициализация списка заказов.</li>
 *   <li>Обработка взаимодействий пользователя ({@link PresenterInteraction}).</li>
 *   <li>Загрузка и пагинация заказов через {@link UseCaseFactory}.</li>
 *   <li>Отображение пустого состояния.</li>
 *   <li>Управление состоянием загрузки и обновления модели.</li>
 * </ul>
 * </p>
 *
 * @see ListView2
 * @see PresentationModel
 * @see UseCaseFactory
 */
public final class Presenter extends presentation.BasePresenter<ListView2, PresentationModel> {

    // region Dependencies

    private final UseCaseFactory useCaseFactory;
    // endregion

    // region Initialization

    /** The bound list view (BasePresenter's getView), or null between stop and the next bind. */
    private ListView2 view() {
        return getView();
    }

    /** The screen state kept across binds (BasePresenter's getPresentationModel). */
    private PresentationModel presentationModel() {
        return getPresentationModel();
    }

    public Presenter(UseCaseFactory useCaseFactory) {
        super();
        this.useCaseFactory = useCaseFactory;
    }
    // endregion

    // region Flag Flow

    /**
     * Запрашивает, вошёл ли пользователь, затем загружает список.
     */
    private void loadFlag() {
        // First step of the start-up chain: the flag, then loadItems, then loadMore.
        Single<Boolean> request = (Single<Boolean>) useCaseFactory.isLoggedInUseCase().execute();

        Consumer success = (Object boolObject) -> {
            Boolean isUserLoggedIn = (Boolean) boolObject;
            presentationModel().setUserLoggedIn(isUserLoggedIn);
            loadItems();
        };

        // A failed flag request counts as signed out, so loading still continues and loadMore
        // returns at once.
        Consumer error = throwable -> {
            presentationModel().setUserLoggedIn(false);
            loadItems();
        };

        Disposable disposable = request.subscribe(success, error);
        addDisposable(disposable);
    }
    // endregion

    // region Data Loading

    /**
     * Загружает список заказов и отображает его.
     */
    private void loadItems() {
        Single<List<?>> request = (Single<List<?>>) useCaseFactory.createLocalOrdersFetch().execute();

        // Success and failure both reset the page and call loadMore, so the chain always reaches
        // pagination.
        Consumer success = (Object listObject) -> {
            List<?> items = (List<?>) listObject;
            presentationModel().setItems(items);
            // view() can return null, so each view call in the callbacks is guarded while the
            // model is updated regardless.
            ListView2 view = view();
            if (view != null) {
                view.showItems(
                        items,
                        presentationModel().isUserLoggedIn(),
                        presentationModel().getOrders(),
                        presentationModel().getOffset(),
                        presentationModel().getLimit()
                );
            }
            resetPage();
            loadMore();
        };

        Consumer error = throwable -> {
            // On failure the list is shown empty instead of keeping earlier items.
            presentationModel().setItems(Collections.emptyList());
            ListView2 view = view();
            if (view != null) {
                view.showItems(
                        Collections.emptyList(), // пустой список
                        presentationModel().isUserLoggedIn(),
                        presentationModel().getOrders(),
                        presentationModel().getOffset(),
                        presentationModel().getLimit()
                );
            }
            resetPage();
            loadMore();
        };

        Disposable disposable = request.subscribe(success, error);
        addDisposable(disposable);
    }
    // endregion

    // region Pagination

    /**
     * Загружает дополнительные заказы, если загрузка не идёт и пользователь вошёл.
     * <p>
     * Показывает прелоадер на время загрузки, затем обновляет модель
     * и вызывает {@link ListView2#appendItems(List)} для добавления новых элементов.
     * </p>
     */
    private void loadMore() {
        // Returning here keeps at most one page request in flight and stops once isUserLoggedIn is false.
        if (presentationModel().isLoading() || !presentationModel().isUserLoggedIn()) return;

        ListView2 view = view();

        if (view != null) view.showProgress();
        // Set before subscribing, so a LoadMore that arrives meanwhile is turned away by the check
        // above.
        presentationModel().setLoading(true);

        Single<List<?>> request = (Single<List<?>>) useCaseFactory.createOrderRefresh().execute();

        Consumer success = (Object listObject) -> {
            List<?> items = (List<?>) listObject;

            ListView2 v = view();
            if (v != null) v.hideProgress();

            presentationModel().setItems(items);
            ListView2 v2 = view();
            if (v2 != null) v2.appendItems(items);
            presentationModel().setLoading(false);
        };

        Consumer error = throwable -> {
            ListView2 v = view();
            if (v != null) v.hideProgress();
            presentationModel().setLoading(false);

            // The empty state appears only when nothing was loaded before. Otherwise the earlier
            // items stay on screen.
            List<?> items = presentationModel().getItems();
            boolean empty = items == null || items.isEmpty();
            if (empty) {
                ListView2 v2 = view();
                if (v2 != null) v2.showEmptyState();
            }
        };

        Disposable disposable = request.subscribe(success, error);
        addDisposable(disposable);
    }
    // endregion

    // region State Management

    /**
     * Восстанавливает предыдущее состояние (оффсет, лимит, заказы).
     */
    private void restoreState(List orders, int offset, int limit) {
        presentationModel().setOrders(orders);
        presentationModel().setOffset(offset);
        presentationModel().setLimit(limit);
    }

    /**
     * Сбрасывает текущую страницу списка на 0.
     */
    private void resetPage() {
        PresentationModel model = presentationModel();
        ListView2 view = view();
        if (view != null) {
            view.showPage(0);
        }
        model.setPage(0);
    }
    // endregion

    // region View Binding

    @Override
    public void bind(ListView2 view, PresentationModel model) {
        super.bind(view, model);

        List<?> items = model.getItems();

        // Non-null items mean the model already holds data, so the view is refilled from it
        // without any request.
        if (items != null) {
            view.showItems(
                    items,
                    model.isUserLoggedIn(),
                    model.getOrders(),
                    model.getOffset(),
                    model.getLimit()
            );
            view.appendItems(items);      // добавляем элементы
            resetPage();           // сбрасываем страницу
            model.setLoading(false);         // выключаем loading
            view.hideProgress();     // скрываем прелоадер
        } else {
            // Null items mean a fresh model, so the flag, items and pagination chain starts.
            loadFlag();
        }
    }
    // endregion

    // region User Interaction

    /**
     * Обрабатывает взаимодействие пользователя с {@link ListView2}.
     * <p>
     * Позволяет подгружать элементы, сохранять состояние и изменять параметры отображения.
     * </p>
     *
     * @param interaction Действие пользователя или системное событие.
     * @see PresenterInteraction
     */
    public final void handleInteraction(PresenterInteraction interaction) {
        // Interactions of any other kind are ignored. Restore, PageChanged and LimitChanged only
        // change the model and start no loading or view update.
        if (interaction instanceof PresenterInteraction.LoadMore) {
            loadMore();
        } else if (interaction instanceof PresenterInteraction.Restore restore) {
            restoreState(restore.getOrders(), restore.getOffset(), restore.getLimit());
        } else if (interaction instanceof PresenterInteraction.ItemsLoaded itemsLoaded) {
            presentationModel().setItems(itemsLoaded.getOrders());
        } else if (interaction instanceof PresenterInteraction.PageChanged pageChanged) {
            presentationModel().setPage(pageChanged.getPage());
        } else if (interaction instanceof PresenterInteraction.LimitChanged limitChanged) {
            presentationModel().setLimit(limitChanged.getLimit());
        }
    }
    // endregion
}
